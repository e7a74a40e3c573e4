/*
 * Sorts each emitted novel list newest lastTime first into a new list, then forwards that list
 * downstream.
 */
package org.dalsano.shortdrama.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.dbv1.UNovel

class SortedNovelsCollector(private val collector: FlowCollector<List<UNovel>>) : FlowCollector<List<UNovel>> {
    override suspend fun emit(value: List<UNovel>) {
        collector.emit(value.sortedWith(LastTimeDescendingComparator()))
    }
}
