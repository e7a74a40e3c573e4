/*
 * Updates the fragment's views for each emitted novel list: favorites fill the adapter and set the
 * empty message and refresh toggle, the first novel fills the recently-playing card, then each
 * emission pauses 50 ms.
 */
package org.dalsano.shortdrama.ui.home

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel

internal class FollowsChildContentFragmentUpRecyclerDataClosure1x3(private val fragment: FollowsChildContentFragment, private val scope: CoroutineScope) : FlowCollector<List<UNovel>> {
    override suspend fun emit(value: List<UNovel>) {
        val data = value.filter { it.favFlag }
        runOnUI {
            val childcount = fragment.binding.flAdContainer.childCount
            // The card is changed only while the ad container has no children, so a shown ad
            // leaves the card as it was.
            if (childcount <= 0) {
                // Reads the unfiltered list, so a non-favorite novel can fill the card even while
                // the shelf shows its empty message.
                val item = value.firstOrNull()
                if (item != null) {
                    fragment.binding.recentlyPlaying.visible()
                    fragment.binding.recentlyPlaying.update(item)
                } else {
                    fragment.binding.recentlyPlaying.gone()
                }
            }
            fragment.binding.tvFragmentShelfEmptyMsg.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            fragment.binding.fragmentShelfRefreshLayout.isEnabled = data.isNotEmpty()
            fragment.booksAdapter.setItems(data)
            fragment.recoverPositionState()
        }
        delay(50L)
    }
}
