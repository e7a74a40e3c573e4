/*
 * Parses drama records from API JSON into UDramaData, converts them into UNovel database entities,
 * and builds localized Html text for display. parseDrama reads the top-level fields and builds a
 * unique id. It passes that id to parseUNovelChapter for each start episode and for the newest
 * chapter, so those chapters carry their drama's id as novel_id. toDramaInfo builds a fresh
 * UNovel, while updateDramaInfo overwrites an existing one only when the ids match and the
 * incoming data is not older. Score, views, favors and words fall back to random values when the
 * JSON lacks them, and tag() does the same for follows and stores the result on the object.
 */
package org.dalsano.quavitix.artmoze.mapper

import android.text.Html
import android.text.Spanned
import java.io.Serializable
import kotlin.random.Random
import org.jalbelia.module.Ext
import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.exception.ApiParamsException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.content.StringUtils

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy. The body
 * properties (score, total_views, newstChapter, from and others) are therefore ignored when
 * comparing and are reset to their defaults in a copy().
 */
data class UDramaData(
    var id:String,
    var contentType: Int = 0,
    var title:String,
    var cover_url:String,
    var author: String?,
    var iscompleted:Int = -1,
    var total_episodes:Int = -1,
    var introduction:String? = null,
    var follows:Int       = 0,
    var updatedby: Long   = 0,
    var uri:String? = null,
    var startEpisodes: MutableList<UNovelChapter> = mutableListOf(),
    var quality:Int = 0,
    var newFlag:Long = 0,
    var clvLabelType:Int = 0,
    var tags:String? = null,
    var source_drama_id:String? = "",
    var yt_cover_url: String = "",
    var other: Map<String, String>? = null
) : Serializable {
    var newstChapter: UNovelChapter? = null
    var totalTime: Int = 0
    var total_favors: Int = 0
    var total_views: Int = 0
    var words: Int = 0
    var score: String? = ""
    var from: String? = ""
        get() = if (field.isNullOrEmpty()) id else field
    private val tagCache = mutableSetOf<String>()
    /**
     * The getter ignores the backing field, so assigning this property has no effect on what is
     * read. It is true when the drama is newly online or clvLabelType equals one of the three
     * label constants.
     */
    var hasClvLabel: Boolean = false
        get() = isNewOnLine || clvLabelType == CLVLabel_TAG_RECOMMEND || clvLabelType == CLVLabel_TAG_HOT || clvLabelType == CLVLabel_TAG_FREE
    companion object {
        const val CLVLabel_TAG_RECOMMEND = 0x01
        const val CLVLabel_TAG_HOT       = 0x02
        const val CLVLabel_TAG_FREE      = 0x03

        fun parseDrama(jsonObject: JSONObject): UDramaData? {
            try {
                val dramaId = jsonObject.optString("id", "")
                val drama_u_id = jsonObject.optString("u_id", "")
                val title = jsonObject.optString("title")
                val totalEpisodes = jsonObject.optInt("total_episodes", -1)
                val sourceDramaId = jsonObject.optString("source_drama_id")
                // Throwing here lands in the catch at the end, so a missing id, a missing title or
                // a non-positive episode count yields null instead of a partial object.
                if (dramaId.isNullOrEmpty() || title.isNullOrEmpty() || totalEpisodes <= 0) throw ApiParamsException("")
                //构建唯一id
                val finalId = when {
                    // A non-empty u_id is used as it stands. Otherwise the plain id is prefixed,
                    // e.g. id "42" with no u_id becomes "apidrama__42".
                    drama_u_id.isNullOrEmpty().not() -> drama_u_id
                    else -> "apidrama__$dramaId"
                }
                val introducetion = jsonObject.optString("introduction")
                val follows = jsonObject.optInt("follows", 0)
                val coverUrl = jsonObject.optString("cover_url")
                val isCompleted = jsonObject.optInt("iscompleted", -1)
                val authorName = jsonObject.optString("author", "")
                // When updatedby is missing it defaults to the current time in seconds minus
                // 259200, which is three days. This default sets the timestamp that
                // updateDramaInfo later compares.
                val drama_update_time = jsonObject.optLong("updatedby", TimeUtil.getTimeInSeconds() - 24 * 3600 * 3)
                val drama_uri = jsonObject.optString("uri", "")
                val startEpisodeListData: MutableList<UNovelChapter> = mutableListOf()

                jsonObject.optJSONArray("startEpisodes")?.let { episodes ->
                    for (i in 0 until episodes.length()) {
                        // getJSONObject throws if an element is not an object. The outer catch
                        // then discards the whole drama, not just that episode.
                        val episodeObject = episodes.getJSONObject(i)
                        episodeObject?.let { epObj ->
                            val episode = parseUNovelChapter(finalId, epObj)
                            // Episodes without an "id" come back null and are skipped, so the list
                            // may be shorter than the array.
                            if (episode != null) startEpisodeListData.add(episode)
                        }
                    }
                }
                val quality = jsonObject.optInt("quality", 0)
                val newFlag = jsonObject.optLong("newFlag", 0)
                var clvLabelType = jsonObject.optInt("clvLabelType", 0)
                val tags = jsonObject.optString("tags")
                val ytCoverUrl = jsonObject.optString("yt_cover_url")
                val contentType = jsonObject.optInt("content_type", 0)
                val options = jsonObject.optString("options", "")
                val randomH = kotlin.random.Random(System.currentTimeMillis())
                // When "score" is absent, a random value from "9.1" to "9.9" is used, because
                // nextInt(1, 10) yields 1 through 9.
                val score = jsonObject.optString("score", "9." + kotlin.random.Random(System.currentTimeMillis()).nextInt(1, 10))
                val totalViews = jsonObject.optInt("total_views", randomH.nextInt(500000, 999999))
                // When favors are absent they are derived from views, e.g. 600000 views gives
                // (600000 × 0.85).toInt() = 510000.
                val totalFavors = jsonObject.optInt("total_favors", (totalViews * 0.85f).toInt())
                val totalTime = jsonObject.optInt("totalTime", 0)
                val words = jsonObject.optInt("words", randomH.nextInt(500000, 9999999))
                val from = jsonObject.optString("from", "")

                // A content_type of -1 rejects the record without throwing.
                if (contentType == -1 || (finalId.isNullOrEmpty() && drama_u_id.isNullOrEmpty())) {
                    return null
                }
                // If parsing options fails in any way, other becomes null instead of failing the
                // drama. A successful result is copied into a LinkedHashMap.
                val otherMap: Map<String, String>?  = try {
                    val otherMap = Ext.toQueryParamMap(options)
                    if (otherMap == null) null else LinkedHashMap(otherMap)
                } catch (e: Throwable) { null }
                val newestChapterObject = jsonObject.optJSONObject("newstChapter")
                val newestChapter: UNovelChapter? = if (newestChapterObject != null) {
                    parseUNovelChapter(finalId, newestChapterObject)
                } else null
                // Fields outside the constructor are set in also, after construction.
                return UDramaData(
                    id = finalId,
                    contentType     = contentType,
                    title           = title,
                    cover_url       = coverUrl,
                    author          = authorName,
                    iscompleted     = isCompleted,
                    total_episodes  = totalEpisodes,
                    introduction    = introducetion,
                    follows         = follows,
                    source_drama_id = sourceDramaId,
                    updatedby       = drama_update_time,
                    uri             = drama_uri,
                    startEpisodes   = startEpisodeListData,
                    quality         = quality,
                    newFlag         = newFlag,
                    clvLabelType    = clvLabelType,
                    tags            = tags,
                    other           = otherMap,
                    yt_cover_url    = ytCoverUrl
                ).also {
                    it.score = score
                    it.total_views = totalViews
                    it.total_favors = totalFavors
                    it.totalTime = totalTime
                    it.words = words
                    it.newstChapter = newestChapter
                    it.from = from
                }
            } catch (igonre: Throwable) {
                igonre.printStackTraceOnDebug()
                return null
            }
        }
        /**
         * The "id" key only decides whether the chapter is kept. The stored episode_id comes from
         * the separate "episode_id" key, and any exception is swallowed and gives null.
         */
        fun parseUNovelChapter(drama_id:String, json: JSONObject): UNovelChapter? {
            try {
                val episode_id = json.optString("id", "")
                if (!episode_id.isNullOrEmpty()) {
                    val title = json.optString("title", "")
                    val chapterId = json.optString("episode_id", "")
                    val lock = json.optInt("lock", 0)
                    val order = json.optInt("order", 0)
                    val status = json.optInt("status", 0)
                    val cover = json.optString("cover", "")
                    val desc = json.optString("desc", "")
                    val base64 = json.optString("base64", "")
                    val base64V1 = json.optString("base64V1", "")
                    val base64V2 = json.optString("base64V2", "")
                    val mp4Link = json.optString("mp4_link", "")
                    return UNovelChapter(
                        novel_id = drama_id,
                        episode_id = chapterId,
                        title = title,
                        author = "",
                        lock = lock,
                        order = order,
                        status = status,
                        cover_url = cover,
                        desc = desc,
                        resUrl = "",
                        other = mapOf(
                            "base64" to base64,
                            "base64V1" to base64V1,
                            "base64V2" to base64V2,
                            "mp4_link" to mp4Link
                        )
                    )
                }
            } catch (ignore: Throwable) {}
            return null
        }

        fun toDramaInfo(dramaData: UDramaData): UNovel {
            return UNovel().apply {
                contentType = dramaData.contentType
                id = dramaData.id
                title = dramaData.title
                cover_url = dramaData.cover_url
                introduction = dramaData.introduction
                total_episodes = dramaData.total_episodes
                iscompleted = dramaData.iscompleted
                author = dramaData.author.orEmpty()
                // A new entity always starts with paid_chapter_start_id 0.
                paid_chapter_start_id = 0
                episodeUpdateTime = dramaData.updatedby
                follows = dramaData.follows
                score = dramaData.score.orEmpty()
                total_favors = dramaData.total_favors
                total_views = dramaData.total_views
                totalTime = dramaData.totalTime
                words = dramaData.words
                newestChapterTitle
                from = dramaData.from
                quality = dramaData.quality
                newFlag = dramaData.newFlag
                tags = dramaData.tags.orEmpty()
                drama_id = dramaData.source_drama_id
                val sourceDramaId = dramaData.source_drama_id
                // source_drama_id and yt_cover_url go in first, so an entry with the same key in
                // dramaData.other replaces them through putAll.
                this.addOther(mutableMapOf<String, String>().apply {
                    put("source_drama_id", sourceDramaId.orEmpty())
                    put("yt_cover_url", dramaData.yt_cover_url)
                    dramaData.other?.apply {
                        putAll(this)
                    }
                })
            }
        }

        /**
         * The UNovel passed in is changed in place and then returned. Nothing is written when the
         * ids differ or when updatedby is older than the stored episodeUpdateTime. Equal
         * timestamps still overwrite.
         */
        fun updateDramaInfo(dramaData: UDramaData, dramaInfo: UNovel): UNovel {
            if (dramaData.contentType == dramaData.contentType && dramaData.id == dramaInfo.id) {
                if (dramaData.updatedby >= dramaInfo.episodeUpdateTime) {
                    dramaInfo.apply {
                        contentType = dramaData.contentType
                        id = dramaData.id
                        title = dramaData.title
                        cover_url = dramaData.cover_url
                        introduction = dramaData.introduction
                        total_episodes = dramaData.total_episodes
                        iscompleted = dramaData.iscompleted
                        author = dramaData.author.orEmpty()
                        episodeUpdateTime = dramaData.updatedby
                        follows = dramaData.follows
                        quality = dramaData.quality
                        newFlag = dramaData.newFlag
                        tags = dramaData.tags.orEmpty()
                        score = dramaData.score.orEmpty()
                        total_favors = dramaData.total_favors
                        total_views = dramaData.total_views
                        totalTime = dramaData.totalTime
                        words = dramaData.words
                        // Only yt_cover_url is refreshed among the extra entries. from, drama_id
                        // and the other map entries keep their stored values.
                        addOther("yt_cover_url", dramaData.yt_cover_url)
                    }
                }
            }
            return dramaInfo
        }
    }
    //首次读取时按逗号拆分tags并缓存
    val tagList: Set<String> get() {
        if (tagCache.isEmpty()) {
            runCatching {
                tagCache.addAll(tags.orEmpty().split(",").filter { it.isNotEmpty() })
            }
        }
        return tagCache
    }

    //是否新上线
    var isNewOnLine: Boolean = false
        get() = this.newFlag >= TimeUtil.getTimeInSeconds()

    //是否是SPreminum
    var isSPreminum: Boolean = false
        get() = this.quality <= -1

    //是否是YT Video
    var isYtVideo: Boolean = false
        get() = (source_drama_id).orEmpty().contains("yt_")

    //完结状态与集数信息
    fun info(): Spanned = Html.fromHtml(
        appStr(R.string.drama_info_format_string).format(
            appStr( if ( iscompleted == 0 )  R.string.info_format_not_end else R.string.info_format_end ),
            total_episodes,
        )
    )

    //短剧信息 - 仅集数
    fun info1(): Spanned = Html.fromHtml(
        appStr(R.string.drama_info_format_string).format(
            "",
            total_episodes,
        )
    )

    //短剧信息 - 仅集数
    fun info2(): Spanned = Html.fromHtml(
        appStr(R.string.drama_info_format_string_2).format(
            "",
            total_episodes,
        )
    )

    //关注数标签，无数据时随机生成并保存
    fun tag(): CharSequence {
        // A missing or non-positive count becomes a random value from 10000 to 199999. It is
        // written back, so later calls and formatFollows show the same number.
        var follows = follows
        if (follows <= 0) {
            val rand = kotlin.random.Random(System.currentTimeMillis())
            follows = rand.nextInt(10000, 200000)
            this.follows = follows
        }
        // Counts under 10000 are shown raw. Exact multiples use the integer quotient, e.g. 30000 →
        // 3. Others use the decimal quotient, e.g. 25000 → 2.5.
        if (follows < 10000) {
            return Html.fromHtml(appStr(R.string.drama_tag_format_string_0).format(follows))
        } else if ((follows % 10000) == 0) {
            return Html.fromHtml(appStr(R.string.drama_tag_format_string_2).format(follows / 10000))
        } else {
            return Html.fromHtml(appStr(R.string.drama_tag_format_string_1).format(follows / 10000.0))
        }
    }

    //完结状态与集数信息
    fun updatedBy(): Spanned =
        Html.fromHtml(
            appStr(R.string.drama_info_format_string).format(
                appStr( if ( iscompleted == 0 )  R.string.info_format_not_end else R.string.info_format_end ),
                total_episodes,
            )
        )

    //状态信息 - 作者
    private fun  statusAuthor(): Spanned? {
        // iscompleted below zero means the status is unknown, so null is returned. Above zero
        // picks the ended wording and zero picks the not-ended wording, the same split used by
        // statusEpisodes and statusWords.
        if (iscompleted >= 0 && !author.isNullOrEmpty()) {
            val authorFmt: String
            val resS = XMViewUtil.localeString(author)
            if (iscompleted > 0) authorFmt = appStr(R.string.info_format_status_author_end).format(resS)
            else authorFmt = appStr(R.string.info_format_status_author_notend).format(resS)
            return  Html.fromHtml(authorFmt)
        } else return null
    }

    //状态信息 - 集数
    private fun  statusEpisodes(): Spanned? {
        if (iscompleted >= 0 && total_episodes >= 0) {
            val epsiodesFmt: String
            if (iscompleted > 0) epsiodesFmt = appStr(R.string.info_format_status_episodes_end).format(total_episodes)
            else epsiodesFmt = appStr(R.string.info_format_status_episodes_notend).format(total_episodes)
            return  Html.fromHtml(epsiodesFmt)
        } else return null
    }

    //状态信息 - 字数
    private fun  statusWords(): Spanned? {
        if (iscompleted >= 0 && words >= 0) {
            val wordsFmt: String
            val resS = XMViewUtil.localeString(StringUtils.wordsFormat(words))
            if (iscompleted > 0) wordsFmt = appStr(R.string.info_format_status_words_end).format(resS)
            else wordsFmt = appStr(R.string.info_format_status_words_notend).format(resS)
            return  Html.fromHtml(wordsFmt)
        } else return null
    }

    //最新章节标题
    private fun  formatNewestChapterTitle(): String? {
        // Returns null when there is no newest chapter.
        return newstChapter?.run {
            XMViewUtil.localeString(title)
        }
    }

    //完结状态
    private fun  formatStatus(): Spanned? {
        // Unlike the other helpers, this one renders through AndroidP.fromHtml and passes no
        // format arguments.
        if (iscompleted >= 0 ) {
            return AndroidP.fromHtml(
                if (iscompleted > 0) appStr(R.string.info_format_end)
                else appStr(R.string.info_format_not_end)
            )
        } else return null
    }

    //作者信息
    private fun  formatAuthor(): Spanned? {
        if (!author.isNullOrEmpty()) return Html.fromHtml(
            appStr(R.string.info_format_author).format(XMViewUtil.localeString(author))
        )
        else return null
    }

    //集数信息
    private fun  formatEpsiodes(): Spanned? {
        if (total_episodes >= 0) {
            return Html.fromHtml(
                appStr(R.string.info_format_episodes).format("", total_episodes)
            )
        }
        else return null
    }

    //关注数信息
    private fun  formatFollows(): Spanned? {
        // A zero or negative count gives null, unlike tag(), which invents one.
        if (follows > 0) {
            val resS = XMViewUtil.localeString(StringUtils.CNNumberFormat(follows))
            return Html.fromHtml(
                appStr(R.string.info_format_follows).format(resS)
            )
        } else return null
    }
    //播放量信息，无数据时随机生成
    private fun  formatTotalViews(): Spanned {
        var totalViews = total_views
        val resS = XMViewUtil.localeString(StringUtils.CNNumberFormat(
            if (totalViews > 0) totalViews else (Random(System.currentTimeMillis()).nextInt(5000) * 1.65f + 45600).toInt()
        ))
        return Html.fromHtml(
            appStr(R.string.info_format_total_views).format(resS)
        )
    }

    //字数信息
    private fun  formatWords(): String {
        // Zero or a negative count gives an empty string instead of null.
        if (words > 0) {
            return XMViewUtil.localeString(StringUtils.wordsFormat(words))
        } else return ""
    }
}
