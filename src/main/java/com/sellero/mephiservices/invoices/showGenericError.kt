/*
 * Shows a generic error toast and restores the submit button's label and enabled state for another
 * attempt.
 */
package com.sellero.mephiservices.invoices

import android.widget.Toast

fun InvoiceFragment.showGenericError() {
    Toast.makeText(context, "Произошла ошибка", Toast.LENGTH_SHORT).show()
    binding.invoiceSubmitButton.text = "Получить услугу"
    binding.invoiceSubmitButton.isEnabled = true
}
