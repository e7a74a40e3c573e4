/*
 * Converts a serializable list entry into a UNovel through toUNovel. There are no popularity or
 * grade fields, so follows, favors, views and score are always generated randomly.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable
import kotlin.random.Random
import org.jalbelia.module.novel.wv.parseChineseNumber
import org.dalsano.shortdrama.dbv1.UNovel

class XDataListBean : Serializable {
    var bookid: String? = null
    var cover: String? = null
    var newBookName: String? = null
    var intro: String? = null
    var authorName: String? = null
    var bookStatue: String? = null
    var wordCount: String? = null
    var categoryName: String? = null
    var categoryColors: String? = null

    /**
     * Never returns null, even when bookid is null.
     */
    fun toUNovel(): UNovel? {
        val novel = UNovel()
        novel.id = "wv__${this.bookid}"
        novel.contentType = 1
        novel.title = this.newBookName ?: ""
        novel.cover_url = this.cover ?: ""
        novel.introduction = this.intro ?: ""
        novel.author = this.authorName ?: ""
        novel.follows = Random(System.currentTimeMillis()).nextInt(5000) + 25600
        // Only the exact status string 03 marks the novel completed; anything else, including
        // null, gives 0.
        novel.iscompleted = if ("03" == bookStatue) 1 else 0
        novel.total_favors = novel.follows
        // The score is text from 9.1 to 9.9, because nextInt(1, 10) excludes 10.
        novel.score = "9." + Random(System.currentTimeMillis()).nextInt(1, 10)
        novel.total_views = Random(System.currentTimeMillis()).nextInt(5000) + 45600
        val defaultWords = (Random(System.currentTimeMillis()).nextInt(100) + 10) * 10000
        // Falls back to 100000..1090000 when parsing throws or yields null.
        novel.words = runCatching {
            parseChineseNumber(this.wordCount ?: "") ?: defaultWords
        }.getOrElse { defaultWords }
        if (!categoryName.isNullOrEmpty()) {
            novel.tags = listOf(this.categoryName ?: "").joinToString(",")
        }
        return novel
    }

}
