/*
 * Builds the navigation directions for the two exits from the invoice menu. The history action
 * carries no arguments. The study invoices action stores the group type and the ctypes array in a
 * Bundle. The constructor is private, so callers obtain directions only through the companion
 * factories.
 */
package com.sellero.mephiservices.invoices.invoiceMenu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.mephiservices.R

class InvoicesMenuFragmentDirections private constructor() {
    private data class ActionInvoicesMenuFragmentToStudyInvoicesMenuFragment(
        val incoiceGroupType: Int = 0,
        val ctypes: IntArray
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_invoicesMenuFragment_to_studyInvoicesMenuFragment

        @SuppressWarnings("CheckResult")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // These Bundle keys must match the argument names the destination reads, spelled
                // exactly as written here.
                result.putInt("incoiceGroupType", this.incoiceGroupType)
                result.putIntArray("ctypes", this.ctypes)
                return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections supplies the action id together with an empty arguments Bundle.
         */
        fun actionInvoicesMenuFragmentToInvoicesHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_invoicesMenuFragment_to_invoicesHistoryFragment)

        fun actionInvoicesMenuFragmentToStudyInvoicesMenuFragment(
            incoiceGroupType: Int = 0,
            ctypes: IntArray
        ): NavDirections = ActionInvoicesMenuFragmentToStudyInvoicesMenuFragment(
            incoiceGroupType,
            ctypes
        )
    }
}
