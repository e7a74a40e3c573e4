package org.dalsano.shortdrama.cache

import java.security.MessageDigest

/**
 * MD5 digests used for cache keys, chapter file names and the novel service's content key.
 */
object EncryptX {

    /**
     * The 16-byte MD5 digest of the UTF-8 bytes of [text].
     */
    @JvmStatic
    fun md5Bytes(text: String): ByteArray =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))

    /**
     * The MD5 digest of [text] as 32 lower-case hex digits.
     */
    @JvmStatic
    fun md5(text: String): String {
        val digest = md5Bytes(text)
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xff
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
