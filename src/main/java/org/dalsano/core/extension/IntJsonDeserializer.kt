/*
 * Reads numeric JSON primitives as Int and truncates fractions through toInt, so 3.7 becomes 3.
 * Strings, booleans, objects and arrays yield null instead of throwing.
 */
package org.dalsano.core.extension

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IntJsonDeserializer : JsonDeserializer<Int> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): Int? {
    if (json.isJsonPrimitive) {
      val co = json.asJsonPrimitive
      if (co.isNumber) {
        return co.asNumber.toInt()
      }
    }
    return null
  }

}
