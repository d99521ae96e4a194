package com.valrorel.n_health.utils

import android.util.Base64
import com.valrorel.n_health.BuildConfig
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 (CBC, PKCS5 padding) for the checkout payload. The 256-bit key is the SHA-256 of the
 * checkout key setting, which the shop's checkout page shares. The output is the random IV followed
 * by the cipher text, in URL-safe Base64 so that it can stand in a query.
 */
class Aes256Utils(private val secret: String = BuildConfig.CHECKOUT_KEY) {

    fun encrypt(plainText: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
