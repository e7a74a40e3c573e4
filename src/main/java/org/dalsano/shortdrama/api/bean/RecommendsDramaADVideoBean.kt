/*
 * Turns a server recommendation record, whose data field holds a JSON string, into a drama ad
 * video item for the recommendation feed. The companion's from parses that JSON and requires a
 * drama object, a target episode object, and non-empty video_url and title. It converts the drama
 * and episode into the local novel and chapter types, and takes id, bottom ad and play limit from
 * the server record itself. Optional target_resources is parsed after construction and stored as a
 * content cache.
 */
package org.dalsano.shortdrama.api.bean

import org.json.JSONObject
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.DramaResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

import rxhttp.wrapper.utils.GsonUtil

data class RecommendsDramaADVideoBean(
    var drama: UNovel,
    var target_episode: UNovelChapter,
    override var id: Int,
    override var video_url: String,
    override var video_headers: Map<String, String>?,
    override var title: String,
    override var desc: String,
    override var cover_url: String?,
    override var bottomAd: ADInfo?,
    override var max_play_times: Int
) : BaseRecommendsBean {
    override var order: Int = 0
    override var playTimes: Int = 0
    /**
     * Type tag fixed at 1 for every instance of this class.
     */
    override var _type = 1
    /**
     * Set only by from after construction, and stays null when target_resources is absent or
     * cannot be parsed.
     */
    var target_resources: EpisodeContentCache? = null

    companion object {
        fun from(bean: ServerRecommendBeanData): RecommendsDramaADVideoBean? {
            // A malformed data string ends the conversion with null instead of throwing.
            val jsonObj = runCatching { JSONObject(bean.data) }.getOrNull() ?: return null
            val drama = jsonObj.optJSONObject("drama")?.let {
                runCatching { GsonUtil.fromJson(it.toString(), DramaInfo::class.java) }.getOrNull()
            } ?: return null
            val targetEpisode = jsonObj.optJSONObject("target_episode")?.let {
                runCatching { GsonUtil.fromJson(it.toString(), EpisodeItem::class.java) }.getOrNull()
            } ?: return null
            // A missing key gives an empty string, which the later check rejects.
            val videoUrl = jsonObj.optString("video_url") ?: ""
            val headers = jsonObj.optJSONObject("video_headers")?.let { headersJson ->
                mutableMapOf<String, String>().apply {
                    val keys = headersJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Non-string header values are stored through toString, so a number 5
                        // becomes "5".
                        val value = headersJson.opt(key)?.toString()
                        if (value != null) {
                            put(key, value)
                        }
                    }
                }
            }
            val title = jsonObj.optString("title") ?: ""
            val desc = jsonObj.optString("desc") ?: ""
            // The cover falls back to an empty string, so cover_url is never null on items built
            // here.
            val coverUrl = jsonObj.optString("cover_url") ?: ""
            // Only the video URL and title are mandatory, so an empty desc or cover still yields
            // an item.
            if (videoUrl.isEmpty() || title.isEmpty()) {
                return null
            }
            return RecommendsDramaADVideoBean(
                drama.toUNovel(),
                targetEpisode.toUNovelChapter(),
                bean.id,
                videoUrl,
                headers,
                title,
                desc,
                coverUrl,
                bean.bottomAd,
                bean.max_play_times
            ).apply {
                // A malformed target_resources object leaves the field null without discarding the
                // whole item.
                target_resources = jsonObj.optJSONObject("target_resources")?.let {
                    runCatching { GsonUtil.fromJson(it.toString(), DramaResource::class.java) }.getOrNull()
                }?.toChapterContentCache()
            }
        }
    }
}
