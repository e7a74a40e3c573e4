package org.dalsano.shortdrama.cache

/**
 * Short, file-name-safe identifiers.
 */
object IDUtil {

    /**
     * The first 16 hex digits (64 bits) of the MD5 of [text]; equal texts give equal ids.
     */
    @JvmStatic
    fun shortID(text: String): String = EncryptX.md5(text).substring(0, 16)
}
