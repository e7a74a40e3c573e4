package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.ReadHelper

/**
 * Error handler for one init step: shows the table-of-contents load error through ReadHelper's
 * message line.
 */
internal class ReadBookViewModelInitBookClosure3 : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        ReadHelper.upMsg(appStr(R.string.error_load_toc))
    }
}
