/*
 * Shows the loading-book-detail message on ReadHelper's message line, passing true as the second
 * argument to upMsg.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookViewModelInitBookClosure5 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReadHelper.upMsg(appStr(R.string.txt_loading_book_detail), true)
    }
}
