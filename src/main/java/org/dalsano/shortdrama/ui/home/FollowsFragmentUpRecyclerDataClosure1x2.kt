/*
 * Takes an upstream error along with its collector, and does nothing with either.
 */
package org.dalsano.shortdrama.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 忽略数据流中的异常
 */
class FollowsFragmentUpRecyclerDataClosure1x2 : suspend (FlowCollector<List<UNovel>>, Throwable) -> Unit {
    /**
     * Nothing is emitted or rethrown, so the error goes no further.
     */
    override suspend fun invoke(collector: FlowCollector<List<UNovel>>, e: Throwable) {
    }
}
