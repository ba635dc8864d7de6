/*
 * Builds the navigation action from the invoice screen to the result screen. It carries invoiceId
 * under the key that InvoiceResultFragmentArgs.fromBundle reads. The private constructor leaves
 * the companion factory as the only way to get an instance.
 */
package com.sellero.mephiservices.invoices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sellero.mephiservices.R

class InvoiceFragmentDirections private constructor() {
    companion object {
        /**
         * The default invoiceId of 0 matches the value the result screen uses when the key is
         * missing.
         */
        fun actionInvoiceFragmentToInvoiceResultFragment(invoiceId: Int = 0): NavDirections = ActionInvoiceFragmentToInvoiceResultFragment(invoiceId)
    }
    private data class ActionInvoiceFragmentToInvoiceResultFragment(
            val invoiceId: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_invoiceFragment_to_invoiceResultFragment
        override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putInt("invoiceId", this.invoiceId)
            return __result
        }
    }
}
