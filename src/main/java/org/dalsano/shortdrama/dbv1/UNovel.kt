/*
 * UNovel is a Room entity for the t_u_novels table that holds one title's catalog data together
 * with the user's favorite and watch state, and builds localized, HTML-derived display text from
 * those fields. Most formatters fill a resource template from appStr, pass text through
 * XMViewUtil.localeString, and parse the result with AndroidP.fromHtml. save and delete write
 * through appDbV1.novelDao. Some getters are not read-only: tag() may overwrite follows,
 * generalIntrodctionInfo caches into generalIntrodction, and the tags setter and tagList getter
 * both fill the same tag set.
 */
package org.dalsano.shortdrama.dbv1

import android.text.Spanned
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.Gson
import java.io.Serializable
import java.util.Date
import java.util.LinkedHashMap
import kotlin.random.Random
import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.db.getLastWatchEpisodeTitle
import org.dalsano.shortdrama.reader.content.StringUtils

/**
 * Room applies these converters to the columns whose types it cannot store directly, such as the
 * chapter fields and the other map.
 */
@TypeConverters(
    Converters.ChapterConverters::class,
    Converters.HashMapConverters::class
)
/**
 * None of the indices is unique, so rows that repeat a title, time, flag or content type are all
 * accepted.
 */
@Entity(
    tableName = "t_u_novels",
    indices = [
        Index(value = ["title", "introduction"], unique = false),
        Index(value = ["lastTime"], unique = false),
        Index(value = ["favFlag"], unique = false),
        Index(value = ["contentType"], unique = false),
    ]
)
open class UNovel : Serializable {
    companion object {
        val excludesFields = listOf(
            "hasEpisodeData",
            "needUpdated",
            "episodeData",
            "episode_data"
        )

        /**
         * A single Gson instance is created on first access and then shared by every caller.
         */
        val gson by lazy {
            Gson()
        }
    }

    /**
     * Copies the map into a LinkedHashMap, so insertion order is kept and an existing key is
     * overwritten in place, then swaps in a new read-only map rather than mutating the old one.
     */
    fun addOther(key: String, value: Any) {
        other = LinkedHashMap(other).apply {
            put(key, value.toString())
        }.toMap()
    }

    /**
     * Every value is stored through toString(), so a value of 3 and a value of "3" end up
     * identical.
     */
    fun addOther(map: Map<String, Any>) {
        other = LinkedHashMap(other).apply {
            putAll(map.mapValues { it.value.toString() })
        }.toMap()
    }

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    var drama_id: String? = ""

    var role: String = ""

    var title: String = ""

    var cover_url: String? = ""

    var introduction: String? = ""

    var total_episodes: Int = -1

    var iscompleted: Int = -1

    var author: String = ""

    var paid_chapter_start_id: Int = 5

    var contentType: Int = -1
        set(value) {
            field = value
            group = value
        }

    /**
     * It takes the starting value of contentType (-1), because the setter has not run when this
     * initializer runs.
     */
    @ColumnInfo(name = "groupId")
    var group: Int = contentType

    var score: String = "9.3"

    var follows: Int = 1000

    var guess_like: String? = ""

    var lastCheckCount: Int = 0
    var lastCheckTime: Long = TimeUtil.getTimeInSeconds()
    var total_views: Int = 0
    var total_favors: Int = 0

    /**
     * It is not persisted, and an empty or null value reads back as the id.
     */
    @Ignore
    var from: String? = ""
        get() {
            return if (field.isNullOrEmpty()) {
                id
            } else {
                field
            }
        }
    var other: Map<String, String> = mapOf()

