package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.ReadHelper

/**
 * Shows the table-of-contents load error through ReadHelper's message line.
 */
internal class ReadBookViewModelInitBookClosure4 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReadHelper.upMsg(appStr(R.string.error_load_toc))
    }
}
