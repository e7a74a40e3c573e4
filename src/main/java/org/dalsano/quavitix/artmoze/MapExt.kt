/*
 * Typed map lookups that fall back to a default when the key is missing or its value has another
 * type.
 */
package org.dalsano.quavitix.artmoze

val defaultString = ""
fun Map<String, Any>.optString(key: String): String {
    return getOrDefault(key, defaultString) as? String ?: defaultString
}

fun Map<String, Any?>.optString(key: String, v: String?): String? {
    return getOrDefault(key, v) as? String ?: v
}

fun Map<String, Any>.optLong(key: String, v: Long): Long {
    return getOrDefault(key, v) as? Long ?: v
}

fun Map<String, Any>.optInt(key: String, v: Int): Int {
    // Only a boxed Int matches here, so a stored Long 5 returns v.
    return getOrDefault(key, v) as? Int ?: v
}

val defaultMap = emptyMap<String, Any>()

fun Map<String, Any>.optJSONArray(key: String): List<Map<String, Any>>? {
    return getOrDefault(key, defaultMap) as? List<Map<String, Any>>
}
