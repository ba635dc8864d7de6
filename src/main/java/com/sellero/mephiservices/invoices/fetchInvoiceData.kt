/*
 * Sends invoice fields to the student-invoice endpoint using the stored profile login and
 * password, and returns the String that NetworkUtils.getData gives back.
 */
package com.sellero.mephiservices.invoices

import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import org.json.simple.JSONObject

fun fetchInvoiceData(json: JSONObject): String {
    // The json.simple object is a Map, so it is rebuilt as an org.json object for the call.
    return (NetworkUtils.getData(
        "https://portal.example/api/apps/users/create_student_invoice.json",
        UserProfileUtils.sellero_login, UserProfileUtils.sellero_password, org.json.JSONObject(json as Map<*, *>), true
    ))
}
