/*
 * Sends a new invoice from a background coroutine and reports the outcome on the fragment.
 * addInvoiceTypeFields fills the parameters first. The ctype then picks one of two request calls,
 * both run on the IO dispatcher. The JSON reply is sorted into a connection message, one of
 * several error displays, or a success path. Every fragment call runs on the main dispatcher. The
 * text "Bad connection!" is the shared signal for a failed request: it is the starting response
 * and the value checked before parsing.
 */
package com.sellero.mephiservices.invoices

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser

/**
 * ordersHash, hasTarget and hasDates go only to addInvoiceTypeFields.
 */
fun submitInvoice(ctype: Int, fragment: InvoiceFragment, ordersHash: HashMap<String, Long>?, hasTarget: Boolean, hasDates: Boolean){
    GlobalScope.launch {
        var params = JSONObject();
        params.put("student_invoice[ctype]", ctype.toString())
        // Parameters must be filled in before the request is sent
        runBlocking {
            addInvoiceTypeFields(ctype, fragment, params, ordersHash, hasTarget, hasDates)
        }

        // A reply exactly equal to this text counts as a connection failure and is never parsed.
        var response = "Bad connection!"

        // Only these ctypes go through sendInvoiceRequest; all others use fetchInvoiceData.
        if ((ctype == 16) ||
                (ctype == 17) ||
                (ctype == 18) ||
                (ctype == 20) ||
                (ctype == 21) ||
                (ctype == 22) ||
                (ctype == 23)){
            response = withContext(Dispatchers.IO) {fragment.sendInvoiceRequest(params)};
        }
        else{
            response = withContext(Dispatchers.IO) {fetchInvoiceData(params)};
        }
        // compareTo returning 0 means an exact, case-sensitive match.
        if (response.compareTo("Bad connection!") == 0){
            withContext(Dispatchers.Main) {fragment.showNoConnection()};
        }
        else{
            // The body must be a JSON object; anything else throws here and no message reaches the
            // user.
            val json: JSONObject = JSONParser().parse(response) as JSONObject
            Log.d("response", json.toJSONString())
            // Error precedence is "base" list, then "to", then a top-level "error", else unknown. A
            // top-level "error" without "errors" is an error too.
            if (json.containsKey("errors")){
                val errors: JSONObject = json.get("errors") as JSONObject
                if (errors.containsKey("base")){
                    // The "base" entry is expected to be a list of messages.
                    val errors_list: List<Any> = errors.get("base") as List<Any>
                    withContext(Dispatchers.Main) {showSubmitError(fragment, errors_list)};
                }
                else if (errors.containsKey("to")){
                    withContext(Dispatchers.Main) {fragment.showDateRangeError()};
                }
                else{
                    // For example, {"errors":{"from":[...]},"error":"x"} has neither "base" nor
                    // "to", so it reaches showServerError.
                    if (json.containsKey("error")){
                        withContext(Dispatchers.Main) {fragment.showServerError(json)};
                    }
                    else{
                        withContext(Dispatchers.Main) {fragment.showGenericError()};
                    }
                }
            }
            else if (json.containsKey("error")){
                withContext(Dispatchers.Main) {fragment.showServerError(json)};
            }
            else{
                // The success toast is shown before the result screen opens.
                withContext(Dispatchers.Main) {fragment.showInvoiceCreatedToast()};
                // The whole parsed reply is passed on for navigation.
                withContext(Dispatchers.Main) {fragment.navigateAfterCreate(json)};
            }
        }
    }
}
