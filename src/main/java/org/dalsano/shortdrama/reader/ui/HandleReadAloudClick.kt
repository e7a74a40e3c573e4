/*
 * Handles a read-aloud click in the reader. It first closes any open dialogs. It then either opens
 * the web player on the chapter named by text, or stops auto paging and starts, resumes or pauses
 * read-aloud depending on the service state.
 */
package org.dalsano.shortdrama.reader.ui

import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.service.aloud.BaseReadAloudService
import org.dalsano.shortdrama.reader.service.help.ReadAloud

suspend fun handleReadAloudClick(
    activity: ReadBookActivity,
    text: String?,
    book: UNovel,
    webPlayerOpenEnable: Boolean
) {
    activity.closeDialogs()
    // The web player path needs both the flag and a non-empty text, which the !! below relies on.
    if (webPlayerOpenEnable && text.isNullOrEmpty().not()) {
        val intent = WVPlayerActivity.Instance(
            context = activity,
            srcBookId = book.id,
            chapterId = text!!,
            offset = 0L,
            realListen = true
        )
        activity.startActivity(intent)
    } else {
        activity.autoPageStop()
        when {
            // When no service is running, the read-aloud class is refreshed before reading starts.
            !BaseReadAloudService.isRun() -> {
                ReadAloud.upReadAloudClass()
                ReadHelper.readAloud()
            }

            BaseReadAloudService.pause -> ReadAloud.resume(activity)
            else -> ReadAloud.pause(activity)
        }
    }

}
