/*
 * Returns the English target spinner's selected item; a null or non-String selection makes the
 * cast throw.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding

class EnglishTargetSpinnerReader(
    private val formBinding: InvoiceFormDefaultBinding,
) {

    suspend fun read(): String {
        return formBinding.englishTargetSpinner.selectedItem as String
    }
}
