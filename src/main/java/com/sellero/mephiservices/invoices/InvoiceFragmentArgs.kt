/*
 * Converts the single integer argument ctype between a Bundle and an immutable value object;
 * fromBundle and toBundle use the same key, so a round trip keeps the value.
 */
package com.sellero.mephiservices.invoices

import android.os.Bundle
import androidx.navigation.NavArgs

data class InvoiceFragmentArgs(
        val ctype: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceFragmentArgs {
            bundle.setClassLoader(InvoiceFragmentArgs::class.java.classLoader)
            val __ctype : Int
            // When the key is absent the value falls back to 0, the constructor default.
            if (bundle.containsKey("ctype")) {
                __ctype = bundle.getInt("ctype")
            } else {
                __ctype = 0
            }
            return InvoiceFragmentArgs(__ctype)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("ctype", this.ctype)
        return __result
    }
}
