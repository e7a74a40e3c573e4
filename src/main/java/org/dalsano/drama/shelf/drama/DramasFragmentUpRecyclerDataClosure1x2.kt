/*
 * Acts as a flow catch handler that takes the collector and the thrown cause, then does nothing,
 * emitting no fallback list.
 */
package org.dalsano.drama.shelf.drama

import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.db.DramaInfo

internal class DramasFragmentUpRecyclerDataClosure1x2()
    : suspend (FlowCollector<List<DramaInfo>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<DramaInfo>>, cause: Throwable) {
        // 忽略异常
    }
}
