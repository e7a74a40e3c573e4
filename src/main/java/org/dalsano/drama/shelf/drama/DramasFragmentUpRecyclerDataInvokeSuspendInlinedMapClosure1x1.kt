/*
 * Wraps a flow of drama lists so each list the source emits passes through SortedDramaCollector,
 * reaching the downstream collector re-sorted by lastTime, newest first.
 */
package org.dalsano.drama.shelf.drama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.db.DramaInfo

class DramasFragmentUpRecyclerDataInvokeSuspendInlinedMapClosure1x1(val source: Flow<List<DramaInfo>>)
    : Flow<List<DramaInfo>> {
    override suspend fun collect(collector: FlowCollector<List<DramaInfo>>) {
        val sortCollector = SortedDramaCollector(collector)
        source.collect(sortCollector)
    }
}
