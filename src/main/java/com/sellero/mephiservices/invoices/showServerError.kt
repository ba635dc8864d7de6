/*
 * Shows the response's error field as a short toast and re-enables the submit button with its
 * default label.
 */
package com.sellero.mephiservices.invoices

import android.widget.Toast
import org.json.simple.JSONObject

fun InvoiceFragment.showServerError(json: JSONObject) {
    // If the error key is missing, the template prints the text null.
    Toast.makeText(context, "${json["error"]}", Toast.LENGTH_SHORT).show()
    binding.invoiceSubmitButton.text = "Получить услугу"
    binding.invoiceSubmitButton.isEnabled = true
}
