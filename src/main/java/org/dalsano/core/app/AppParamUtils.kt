package org.dalsano.core.app

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide handoff store keyed by generated strings; values stay until pulled.
 */
object AppParamUtils {
    private val maps = ConcurrentHashMap<String, Any>()

    private fun getKey(any: Any) = "${any.javaClass.name}_"

    fun get(key: String): Any? {
        return maps[key]
    }
    fun getMaps() = maps
    /**
     * Removes and returns the value, so a key can be consumed once.
     */
    fun pull(key: String): Any? {
        return maps.remove(key)
    }

    fun putParam(value: Any): String {
        // Key is simple class name plus nanoTime, for example "String_123456789".
        val key = "${value::class.java.simpleName}_${System.nanoTime()}"
        maps[key] = value
        return key
    }
}
