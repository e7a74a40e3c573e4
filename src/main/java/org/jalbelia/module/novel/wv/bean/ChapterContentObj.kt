/*
 * Holds one chapter's text and metadata, and turns its content into a ContentCache entry.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable
import org.dalsano.shortdrama.dbv1.ContentCache

class ChapterContentObj : Serializable {
    var id: String = ""
    var name: String = ""
    var isVip: String = ""
    var content: String = ""
    var flag: String? = ""

    /**
     * Only content comes from this object; the ids and name passed in are used instead of this
     * object's id and name.
     */
    fun toChapterContent(novelId:String,chapterId:String,chapterName:String) : ContentCache {
        return ContentCache.createNovelContent(novelId, chapterId, chapterName, content, true, true)
    }
}
