/*
 * Returns the invoice period start field's raw text; unlike the name reader, surrounding
 * whitespace is not trimmed.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding

class InvoicePeriodFromReader(
    private val formBinding: InvoiceFormDefaultBinding,
) {

    suspend fun read(): String {
        return formBinding.invoicePeriodFrom.text.toString()
    }
}
