package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.ReadHelper

/**
 * Shows the loading-table-of-contents message while the chapters are looked up.
 */
internal class ReadBookViewModelInitBookClosure4 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReadHelper.upMsg(appStr(R.string.load_toc), true)
    }
}
