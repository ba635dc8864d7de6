/*
 * Sets the shared flag true when ctype appears in englishCtypes; with no match or an empty array,
 * the flag is left untouched.
 */
package com.sellero.mephiservices.invoices

import kotlin.jvm.internal.Ref

class EnglishCtypeChecker(
    private val englishCtypes: IntArray,
    private val ctype: Int,
    private val english: Ref.BooleanRef
) {

    suspend fun check() {
        for (i in englishCtypes)  {
            if (i == ctype) {
                english.element = true
                break
            }
        }
    }
}
