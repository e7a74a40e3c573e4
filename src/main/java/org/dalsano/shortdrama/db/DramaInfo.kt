/*
 * A Room row for one drama that also travels between Android components as a Parcelable and is
 * serialized with Gson. The raw episode list (`episode_data`, JSON) and the comma-separated `tags`
 * are stored as strings, and parsed views (`episodeData`, `tagList`) are cached beside them.
 * Setters and lazy getters fill these views. The companion's `write` and `create` must list fields
 * in the same order. `toUNovel` maps the row to `UNovel`, and `needUpdated` decides whether the
 * episode list should be fetched again.
 */
package org.dalsano.shortdrama.db

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import kotlin.random.Random

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

import org.quavitix.app.R
import org.dalsano.core.extension.IntJsonDeserializer
import org.dalsano.core.extension.MapDeserializerDoubleAsIntFix
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getGSON
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.EpisodeData
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * The index on title and introduction is not unique, so several rows may share both values.
 */
@Entity(
    tableName = "t_dramas",
    indices = [Index(value = ["title", "introduction"], unique = false)]
)
@Parcelize
open class DramaInfo : Parcelable, Serializable {
    /**
     * The primary key is reused in `toUNovel` as the suffix of the `apidrama__` id.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int = 0

    var source_drama_id: String? = ""

    @Ignore
    var drama_id: String? = ""

    @Ignore
    var res_id: String? = ""

    @Ignore var position: Int = 0 // place of the book in the list that shows it

    var title: String? = ""
    var cover_url: String? = ""
    var introduction: String? = ""
    var author: String? = ""
    var total_episodes: Int = 0
    var iscompleted: Int = 0
    var paid_chapter_start_id: Int = 15
    var yt_cover_url: String? = ""

    /**
     * Kept in the column `groupId`; -1 is the default group.
     */
    @ColumnInfo(name = "groupId")
    var group: Long = -1
    var lastTime: Long = 0
    var favFlag: Boolean = false
    /**
     * Starts at 1000; `tag()` replaces a value of zero or below with a random one.
     */
    var follows: Int = 1000

