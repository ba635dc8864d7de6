/*
 * Builds the argument-free navigation action from services to invoices; the private constructor
 * leaves only the companion factory.
 */
package com.sellero.corporatemephi.ui.services

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class ServicesFragmentDirections private constructor() {
  companion object {
    fun actionNavServicesToNavInvoices(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_services_to_nav_invoices)
  }
}
