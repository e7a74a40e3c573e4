/*
 * Turns any thrown error into the same message, the error_load_toc string resource, and passes it
 * to ReadHelper.upMsg.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookViewModelLoadChapterListClosure3 : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        val msg = appStr(org.quavitix.app.R.string.error_load_toc)
        ReadHelper.upMsg(msg)
    }
}
