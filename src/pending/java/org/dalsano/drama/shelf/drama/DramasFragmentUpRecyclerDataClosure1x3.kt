/*
 * Applies each emitted drama list to the shelf screen: the empty message shows only for an empty
 * list, the adapter gets the list, recoverPositionState runs, then emission pauses 100 ms.
 */
package org.dalsano.drama.shelf.drama

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.shortdrama.db.DramaInfo

internal class DramasFragmentUpRecyclerDataClosure1x3(val fragment: DramasFragment)
    : FlowCollector<List<DramaInfo>> {
    override suspend fun emit(value: List<DramaInfo>) {
        fragment.binding.tvFragmentShelfEmptyMsg.visibility =
            if (value.isNotEmpty()) View.GONE else View.VISIBLE
        fragment.binding.fragmentShelfRefreshLayout.isEnabled =
            fragment.binding.fragmentShelfRefreshLayout.isEnabled && value.isNotEmpty()
        fragment.booksAdapter.setItems(value)
        fragment.recoverPositionState()
        delay(100)
    }
}
