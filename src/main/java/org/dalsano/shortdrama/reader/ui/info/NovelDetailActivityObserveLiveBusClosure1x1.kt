/*
 * Reloads the current book from the local database and republishes it to the view model.
 */
package org.dalsano.shortdrama.reader.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.appDbV1

class NovelDetailActivityObserveLiveBusClosure1x1(
    private val activity: NovelDetailActivity
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // When no row matches srcBookId, the result is null and bookData keeps its old value.
        return appDbV1.novelDao.novel(activity.srcBookId)?.let {
            activity.viewModel.bookData.postValue(it)
        }
    }
}
