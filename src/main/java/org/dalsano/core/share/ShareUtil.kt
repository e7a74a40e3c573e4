/*
 * Picks a random share text, one for the app and one for a drama, in the user's language. Each
 * loader maps the locale code to a language key, then reads cached JSON. If that cache is null or
 * empty, it fetches a resource through ApiRepo instead. It parses the JSON with GSON and returns
 * one random entry, or null when parsing fails or the data is empty.
 */
package org.dalsano.core.share

import java.io.Serializable
import kotlin.random.Random
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.core.util.locale.LanguageUtils
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper

object ShareUtil {
    /**
     * 获取app分享的文本模板
     */
    fun loadShareAppTextTemplate(): ShareAppItem? {
        val languageCode = LanguageUtils.getLanguageCode()
        // "zh-hk" and "zh-tw" both become "zh_tw", and any other code, such as "fr", falls back to
        // "en".
        var lang = when (languageCode) {
            "zh-hk",
            "zh-tw" -> "zh_tw"

            "zh" -> "zh"
            else -> "en"
        }
        var cache = CacheHelper.loadCacheString(appCtx, "app_share_template_${lang}.json")
        var need_save = false
        if (cache.isNullOrEmpty()) {
            val resStr =
                ApiRepo.apiRepo.resString("shortdrama/app_share_template_$lang.json")
            cache = resStr
            need_save = true
        }
        var template: ShareAppShareTipTemplate? = null
        try {
            template = GSON.fromJson<ShareAppShareTipTemplate>(
                cache ?: "",
                ShareAppShareTipTemplate::class.java
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Gson may leave data null when the JSON lacks it
        if (template != null && !template.data.isNullOrEmpty()) {
            // Only freshly fetched JSON is saved, and only once it has parsed with non-empty data,
            // so a bad fetch is never cached and is retried on the next call.
            if (need_save) {
                CacheHelper.saveCacheString(
                    appCtx,
                    "app_share_template_${lang}.json",
                    GSON.toJson(template)
                )
            }
            // nextInt(size) picks an index from 0 until size; with 3 items it is 0, 1 or 2.
            return template.data[Random(System.currentTimeMillis()).nextInt(template.data.size)]
        }
        return null
    }

    /**
     * 获取影片分享的文本模板
     */
    fun loadShareDramaTextTemplate(): String? {
        val languageCode = LanguageUtils.getLanguageCode()
        var lang = when (languageCode) {
            "zh-hk",
            "zh-tw" -> "zh_tw"

            "zh" -> "zh"
            else -> "en"
        }
        var cache =
            CacheHelper.loadCacheString(appCtx, "app_player_share_template_$lang")
        var need_save = false
        if (cache.isNullOrEmpty()) {
            val resStr =
                ApiRepo.apiRepo.resString("shortdrama/app_player_share_template_$lang.json")
            cache = resStr
            need_save = true
        }
        var template: ShareDramaTipTemplate? = null
        try {
            template =
                GSON.fromJson(cache ?: "", ShareDramaTipTemplate::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Gson may leave data null when the JSON lacks it
        if (template != null && !template.data.isNullOrEmpty()) {
            if (need_save) {
                CacheHelper.saveCacheString(
                    appCtx,
                    "app_player_share_template_$lang",
                    GSON.toJson(template)
                )
            }
            return template.data[Random(System.currentTimeMillis()).nextInt(template.data.size)]

        }
        return null
    }


    data class ShareAppItem(
        var id: Int,
        var content: String,
    ) : Serializable

    /**
     * version is not read here but is kept when the template is saved back to the cache.
     */
    data class ShareAppShareTipTemplate(
        var version: Int,
        var data: List<ShareAppItem>,
    ) : Serializable


    class ShareDramaTipTemplate(
        var data: List<String>,
    ) : Serializable
}
