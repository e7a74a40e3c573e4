/*
 * Holds one search-result book as nullable strings and converts it into a UNovel of content type
 * 1. The conversion copies the text fields with empty-string defaults and parses popularity and
 * word count. Where parsing fails, it fills in random numbers.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable
import kotlin.random.Random
import org.jalbelia.module.novel.wv.parseChineseNumber
import org.dalsano.shortdrama.dbv1.UNovel

class ResultBook: Serializable {
    var name: String? = null
    var IOS_id: String? = null
    var id: String? = null
    var categoryName: String? = null
    var author: String? = null
    var cover: String? = null
    var summary: String? = null
    var grade: String? = null
    var online: String? = null
    var words: String? = null
    var ios_id: String? = null
    var bookStatue: String? = null
    var popularity: String? = null

    fun toNovel() :  UNovel {
        return UNovel().also {
            it.contentType = 1
            it.id = "wv__$id"
            it.title = name ?: ""
            it.cover_url =  cover ?: ""
            it.introduction =  summary ?: ""
            it.author =  author ?: ""
            it.tags = categoryName ?: ""
            it.score = grade ?: ""
            // The generator is seeded from the current time, so the fallback numbers can differ
            // between calls.
            val seed = Random(System.currentTimeMillis())
            val followInt =
                runCatching { (popularity ?: "").toInt() }
            // A null or non-numeric popularity falls back to a random value from 0 to 41197; for
            // example, draws of 10000 and 5000 give 20600.
            it.follows = if (followInt.isFailure) (seed.nextInt(20000) * 1.56 + seed.nextInt(10000)).toInt() else  followInt.getOrThrow()
            // Views are derived from follows; for example, 1000 follows gives 9550 views.
            it.total_views = (it.follows * 9.55f).toInt()
            it.total_favors = it.follows
            // A null or empty status maps to -1, the code "03" maps to 1, and anything else maps
            // to 0.
            it.iscompleted = if (bookStatue.isNullOrEmpty()) -1 else if(bookStatue == "03") 1 else 0
            // The fallback word count lies between 300000 and 1299998; for example, draws of 20
            // and 5 give 500005.
            val order = (seed.nextInt(100) + 30) * 10000 + seed.nextInt(9999)
            val wordsNumber = runCatching {
                parseChineseNumber(words?:"") ?: order
            }
            // Both an exception thrown inside parseChineseNumber and a null result from it end in
            // the random fallback.
            it.words = if (wordsNumber.isFailure) order else wordsNumber.getOrThrow()
        }
    }
}
