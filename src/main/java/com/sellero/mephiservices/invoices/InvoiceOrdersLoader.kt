/*
 * Returns InvoicesData.orders, mapping String keys to Long values, without changes.
 */
package com.sellero.mephiservices.invoices

import java.util.HashMap

class InvoiceOrdersLoader() {

    suspend fun load(): HashMap<String, Long> {
        return InvoicesData.orders
    }
}
