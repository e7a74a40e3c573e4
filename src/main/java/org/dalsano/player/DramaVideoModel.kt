/*
 * Adapts a drama episode and its resource into a player video model built from the resource's
 * video URL and the episode title; equality follows only the episode item.
 */
package org.dalsano.player

import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import java.io.File
import org.dalsano.core.extension.getExternalCache
import org.dalsano.shortdrama.api.bean.EpisodeItem
import org.dalsano.shortdrama.db.DramaResource
import splitties.init.appCtx

class DramaVideoModel(
    var dramaTitle: String,
    var resource: DramaResource,
    var episodeItem: EpisodeItem,
    var headers: Map<String, String>? = null,
    var seekPosition: Long = 0
) : GSYVideoModel(resource.videoUrl(), episodeItem.title) {

    /**
     * Creates the shortdrama folder under external cache if it is missing, ignoring failures, then
     * names one file per drama and episode id pair, e.g. drama 12, episode 34 gives d12_34.cache.
     */
    fun cacheFile(): File? = "${appCtx.getExternalCache().absolutePath}/shortdrama"
        .also { runCatching { File(it).apply { if (!exists()) mkdirs() } } }
        .let { File("$it/d${episodeItem.drama_id}_${episodeItem.episode_id}.cache") }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DramaVideoModel

        // Headers, seek position and resource are ignored, so two models for one episode are
        // equal.
        if (episodeItem != other.episodeItem) return false

        return true
    }

    override fun hashCode(): Int {
        return episodeItem.hashCode()
    }

    fun isVIP(): Boolean {
        return resource.vip != 0
    }

    fun order() = episodeItem.order
}
