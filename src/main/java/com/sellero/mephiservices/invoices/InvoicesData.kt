/*
 * Fetches a user's invoices, orders and invoice ctypes from three JSON endpoints with the
 * credentials held in UserProfileUtils, and turns each response into a Kotlin collection. Each
 * property is a getter, so every read sends a new request. invoicesAsync starts a new coroutine
 * per access, while orders and ctypesList block the calling thread. A response equal to "Bad
 * connection!" gives an empty collection. Because application is lateinit, initInvoicesData must
 * run before anything reads it.
 */
package com.sellero.mephiservices.invoices

import android.app.Application
import com.sellero.mephiservices.invoices.history.Invoice
import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.simple.JSONArray
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser

object InvoicesData {

    lateinit var application: Application

    fun initInvoicesData(app: Application) {
        application = app
    }


    /**
     * Each access starts a new GlobalScope job on Default and moves the network call to IO.
     * Parsing here has no try block, so a malformed body or a missing or mistyped field fails the
     * Deferred, and await rethrows that exception.
     */
    val invoicesAsync: Deferred<ArrayList<Invoice>> get() = GlobalScope.async(Dispatchers.Default) {
        val invoices = ArrayList<Invoice>()
        val url = "https://home.sellero.ru/api/apps/users/list_student_invoice.json"
        val response = withContext(Dispatchers.IO) {
            NetworkUtils.getData(url, UserProfileUtils.sellero_login, UserProfileUtils.sellero_password)
        }
        if (response != "Bad connection!") {
            val parser = JSONParser()
            val full = parser.parse(response) as JSONObject
            val jsnArray = full["student_invoices"] as JSONArray

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY)
            for (invoice in jsnArray) {
                invoice as JSONObject
                // Only the text before "T" is parsed, so the time of day is dropped and the Date
                // falls at midnight in the default time zone.
                val date = sdf.parse((invoice["created_at"] as String).split("T")[0])
                val type = ((invoice["ctype"] as JSONObject)["rname"] as String)
                // Unlike sdf, this formatter uses the default locale.
                val printDate = SimpleDateFormat("dd.MM.yyyy").format(date!!)
                // json-simple returns integers as Long, and toInt truncates any value outside the
                // Int range.
                val id = (invoice["id"] as Long).toInt()
                var chequeStatus = ""
                // A missing status keeps the defaults "" and 0.
                if (invoice["external_status_name"] != null) chequeStatus =
                    invoice["external_status_name"] as String
                var chequeStatusInt = 0
                if (invoice["external_status"] != null) chequeStatusInt =
                    (invoice["external_status"] as Long).toInt()
                invoices.add(
                    Invoice(
                        type,
                        date,
                        printDate,
                        id,
                        chequeStatus,
                        chequeStatusInt
                    )
                )
            }

        }
        invoices
    }

    /**
     * Maps a display label to an order id, so orders with identical labels overwrite each other
     * and the last one wins. A parse failure is printed, and the orders read before it are still
     * returned.
     */
    val orders: HashMap<String, Long> get() {
        val ordersData = HashMap<String, Long>()
        val url = "https://home.sellero.ru/api/apps/users/orders_for_student_invoices.json"
        // getData runs on the calling thread here, unlike in invoicesAsync.
        val response = NetworkUtils.getData(url, UserProfileUtils.sellero_login, UserProfileUtils.sellero_password)
        if (response != "Bad connection!") {
            try {
                val parser = JSONParser()
                val orders = parser.parse(response) as JSONArray
                for (frOrder in orders) {
                    val order = frOrder as JSONObject
                    // "yyyy-MM-dd" -> "dd.MM.yyyy"
                    val date = (order["approve_at"] as String).split('-').asReversed().joinToString(".")
                    val orderName =
                        "${(order["otype"] as String).capitalize()} №${(order["number"] as String)} от $date - ${order["operation"] as String}"
                    ordersData[orderName] = order["id"] as Long
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ordersData
    }

    /**
     * Collects as Int the ids of entries whose active flag is true. A failure partway through
     * keeps the ids already added.
     */
    val ctypesList: ArrayList<Int> get() {
        val ctypes = ArrayList<Int>()
        val url = "https://home.sellero.ru/api/apps/users/active_student_invoice_ctypes.json"
        val response = NetworkUtils.getData(url, UserProfileUtils.sellero_login, UserProfileUtils.sellero_password)
        if (response != "Bad connection!") {
            try {
                val parser = JSONParser()
                val full = parser.parse(response) as JSONObject
                val jsnArray = full["student_invoice_ctypes"] as JSONArray

                for (ctype in jsnArray) {
                    ctype as JSONObject
                    // A missing or non-Boolean active value throws here, and the catch below ends
                    // the loop.
                    val active = ctype["active"] as Boolean
                    if (active) {
                        val id = (ctype["id"] as Long).toInt()
                        ctypes.add(id)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ctypes
    }
}
