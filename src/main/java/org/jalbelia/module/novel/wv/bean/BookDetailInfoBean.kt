/*
 * Holds a book-detail response and maps its book into a UNovel record. Data wraps one BookVo
 * beside lists of other books and some text fields. The outer toUNovel reaches that BookVo through
 * bookData, so a missing data gives null. BookVo.toUNovel parses the last-update date with the
 * shared webDateFormat in the companion object. When the word count or popularity text can't be
 * read, it fills those fields with random numbers.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import org.jalbelia.module.novel.wv.parseChineseNumber
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel

class BookDetailInfoBean : Serializable {
    var data: Data? = null
    var msg: String? = null
    var code: String = ""
    var novelId: String = ""

    fun bookData() = data?.bookVo
    /**
     * Returns null when data is null, otherwise a fresh UNovel built from data.bookVo.
     */
    fun toUNovel(): UNovel? {
        return bookData()?.toUNovel()
    }

    data class Data(
        val vcontent: String,
        val everyoneLookBookList: List<BookVo>,
        val bookVo: BookVo,
        val otherBookList: List<Any>,
        val vtitle: String,
        val tags: String
    )

    class Tag : Serializable {
        var id = 0
        var name: String? = null
    }

    class BookVo : Serializable {
        var bookImg: String = ""

        var updateDate: String = ""
        var lastUpdateChapterDate: String = ""
        var audioBookId: String? = ""
        var categoryName: String = ""
        var popularity: String = ""
        var rank: String? = ""
        var lastUpdateChapterName: String = ""
        var introduction: String = ""
        var categoryColor: String? = ""
        var wordCount: String = ""
        var bookName: String = ""
        var bookId: String = ""

        var status = 0
        var bookStatue: String = ""
        var authorName: String = ""
        var grade: String = ""
        var secCategoryNumber = 0
        var pindaoId = 0
        var listenBookState = 0
        var isUrgeBook = 0
        var lastUpdateChapterId: Long = 0
        var online: String = ""
        var freeChapterNumber = 0
        var bookChapterCount: Int = 0

        fun toUNovel(): UNovel {
            val uNovel = UNovel()
            uNovel.contentType = 1
            uNovel.group = 1
            // The id gets a "wv__" prefix, so bookId "123" becomes "wv__123".
            uNovel.id = "wv__$bookId"
            uNovel.other = mutableMapOf()
            uNovel.role = "f"
            uNovel.title = bookName ?: ""
            uNovel.cover_url = bookImg ?: ""
            uNovel.introduction = introduction ?: ""
            uNovel.total_episodes = bookChapterCount.toInt()
            // The status maps to three values: "03" gives 1, any other non-empty code gives 0, and
            // an empty string gives -1.
            uNovel.iscompleted = if (bookStatue?.isNotEmpty() == true) {
                if (bookStatue == "03") 1 else 0
            } else {
                -1
            }

            // This is the fallback word count. nextInt(100) gives 0..99, plus 30 and times 10000
            // gives 300000..1290000, and nextInt(9999) then adds 0..9998. For example, 50 and 1234
            // give 801234.
            val randomWords = Random(System.currentTimeMillis())
            var wordsCount = (randomWords.nextInt(100) + 30) * 10000
            wordsCount += randomWords.nextInt(9999)
            // The fallback is used both when parseChineseNumber returns null and when it throws.
            uNovel.words = try {
                wordCount.parseChineseNumber() ?: wordsCount
            } catch (e: Throwable) {
                wordsCount
            }

            uNovel.author = authorName
            uNovel.paid_chapter_start_id = 99999

            // An unparsable or empty date falls back to the current time. The milliseconds are
            // then cut to seconds, and that one value goes into the update, last-update and create
            // times.
            val updateTime = try {
                webDateFormat.parse(lastUpdateChapterDate).time
            } catch (e: Throwable) {
                Date().time
            }
            uNovel.episodeUpdateTime = updateTime / 1000
            uNovel.lastUpdateBy = uNovel.episodeUpdateTime
            uNovel.createTime = uNovel.episodeUpdateTime

            // 最近更新
            uNovel.newestChapterTitle = lastUpdateChapterName
            uNovel.score = grade
            // Popularity that is not a plain integer, such as text with a unit, gets a random
            // value of 45600..50599 instead.
            uNovel.total_views = try {
                this.popularity.toInt()
            } catch (e: Throwable) {
                val randomViews = Random(System.currentTimeMillis())
                randomViews.nextInt(5000) + 45600
            }

            // Follows and favors are fixed fractions of views: 60000 views give 50000 follows and
            // 40000 favors.
            uNovel.follows = (uNovel.total_views / 1.2f).toInt()
            uNovel.total_favors = (uNovel.total_views / 1.5f).toInt()

            uNovel.quality = 0
            uNovel.newFlag = 0
            uNovel.lastWatchOffset = 0
            uNovel.lastWatchEpisode = null
            uNovel.lastCheckCount = 0
            uNovel.lastCheckTime = TimeUtil.getTimeInSeconds()

            // 标签
            uNovel.tags = listOf(categoryName).filter { it.isNotEmpty() }.joinToString(",")

            // These ids and states are stored as strings. A null audioBookId becomes the text
            // "null" through Kotlin's nullable toString.
            uNovel.addOther(
                mapOf(
                    "pindaoId" to pindaoId.toString(),
                    "flid" to secCategoryNumber.toString(),
                    "listenBookState" to listenBookState.toString(),
                    "audioBookId" to audioBookId.toString()
                )
            )

            return uNovel
        }
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, and this shared instance is used by every toUNovel
         * call. "HH" is the 24-hour field, so hours 0 to 23 parse as written.
         */
        @JvmField
        val webDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
}
