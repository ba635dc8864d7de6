package com.sellero.ssllibrary

import android.app.Application
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object SSLCert {
    lateinit var application: Application

    var sslContext: SSLContext? = null

    /**
     * Until this is called, sslContext stays null.
     */
    fun setApp(app: Application) {
        application = app
        createCert(application)
    }

    /**
     * Создаем SSLContext, доверяющий сертификату из ассетов.
     *
     * @param my_assets приложение, из ассетов которого читается сертификат
     * @return созданный SSLContext
     */
    private fun createCert(my_assets: Application? = null): SSLContext {
        // сертификат основной
        val cf = CertificateFactory.getInstance("X.509")

        val caInput: InputStream = BufferedInputStream(my_assets?.assets?.open("USERTrustRSAAddTrustCA.crt"))
        val caCert: Certificate = caInput.use {
            cf.generateCertificate(it)
        }

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // An empty store must be loaded before setCertificateEntry, which otherwise throws
            // KeyStoreException.
            load(null, null)
            setCertificateEntry("ca", caCert)
        }

        // Создаем TrustManager, который нужен чтоб SSLContext был достоин доверия
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore) // используем только что созданное хранилище

        // сам SSLContext
        val sslContext = SSLContext.getInstance("TLS")
        // Trust managers come only from the keystore above, so only peers whose chain leads to
        // this one certificate are accepted, not the system CAs.
        sslContext.init(null, tmf.trustManagers, null)

        // Stored so callers can read it from sslContext without rebuilding it.
        this.sslContext = sslContext
        return sslContext
    }
}
