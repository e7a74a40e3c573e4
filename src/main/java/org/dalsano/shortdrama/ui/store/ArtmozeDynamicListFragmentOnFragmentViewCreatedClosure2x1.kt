/*
 * Applies a refreshed first page of node data to the list. It extracts the items with a starting
 * date id of zero, replaces the adapter contents and enables load-more only if another page
 * exists. Whether or not items arrive, it ends the refresh spinner. It then stores the next page
 * index, data path and date id on the fragment for the following load-more call.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import splitties.init.appCtx
import splitties.resources.color

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x1(
  private val fragment: ArtmozeDynamicListFragment,
  private val binding: AmozeDynaicListFragmentBinding,
) : (DynamicNodeData?) -> Unit {
  override fun invoke(it: DynamicNodeData?) {
    // A zero date id starts date-based paging from scratch, whereas the load-more handler passes
    // the stored id.
    val dynamics = it?.data(fragment.isDatePageMode, 0L)
    val emptyArray = dynamics?.first?.toList()
    // Missing data resets the stored date id to 0.
    val lastId = dynamics?.second ?: 0L
    binding.boardContentView.showContentView()
    // Example: with items and next = 3, hasNextPage is true. With next = 0 and a null nextPath, it
    // is false.
    if (emptyArray != null && emptyArray.isNotEmpty()) {
      // More pages exist when a positive next index or a non-empty next path is given
      val hasNextPage = emptyArray.isNotEmpty() && ((it?.next ?: -1) > 0 || (it?.nextPath?.isNotEmpty() == true))
      binding.boardContentView.showContentView()
      binding.boardRvContent.adapter = fragment.mAdapter
      // The spacing decoration is added only if none is attached yet, so repeated refreshes do not
      // stack extra gaps.
      if ((0 until binding.boardRvContent.itemDecorationCount).none { idx -> binding.boardRvContent.getItemDecorationAt(idx) is RecyclerViewItemDecoration }) binding.boardRvContent.addItemDecoration(
        RecyclerViewItemDecoration.instance(
          6.dp,
          appCtx.color(R.color.transparent)
        )
      )
      fragment.mAdapter?.setData(emptyArray)
      // Load-more is enabled only when hasNextPage holds.
      binding.boardRefreshLayout.setEnableLoadMore(hasNextPage)
      binding.boardRefreshLayout.setEnableRefresh(true)
    } else {
      // An empty or missing result shows a toast and leaves the current adapter contents
      // unchanged.
      ToastHelper.showToast(appStr(R.string.no_content))
    }
    binding.boardRefreshLayout.finishRefresh()
    // With no data, the index falls back to 0 and the path to null.
    fragment.pageIdx = it?.next ?: 0
    fragment.data_path = it?.nextPath
    fragment.lastDateId = lastId
  }
}
