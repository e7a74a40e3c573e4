/*
 * While read-aloud is playing, moves the aloud span on the current page to match a chapter-wide
 * read position, then refreshes the activity content.
 */
package org.dalsano.shortdrama.reader.ui

import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.service.aloud.BaseReadAloudService

suspend fun syncReadAloudPosition(readPos: Int, activity: ReadBookActivity) {
    if (BaseReadAloudService.isPlay()) {
        val textChapter = ReadHelper.curTextChapter ?: return
        val pageIndex = ReadHelper.durPageIndex
        // 换算为当前页内的朗读位置
        val contentPosition = readPos - textChapter.getReadLength(pageIndex)
        // Example: if getReadLength returns 1000 for this page, readPos 1200 gives offset 200
        // here.
        textChapter.getPage(pageIndex)?.upPageAloudSpan(contentPosition)
        activity.upContent()
    }
}
