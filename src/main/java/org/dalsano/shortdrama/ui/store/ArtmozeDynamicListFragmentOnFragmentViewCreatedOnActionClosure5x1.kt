/*
 * Applies a loaded DynamicNodeData result to the list fragment: it extracts the items and a date
 * id, then either fills the adapter or shows an empty view, and finally writes the paging cursor
 * back into the fragment. Because lastDateId is read for the extraction and then overwritten, each
 * result feeds the next call.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import splitties.init.appCtx
import splitties.resources.color

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedOnActionClosure5x1(
    private val fragment: ArtmozeDynamicListFragment,
    private val binding: AmozeDynaicListFragmentBinding
) : (DynamicNodeData?) -> Unit {
    override fun invoke(nodeData: DynamicNodeData?) {
        val data = nodeData?.data(fragment.isDatePageMode, fragment.lastDateId)
        val dataList = data?.first?.toList()
        val lastDateId = data?.second ?: 0L
        // Null-safe version of the load-more test: a null node counts as next = -1, so load-more
        // needs items plus a positive next or a non-empty nextPath.
        val hasNextData = dataList?.isNotEmpty() == true && ((nodeData?.next ?: -1) > 0 || !nodeData?.nextPath.isNullOrEmpty())
        binding.boardContentView.showContentView()
        if (dataList?.isNotEmpty() == true) {
            binding.boardContentView.showContentView()
            binding.boardRvContent.adapter = fragment.mAdapter
            binding.boardRvContent.addItemDecoration(
                RecyclerViewItemDecoration.instance(
                    6.dp,
                    appCtx.color(R.color.transparent)
                )
            )
            fragment.mAdapter?.setData(dataList)
            binding.boardRefreshLayout.setEnableLoadMore(
                hasNextData && dataList!!.isNotEmpty()
            )
        } else {
            binding.boardContentView.showEmptyView(appStr(R.string.no_content))
        }
        // A null node resets pageIdx to 0, lastDateId to 0 and data_path to null.
        fragment.pageIdx = nodeData?.next ?: 0
        fragment.lastDateId = lastDateId
        fragment.data_path = nodeData?.nextPath
    }
}
