/*
 * Wraps a novel-list flow so each list it emits reaches the collector sorted by
 * LastTimeSortedCollector.
 */
package org.dalsano.shortdrama.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 排序
 */
class FollowsFragmentUpRecyclerDataInvokeSuspendInlinedMapClosure1x1(private val flow: Flow<List<UNovel>>) : Flow<List<UNovel>> {
    override suspend fun collect(collector: FlowCollector<List<UNovel>>) {
        // Sorting runs per emission, only while collect runs.
        flow.collect(LastTimeSortedCollector(collector))
    }
}
