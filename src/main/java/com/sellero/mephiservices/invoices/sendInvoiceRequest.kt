/*
 * Submits the invoice fields with the fragment's files as form data to the student-invoice
 * endpoint, using the stored login and password, and returns NetworkUtils' String result.
 */
package com.sellero.mephiservices.invoices

import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import org.json.simple.JSONObject

fun InvoiceFragment.sendInvoiceRequest(json: JSONObject): String {
    return NetworkUtils.sendformData(
        "https://portal.example/api/apps/users/create_student_invoice.json",
        UserProfileUtils.sellero_login,
        UserProfileUtils.sellero_password,
        org.json.JSONObject(json as Map<*, *>),
        files,
        requireContext()
    )
}
