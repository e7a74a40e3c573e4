/*
 * Helpers that cut a marked string at its double underscores: for "m__42__a=1" moduleId gives "m",
 * Id gives "42" and parseOptionMap gives {a=1}, with maps turned back into query strings for
 * requests.
 */
package org.jalbelia.module

import java.net.URLEncoder

object Ext {
    @JvmName("IdOf")
    fun String.Id(): String? {
        var p = this.indexOf("__", 0)
        if (p >= 0) {
            val p1 = this.indexOf("__", p + 2)
            // With no second marker the id runs to the end, so "m__42" gives "42".
            if (p1 > 0) return this.substring(p + 2, p1)
            return this.substring(p + 2)
        } else return null
    }

    @JvmName("moduleIdOf")
    fun String.moduleId(): String? {
        var p = this.indexOf("__", 0)
        if (p >= 0) {
            return this.substring(0, p)
        } else return null
    }

    fun String.parseOptionMap(): Map<String, String>? {
        // With only one marker this parses the id text itself, so "m__a=1" yields {a=1}.
        val r = this.lastIndexOf("__")
        if (r >= 0) {
            return this.substring(r + 2).toQueryParamMap()
        }
        return null
    }

    @JvmName("toQueryParamMapOf")
    fun String.toQueryParamMap(): Map<String, String>? = runCatching {
        split("&").map {
            // The limit of 2 keeps later '=' signs inside the value; parts without '=' are
            // dropped, and a repeated key keeps its last value.
            it.split("=", limit = 2)
        }.filter { it.size == 2 }.associate { it[0] to it[1] }
    }.getOrNull()

    /**
     * Only values are URL-encoded, never keys.
     */
    fun Map<String, Any>.toQueryString(encode: Boolean = false): String? = if (encode) {
        entries.joinToString("&") {
            "${it.key}=${URLEncoder.encode(it.value.toString())}"
        }
    } else {
        entries.joinToString("&") {
            "${it.key}=${it.value}"
        }
    }

    // The callers name these as Ext.moduleId(id), Ext.Id(id) and Ext.toQueryParamMap(text).
    fun Id(s: String): String? = s.Id()

    fun moduleId(s: String): String? = s.moduleId()

    fun toQueryParamMap(s: String): Map<String, String>? = s.toQueryParamMap()
}
