/*
 * Has the signature of a Flow catch handler, taking the collector and the failure; it emits no
 * fallback list in place of the failed value.
 */
package org.dalsano.shortdrama.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.dbv1.UNovel

internal class FollowsChildContentFragmentUpRecyclerDataClosure1x2 : suspend (FlowCollector<List<UNovel>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<UNovel>>, e: Throwable) {
        // errors from the novels flow are ignored
    }
}
