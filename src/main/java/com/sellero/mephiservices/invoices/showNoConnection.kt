/*
 * Shows a short no-connection toast and leaves the submit button as it is.
 */
package com.sellero.mephiservices.invoices

import android.widget.Toast

fun InvoiceFragment.showNoConnection() {
    Toast.makeText(context, "Нет соединения", Toast.LENGTH_SHORT).show()
}
