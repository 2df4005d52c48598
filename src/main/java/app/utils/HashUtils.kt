/*
 * Computes MD5, SHA-1 or SHA-256 digests of a string and returns them as lowercase hex. The digest
 * length sets the output length: 32, 40 or 64 characters.
 */
package app.utils

import java.security.MessageDigest

object HashUtils {


    /**
     * 将原生数据转换成16进制字符
     */
    fun toHexString(byteArray: ByteArray): String {
        val builder = StringBuilder()
        for (b in byteArray) {
            // Masking with 0xFF treats the byte as unsigned. Without it, a negative byte would
            // sign-extend to eight hex digits, such as "ffffff80" instead of "80".
            val hex = Integer.toHexString(b.toInt() and 0XFF)
            // Values below 16 give a single digit. Padding keeps every byte at exactly two
            // characters.
            if (hex.length == 1) {
                builder.append("0").append(hex)
            } else {
                builder.append(hex)
            }
        }
        return builder.toString()
    }

    /**
     * MD5加密
     */
    fun md5(str: String): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        //使用 Kotlin 的一个标准函数 toByteArray（） 来将 String 转换为字节数组
        val result = messageDigest.digest(str.toByteArray())
        println("result${result.size}")
        return toHexString(result)
    }

    /**
     * SHA1加密
     */
    fun sha1(str: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-1")
        val result = messageDigest.digest(str.toByteArray())
        return toHexString(result)
    }

    /**
     * SHA256加密
     */
    fun sha256(str: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val result = messageDigest.digest(str.toByteArray())
        return toHexString(result)
    }
}
