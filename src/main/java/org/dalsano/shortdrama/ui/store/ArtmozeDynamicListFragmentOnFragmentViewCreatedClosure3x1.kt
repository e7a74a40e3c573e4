/*
 * Appends a further page of node data to the list. The items are extracted using the fragment's
 * stored date id and added to the adapter. The load-more state then closes either normally or as
 * exhausted. Afterwards, the fragment's next page index, date id and data path are overwritten
 * from this response, ready for the next call.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.DynamicNodeData

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x1(
  private val fragment: ArtmozeDynamicListFragment,
  private val binding: AmozeDynaicListFragmentBinding,
) : (DynamicNodeData?) -> Unit {
  override fun invoke(dynamicNodeData: DynamicNodeData?) {
    // Passing the stored lastDateId continues date-based paging from where the previous page
    // ended.
    val nextData = dynamicNodeData?.data(fragment.isDatePageMode, fragment.lastDateId)
    val dynamics = nextData?.first?.toList()
    val lastId = nextData?.second ?: 0L
    // More pages exist when a positive next index or a non-empty next path is given
    val hasNextPage = dynamics != null && dynamics.isNotEmpty() && ((dynamicNodeData?.next ?: -1) > 0 || (dynamicNodeData?.nextPath?.isNotEmpty() == true))
    binding.boardContentView.showContentView()
    // An empty or missing page shows a toast and marks load-more as exhausted.
    if (dynamics == null || dynamics.isEmpty()) {
      ToastHelper.showToast(appStr(R.string.no_more_content))
      binding.boardRefreshLayout.finishLoadMoreWithNoMoreData()
    } else {
      binding.boardContentView.showContentView()
      // The list scrolls to the last item only when addData returns true. With a null adapter, no
      // scroll happens.
      if (fragment.mAdapter?.addData(dynamics) == true) {
        binding.boardRvContent.scrollToPosition((fragment.mAdapter?.itemCount ?: 1) - 1)
      }
      binding.boardRefreshLayout.setEnableRefresh(true)
    }
    // Example: five items with next = 4 finish load-more normally. Five items with next = 0 and a
    // null nextPath end with no more data. Load-more stays enabled in both branches.
    if (hasNextPage && dynamics != null && dynamics.isNotEmpty()) {
      binding.boardRefreshLayout.setEnableLoadMore(true)
      binding.boardRefreshLayout.finishLoadMore()
    } else {
      binding.boardRefreshLayout.setEnableLoadMore(true)
      binding.boardRefreshLayout.finishLoadMoreWithNoMoreData()
    }
    // Missing data resets the index to 0 and the path to null.
    fragment.pageIdx = dynamicNodeData?.next ?: 0
    fragment.lastDateId = lastId
    fragment.data_path = dynamicNodeData?.nextPath
  }
}
