/*
 * Loads the push details that are available at the given timestamp and keeps only those whose
 * images are already cached.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.appDbV1

class MainActivityOnResumeClosure6x1(private val timestamp: Long) :
    suspend (CoroutineScope) -> List<PushDataDetail> {

    override suspend fun invoke(scope: CoroutineScope): List<PushDataDetail> {
        val availablePushList: MutableList<PushDataDetail> = mutableListOf()
        val queryAllAvailables = appDbV1.getPushDetailDao().queryAllAvaliables(timestamp)
        // A null query result leaves the list empty, so the caller gets an empty list instead of
        // null.
        if (queryAllAvailables != null) {
            availablePushList.addAll(queryAllAvailables)
        }
        // Only pushes whose images are already cached
        return availablePushList.filter { it.imageCached() }
    }
}
