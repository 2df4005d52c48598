/*
 * Decrypts Base64 ciphertext with a per-user key: HMAC-SHA256, keyed by the stored user id, is
 * computed over the stored token, and its first 16 bytes become an AES-128 key for CBC decryption.
 * Both values are read from the data stores on every decrypt call.
 */
package com.fenrazo.repository.utils

import android.util.Base64
import com.fenrazo.repository.datastore.TokenDataStore
import com.fenrazo.repository.datastore.UserDataStore
import kotlinx.coroutines.runBlocking
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    /**
     * Blocks the calling thread until the store answers, and a null result becomes an empty
     * string.
     */
    private val userId: String
        get() {
            return runBlocking {
                UserDataStore.getSelf()?.id
            } ?: ""
        }

    private val userToken: String
        get() {
            return runBlocking {
                TokenDataStore.getToken()
            } ?: ""
        }

    fun decrypt(encrypted: String, iv: String): ByteArray {
        return try {
            // 设置 SecretKey
            val secretKey = SecretKeySpec(userId.toByteArray(), "HmacSHA256")
            // 设置 Mac
            val mac = Mac.getInstance(secretKey.algorithm)
            // 初始化 Mac
            mac.init(secretKey)
            // 计算 Mac
            val macBytes: ByteArray = mac.doFinal(userToken.toByteArray())
            // 设置 AES Key
            val aesKey =
                SecretKeySpec(macBytes.copyOfRange(0, 16), "AES")
            // 设置 IV
            val ivBytes: ByteArray = Base64.decode(iv, 0)
            // CBC needs a 16-byte IV, so a decoded IV of any other length makes init throw.
            val ivSpec = IvParameterSpec(ivBytes)
            // 设置 AES/CBC/PKCS7Padding
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // 初始化 cipher
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec)
            // 解密数据
            val encryptedBytes: ByteArray = Base64.decode(encrypted, 0)

            cipher.doFinal(encryptedBytes)
        } catch (ex: Exception) {
            // Any failure, such as bad padding or bad Base64, returns an empty array, so a failure
            // looks the same as an empty plaintext.
            ByteArray(0)
        }
    }
}
