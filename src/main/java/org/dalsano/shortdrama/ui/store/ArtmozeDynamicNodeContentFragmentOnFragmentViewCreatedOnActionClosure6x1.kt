/*
 * Applies a page response to the fragment. It pulls the items and a date id out of the response,
 * then either fills the list or shows the empty view, and decides whether load-more stays enabled.
 * It reads isDatePageMode and lastDateId before it overwrites them. pageIdx, lastDateId and
 * data_path are written last, so the next request continues from this response.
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
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure6x1(
    val fragment: ArtmozeDynamicNodeContentFragment,
    val binding: AmozeDynamicNodesContentFragmentBinding,
) : (DynamicNodeData?) -> Unit {
    override fun invoke(data: DynamicNodeData?) {
        // data() takes the page mode and the previous date id and returns a pair: first holds the
        // items, second holds the new date id.
        val pair = data?.data(fragment.isDatePageMode, fragment.lastDateId)
        val dataSet = pair?.first?.toList()
        // A null response or a null pair gives a date id of 0, and that 0 is later stored in
        // lastDateId.
        val dateId = pair?.second ?: 0L
        // 有数据且还有下一页时才允许加载更多
        val nextFlag = !dataSet.isNullOrEmpty() && data != null &&
                (data.next > 0 || !data.nextPath.isNullOrEmpty())
        // The content view is shown first, and the empty branch then replaces it with the empty
        // view.
        binding.contentView.showContentView()
        if (!dataSet.isNullOrEmpty()) {
            binding.contentView.showContentView()
            binding.boardRvContent.adapter = fragment.mAdapter
            binding.boardRvContent.addItemDecoration(
                RecyclerViewItemDecoration.instance(
                    6.dp,
                    appCtx.color(R.color.transparent)
                )
            )
            fragment.mAdapter?.setData(dataSet)
            // Example: with items present, next = 0 and an empty nextPath, nextFlag is false and
            // load-more is off; next = 2 turns it on.
            binding.boardRefreshLayout.setEnableLoadMore(nextFlag && dataSet.isNotEmpty())
        } else {
            binding.contentView.showEmptyView(appStr(R.string.no_content))
        }
        // These fields are saved even when the result is empty; a null response stores 0 and null.
        fragment.pageIdx = data?.next ?: 0
        fragment.lastDateId = dateId
        fragment.data_path = data?.nextPath
    }
}
