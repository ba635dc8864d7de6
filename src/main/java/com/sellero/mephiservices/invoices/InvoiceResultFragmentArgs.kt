/*
 * Reads and writes the result screen's invoiceId argument. fromBundle accepts the Bundle built by
 * InvoiceFragmentDirections, since both use the key "invoiceId".
 */
package com.sellero.mephiservices.invoices

import android.os.Bundle
import androidx.navigation.NavArgs

data class InvoiceResultFragmentArgs(
        val invoiceId: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceResultFragmentArgs {
            // Sets this class's class loader on the Bundle before any value is read.
            bundle.setClassLoader(InvoiceResultFragmentArgs::class.java.classLoader)
            val __invoiceId : Int
            // A missing key gives 0, so the result screen cannot tell an absent id from an
            // explicit 0.
            if (bundle.containsKey("invoiceId")) {
                __invoiceId = bundle.getInt("invoiceId")
            } else {
                __invoiceId = 0
            }
            return InvoiceResultFragmentArgs(__invoiceId)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("invoiceId", this.invoiceId)
        return __result
    }
}
