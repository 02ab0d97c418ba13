/*
 * Encrypts UTF-8 text with a DES key and renders the ciphertext as uppercase hex. The Cipher
 * transformation and key factory algorithm names both come from StringDecoder, and any failure
 * falls back to returning the input text unchanged.
 */
package app.net

import app.strings.StringDecoder
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object CryptoUtil {

    /**
     * Public and mutable, so a change made here applies to every later encryptDes call.
     */
    @JvmField
    var transformation: String = StringDecoder.c("")

    /**
     * Masks each byte to 0..255 and pads it to two digits. For example, 0x0A becomes "0A" and -1
     * becomes "FF"; an empty array gives "".
     */
    @JvmStatic
    fun toHex(buf: ByteArray): String {
        val hexChars = StringBuilder(buf.size)
        for (aBuf in buf) {
            val hex = Integer.toHexString(aBuf.toInt() and 0xFF)
            if (hex.length < 2) {
                hexChars.append("0")
            }
            hexChars.append(hex.uppercase(Locale.getDefault()))
        }
        return hexChars.toString()
    }

    // DES 加密，以密钥作为 IV，结果转为十六进制；失败时返回原文
    @JvmStatic
    fun encryptDes(source: String, key: String): String {
        try {
            val cipher = Cipher.getInstance(transformation)
            // DESKeySpec uses the first 8 key bytes and throws when there are fewer than 8. The
            // catch below turns that into a plaintext return.
            val keySpec = DESKeySpec(key.toByteArray(Charsets.UTF_8))
            val factory = SecretKeyFactory.getInstance(StringDecoder.c(""))
            val securekey = factory.generateSecret(keySpec)
            val iv = IvParameterSpec(keySpec.key)

            cipher.init(Cipher.ENCRYPT_MODE, securekey, iv)

            val input = source.toByteArray(Charsets.UTF_8)
            val encryptedInput = cipher.doFinal(input)
            return toHex(encryptedInput)
        } catch (e: Exception) {
            return source
        }
    }
}
