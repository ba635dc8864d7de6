/*
 * Shows a short success toast and leaves the submit button untouched, unlike the error helpers.
 */
package com.sellero.mephiservices.invoices

import android.widget.Toast

fun InvoiceFragment.showInvoiceCreatedToast() {
    Toast.makeText(
        context,
        "Заявка успешно создана",
        Toast.LENGTH_SHORT
    ).show()
}
