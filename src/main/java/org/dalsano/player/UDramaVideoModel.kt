/*
 * Extends GSYVideoModel with one drama episode, passing it the resource's URL and the episode's
 * formatted title. It also derives a per-episode cache path and a VIP lock state.
 */
package org.dalsano.player

import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import java.io.File
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getPlayerCacheDir
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovelChapter

class UDramaVideoModel(var dramaTitle: String,
                       var cover: String,
                       var resource: EpisodeContentCache,
                       var episodeItem: UNovelChapter,
                       var seekPosition: Long = 0,
                       var subTitle: SubtitleHelper.SubtitleItem?): GSYVideoModel(resource.videoUrl ?: "", episodeItem.formatTitle()){
    fun order() = episodeItem.order
    var headers: Map<String, String>? = null
        get(){
            return resource?.headers
        }
    var cacheId = ""
        get(){
            // With novel_id "n1" and episodeId "e3", this gives "n1/n1-e3" when the separator is
            // '/'.
            return "${resource.novel_id}${File.separatorChar}${resource.novel_id}-${resource.episodeId}"
        }
    var cacheDir = ""
        get(){
            return "${appCtx.getPlayerCacheDir().absolutePath}${File.separatorChar}${cacheId}"
        }

    /**
     * Only episodeItem is compared, so models with different resources for the same episode are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other?.javaClass != UDramaVideoModel::class.java) return false
        other as UDramaVideoModel
        return episodeItem == other.episodeItem
    }
    override fun hashCode(): Int {
        return episodeItem.hashCode()
    }

    /**
     * 是否锁住了， VIP可以播放
     */
    fun isLockedForVIP(): Boolean{
        // Locked only when the resource cannot play and the user is not a VIP.
        return  (!resource.canPlay() && !AccountManagerService.isVIP)
    }

    var log5S = false
    var logStart = false
    var logFully = false
    var logComplete = false

    fun videoUrl(): String{
        // An absent URL yields an empty string, matching the URL given to the superclass.
        return resource.videoUrl?:""
    }
}
