package org.dalsano.core.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The app's Gson: whole numbers in maps stay Int/Long (not Double), a non-numeric Int field reads
 * as null, no HTML escaping.
 */
val GSON: Gson by lazy {
    GsonBuilder()
        .registerTypeAdapter(
            object : TypeToken<Map<String?, Any?>?>() {}.type,
            MapDeserializerDoubleAsIntFix()
        )
        .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()
}

@JvmName("gsonInstance")
fun getGSON(): Gson = GSON

/**
 * The type List<[clazz]>, for reading a JSON array whose element class is known only at run time.
 */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}

/**
 * Reads a JSON object into a Map<String, Any?>, turning numbers without a fraction into Int (or
 * Long when too large) instead of Gson's Double, recursively through nested maps and lists.
 */
class MapDeserializerDoubleAsIntFix : JsonDeserializer<Map<String, Any?>?> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): Map<String, Any?>? {
        @Suppress("UNCHECKED_CAST")
        return read(jsonElement) as? Map<String, Any?>
    }

    private fun read(json: JsonElement): Any? {
        when {
            json.isJsonArray -> {
                val list: MutableList<Any?> = ArrayList()
                json.asJsonArray.forEach { list.add(read(it)) }
                return list
            }
            json.isJsonObject -> {
                val map: MutableMap<String, Any?> = LinkedTreeMap()
                json.asJsonObject.entrySet().forEach { (key, value) -> map[key] = read(value) }
                return map
            }
            json.isJsonPrimitive -> {
                val prim = json.asJsonPrimitive
                if (prim.isBoolean) return prim.asBoolean
                if (prim.isString) return prim.asString
                if (prim.isNumber) {
                    val num = prim.asNumber.toDouble()
                    if (Math.ceil(num) == num && !num.isInfinite()) {
                        val asLong = num.toLong()
                        return if (asLong in Int.MIN_VALUE..Int.MAX_VALUE) asLong.toInt() else asLong
                    }
                    return num
                }
            }
        }
        return null
    }
}
