/*
 * Builds a Gson set up to read String-to-Any? maps through MapDeserializerDoubleAsIntFix and Int
 * values through IntJsonDeserializer, with pretty printing and no HTML escaping. Each invoke
 * creates a new instance.
 */
package org.dalsano.shortdrama.dbv1

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.dalsano.core.extension.IntJsonDeserializer
import org.dalsano.core.extension.MapDeserializerDoubleAsIntFix

// Builds the Gson used by UNovel's companion; skips the fields listed in UNovel.excludesFields
internal object UNovelCompanionGsonClosure2 : () -> Gson {
    override fun invoke(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(object : TypeToken<Map<String, Any?>>() {}.type, MapDeserializerDoubleAsIntFix())
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    // Fields are matched by name alone, so a field with a listed name is skipped
                    // in any class Gson reaches, not only in UNovel.
                    return UNovel.excludesFields.contains(f?.name)
                }

                // Returning false means no whole class is excluded; only named fields are skipped.
                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }

            })
            .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
    }
}
