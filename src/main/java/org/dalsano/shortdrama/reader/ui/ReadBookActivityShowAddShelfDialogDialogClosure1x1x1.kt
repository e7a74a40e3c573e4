/*
 * Adds a novel to the shelf on the main dispatcher: sets its favourite flag, saves the reading
 * state, stores the current book through novelDao and then posts the novel id to ADD_SHELF
 * listeners.
 */
package org.dalsano.shortdrama.reader.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.APPMSG
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookActivityShowAddShelfDialogDialogClosure1x1x1(
    private val novel: UNovel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            novel.favFlag = true
            ReadHelper.saveRead()
            // The row stored is ReadHelper.book, not novel; when book is null nothing is inserted,
            // yet the event still posts.
            ReadHelper.book?.apply {
                appDbV1.novelDao.insert(this)
            }
            LiveEventBus.get<String>(APPMSG.ADD_SHELF.toString()).post(novel.id)
        }
    }
}
