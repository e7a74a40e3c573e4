/*
 * Holds one recommended drama episode for playback. from parses a server record's JSON into a
 * drama, an episode and an optional play resource. The display properties read these three on
 * every access. updatePlayingData swaps all three, so the fields follow a new episode without a
 * new bean.
 */
package org.dalsano.shortdrama.api.bean

import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import rxhttp.wrapper.utils.GsonUtil

data class RecommendsNovelEpisodeVideoBean(var drama: UNovel,
                                       var episode: UNovelChapter,
                                       override var id: Int,
                                       override var bottomAd: ADInfo?,
                                       override var max_play_times: Int,
                                       var playResource: EpisodeContentCache? = null,
                                       override var order: Int = 0
)
    : BaseRecommendsBean {

    override var playTimes: Int = 0

    //渲染场景不能直接从产品拿videoUrl，应从playResource拿
    override var video_url: String = ""
      get() = playResource?.videoUrl ?: ""

    /**
     * Read from playResource on each access; null when no resource is attached.
     */
    override var video_headers: Map<String, String>? = null
        get() = playResource?.headers

    override var _type: Int = 4

    /**
     * Falls back to an empty string when the drama has no title.
     */
    override var title: String = ""
        get() = drama.title ?: ""

    override var cover_url: String? = ""
        get() = drama.cover_url ?: ""

    /**
     * Fills the format string with episode.order and then drama.total_episodes, for example 3 and
     * 20 for the third of twenty episodes.
     */
    override var desc: String = ""
        get() = String.format(appStr(R.string.episode_title_formatter_1), episode.order, drama.total_episodes)

    /**
     * 同步更新当前剧集信息
     */
    fun updatePlayingData(drama: UNovel, episode: UNovelChapter, playResource: EpisodeContentCache?) {
        this.episode = episode
        this.drama = drama
        // A null playResource is stored as given, which leaves video_url empty and headers null
        // until another resource arrives.
        this.playResource = playResource
    }

    companion object {
        fun from(bean: ServerRecommendBeanData): RecommendsNovelEpisodeVideoBean? {
            // Invalid JSON, a missing drama or episode object, a Gson exception or a null Gson
            // result each make from return null.
            val jObj = try {
                JSONObject(bean.data)
            } catch (e: Throwable) {
                return null
            }

            val dramaObj = jObj.optJSONObject("drama") ?: return null
            val dramaBean = try {
                GsonUtil.fromJson<UNovel>(dramaObj.toString(), UNovel::class.java) ?: return null
            } catch (e: Throwable) {
                return null
            }

            val episodeObj = jObj.optJSONObject("episode") ?: return null
            val episodeBean = try {
                GsonUtil.fromJson<UNovelChapter>(episodeObj.toString(), UNovelChapter::class.java) ?: return null
            } catch (e: Throwable) {
                return null
            }

            // order keeps its default of 0, and playResource is filled in after construction.
            val res = RecommendsNovelEpisodeVideoBean(dramaBean, episodeBean, bean.id, bean.bottomAd, bean.max_play_times)

            //playResource可以为空
            val videoObj = jObj.optJSONObject("playResource")
            val playResource = if (videoObj != null) {
                try {
                    // Unlike drama and episode, a bad play resource only leaves the field null and
                    // does not reject the record.
                    GsonUtil.fromJson(videoObj.toString(), EpisodeContentCache::class.java)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            res.playResource = playResource

            return res
        }
    }

}
