/*
 * Routes the fragment after an invoice attempt: to the result screen when the response has an id,
 * otherwise back one screen.
 */
package com.sellero.mephiservices.invoices

import androidx.navigation.fragment.findNavController
import org.json.simple.JSONObject

fun InvoiceFragment.navigateAfterCreate(json: JSONObject) {
    if (json["id"] != null) {
        // json.simple reads whole numbers as Long, so the id is narrowed to Int for the navigation
        // argument.
        val viewId = json["id"] as Long
        val action =
            InvoiceFragmentDirections.actionInvoiceFragmentToInvoiceResultFragment(viewId.toInt())
        findNavController().navigate(action)
    } else {
        findNavController().popBackStack()
    }
}
