/*
 * Downloads earlier chapters one per second, from two before the current chapter down to desPos;
 * returns at once if desPos is above that start.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 下载前面的章节
 * @param desPos 终止的位置
 */
internal suspend fun downloadPrevChapters(scope: CoroutineScope, desPos: Int) {
    var index = ReadHelper.durChapterIndex - 2
    if (desPos > index) return
    while (true) {
        delay(1000)
        ReadHelper.download(index)
        if (index == desPos) break
        index--
    }
}
