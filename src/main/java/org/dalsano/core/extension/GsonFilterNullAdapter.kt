/*
 * Removes JSON nulls from a parsed tree before binding it, so null object members and null array
 * slots vanish instead of reaching the target type. deserialize checks whether the root is an
 * object or an array. It cleans that root in place through searchInObject or searchInArray, which
 * call each other for every nested container. It then binds the cleaned tree with the Gson given
 * to the constructor.
 */
package org.dalsano.core.extension

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * Strips JSON nulls from objects and arrays (recursively) before handing the tree to [gson].
 */
internal class GsonFilterNullAdapter constructor(private val gson: Gson) : JsonDeserializer<Any> {
    private fun searchInArray(arr: JsonArray) {
        // Indexes are stored in descending order so removal does not shift pending ones
        val indexes = LinkedList<Int>()
        // Nested containers are cleaned during this pass, and only direct null slots are recorded.
        // For [1, null, 2, null] the list becomes [3, 1], and removing 3 then 1 leaves [1, 2].
        arr.forEachIndexed { index, jsonElement ->
            when {
                jsonElement.isJsonNull -> {
                    indexes.addFirst(index)
                }
                jsonElement.isJsonObject -> {
                    searchInObject(jsonElement.asJsonObject)
                }
                jsonElement.isJsonArray -> {
                    searchInArray(jsonElement.asJsonArray)
                }
            }
        }

        indexes.forEach {
            arr.remove(it)
        }
    }

    private fun searchInObject(obj: JsonObject) {
        // Null keys are collected here and removed after the loop, because removing them while
        // keySet is being iterated would change the set under traversal.
        val keys = ArrayList<String>()
        obj.keySet().forEach {
            val element = obj[it]
            when {
                element.isJsonNull -> {
                    keys.add(it)
                }
                element.isJsonObject -> {
                    searchInObject(element.asJsonObject)
                }
                element.isJsonArray -> {
                    searchInArray(element.asJsonArray)
                }
            }
        }

        keys.forEach {
            obj.remove(it)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // The input tree is changed in place, so any other holder of the same JsonElement also
        // sees it without nulls.
        when {
            json?.isJsonObject == true -> {
                val obj = json.asJsonObject
                searchInObject(obj)
                return gson.fromJson(obj, typeOfT)
            }
            json?.isJsonArray == true -> {
                val arr = json.asJsonArray
                searchInArray(arr)
                return gson.fromJson(arr, typeOfT)
            }
            else -> {
                return gson.fromJson(json, typeOfT)
            }
        }
    }
}
