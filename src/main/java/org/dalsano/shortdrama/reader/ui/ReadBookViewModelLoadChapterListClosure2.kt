/*
 * Clears the ReadHelper message by passing null, then asks ReadHelper to load content with true.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookViewModelLoadChapterListClosure2 : suspend (CoroutineScope, Boolean) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, isSuccess: Boolean) {
        ReadHelper.upMsg(null)
        ReadHelper.loadContent(true)
    }
}
