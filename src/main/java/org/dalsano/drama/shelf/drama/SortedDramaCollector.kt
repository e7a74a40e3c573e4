/*
 * Forwards each emitted drama list to the wrapped collector as a new list sorted by lastTime
 * descending; ties keep their order.
 */
package org.dalsano.drama.shelf.drama

import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.db.DramaInfo

class SortedDramaCollector(val collector:FlowCollector<List<DramaInfo>>) : FlowCollector<List<DramaInfo>> {

    override suspend fun emit(value: List<DramaInfo>) {

        collector.emit(value.sortedByDescending { it.lastTime })
    }

}
