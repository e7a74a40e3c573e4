/*
 * Turns a server recommendation into a feed entry that pairs a video with a novel and one of its
 * chapters, read from the JSON string in the server bean. The companion factory parses that
 * payload and returns null when required parts are missing or malformed. It takes id, bottom ad
 * and play limit from the server bean, then attaches optional cached chapter content and calls its
 * load.
 */
package org.dalsano.shortdrama.api.bean

import org.json.JSONObject
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import rxhttp.wrapper.utils.GsonUtil

data class RecommendsNovelADVideoBean(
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
) :
    BaseRecommendsBean {
    override var order: Int = 0
    override var playTimes: Int = 0
    var target_resources: EpisodeContentCache? = null
    /**
     * Every instance built here gets _type 3.
     */
    override var _type: Int = 3
    companion object {
        fun from(bean: ServerRecommendBeanData): RecommendsNovelADVideoBean? {
            // Malformed JSON in bean.data gives null instead of throwing.
            val root = runCatching { JSONObject(bean.data) }.getOrNull() ?: return null
            // drama and target_episode are required: a missing object or a Gson failure returns
            // null.
            val drama =
                root.optJSONObject("drama")?.let {
                    runCatching {
                        GsonUtil.fromJson(it.toString(), UNovel::class.java)
                    }.getOrNull()
                } ?: return null
            val target_episode =
                root.optJSONObject("target_episode")?.let {
                    runCatching {
                        GsonUtil.fromJson(it.toString(), UNovelChapter::class.java)
                    }.getOrNull()
                } ?: return null
            // An absent key yields an empty string, which the check below rejects.
            val videoUrl = root.optString("video_url") ?: ""
            val videoHeaders =
                root.optJSONObject("video_headers")?.let { obj ->
                    buildMap {
                        val it = obj.keys()
                        while (it.hasNext()) {
                            val key = it.next()
                            // Each header value is kept as its string form, so a numeric value 5
                            // becomes "5".
                            obj.opt(key)?.let { put(key, it.toString()) }
                        }
                    }
                }
            val title = root.optString("title") ?: ""
            val desc = root.optString("desc") ?: ""
            val coverUrl = root.optString("cover_url") ?: ""
            // Only video_url and title must be non-empty, so an empty desc or cover_url is kept as
            // "".
            if (videoUrl.isEmpty() || title.isEmpty()) return null
            return RecommendsNovelADVideoBean(
                drama = drama,
                target_episode = target_episode,
                id = bean.id,
                video_url = videoUrl,
                video_headers = videoHeaders,
                title = title,
                desc = desc,
                cover_url = coverUrl,
                bottomAd = bean.bottomAd,
                max_play_times = bean.max_play_times
            ).apply {
                // target_resources is optional: a parse failure leaves it null and skips load, and
                // the bean is still returned.
                root.optJSONObject("target_resources")?.let {
                    target_resources = runCatching {
                        GsonUtil.fromJson(it.toString(), EpisodeContentCache::class.java)
                    }.getOrNull()
                    target_resources?.load()
                }
            }
        }
    }
}
