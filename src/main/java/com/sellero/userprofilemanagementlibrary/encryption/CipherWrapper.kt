/*
 * Encrypts a string with the public half of an RSA key pair from the Android keystore and returns
 * it as Base64, and decrypt reverses both steps with the private half.
 */
package com.sellero.userprofilemanagementlibrary.encryption

import android.util.Base64
import java.security.KeyPair
import javax.crypto.Cipher

class CipherWrapper {

    companion object {
        var TRANSFORMATION_ASYMMETRIC = "RSA/ECB/PKCS1Padding"
    }

    private val keyStoreWrapper = KeyStoreWrapper()
    /**
     * Read once at construction, after KeyStoreWrapper has created the pair if its alias was
     * missing.
     */
    private val masterKey: KeyPair? = keyStoreWrapper.getAndroidKeyStoreAsymmetricKeyPair()
    private val cipher = Cipher.getInstance(TRANSFORMATION_ASYMMETRIC)

    fun encrypt(data: String): String {
        val publicKey = masterKey?.public
        // Both methods share one Cipher, so each call re-initializes it and the mode set by an
        // earlier call never carries over.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val bytes = data.toByteArray()
        val encodedBytes = cipher.doFinal(bytes)
        return Base64.encodeToString(encodedBytes, Base64.DEFAULT)
    }

    fun decrypt(data: String): String {
        val privateKey = masterKey?.private
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val encryptedData = Base64.decode(data, Base64.DEFAULT)
        val decodedBytes = cipher.doFinal(encryptedData)
        return String(decodedBytes)
    }

}
