/*
 * Stores objects that Room cannot hold directly as JSON text columns and reads them back, using
 * Gson. Each nested class pairs an objectToString writer with a stringToObject reader, and Room
 * calls them when an entity field of that type is saved or loaded. Readers never throw on bad
 * text: a parse error, like a null or empty column, becomes null for single objects or an empty
 * container for maps and sets.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.dalsano.core.extension.GSON
import org.dalsano.shortdrama.api.bean.I8String
import java.lang.reflect.Type

object Converters {

    /**
     * Gson : Json 与 Java  对象的相互转换
     * TypeConverter : sqlite 与 Java 对象之间的相互转换
     * 因为 Java 可以将复杂的对象映射为文本，所以在不方便处理复杂对象的 SqlLite 里可以使用 Json 这一形式
     */
    class ChapterConverters {

        @TypeConverter
        fun objectToString(list: UNovelChapter): String {
            return Gson().toJson(list)
        }

        @TypeConverter
        fun stringToObject(value: String?): UNovelChapter? {
            // Null, empty or unparsable text all load as null, so a corrupt row reads back as a
            // missing chapter instead of crashing the query.
            return if (value.isNullOrEmpty()) {
                null
            } else {
                runCatching {
                    Gson().fromJson(value, UNovelChapter::class.java)
                }.getOrNull()
            }

        }
    }

    class StringIntHashMapConverters {

        @TypeConverter
        fun objectToString(list: HashMap<String, Int>?): String {
            // A null map is written as {} rather than null, so the column always holds JSON that
            // stringToObject turns back into an empty HashMap.
            return GSON.toJson(list ?: emptyMap<String, Int>())
        }

        @TypeConverter
        fun stringToObject(value: String?): HashMap<String, Int> {
            return if (value.isNullOrEmpty()) {
                HashMap()
            } else {
                runCatching {
                    // The anonymous TypeToken subclass keeps the String and Int type arguments
                    // past erasure, so Gson builds Int values; e.g. {"a":3} loads as a=3.
                    val listType: Type = object : TypeToken<HashMap<String, Int>>() {}.type
                    GSON.fromJson<HashMap<String, Int>>(value, listType)
                }.getOrNull() ?: HashMap()
            }
        }

    }

    class LinkedHashSetConverters {

        @TypeConverter
        fun objectToString(sparseArray: LinkedHashSet<Int>?): String {
            // A null set is stored as [], and a LinkedHashSet keeps its insertion order through
            // the round trip, e.g. [3,1,2] stays [3,1,2].
            return (sparseArray ?: LinkedHashSet<Int>()).let(GSON::toJson)
        }

        @TypeConverter
        fun stringToObject(json: String?): LinkedHashSet<Int> {
            return if (json.isNullOrEmpty()) {
                LinkedHashSet()
            } else {
                runCatching {
                    val type: Type =
                        object : TypeToken<LinkedHashSet<Int?>?>() {}.type
                    // Text that parses to JSON null, or fails to parse, falls back to an empty set
                    // through the elvis operator.
                    GSON.fromJson<LinkedHashSet<Int>?>(
                        json,
                        type
                    )
                }.getOrNull() ?: LinkedHashSet()
            }
        }

    }

    class I8StringConverters {
        @TypeConverter
        fun objectToString(list: I8String): String {
            return GSON.toJson(list)
        }

        @TypeConverter
        fun stringToObject(value: String?): I8String? {
            // Same null policy as ChapterConverters, but through the shared GSON instance.
            return if (value.isNullOrEmpty()) {
                null
            } else {
                runCatching {
                    GSON.fromJson(value, I8String::class.java)
                }.getOrNull()
            }
        }
    }

    /**
     * hashmap 转换
     */
    class HashMapConverters {
        @TypeConverter
        fun objectToString(list: Map<String, String>): String {
            return Gson().toJson(list)
        }

        @TypeConverter
        fun stringToObject(value: String?): Map<String, String> {
            // Empty text and parse failures give the read-only emptyMap(), so callers cannot
            // mutate the result in place.
            return if (value.isNullOrEmpty()) {
                emptyMap()
            } else {
                runCatching {
                    val listType: Type = object : TypeToken<Map<String, String>>() {}.type
                    Gson().fromJson<Map<String, String>>(value, listType)
                }.getOrNull() ?: emptyMap()
            }
        }

    }

    class StringHashMapConverters {
        @TypeConverter
        fun objectToString(list: Map<String, String>): String {
            return Gson().toJson(list)
        }

        @TypeConverter
        fun stringToObject(value: String?): Map<String, String> {
            return if (value.isNullOrEmpty()) {
                emptyMap()
            } else {
                runCatching {
                    // Guava's TypeToken also yields a java.lang.reflect.Type, so Gson parses
                    // exactly as in HashMapConverters.
                    val listType: Type = object : com.google.common.reflect.TypeToken<Map<String, String>>() {}.type
                    Gson().fromJson<Map<String, String>>(value, listType)
                }.getOrNull() ?: emptyMap()
            }
        }

    }
}
