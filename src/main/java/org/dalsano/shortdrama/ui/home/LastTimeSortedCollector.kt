/*
 * Reorders each list by lastTime, largest first, before handing it on.
 */
package org.dalsano.shortdrama.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 排序
 */
class LastTimeSortedCollector(private val collector: FlowCollector<List<UNovel>>) :
    FlowCollector<List<UNovel>> {
    override suspend fun emit(value: List<UNovel>) {
        // Builds a new sorted list and leaves the input unchanged.
        collector.emit(value.sortedByDescending { it.lastTime })
    }
}