    var lastWatchEpisodeId: Int = 0
    var lastWatchPosition: Long = 0
    var lastWatchEpisodeTitle: String? = ""
    /**
     * Re-parsing here keeps the cached `episodeData` in step with the raw JSON. Null, empty or
     * unparseable text sets the cache to null.
     */
    var episode_data: String? = null
        set(value) {
            field = value
            episodeData = parseEpisodeData(value)
        }
    var guess_like: String? = ""
    /**
     * Tags are added to `tagList` without clearing it first. Empty pieces are dropped, so "a,,b"
     * adds "a" and "b", and the set merges duplicates.
     */
    var tags: String? = ""
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                tagList.addAll(
                    runCatching { value.split(",").filter { it.isNotEmpty() } }.getOrDefault(
                        emptyList()
                    )
                )
            }
        }
    var episode_data_updateby: Long = 0
    var quality: Int = 0
    var lastUpdateBy: Long = 0
    var subTitleAddTime: Long = 0
    var newFlag: Long = 0

    @Ignore
    var contentType: Int = 0

    /**
     * The value comes only from `source_drama_id` containing "yt_"; the backing field is never
     * read.
     */
    @Ignore
    var isYtVideo: Boolean = false
        get() = (source_drama_id ?: "").contains("yt_")

    /**
     * Follower count label; a random count is assigned when none is set.
     */
    fun tag(): String {
        // The random count is written back, so later calls keep the same label; `nextInt(1000,
        // 20000)` gives 1000..19999.
        if (follows <= 0) {
            follows = Random(System.currentTimeMillis()).nextInt(1000, 20000)
        }
        // 8000 is formatted as an integer, while 12500 is passed as 12500 / 10000.0 = 1.25 to the
        // second format.
        return if (follows < 10000) {
            String.format(appStr(R.string.drama_tag_format_string_0), follows)
        } else {
            String.format(appStr(R.string.drama_tag_format_string_1), follows / 10000.0)
        }
    }

    fun info(): Spanned {
        // Any nonzero `iscompleted` counts as finished.
        val status = appStr(if (iscompleted == 0) R.string.info_format_not_end else R.string.info_format_end)
        return Html.fromHtml(
            String.format(appStr(R.string.drama_info_format_string), status, total_episodes),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    fun info1(): Spanned {
        val status =
            appStr(if (iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        return Html.fromHtml(
            String.format(appStr(R.string.drama_info_format_string_1), status, total_episodes),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    fun info2(): Spanned {
        val status =
            appStr(if (iscompleted == 0) R.string.drama_status_serial_1 else R.string.drama_status_completed_1)
        return Html.fromHtml(
            String.format(appStr(R.string.drama_info_format_string_2), status, total_episodes),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Uses the same format as `info2`, with an empty status.
     */
    fun info3(): Spanned {
        return Html.fromHtml(
            String.format(appStr(R.string.drama_info_format_string_2), "", total_episodes),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    @Ignore
    fun toUNovel(): UNovel {
        val novel = UNovel()
        novel.subTitleAddTime = subTitleAddTime
        novel.contentType = 0
        // Id precedence: a non-empty `source_drama_id`, then a non-empty `res_id`, then
        // `drama_id`, then "".
        novel.drama_id = if (!source_drama_id.isNullOrEmpty()) source_drama_id else (if (!res_id.isNullOrEmpty()) res_id else (drama_id
            ?: ""))
        novel.id = "apidrama__$id"
        novel.role = ""
        novel.title = title ?: ""
        novel.cover_url = cover_url
        novel.introduction = introduction
        novel.total_episodes = total_episodes
        novel.iscompleted = iscompleted
        novel.words = 0
        novel.author = author ?: ""
        novel.paid_chapter_start_id = paid_chapter_start_id
        novel.episodeUpdateTime = lastUpdateBy
        novel.lastUpdateBy = lastUpdateBy
        novel.createTime = lastTime
        // The newest chapter is taken as the last entry of the parsed list; it is null when there
        // is no list or it is empty.
        novel.newstChapter = episodeData?.data?.lastOrNull()?.toUNovelChapter()
        novel.lastTime = lastTime
        novel.group = 0
        novel.favFlag = favFlag
        novel.total_views = follows
        novel.total_favors = follows
        // `nextInt(1, 9)` excludes 9, so the score text ranges from "9.1" to "9.8".
        novel.score = "9." + Random(System.currentTimeMillis()).nextInt(1, 9)
        novel.follows = follows
        novel.quality = quality
        novel.newFlag = newFlag
        novel.guess_like = ""
        novel.tags = tags
        novel.lastWatchOffset = lastWatchPosition
        // The last watched chapter is the first entry whose id equals `lastWatchEpisodeId`; it is
        // null when none matches.
        novel.lastWatchEpisode = episodeData?.data?.firstOrNull { it.id == lastWatchEpisodeId }?.toUNovelChapter()
        novel.lastCheckCount = 0
        novel.lastCheckTime = 0
        novel.other = mapOf("source_drama_id" to (source_drama_id ?: ""))
        return novel
    }

    fun watchInfo(): Spanned {
        return if (lastWatchEpisodeTitle.isNullOrEmpty()) {
            Html.fromHtml(
                String.format(appStr(R.string.recently_watching), lastWatchEpisodeTitle),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(
                String.format(appStr(R.string.recently_watching), lastWatchEpisodeTitle),
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }

    // Fills the set from tags on first access while it is still empty
    @Ignore
    val tagList: MutableSet<String> = LinkedHashSet()
        get() {
            // A set that already holds entries is returned as it is, whatever `tags` holds now.
            // `LinkedHashSet` keeps the tags in input order.
            if (!tags.isNullOrEmpty() && field.isEmpty()) {
                field.addAll(
                    runCatching {
                        (tags?.split(",") ?: emptyList()).filter { it.isNotEmpty() }
                    }.getOrDefault(
                        emptyList()
                    )
                )
            }
            return field
        }

    @Ignore
    var episodeData: EpisodeData? = null
        get() {
            // A failed parse leaves the field null, so every later access tries to parse again.
            if (field == null) {
                if (episode_data.isNullOrEmpty()) return null
                field = parseEpisodeData(episode_data)
            }
            return field
        }

    /**
     * True only when the list has entries and the stored total is positive; a list with items but
     * `total_episodes` of 0 gives false.
     */
    @Ignore
    var hasEpisodeData: Boolean = false
        get() = episodeData?.data?.isNotEmpty() == true && total_episodes > 0

    @Ignore
    var needUpdated: Boolean = true
        get() {
            // 通过集数过滤
            // 1. 确定是已经完结的，并且集数完整的本地也有，那么不需要更新
            if (total_episodes > 0 && total_episodes == (episodeData?.data?.size ?: 0) && iscompleted != 0) {
                // Example: total 20, 20 local episodes, completed gives no update.
                return false
            }

            // 通过更新时间过滤
            if (total_episodes > 0 && TimeUtil.getTimeInSeconds() - lastUpdateBy < 60 * 60) {
                return total_episodes != (episodeData?.data?.size ?: 0)
            }
            // 网络数据需要更新
            return true
        }

    companion object : Parceler<DramaInfo> {
        /**
         * Fields skipped by `gson`, so its JSON holds neither the raw episode text nor the derived
         * flags.
         */
        val excludesFields = listOf("hasEpisodeData", "needUpdated", "episodeData", "episode_data")

        /**
         * Built on first use. Map values go through `MapDeserializerDoubleAsIntFix` and Ints
         * through `IntJsonDeserializer`. The output is pretty-printed and HTML is not escaped.
         */
        val gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(
                    object : TypeToken<Map<String?, Any?>?>() {}.type,
                    MapDeserializerDoubleAsIntFix()
                )
                .setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes?): Boolean {
                        return excludesFields.contains(f?.name)
                    }

                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return false
                    }

                })
                .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
                .disableHtmlEscaping()
                .setPrettyPrinting()
                .create()
        }

        /**
         * The order of writes is the wire format; it must match the reads in `create` one for one.
         */
        override fun DramaInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(source_drama_id)
            parcel.writeString(drama_id)
            parcel.writeString(res_id)
            parcel.writeInt(position)
            parcel.writeString(title)
            parcel.writeString(cover_url)
            parcel.writeString(introduction)
            parcel.writeString(author)
            parcel.writeInt(total_episodes)
            parcel.writeInt(iscompleted)
            parcel.writeInt(paid_chapter_start_id)
            parcel.writeString(yt_cover_url)
            parcel.writeLong(group)
            parcel.writeLong(lastTime)
            // The Boolean is written as an Int, 1 or 0.
            parcel.writeInt(if (favFlag) 1 else 0)
            parcel.writeInt(follows)
            parcel.writeInt(lastWatchEpisodeId)
            parcel.writeLong(lastWatchPosition)
            parcel.writeString(lastWatchEpisodeTitle)
            parcel.writeString(episode_data)
            parcel.writeString(guess_like)
            parcel.writeString(tags)
            parcel.writeLong(episode_data_updateby)
            parcel.writeInt(quality)
            parcel.writeLong(lastUpdateBy)
            parcel.writeLong(subTitleAddTime)
            parcel.writeLong(newFlag)
            parcel.writeInt(contentType)
        }

        /**
         * Assignments go through the setters, so reading `episode_data` parses `episodeData` and
         * reading `tags` fills `tagList`.
         */
        override fun create(parcel: Parcel): DramaInfo = DramaInfo().apply {
            id = parcel.readInt()
            source_drama_id = parcel.readString()
            drama_id = parcel.readString()
            res_id = parcel.readString()
            position = parcel.readInt()
            title = parcel.readString()
            cover_url = parcel.readString()
            introduction = parcel.readString()
            author = parcel.readString()
            total_episodes = parcel.readInt()
            iscompleted = parcel.readInt()
            paid_chapter_start_id = parcel.readInt()
            yt_cover_url = parcel.readString()
            group = parcel.readLong()
            lastTime = parcel.readLong()
            favFlag = parcel.readInt() != 0
            follows = parcel.readInt()
            lastWatchEpisodeId = parcel.readInt()
            lastWatchPosition = parcel.readLong()
            lastWatchEpisodeTitle = parcel.readString()
            episode_data = parcel.readString()
            guess_like = parcel.readString()
            tags = parcel.readString()
            episode_data_updateby = parcel.readLong()
            quality = parcel.readInt()
            lastUpdateBy = parcel.readLong()
            subTitleAddTime = parcel.readLong()
            newFlag = parcel.readLong()
            // `contentType` is read last, matching the last write.
            contentType = parcel.readInt()
        }
    }

    /**
     * The empty check looks at `value`, but the parse reads the `episode_data` property. The
     * setter assigns `field` before calling here, so the two match on that path. Any Gson
     * exception is caught and yields null. Parsing uses `getGSON()`, not the companion's `gson`.
     */
    private fun parseEpisodeData(value: String?): EpisodeData? {
        return runCatching {
            if (value.isNullOrEmpty()) return null
            getGSON().fromJson(episode_data ?: "", EpisodeData::class.java)
        }.getOrNull()
    }
}
