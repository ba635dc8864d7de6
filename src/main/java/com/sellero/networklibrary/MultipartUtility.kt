/*
 * Builds a multipart/form-data body in memory and posts it over HTTPS. addFormField and
 * addFilePart each append a part that opens with the boundary line. finish appends the closing
 * boundary, sends the whole buffer and reads the reply. Parts must be added before finish, and a
 * second finish call appends another closing boundary to the same body.
 */
package com.sellero.networklibrary

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.sellero.ssllibrary.SSLCert
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection

/**
 * A multipart/form-data POST with the same Basic authorization as NetworkUtils.getData. Fields and
 * files are collected as they are added; finish() sends them and returns the reply's lines.
 */
class MultipartUtility(
    private val url: String,
    private val charset: String,
    private val login: String,
    private val password: String
) {
    /**
     * The boundary separates the parts and must not occur in any field or file content; the time
     * suffix makes it differ between instances.
     */
    private val boundary = "----SelleroBoundary" + System.currentTimeMillis()
    private val body = ByteArrayOutputStream()

    private fun write(text: String) {
        // Header and field text are encoded in the given charset, the same one named in each
        // field's Content-Type.
        body.write(text.toByteArray(Charset.forName(charset)))
    }

    fun addFormField(name: String, value: String) {
        write("--$boundary\r\n")
        write("Content-Disposition: form-data; name=\"$name\"\r\n")
        write("Content-Type: text/plain; charset=$charset\r\n\r\n")
        write("$value\r\n")
    }

    /**
     * Reads the document through the content resolver; a document without a type goes as
     * application/octet-stream.
     */
    fun addFilePart(fieldName: String, file: DocumentFile, context: Context) {
        write("--$boundary\r\n")
        write("Content-Disposition: form-data; name=\"$fieldName\"; filename=\"${file.name}\"\r\n")
        write("Content-Type: ${file.type ?: "application/octet-stream"}\r\n")
        write("Content-Transfer-Encoding: binary\r\n\r\n")
        val input = context.contentResolver.openInputStream(file.uri)
            ?: throw IOException("Cannot open ${file.uri}")
        // File bytes go in raw between the part headers and the trailing CRLF, so the whole file
        // is held in memory until finish.
        input.use { it.copyTo(body) }
        write("\r\n")
    }

    /**
     * Sends the request. A status outside 2xx or a failed connection gives the one line
     * "Bad connection!", as NetworkUtils.getData answers then.
     */
    fun finish(): List<String> {
        write("--$boundary--\r\n")
        val urlConnection = URL(url).openConnection() as HttpsURLConnection
        // SSLCert.sslContext must be set before finish: with it null, the !! throws here, outside
        // the try, so the caller gets no "Bad connection!" reply.
        urlConnection.sslSocketFactory = SSLCert.sslContext!!.socketFactory
        urlConnection.setRequestProperty("Authorization", NetworkUtils.basicAuth(login, password))
        urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        urlConnection.requestMethod = "POST"
        urlConnection.doOutput = true
        urlConnection.useCaches = false
        urlConnection.readTimeout = 12000
        urlConnection.connectTimeout = 12000
        try {
            urlConnection.outputStream.use { body.writeTo(it) }
            val status = urlConnection.responseCode
            // Throwing here lets the catch below turn a bad status into the same reply as a failed
            // connection; a 404, for example, gives the single line "Bad connection!".
            if (status !in 200..299) {
                throw IOException("Server returned non-OK status: $status")
            }
            return BufferedReader(InputStreamReader(urlConnection.inputStream, charset)).use { it.readLines() }
        } catch (e: IOException) {
            e.printStackTrace()
            return listOf("Bad connection!")
        } finally {
            urlConnection.disconnect()
        }
    }
}
