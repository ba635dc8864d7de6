/*
 * Holds one invoice history entry for display in the history list.
 */
package com.sellero.mephiservices.invoices.history

import java.util.Date

class Invoice(
    val title: String? = null,
    val createdAt: Date,
    val createdAtStr: String,
    val id: Int,
    val status: String,
    val externalStatus: Int
) {
}
