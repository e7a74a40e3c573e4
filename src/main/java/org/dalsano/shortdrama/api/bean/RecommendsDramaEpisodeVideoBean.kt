/*
 * Wraps one recommended drama episode as a feed item whose display and playback fields are
 * computed on each read from the current drama, episode and play resource, not stored. `from`
 * parses a server bean's JSON data string and needs both a "drama" and an "episode" object. It
 * returns null if either is missing or fails to parse, while a bad "playResource" only leaves the
 * resource null. `updatePlayingData` swaps all three sources together, so every derived getter
 * reflects the new episode at once.
 */
package org.dalsano.shortdrama.api.bean

import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.DramaResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import rxhttp.wrapper.utils.GsonUtil

data class RecommendsDramaEpisodeVideoBean(
    var drama: UNovel,
    var episode: UNovelChapter,
    override var id: Int,
    override var bottomAd: ADInfo?,
    override var max_play_times: Int,
    var playResource:EpisodeContentCache?=null,
    override var order: Int = 0,
) : BaseRecommendsBean {
    override var playTimes: Int = 0
    /**
     * These getters ignore their backing fields, so assigned values are never read back. The URL
     * falls back to an empty string when there is no play resource.
     */
    override var video_headers: Map<String, String>? = null
        get() = playResource?.headers
    override var video_url: String = ""
        get() = playResource?.videoUrl ?: ""

    override var _type: Int = 2

    override var desc: String = ""
        get() {
            // For example, episode order 3 and total_episodes 40 fill the formatter's two
            // placeholders with 3 and 40.
            val desc = appStr(R.string.episode_title_formatter_1)
            return desc.format(episode.order, drama.total_episodes)
        }
    override var title: String = ""
        get() = drama.title

    /**
     * Never returns null despite the nullable type, because a missing cover becomes an empty
     * string.
     */
    override var cover_url: String? = ""
        get() = drama.cover_url ?: ""
    /**
     * Passing a null playResource clears the headers and makes video_url empty.
     */
    fun updatePlayingData(
        drama: UNovel,
        episode: UNovelChapter,
        playResource: EpisodeContentCache?
    ) {
        this.episode = episode
        this.drama = drama
        this.playResource=playResource
    }

    companion object {
        fun from(bean: ServerRecommendBeanData): RecommendsDramaEpisodeVideoBean? {
            // Malformed JSON in bean.data yields null instead of throwing.
            val dataJson = runCatching { JSONObject(bean.data) }.getOrNull() ?: return null
            val dramaJson = dataJson.optJSONObject("drama") ?: return null
            val dramaInfo = runCatching {
                GsonUtil.fromJson(dramaJson.toString(), DramaInfo::class.java)
            }.getOrNull() ?: return null
            val episodeJson = dataJson.optJSONObject("episode") ?: return null
            val episodeItem = runCatching {
                GsonUtil.fromJson(episodeJson.toString(), EpisodeItem::class.java)
            }.getOrNull() ?: return null
            // order keeps its default of 0, and playResource is filled in afterwards inside apply.
            return RecommendsDramaEpisodeVideoBean(
                dramaInfo.toUNovel(),
                episodeItem.toUNovelChapter(),
                bean.id,
                bean.bottomAd,
                bean.max_play_times,
            ).apply {
                // An unparsable play resource leaves the bean without one
                playResource =
                    (dataJson.optJSONObject("playResource")?.let {
                        runCatching {
                            GsonUtil.fromJson(
                                it.toString(),
                                DramaResource::class.java
                            )
                        }.getOrNull()
                    })?.toChapterContentCache()
            }
        }
    }
}
