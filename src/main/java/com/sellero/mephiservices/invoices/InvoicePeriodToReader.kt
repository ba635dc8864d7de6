/*
 * Returns the invoice period end field's raw text; surrounding whitespace is kept, not trimmed.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding

class InvoicePeriodToReader(
    private val formBinding: InvoiceFormDefaultBinding,
) {

    suspend fun read(): String {
        return formBinding.invoicePeriodTo.text.toString()
    }
}
