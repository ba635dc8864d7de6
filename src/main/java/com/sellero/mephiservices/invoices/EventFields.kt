/*
 * Copies the event target and the event name from the default invoice form into the request JSON,
 * reading each view on the main thread.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.InvoiceFormDefaultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.simple.JSONObject

suspend fun addEventFields(jsn: JSONObject, formBinding: InvoiceFormDefaultBinding) {
    jsn["student_invoice[target]"] = withContext(Dispatchers.Main) { EnglishTargetSpinnerReader(formBinding).read() }
    jsn["student_invoice[event_name]"] = withContext(Dispatchers.Main) { EnglishTargetNameReader(formBinding).read() }


}
