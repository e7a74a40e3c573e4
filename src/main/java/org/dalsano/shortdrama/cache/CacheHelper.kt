/*
 * Wraps ACache to store strings and Gson-serialized objects under string keys with an expiry, and
 * builds cache keys from a URL plus its parameters. The loaders catch every throwable and return
 * null, and saveCacheString drops failures, while saveGsonCache and the clear methods let
 * exceptions propagate. The nested classes describe cached web resources and derive a file name
 * for each.
 */
package org.dalsano.shortdrama.cache

import android.content.Context
import com.google.gson.Gson
import java.io.Serializable
import java.net.URLEncoder
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.util.TimeUtil
import org.dalsano.drama.cache.ACache

object CacheHelper {
    val lottieCachePath: String by lazy {
        "${getAppCtx().cacheDir.absolutePath}/lottieCache"
    }

    @JvmStatic
    fun saveCacheString(context: Context, cacheKey: String, value: String, expireTime: Int = 2592000) {
        try {
            ACache.get(context).put(cacheKey, value, expireTime)
        } catch (th: Throwable) {
        }
    }

    @JvmStatic
    fun loadCacheString(context: Context, cacheKey: String): String? {
        return try {
            ACache.get(context).getAsString(cacheKey)
        } catch (th: Throwable) {
            null
        }
    }

    /**
     * Malformed JSON or a type mismatch yields null; a missing key also yields null, because
     * Gson's fromJson returns null for null input.
     */
    @JvmStatic
    fun <T: Serializable?> loadGsonCache(context: Context, cacheKey: String,  classOfT: Class<T>?): T? {
        return try {
            Gson().fromJson(ACache.get(context).getAsString(cacheKey), classOfT)
        } catch (th: Throwable) {
            null
        }
    }

    class WebResourceConfig : Serializable {
        var timeStamp = TimeUtil.getUTCTimeInSeconds()
        var config: Map<String, String> = LinkedHashMap()
    }

    class WebResourceFileConfig : Serializable {
        var mimeType = ""
        var encoding = ""
        var url = ""
        fun cacheFileName(): String {
            // Example: mimeType "text/html" with encoding "UTF-8" gives "text#htmlutf-8", which is
            // appended after the short ID of url.
            val pathStr = (mimeType + encoding).lowercase().replace("/", "#")
            return IDUtil.shortID(url) + pathStr
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> saveGsonCache(context: Context, cacheKey: String, t: T, time: Int = 1 * 24 * 60 * 60 * 3 / 4) {
        ACache.get(context).put(cacheKey, Gson().toJson(t), time)
    }


    @JvmStatic
    fun clearCache(context: Context, cache_key: String) {
        ACache.get(context).remove(cache_key)
    }

    @JvmStatic
    fun clearCaches(context: Context, prefix: String) {
        ACache.get(context).removeWithPrefix(prefix)
    }

    @JvmStatic
    fun clearCacheWithKeyPrefix(context: Context, cacheKeyPrefix: String) {
        ACache.get(context).clearCacheWithKeyPrefix(cacheKeyPrefix)
    }

    /**
     * Every entry adds "&key=value", the first one included, so url "a" with {p: "x y", q: 1}
     * gives "a&p=x+y&q=1". A null value becomes "null", and an encoding failure leaves "key=" with
     * no value.
     */
    @JvmStatic
    fun cacheKey(url: String, urlParams: Map<String, *>?): String {
        val params = StringBuilder()
        if (urlParams != null) {
            for (key in urlParams.keys) {
                params.append("&").append(key).append("=")
                try {
                    params.append(URLEncoder.encode("${urlParams[key]}", "utf-8"))
                } catch (th: Throwable) {
                }
            }
        }
        return url + params
    }
}
