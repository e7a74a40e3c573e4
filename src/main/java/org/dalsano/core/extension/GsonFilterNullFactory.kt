/*
 * Wraps the null-stripping deserializer as a TypeAdapterFactory for whatever type is requested.
 */
package org.dalsano.core.extension

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken

class GsonFilterNullFactory constructor(private val originGson: Gson) : TypeAdapterFactory {

    private val adapter = GsonFilterNullAdapter(originGson)

    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // The factory is matched against the raw type of the same token it is asked about, so
        // every type is handled. The gson argument is unused, and originGson builds the adapter.
        return TreeTypeAdapter.newFactoryWithMatchRawType(type, adapter).create(originGson, type)
    }
}
