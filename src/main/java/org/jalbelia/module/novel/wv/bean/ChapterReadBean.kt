/*
 * Serializable reply carrying a list of chapter contents with an error code and message.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

/**
 * 章节阅读
 */
class ChapterReadBean : Serializable {
    var chapterList: List<ChapterContentObj>? = null
    var error_code = "0"
    var error_msg: String? = null
}
