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
 * Position 0 of each spinner becomes 100000, which is also the value kept when ctype matches no
 * branch.
 */
fun InvoiceFragment.createNewInvoice(){
    var otype = 100000;
    // A missing arguments bundle or "ctype" key gives 0, which matches no branch below.
    val ctype = this.arguments?.getInt("ctype") ?: 0;
    when (ctype) {
        2, 94 -> {
            otype = binding.otypeBillingSpinner.selectedItemPosition
            if (otype == 0){
                otype = 100000;
            }
        }
        3, 4, 30, 10 -> {
            otype = binding.otypePassSpinner.selectedItemPosition
            if (otype == 0){
                otype = 100000;
            }
        }
        14, 15 -> {
            otype = binding.otypeDormitoryReserveSpinner.selectedItemPosition
            if (otype == 0){
                otype = 100000;
            }
        }
        16, 17, 18 -> {
            otype = binding.otypeTermsDeferSpinner.selectedItemPosition
            if (otype == 0){
                otype = 100000;
        }
    }}

    // Read on the calling thread before launch. An empty or non-numeric field throws
    // NumberFormatException here, so no request is sent.
    val ordersHash = hashMapOf<String, Long>(
            "5" to binding.paymentLms.text.toString().toLong(),
            "8" to binding.paymentMba.text.toString().toLong(),
            "17" to binding.paymentInternationalCertificate.text.toString().toLong(),
            "3" to binding.paymentPass.text.toString().toLong(),
            "16" to binding.paymentEnglishExam.text.toString().toLong(),
            "86" to binding.paymentCheckout.text.toString().toLong(),
            "2" to binding.paymentBilling.text.toString().toLong(),
            "6" to binding.paymentStudentRegistration.text.toString().toLong(),
            "111" to binding.paymentReference.text.toString().toLong(),
            "4" to binding.paymentTerms.text.toString().toLong()
    )

    // Only ctype 16 with otype 106000 or ctype 25 sets file_flag.
    val file_flag = (ctype == 16 && otype == 106000) || ctype == 25;
    val date_flag = ctype == 18;

    GlobalScope.launch {
        var params = JSONObject();
        params.put("student_invoice[ctype]", ctype.toString())
        // Parameters must be filled in before the request is sent
        runBlocking {
            prepareInvoiceParams(ctype, params, ordersHash, file_flag, date_flag)
        }

        // This sentinel string is compared at the check below to detect a failed request.
        var response = "Bad connection!"

        // Only these ctypes go through requestInvoice; all others use requestDefaultInvoice.
        if ((ctype == 16) ||
                (ctype == 17) ||
                (ctype == 18) ||
                (ctype == 20) ||
                (ctype == 21) ||
                (ctype == 22) ||
                (ctype == 23)){
            response = withContext(Dispatchers.IO) {requestInvoice(params)};
        }
        else{
            response = withContext(Dispatchers.IO) {requestDefaultInvoice(params)};
        }
        if (response.compareTo("Bad connection!") == 0){
            withContext(Dispatchers.Main) {showBadConnection()};
        }
        else{
            val json: JSONObject = JSONParser().parse(response) as JSONObject
            Log.d("response", json.toJSONString())
            // Error precedence is "base" list, then "to", then a top-level "error", else unknown.
            if (json.containsKey("errors")){
                val errors: JSONObject = json.get("errors") as JSONObject
                if (errors.containsKey("base")){
                    val errors_list: List<Any> = errors.get("base") as List<Any>
                    withContext(Dispatchers.Main) {showBaseErrors(errors_list)};
                }
                else if (errors.containsKey("to")){
                    withContext(Dispatchers.Main) {showTargetError()};
                }
                else{
                    if (json.containsKey("error")){
                        withContext(Dispatchers.Main) {showErrorMessage(json)};
                    }
                    else{
                        withContext(Dispatchers.Main) {showUnknownError()};
                    }
                }
            }
            else{
                // The result part is shown before the result is filled in.
                withContext(Dispatchers.Main) {showResultPart()};
                withContext(Dispatchers.Main) {showResult(json)};
            }
        }
    }
}
