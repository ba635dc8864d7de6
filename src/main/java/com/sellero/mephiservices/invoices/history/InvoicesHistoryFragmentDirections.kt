/*
 * Builds the navigation action from invoice history to the invoice result screen. It puts
 * invoiceId into the Bundle under the key "invoiceId", and the destination must read it by that
 * same key.
 */
package com.sellero.mephiservices.invoices.history

import android.os.Bundle

import androidx.navigation.NavDirections

import com.sellero.mephiservices.R

class InvoicesHistoryFragmentDirections private constructor() {
  private data class ActionInvoicesHistoryFragmentToInvoiceResultFragment(
    public val invoiceId: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_invoicesHistoryFragment_to_invoiceResultFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("invoiceId", this.invoiceId)
        return result
    }
  }

  companion object {
    /**
     * If the caller omits the argument, 0 is sent as the id.
     */
    public fun actionInvoicesHistoryFragmentToInvoiceResultFragment(invoiceId: Int = 0):
        NavDirections = ActionInvoicesHistoryFragmentToInvoiceResultFragment(invoiceId)
  }
}
