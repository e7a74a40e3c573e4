/*
 * Maps one serializable list entry of string fields onto a UNovel record through toUNovel. Missing
 * text fields become empty strings. Missing or non-numeric counts are replaced by random values in
 * fixed ranges; for example, views fall back to 45600..50599.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable
import kotlin.random.Random
import org.jalbelia.module.novel.wv.parseChineseNumber
import org.dalsano.shortdrama.dbv1.UNovel

class WVDataListBean : Serializable {
    var bookid: String = ""
    var cover: String? = null
    var newBookName: String? = null
    var intro: String? = null
    var authorName: String? = null
    var online: String? = null
    var wordCount: String? = null
    var popularity: String? = null
    var grade: String? = null
    var categoryName: String? = null
    var categoryColor: String? = null
    fun toUNovel(): UNovel? {
        // An empty bookid returns null. Otherwise the id is wv__ plus bookid, so 42 becomes
        // wv__42.
        if (this.bookid.isNullOrEmpty()) return null
        val novel = UNovel()
        novel.id = "wv__${this.bookid}"
        novel.contentType = 1
        novel.title = this.newBookName ?: ""
        novel.cover_url = this.cover ?: ""
        novel.introduction = this.intro ?: ""
        novel.author = this.authorName ?: ""
        // A null or non-numeric online value falls back to 25600..30599, and favors copy the
        // result.
        novel.follows = online?.toIntOrNull() ?: Random(System.currentTimeMillis()).nextInt(5000) + 25600
        novel.total_favors = novel.follows
        novel.score = this.grade ?: ""
        novel.total_views = popularity?.toIntOrNull() ?: Random(System.currentTimeMillis()).nextInt(5000) + 45600
        // This gives 100000 to 1090000 in steps of 10000. It is used when wordCount fails to parse
        // or parses to null.
        val defaultWords = (Random(System.currentTimeMillis()).nextInt(100) + 10) * 10000
        novel.words = runCatching {
            parseChineseNumber(this.wordCount ?: "") ?: defaultWords
        }.getOrElse { defaultWords }
        if (!categoryName.isNullOrEmpty()) {
            novel.tags = listOf(this.categoryName ?: "").joinToString(",")
        }
        return novel
    }
}
