/*
 * Runs the same membership test as a coroutine in the fragment's view lifecycle scope and awaits
 * it, so detect returns only after the flag is set or the scan ends.
 */
package com.sellero.mephiservices.invoices

import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.async

class EnglishCtypeDetector(
    private val fragment: InvoiceFragment,
    private val englishCtypes: IntArray,
    private val ctype: Int,
    private val english: Ref.BooleanRef
) {
    suspend fun detect() {
        fragment.viewLifecycleOwner.lifecycleScope.async {
            for (i in englishCtypes)  {
                if (i == ctype) {
                    english.element = true
                    break
                }
            }
        }.await()
    }

}
