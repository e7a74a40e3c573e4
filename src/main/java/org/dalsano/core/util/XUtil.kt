package org.dalsano.core.util

import java.security.MessageDigest

object XUtil {

    /** MD5 of the text's UTF-8 bytes as 32 lower-case hex digits (the key of cached URLs). */
    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * Gives a play URL its episode mark: [mark] ("#t#dramaId#episodeId") replaces any fragment the
     * URL has. The fragment is not sent with the request, but it makes the URL, and so the
     * player's cache key, unique per episode and issue time. An empty URL stays empty.
     */
    @JvmStatic
    fun s1(url: String, mark: String): String {
        if (url.isEmpty()) return url
        return url.substringBefore('#') + mark
    }
}
