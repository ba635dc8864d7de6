/*
 * Builds the navigation action from the sub-invoices menu to the invoice screen, putting an
 * integer ctype into its arguments Bundle. Callers can get it only through the companion factory,
 * because the outer class's constructor is private.
 */
package com.sellero.mephiservices.invoices.subInvoiceMenu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sellero.mephiservices.R

class SubInvoicesMenuFragmentDirections private constructor() {
    private data class ActionSubInvoicesMenuFragmentToInvoiceFragment(
        val ctype: Int = 0
    ): NavDirections {
        override fun getActionId() = R.id.action_subInvoicesMenuFragment_to_InvoiceFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("ctype", this.ctype)
                return result
        }
    }

    companion object {
        fun actionSubInvoicesMenuFragmentToInvoiceFragment(ctype: Int = 0): NavDirections =
            ActionSubInvoicesMenuFragmentToInvoiceFragment(ctype)
    }
}
