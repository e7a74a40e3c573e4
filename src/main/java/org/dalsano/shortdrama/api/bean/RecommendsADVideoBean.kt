/*
 * Builds an ad video recommendation from a server recommendation whose data field holds JSON text.
 * The from factory parses that JSON for the video fields and copies id, bottomAd and
 * max_play_times from the server bean.
 */
package org.dalsano.shortdrama.api.bean

import org.json.JSONObject

data class RecommendsADVideoBean(
    var uri: String,
    override var id: Int,
    override var video_url: String,
    override var video_headers: Map<String, String>?,
    override var title: String,
    override var desc: String,
    override var cover_url: String?,
    override var bottomAd: ADInfo?,
    override var max_play_times: Int
) : BaseRecommendsBean {

    /**
     * These start at 0 and are not constructor parameters, so data-class equals and copy ignore
     * them.
     */
    override var _type = 0
    override var order = 0
    override var playTimes = 0

    companion object {
        fun from(
            bean: ServerRecommendBeanData
        ): RecommendsADVideoBean? {
            // A JSON parse failure returns null rather than throwing.
            val data = runCatching { JSONObject(bean.data) }.getOrNull() ?: return null
            val uri = data.optString("uri") ?: ""
            val videoUrl = data.optString("video_url") ?: ""
            // Each header value is stored as its toString, and a missing video_headers object
            // leaves the map null.
            val video_headers = data.optJSONObject("video_headers")?.let { header ->
                buildMap {
                    header.keys().forEach { key ->
                        header.opt(key)?.let {
                            put(key, it.toString())
                        }
                    }
                }
            }
            val title = data.optString("title") ?: ""
            val desc = data.optString("desc") ?: ""
            val coverUrl = data.optString("cover_url") ?: ""
            // An empty video_url or title rejects the entry with null.
            if (videoUrl.ifEmpty { null } == null || title.ifEmpty { null } == null) return null
            return RecommendsADVideoBean(
                uri = uri,
                id = bean.id,
                video_url = videoUrl,
                video_headers = video_headers,
                title = title,
                desc = desc,
                cover_url = coverUrl,
                bottomAd = bean.bottomAd,
                max_play_times = bean.max_play_times
            )
        }
    }
}
