/*
 * Applies each emitted novel list to the follows screen. Favourites fill the adapter, the empty
 * message and the refresh toggle, while the first unfiltered entry feeds the recently-playing
 * view.
 */
package org.dalsano.shortdrama.ui.home

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 收集数据库生成的列表 供 adapter 使用
 */

class FollowsFragmentUpRecyclerDataClosure1x3(private val fragment: FollowsFragment) : FlowCollector<List<UNovel>> {
    override suspend fun emit(value: List<UNovel>) {
        // Only favourites are listed. The recently-playing view still reads the unfiltered first
        // item.
        val list = value.filter { it.favFlag }
        runOnUI {
            //没有广告时更新最近播放控件
            if (fragment.binding.flAdContainer.childCount <= 0) {
                // getOrNull passes null to update when the list is empty.
                fragment.binding.recentlyPlaying.update(value.getOrNull(0))
            }
            fragment.binding.tvFragmentShelfEmptyMsg.visibility =
                if (list.isNotEmpty()) View.GONE else View.VISIBLE
            fragment.binding.fragmentShelfRefreshLayout.isEnabled = list.isNotEmpty()
            fragment.booksAdapter?.setItems(list)
            // Runs after setItems so the saved position applies to the new items.
            fragment.recoverPositionState()
        }
        // Each emission waits 50 ms before returning.
        delay(50)
    }
}
