/*
 * Stores values in an Intent as JSON string extras and reads them back, returning null on any
 * parse failure.
 */
package org.dalsano.core.extension

import android.content.Intent
import com.google.gson.reflect.TypeToken

fun Intent.addFrom(from: String) {
  putExtra("activityFrom", from)
}

fun Intent.putJson(key: String, any: Any?) {
  // A null value puts nothing, so the key stays absent rather than holding JSON.
  any?.let {
    putExtra(
      key,
      getGSON().toJson(it)
    )
  }
}

inline fun <reified T> Intent.getJsonObject(key: String): T? {
  val json = getStringExtra(key)
  return getGSON().runCatching {
    fromJson<T>(json, object : TypeToken<T>() {}.type)
  }.getOrNull()
}

inline fun <reified T> Intent.getJsonArray(key: String): List<T>? {
  val json = getStringExtra(key)
  return getGSON().runCatching {
    val type = ParameterizedTypeImpl(T::class.java)
    // The as? cast returns null when the parsed value is not a List. Element types go unchecked at
    // runtime.
    fromJson<Any>(json, type) as? List<T>
  }.getOrNull()
}
