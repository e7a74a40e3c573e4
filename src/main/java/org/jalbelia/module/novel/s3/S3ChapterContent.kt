/*
 * Holds a downloaded chapter body and turns it into a ContentCache entry for its novel, passing
 * the extra fields in other along with it.
 */
package org.jalbelia.module.novel.s3

import java.io.Serializable
import org.jalbelia.outsea.core.Booster
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 章节内容下载
 */
data class S3ChapterContent(
    var chapter: UNovelChapter,
    var contentX: String,
    var content: String,
    var other: Map<String, String> = emptyMap()
) : Serializable {

    fun toContentCache(novel: UNovel): ContentCache?{
        // Plain content is used first; otherwise contentX goes through Booster.x1; if both are
        // empty, the cache gets an empty string.
        val content = if(content.isNotEmpty()) content else if(contentX.isNotEmpty()) Booster.x1(contentX) else ""
        return ContentCache.createNovelContent(novel, chapter, content, true, true, other)
    }
}