    var tags: String? = ""
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                tagList.addAll(
                    kotlin.runCatching { (tags ?: "").split(",").filterNot { it.isEmpty() } }.getOrNull() ?: emptyList()
                )
            }
        }

    var newestChapterTitle: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = newstChapter?.title ?: ""
            }
            return field
        }
    var newFlag: Long = 0
    var newstChapter: UNovelChapter? = null

    var lastTime: Long = 0
    var lastUpdateBy: Long = 0
    var favFlag: Boolean = false
    var lastWatchEpisode: UNovelChapter? = null
    var lastWatchOffset: Long = 0
    var words: Int = 0
    var quality: Int = 0
    var createTime: Long = 0
    var subTitleAddTime: Long = 0
    var episodeUpdateTime: Long = 0
    var totalTime: Int = 0

    open val useReplaceRule: Boolean
        get() = false

    /**
     * For example, id "42" gives "a_42".
     */
    val folderName: String
        get() = "a_${id}"

    fun delete() {
        appDbV1.novelDao.delete(this)
    }


    @Ignore
    fun updatedBy(): Spanned {
        return AndroidP.fromHtml(
            String.format(appStr(R.string.updated_by), DateFormatUtil.formatDateWithAgoFormat(Date(this.episodeUpdateTime * 1000)))
        )
    }

    private fun formatFollows() =
        if (follows > 0) AndroidP.fromHtml(appStr(R.string.info_format_follows).format(XMViewUtil.localeString(StringUtils.CNNumberFormat(follows)))) else null

    private fun formatAuthor() =
        if (author.isNotEmpty()) AndroidP.fromHtml(appStr(R.string.info_format_author).format(XMViewUtil.localeString(author))) else null

    /**
     * A negative total_episodes yields null, while zero still produces the text.
     */
    private fun formatEpsiodes() =
        if (total_episodes < 0) null else AndroidP.fromHtml(appStr(R.string.info_format_episodes).format("", total_episodes))

    private fun formatWords() =
        if (words > 0) XMViewUtil.localeString(StringUtils.wordsFormat(words)) else ""

    private fun formatNewestChapterTitle() =
        XMViewUtil.localeString(newestChapterTitle ?: "")

    /**
     * Three-way on iscompleted: negative means unknown and returns null, positive picks the ended
     * string, and zero picks the ongoing string.
     */
    private fun formatStatus() =
        if (iscompleted < 0) null else if (iscompleted > 0)
            AndroidP.fromHtml(appStr(R.string.info_format_end)) else
                AndroidP.fromHtml(appStr(R.string.info_format_not_end))

    /**
     * The status* builders pick the ended or ongoing variant of the template and return null when
     * the status or their own value is unknown.
     */
    private fun statusEpisodes() =
        if (iscompleted < 0 || total_episodes < 0) null else
        if (iscompleted > 0)
            AndroidP.fromHtml(appStr(R.string.info_format_status_episodes_end).format(total_episodes)) else
            AndroidP.fromHtml(appStr(R.string.info_format_status_episodes_notend).format(total_episodes))

    private fun statusWords() =
        if (iscompleted < 0 || words < 0) null else (
                if (iscompleted > 0)
                    AndroidP.fromHtml(appStr(R.string.info_format_status_words_end).format(XMViewUtil.localeString(StringUtils.wordsFormat(words)))) else
                    AndroidP.fromHtml(appStr(R.string.info_format_status_words_notend).format(XMViewUtil.localeString(StringUtils.wordsFormat(words))))
                )

    private fun statusAuthor() =
        if (iscompleted < 0 || author.isNullOrEmpty()) null else (
                if (iscompleted > 0)
                    AndroidP.fromHtml(appStr(R.string.info_format_status_author_end).format(XMViewUtil.localeString(author))) else
                    AndroidP.fromHtml(appStr(R.string.info_format_status_author_notend).format(XMViewUtil.localeString(author)))
                )

    @Ignore
    var generalIntrodction: CharSequence? = null

    /**
     * The first three candidates are tried only while generalIntrodction is empty. Example: with
     * iscompleted=1, total_episodes=0, contentType=1 and words=5000, the episode step fails on
     * total_episodes and the words step returns statusWords().
     */
    fun generalSingleLineFormatInfo() : CharSequence {
        // Each step is tried only while no earlier step produced non-empty text.
        var fromSourceFormatInfo: CharSequence? = null

        if(generalIntrodction.isNullOrEmpty()) {
            if(total_episodes > 0 && iscompleted >= 0)
                fromSourceFormatInfo = statusEpisodes()
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if(generalIntrodction.isNullOrEmpty()) {
                if (contentType == 1)
                    if (words > 0 && iscompleted >= 0) {
                        fromSourceFormatInfo = statusWords()
                    }
            }
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if(generalIntrodction.isNullOrEmpty()) {
                if (author.isNotEmpty() && iscompleted >= 0)
                    fromSourceFormatInfo = statusAuthor()
            }
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if (iscompleted >= 0)
                fromSourceFormatInfo = formatStatus()
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if (total_episodes > 0)
                fromSourceFormatInfo = formatEpsiodes()
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if (author.isNotEmpty())
                fromSourceFormatInfo = formatAuthor()
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if (contentType == 1)
                if (words > 0)
                    fromSourceFormatInfo = formatWords()
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if (!newestChapterTitle.isNullOrEmpty())
                fromSourceFormatInfo = formatNewestChapterTitle()
        }

        if(fromSourceFormatInfo.isNullOrEmpty()) {
            if(follows > 0){
                fromSourceFormatInfo = formatFollows()
            }
        }

        // The last fallback always returns a value, so the function never returns null.
        if(fromSourceFormatInfo.isNullOrEmpty()) {
            fromSourceFormatInfo = formatTotalViews()
        }

        return fromSourceFormatInfo
    }

    /**
     * A positive total_views is shown as is. Otherwise a value is made up on every call, so
     * repeated calls can show different numbers.
     */
    private fun formatTotalViews(): Spanned {
        var mtotal_views = total_views
        if(mtotal_views <= 0){
            // nextInt(5000) gives 0..4999, and 4999 × 1.65 = 8248.35, so the result falls between
            // 45600 and 53848 after truncation.
            mtotal_views = (45600 + Random(System.currentTimeMillis()).nextInt(5000) * 1.65f).toInt()
        }
        return AndroidP.fromHtml(appStr(R.string.info_format_total_views).format(XMViewUtil.localeString(StringUtils.CNNumberFormat(mtotal_views))))
    }

    /**
     * Priority: a non-empty introduction, localized and not cached. Then a non-empty cached
     * generalIntrodction. Then the first non-empty result of the episode, words and author status
     * text, which is stored in generalIntrodction.
     */
    fun generalIntrodctionInfo() : CharSequence? {
        var ret: CharSequence? = introduction

        if(ret.isNullOrEmpty()){
            if(!generalIntrodction.isNullOrEmpty()) {
                return generalIntrodction
            }
        }else{
            return XMViewUtil.localeString(introduction ?: "")
        }

        // Reaching this point means generalIntrodction is empty, so the repeated emptiness checks
        // below always pass.
        if(generalIntrodction.isNullOrEmpty()) {
            if(total_episodes > 0 && iscompleted >= 0)
                ret = statusEpisodes()
        }

        if(ret.isNullOrEmpty()) {
            if(generalIntrodction.isNullOrEmpty()) {
                if (contentType == 1)
                    if (words > 0 && iscompleted >= 0) {
                        ret = statusWords()
                    }
            }
        }

        if(ret.isNullOrEmpty()) {
            if(generalIntrodction.isNullOrEmpty()) {
                if (author.isNotEmpty() && iscompleted >= 0)
                    ret = statusAuthor()
            }
        }

        // If no status text was produced, the empty or null cache is returned unchanged.
        if(ret.isNullOrEmpty()){
            return generalIntrodction
        }else{
            generalIntrodction = ret
        }
        return generalIntrodction
    }

    @Ignore
    fun tag(): String {
        // A follows of zero or less is replaced with a random value from 1000 to 19999 and written
        // back, so later calls and formatFollows see it.
        follows = if (follows > 0) follows else {
            val randomFollows = Random(System.currentTimeMillis()).nextInt(1000,20000)
            randomFollows
        }
        // Below 10000 the raw count is formatted. Otherwise it is divided by 10000.0, so 12345 is
        // passed as 1.2345.
        return if (follows < 10000) String.format(appStr(R.string.drama_tag_format_string_0),follows) else
            String.format(appStr(R.string.drama_tag_format_string_1), follows / 10000.0)
    }

    @Ignore
    fun info(): Spanned {
        return AndroidP.fromHtml(
            appStr(R.string.drama_info_format_string).format(
                if (iscompleted == 0) appStr(R.string.info_format_not_end) else appStr(R.string.info_format_end),
                total_episodes
            )
        )
    }

    @Ignore
    fun info3(): Spanned {
        return AndroidP.fromHtml(
            appStr(R.string.drama_info_format_string_2).format("",total_episodes)
        )
    }

    @Ignore
    fun watchInfo(): Spanned {
        // getLastWatchEpisodeTitle is called once for this check and again inside the chosen
        // branch.
        if (this.getLastWatchEpisodeTitle().isNullOrEmpty()) {
            return AndroidP.fromHtml(appStr(R.string.recently_watching0))
        }

        // contentType 0, 1 and 2 each have their own template, and any other value uses the same
        // template as 0.
        return when (contentType) {
            0 -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.recently_watching),
                        getLastWatchEpisodeTitle(),
                    )
                )
            }
            1 -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.recently_watching1),
                        getLastWatchEpisodeTitle(),
                    )
                )
            }
            2 -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.recently_watching2),
                        getLastWatchEpisodeTitle(),
                    )
                )
            }
            else -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.recently_watching),
                        getLastWatchEpisodeTitle(),
                    )
                )
            }
        }
    }

    @Ignore
    fun watchInfoWithHighlight(): Spanned {
        // The title is fetched once and reused for both the check and the formatting.
        val lastWatchEpisodeTitle = getLastWatchEpisodeTitle()

        if (lastWatchEpisodeTitle.isNullOrEmpty()) {
            return AndroidP.fromHtml(appStr(R.string.recently_watching0))
        }

        return when (contentType) {
            0 -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.drama_history_last_watch),
                        lastWatchEpisodeTitle,
                    )
                )
            }
            1 -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.drama_history_last_watch1),
                        lastWatchEpisodeTitle,
                    )
                )
            }
            2 -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.drama_history_last_watch2),
                        lastWatchEpisodeTitle,
                    )
                )
            }
            else -> {
                AndroidP.fromHtml(
                    String.format(
                        appStr(R.string.drama_history_last_watch),
                        lastWatchEpisodeTitle,
                    )
                )
            }
        }
    }

    fun save() {
        // The comparison with true also treats a null answer from has as absent, which leads to an
        // insert.
        if (appDbV1.novelDao.has(id) == true) {
            appDbV1.novelDao.update(this)
        } else {
            appDbV1.novelDao.insert(this)
        }
    }

    /**
     * Only the user's state is copied from cache: favorite flag, watch position and episode, check
     * counters and lastTime. Catalog fields such as title or episode counts keep their current
     * values.
     */
    fun updateWatchInfo(cache: UNovel) {
        cache.let {
            favFlag = it.favFlag
            lastWatchOffset = it.lastWatchOffset
            lastWatchEpisode = it.lastWatchEpisode
            lastCheckCount = it.lastCheckCount
            lastCheckTime = it.lastCheckTime
            lastTime = it.lastTime
        }
    }

    /**
     * Only the title and author are passed. The Bookmark's other values come from its own
     * defaults.
     */
    fun createBookMark(): Bookmark {
        return Bookmark(bookName = title, bookAuthor = author)
    }

    @Ignore
    val tagList = mutableSetOf<String>()
        get() {
            // Parsed lazily from the comma-separated tags on first access.
            if (!tags.isNullOrEmpty() && field.isEmpty()) {
                field.addAll(
                    kotlin.runCatching {
                        tags?.split(",")?.filterNot { str -> str.isNullOrEmpty() } ?: emptyList<String>()
                    }.getOrNull() ?: emptyList<String>()
                )
            }
            return field
        }
}
