/*
 * Shows the first error from the list in a short toast, then restores the submit button's label
 * and re-enables it so the form can be sent again.
 */
package com.sellero.mephiservices.invoices

import android.widget.Toast

fun showSubmitError(invoiceFragment: InvoiceFragment, errorsBase: List<*>) {
    Toast.makeText(invoiceFragment.context, "Ошибка: ${errorsBase[0]}", Toast.LENGTH_SHORT).show()
    invoiceFragment.binding.invoiceSubmitButton.text = "Получить услугу"
    invoiceFragment.binding.invoiceSubmitButton.isEnabled = true
}
