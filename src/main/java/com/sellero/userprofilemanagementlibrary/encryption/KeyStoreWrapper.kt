/*
 * Keeps one RSA key pair under a fixed alias in the Android keystore, generates it when a wrapper
 * is built and the alias is absent, and returns it as a KeyPair. The keystore field loads first,
 * then the alias is set, and the init block runs last, so it can rely on both. Generation chooses
 * a spec builder by SDK level, and both builders bind the pair to the same alias.
 */
package com.sellero.userprofilemanagementlibrary.encryption

import android.annotation.TargetApi
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import java.io.IOException
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.cert.CertificateException
import java.util.Calendar
import javax.security.auth.x500.X500Principal

class KeyStoreWrapper {

    private val keyStore = createAndroidKeyStore()
    private val KEY_ALIAS = "credentialKey"

    init {
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            createAndroidKeyStoreAsymmetricKey()
        }
    }

    fun getAndroidKeyStoreAsymmetricKeyPair(): KeyPair? {
        // Keystore entries here have no password, hence null, and the nullable cast turns a
        // missing entry into null.
        val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey?
        val publicKey = keyStore.getCertificate(KEY_ALIAS)?.publicKey
        // Returns null unless both halves exist, for example after removeAndroidKeyStoreKey.
        if (privateKey != null && publicKey != null) {
            return KeyPair(publicKey, privateKey)
        }
        return null
    }

    private fun createAndroidKeyStoreAsymmetricKey(): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

        // API 23 and above use KeyGenParameterSpec, while older levels need the Context-based
        // KeyPairGeneratorSpec with certificate fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initGeneratorWithKeyGenParameterSpec(keyPairGenerator)
        } else {
            initGeneratorWithKeyPairGeneratorSpec(keyPairGenerator)
        }

        // Generating stores the pair under KEY_ALIAS, and init ignores the returned value.
        return keyPairGenerator.generateKeyPair()
    }

    fun removeAndroidKeyStoreKey() {
        // Later lookups return null; only a new KeyStoreWrapper regenerates the pair.
        keyStore.deleteEntry(KEY_ALIAS)
    }

    private fun initGeneratorWithKeyPairGeneratorSpec(keyPairGenerator: KeyPairGenerator) {

        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        val yearInFuture = 20
        // The self-signed certificate is valid from now for 20 years, so a key made in year Y
        // expires in year Y+20.
        end.add(Calendar.YEAR, yearInFuture)

        val builder = KeyPairGeneratorSpec.Builder(UserProfileUtils.application)
            .setAlias(KEY_ALIAS)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=" + KEY_ALIAS +" CA Certificate"))
            .setStartDate(start.time)
            .setEndDate(end.time)
        val spec = builder.build()
        keyPairGenerator.initialize(spec)

    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun initGeneratorWithKeyGenParameterSpec(keyPairGenerator: KeyPairGenerator) {
        // ECB with PKCS1 padding matches CipherWrapper's RSA/ECB/PKCS1Padding transformation, and
        // the keystore refuses cipher init with settings the key was not authorized for.
        val builder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        val spec = builder.build()
        keyPairGenerator.initialize(spec)
    }

    @Throws(
        KeyStoreException::class,
        CertificateException::class,
        NoSuchAlgorithmException::class,
        IOException::class
    )
    private fun createAndroidKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore").apply {
            // The keystore must be loaded before any lookup, and AndroidKeyStore takes no input
            // stream, so null is passed.
            load(null)
        }
    }

}
