/*
 * Sends Basic-authenticated HTTPS requests through the socket factory of SSLCert.sslContext and
 * returns the response as text or as a bitmap. initNetworkUtils must run first, because getData
 * and getBitmap dereference that context with a non-null assertion. getData puts its parameters in
 * the query string, while sendformData passes form fields and files to MultipartUtility. getBitmap
 * also caches the decoded image in private storage, in the background.
 */
package com.sellero.networklibrary

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.sellero.ssllibrary.SSLCert
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object NetworkUtils {
    lateinit var application: Application

    fun initNetworkUtils(app: Application ) {
        application = app
        SSLCert.setApp(application)
    }

    /**
     * Each key of params becomes a text field whose value is converted with toString. Each file
     * with a non-null name is added under the part name student_invoice[files][]. The result of
     * finish is joined with the default ", " separator.
     */
    fun sendformData(path: String, login: String, password: String, params: JSONObject? = null, files: ArrayList<DocumentFile>, context: Context) : String {
        val utility = MultipartUtility(path, "utf-8", login, password)
        params?.let {
            if (params.length() != 0) {
                it.keys().forEach { key ->
                    utility.addFormField(key, params.get(key).toString())
                }
            }
        }
        if (files.size > 0) {
            for (i in 0 until files.size) {
                if (files[i].name !== null) {
                    utility.addFilePart("student_invoice[files][]", files[i], context)
                }
            }
        }
        val res = utility.finish()
        res.forEach {
            print(it)
        }
        return res.joinToString()
    }

    fun getData(path: String, login: String, password: String, params: JSONObject? = null, isPost: Boolean = false): String {
        // This text is returned unchanged when the request throws or when the body starts with
        // {"success":false, so both cases give the same string.
        var result = "Bad connection!"
        Log.d("params", params.toString())
        // A null or non-empty params goes through the builder, and an empty object gives "". Keys
        // follow the object's iteration order, and each value is cast to String and encoded. For
        // example, q="a b" and n="1" give ?q=a+b&n=1.
        val paramPath = if (params == null || params.keys().hasNext())  StringBuilder().apply {
            if (params != null) {
                with (params.keys()) {
                    append('?')
                    if (hasNext()) {
                        val key = next()
                        append("$key=${params.get(key)
                            .let { URLEncoder.encode(it as String, "UTF-8") }}")
                    }
                    while (hasNext()) {
                        val key = next()
                        append("&$key=${params.get(key)
                            .let { URLEncoder.encode(it as String, "UTF-8") }}")
                    }
                }
            }
        }.toString() else ""
        val url = URL("$path$paramPath")
        val urlConnection = url.openConnection() as HttpsURLConnection
        urlConnection.sslSocketFactory = SSLCert.sslContext!!.socketFactory
        urlConnection.setRequestProperty("Authorization", basicAuth(login, password))
        // POST doubles both timeouts to 12000 ms. No body is written, so the parameters travel in
        // the query string for either method.
        var method = "GET"
        var timeout = 6000
        if (isPost) {
            method = "POST"
            timeout = 12000
        }
        urlConnection.requestMethod = method
        urlConnection.readTimeout = timeout
        urlConnection.connectTimeout = timeout
        try {
            urlConnection.connect()
            val inputStream: InputStream = BufferedInputStream(urlConnection.inputStream)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val text = reader.use(BufferedReader::readText)
            // The pattern is anchored at the start, so a false success flag that appears later in
            // the body, or after leading whitespace, still counts as a result.
            if (! "^\\{\"success\":false".toRegex().containsMatchIn(text)) {
                result = text
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            urlConnection.disconnect()
        }
        return result
    }

    /**
     * Joins login and password with a colon and Base64-encodes the bytes; NO_WRAP keeps the header
     * on one line. For example, a and b give "Basic YTpi".
     */
    internal fun basicAuth(login: String, password: String): String {
        val userpass = "$login:$password"
        return "Basic " + android.util.Base64.encodeToString(
            userpass.toByteArray(),
            android.util.Base64.NO_WRAP
        )
    }

    @Throws(IOException::class)
    fun getBitmap(url: String, name: String, assets: Application): Bitmap? {
        val urlConnection = URL(url).openConnection() as HttpsURLConnection
        urlConnection.sslSocketFactory = SSLCert.sslContext!!.socketFactory
        urlConnection.doInput = true
        urlConnection.connect()
        // The stream is closed and the connection released once the image is read; a body that is
        // not an image gives null.
        val input = urlConnection.inputStream
        val imageBitmap: Bitmap? = input.use { BitmapFactory.decodeStream(it) }
        urlConnection.disconnect()
        var myBitmap: Bitmap? = imageBitmap

        try {
            // The PNG is written in private mode on the IO dispatcher. The bitmap is returned
            // without waiting for the write to finish; nothing is written without one, and a
            // failed write is only logged.
            GlobalScope.launch(Dispatchers.IO) {
                val bitmap = imageBitmap ?: return@launch
                try {
                    assets.openFileOutput(name, Context.MODE_PRIVATE).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            myBitmap = null
        }
        return myBitmap
    }
}
