/*
 * Wraps an upstream novel-list flow so each list it emits reaches the collector sorted by
 * lastTime, newest first.
 */
package org.dalsano.shortdrama.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.dbv1.UNovel

class FollowsChildContentFragmentUpRecyclerDataInvokeSuspendInlinedMapClosure1x1(private val flow: Flow<List<UNovel>>) : Flow<List<UNovel>> {

    override suspend fun collect(collector: FlowCollector<List<UNovel>>) {
        flow.collect(SortedNovelsCollector(collector))
    }
}
