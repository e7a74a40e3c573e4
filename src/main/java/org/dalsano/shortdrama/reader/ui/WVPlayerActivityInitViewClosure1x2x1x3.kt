package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 打开书籍
 */
internal class WVPlayerActivityInitViewClosure1x2x1x3(
    private val activity: WVPlayerActivity,
    private val novel: UNovel
) : suspend (CoroutineScope, UNovel?) -> Unit {
    // Opens the captured novel; the loaded result is not used.
    override suspend fun invoke(scope: CoroutineScope, result: UNovel?) {
        // Dialogs are closed before the reader activity starts so the loading dialog does not
        // remain.
        activity.closeDialogs()
        activity.startActivity(ReadBookActivity.Instance(activity, novel.id, null, 0, "wvplayer"))
    }
}
