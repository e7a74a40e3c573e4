/*
 * Holds one book record with catalogue, category, chapter and timing fields, and builds a UNovel
 * of content type 2 from it. The conversion copies the title, cover, author, introduction and
 * chapter count, and sets several flags and counters to constants. It parses updateDate for the
 * episode time and generates a random score and view figures, seeded by the clock.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable
import java.util.Date
import kotlin.random.Random
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel

class _Data : Serializable {
    var bookId: String? = null

    var cpId: String? = null
    var cpName: String? = null
    var createDate: String? = null
    var id = 0
    var imgUrl: String? = null
    var introduction: String? = null
    var keyword: String? = null
    var lastUpdateChapterId: String? = null
    var lastUpdateChapterName: String? = null
    var longImgUrl: String? = null
    var shortIntroduction: String? = null
    var status = 0
    var sysCreateDate: String? = null
    var sysUpdateDate: String? = null
    var title: String? = null
    var updateDate: String? = null
    var categoryId = 0
    var firstCategoryId = 0
    var firstCategoryName: String? = null
    var secondCategoryId = 0
    var secondCategoryName: String? = null
    var thirdCategoryName: String? = null
    var authorName: String? = null
    var lecturer: String? = null
    var lecturerIntroduction: String? = null
    var totalChapter = 0
    var lastUpdateChapterDate: String? = null
    var totalSize: Long = 0
    var totalTime = 0
    var eBook: _EBook? = null
    var freeNumber = 0
    var audioStatus = 0

    fun toUNovel():UNovel? {
        return UNovel().also {
            it.contentType = 2
            // The id uses the same "wv__" prefix as ResultBook, and a null bookId becomes
            // "wv__null" through the string template.
            it.id = "wv__$bookId"
            it.group = 2
            it.role = "f"
            it.title = title ?: ""
            it.cover_url = imgUrl ?: ""
            it.author = authorName ?: ""
            it.introduction = introduction ?: ""
            it.total_episodes = totalChapter
            it.author = authorName ?: ""
            // Completion is always -1, the value ResultBook uses for an empty status, and the word
            // count is always 0.
            it.iscompleted = -1
            it.words = 0
            // Copies this field's totalTime to the novel.
            it.totalTime = totalTime
            // This value is fixed at 5 for every record, whatever freeNumber or totalChapter hold.
            it.paid_chapter_start_id = 5
            // Any exception from parsing falls back to the current time, and a null updateDate is
            // parsed as empty text. The stored value is epoch milliseconds.
            it.episodeUpdateTime = runCatching { BookDetailInfoBean.webDateFormat.parse(updateDate?:"")}.getOrElse { Date() }.time
            it.lastUpdateBy =  0
            it.createTime  =  0
            it.newestChapterTitle = lastUpdateChapterName ?: ""
            val seed = Random(System.currentTimeMillis())
            // The score is text from "9.1" to "9.9", because the upper bound 10 is excluded.
            it.score = "9.${seed.nextInt(1,10)}"
            // The base value lies between 45600 and 50599. For example, 48000 gives 40000 follows,
            // then 708000 views and 308000 favors.
            it.total_views = seed.nextInt(5000) + 45600
            it.follows = (it.total_views / 1.2f).toInt()
            // This overwrites total_views, so the first draw only feeds follows.
            it.total_views = ( it.follows * 17.7).toInt()
            it.total_favors = ( it.follows * 7.7 ).toInt()
            it.quality = 0
            it.newFlag = 0
            it.lastWatchOffset = 0L
            it.lastWatchEpisode = null
            it.lastCheckCount = 0
            it.lastCheckTime = TimeUtil.getTimeInSeconds()
        }
    }
}
