/*
 * Downloads chapters around the current one, one per second. It goes forward from current plus 2
 * to current plus the configured count, then backward from current minus 2 to current minus the
 * smaller of 5 and that count.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.dalsano.core.AppConfigHelper
import kotlin.math.min

/**
 * 预下载章节
 */
private suspend fun preDownloadChapters(scope: CoroutineScope) {
    val endIndex = AppConfigHelper.getPreDownloadNum() + ReadHelper.durChapterIndex
    var index = ReadHelper.durChapterIndex + 2
    if (index <= endIndex) {
        while (true) {
            delay(1000)
            ReadHelper.download(index)
            if (index == endIndex) break
            index++
        }
    }
    // With current 10 and count 3, the start is 7 and the end is 8, so chapter 8 and then chapter
    // 7 are fetched.
    val startIndex = ReadHelper.durChapterIndex - min(5, AppConfigHelper.getPreDownloadNum())
    val endIndex2 = ReadHelper.durChapterIndex - 2
    if (startIndex > endIndex2) return
    index = endIndex2
    while (true) {
        delay(1000)
        ReadHelper.download(index)
        if (index == startIndex) break
        index--
    }
}
