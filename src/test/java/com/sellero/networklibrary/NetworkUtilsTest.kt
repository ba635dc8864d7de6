/*
 * Checks NetworkUtils.getData and getBitmap against the app's HTTPS stub server and against local
 * servers started by serve. Each test first touches AccountData, whose initialisation sets up the
 * network libraries. getData returns the reply body on success. It returns "Bad connection!" for a
 * refused connection, a rejected password, a reply with success false, or a server whose
 * certificate does not chain to the trusted authority.
 */
package com.sellero.networklibrary

import android.util.Base64
import com.sellero.AccountData
import com.sellero.AppTest
import com.sellero.MyApp
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** NetworkUtils.getData and the certificate pinning of SSLCert under it; getBitmap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decode as on a phone
class NetworkUtilsTest : AppTest() {
    private val lessons = "https://home.sellero.ru/api/apps/users/lessons.json"

    @Test
    fun getDataSendsQueryAndBasicAuthorization() {
        AccountData // sets up the network libraries
        // The JSON argument goes out as a query string: the date field becomes date=07.09.2026.
        val reply = NetworkUtils.getData(lessons, STUDENT, STUDENT_PASSWORD, JSONObject("{date: \"07.09.2026\"}"))
        assertTrue(reply.contains("lessons_by_date"))
        val request = StubServer.received().last()
        assertEquals("date=07.09.2026", request.query())
        // The expected header follows the Basic scheme: Base64 of login:password, with NO_WRAP so
        // no line break ends it.
        val basic = "Basic " + Base64.encodeToString("$STUDENT:$STUDENT_PASSWORD".toByteArray(), Base64.NO_WRAP)
        assertEquals(basic, request.authorization())
    }

    @Test
    fun failuresGiveBadConnection() {
        AccountData
        // a refused connection and a refused password
        assertEquals("Bad connection!", NetworkUtils.getData("https://home.sellero.ru:1/x.json", STUDENT, STUDENT_PASSWORD))
        assertEquals("Bad connection!", NetworkUtils.getData(lessons, STUDENT, "wrong"))
        // a reply that says it failed, from a server the app trusts
        val trusted = serve(System.getProperty("stub.keystore"), "{\"success\":false,\"error\":\"x\"}")
        assertEquals("Bad connection!", NetworkUtils.getData("https://localhost:${trusted.address.port}/", STUDENT, STUDENT_PASSWORD))
        trusted.stop(0)
    }

    @Test
    fun bodyThatIsNoImageGivesNoBitmapAndNoFile() {
        AccountData
        val trusted = serve(System.getProperty("stub.keystore"), "{\"ok\":true}")
        // A JSON body does not decode as an image, so getBitmap returns null and no logo.png is
        // written.
        assertNull(NetworkUtils.getBitmap("https://localhost:${trusted.address.port}/", "logo.png", MyApp.instance))
        // Any background work gets 300 ms to fail before the file is checked.
        assertNoCrashWithin(300)
        assertFalse(File(MyApp.instance.filesDir, "logo.png").exists())
        trusted.stop(0)
    }

    @Test
    fun serverWithAnotherCaIsRefused() {
        AccountData
        // createTempFile only reserves a free name; deleting the file lets keytool create a fresh
        // store there.
        val keys = File.createTempFile("other", ".p12").apply { delete() }
        // keytool makes a self-signed key for localhost, so the host name matches and only the
        // issuer differs from the trusted one.
        ProcessBuilder("keytool", "-genkeypair", "-keystore", keys.path, "-storetype", "PKCS12", "-storepass", "changeit",
            "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "san=dns:localhost")
            .inheritIO().start().waitFor()
        val other = serve(keys.path, "{\"ok\":true}")
        assertEquals("Bad connection!", NetworkUtils.getData("https://localhost:${other.address.port}/", STUDENT, STUDENT_PASSWORD))
        other.stop(0)
    }

    /** An HTTPS server on a free port with the given key, answering [body] to every request. */
    private fun serve(keystore: String, body: String): HttpsServer {
        // Every key store here uses the password changeit, for both the store and its key.
        val store = KeyStore.getInstance("PKCS12").apply { FileInputStream(keystore).use { load(it, "changeit".toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance("SunX509").apply { init(store, "changeit".toCharArray()) }.keyManagers
        val tls = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        // Port 0 lets the system pick a free port, which the tests read back from address.port.
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                // The content length is the byte count, which can differ from the character count
                // of body.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }
}
