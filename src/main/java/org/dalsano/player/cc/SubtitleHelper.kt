/*
 * Loads per-drama subtitle configuration and builds subtitle file URLs from it. loadSubTitle first
 * tries a Gson cache entry keyed by drama id. On a miss or an empty list it clears that entry,
 * asks the API and saves only a non-empty answer, and any exception gives null. An episode's item
 * then yields an .srt file name, which subTitleResUrl puts under the configured S3 base URL.
 */
package org.dalsano.player.cc

import java.io.Serializable
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.raldeRexApp

object SubtitleHelper {
    data class SubtitleData(
        var dramaId:String,
        var data: List<SubtitleItem> //每集字幕
    ):Serializable{
        fun isOK():Boolean = data.isNotEmpty()
        fun subTitleItem(episode_id:String): SubtitleItem? = data.find { it.episode_id == episode_id }
    }
    data class SubtitleItem(
        var id:Int,
        var episode_id : String, //每集id
        var resId:String? = "", //资源ID
        var lans: List<String>? = listOf()
    ):Serializable{
        /**
         * Example: resId "r1" with "en" in lans gives "r1-en.srt", while an unlisted or empty code
         * gives null.
         */
        fun subTitleFileUrl(lanCode:String): String? = if(lans?.contains(lanCode) == true && lanCode.isNotEmpty()) "$resId-$lanCode.srt" else null
    }

    private fun keySubTitle(dramaId:String):String{
        return "st_config_$dramaId"
    }
    fun loadSubTitle(dramaId: String,useCache:Boolean = true): SubtitleData? {
        return runCatching {
            val key = keySubTitle(dramaId)
            var subtitleData:SubtitleData? = null
            if(useCache) subtitleData = CacheHelper.loadGsonCache(appCtx, keySubTitle(dramaId), SubtitleData::class.java)
            // An empty cached list counts as a miss, so it is fetched again rather than reused.
            if(subtitleData == null || subtitleData?.isOK() != true){
                CacheHelper.clearCache(appCtx, key)
                subtitleData = runCatching { ApiRepo.apiRepo.dramaSubTitle(dramaId) }.getOrNull()
                if(subtitleData?.isOK() == true){
                    CacheHelper.saveGsonCache(appCtx, key, subtitleData, 60 * 60 * 24)
                }
            }
            subtitleData
        }.getOrNull()
    }
    fun subTitleResUrl(ccLanCode: String, subtitleItem: SubtitleItem?):String?{
        val file = subtitleItem?.subTitleFileUrl(ccLanCode)
        if(file.isNullOrEmpty()) return null
        return "${raldeRexApp.appConfig.baseS3ApiUrl}/$file"
    }
}
