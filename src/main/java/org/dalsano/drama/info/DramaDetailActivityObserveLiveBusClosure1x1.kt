/*
 * Loads the novel for activity.drama_id from the appDbV1 novel DAO and, if one exists, posts it to
 * viewModel.bookData. If none exists, it returns null and posts nothing.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.appDbV1

internal class DramaDetailActivityObserveLiveBusClosure1x1(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? = appDbV1.novelDao
        .novel(activity.drama_id)
        ?.run { activity.viewModel.bookData.postValue(this) }
}
