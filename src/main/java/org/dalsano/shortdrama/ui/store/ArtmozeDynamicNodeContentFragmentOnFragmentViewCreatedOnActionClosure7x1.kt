/*
 * Applies a page response to the fragment. It pulls the items and a date id out of the response,
 * then either fills the list or shows the empty view, and sets load-more. It reads the fragment's
 * page mode and last date id before it overwrites them. It then stores the next page index, date
 * id and path for the following request.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import splitties.init.appCtx
import splitties.resources.color

/**
 * 请求返回[DynamicNodeData]时
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure7x1(
    val fragment: ArtmozeDynamicNodeContentFragment,
    val binding: AmozeDynamicNodesContentFragmentBinding,
) : (DynamicNodeData?) -> Unit {
    override fun invoke(data: DynamicNodeData?) {
        // The pair's first value holds the items and its second value holds the date id; a null
        // response leaves both null.
        val pair = data?.data(fragment.isDatePageMode, fragment.lastDateId)
        val dataSet = pair?.first?.toList()
        val dateId = pair?.second ?: 0L
        // 有数据且还有下一页时才允许加载更多
        val nextFlag = !dataSet.isNullOrEmpty() &&
                ((data?.next ?: -1) > 0 || !data?.nextPath.isNullOrEmpty())
        // The content view is shown before the branch, so an empty result briefly passes through
        // the content state before the empty view replaces it.
        binding.contentView.showContentView()
        if (dataSet.isNullOrEmpty()) {
            binding.contentView.showEmptyView(appStr(R.string.no_content))
        } else {
            binding.contentView.showContentView()
            binding.boardRvContent.adapter = fragment.mAdapter
            // A 6dp transparent spacing decoration is added each time a non-empty response
            // arrives.
            binding.boardRvContent.addItemDecoration(
                RecyclerViewItemDecoration.instance(
                    6.dp, appCtx.color(R.color.transparent)
                )
            )
            fragment.mAdapter?.setData(dataSet)
            // Example: items present, next = -1 and nextPath = null gives nextFlag false, so
            // load-more is turned off.
            binding.boardRefreshLayout.setEnableLoadMore(nextFlag && dataSet.isNotEmpty())
        }
        // A null response stores 0 and null here, whether or not the list was filled.
        fragment.pageIdx = data?.next ?: 0
        fragment.lastDateId = dateId
        fragment.data_path = data?.nextPath
    }
}
