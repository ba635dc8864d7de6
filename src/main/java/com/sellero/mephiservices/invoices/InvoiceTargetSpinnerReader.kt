/*
 * Returns the invoice target spinner's selected item uncast, which is null when nothing is
 * selected.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding

class InvoiceTargetSpinnerReader(
    private val formBinding: InvoiceFormDefaultBinding,
) {
    suspend fun read(): Any? {
        return formBinding.invoiceTargetSpinner.selectedItem
    }
}
