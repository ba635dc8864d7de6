/*
 * Returns the English target name field's text with leading and trailing whitespace removed, so
 * blank input becomes empty.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding

class EnglishTargetNameReader(
    private val formBinding: InvoiceFormDefaultBinding,
) {
    suspend fun read(): String {
        return formBinding.englishTargetName.text
            .toString().trim()
    }
}
