/*
 * Shows a short toast saying the start date is after the end date, then restores the submit
 * button's label and enables it so the user can retry.
 */
package com.sellero.mephiservices.invoices

import android.widget.Toast

fun InvoiceFragment.showDateRangeError() {
    Toast.makeText(
        context,
        "Ошибка: дата начала не может превышать дату окончания",
        Toast.LENGTH_SHORT
    ).show()
    binding.invoiceSubmitButton.text = "Получить услугу"
    binding.invoiceSubmitButton.isEnabled = true
}
