package org.dalsano.core.util.net

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import okhttp3.Headers

object GZIPUtils {

    /** Whether the response says its body is gzip-compressed. */
    @JvmStatic
    fun isGzip(headers: Headers): Boolean =
        headers["Content-Encoding"]?.contains("gzip", ignoreCase = true) == true

    /** Inflates gzip data; null for null or empty input. */
    @JvmStatic
    fun uncompress(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.isEmpty()) return null
        return GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() }
    }
}
