/*
 * Applies a further page of DynamicNodeData to the fragment's list. Unlike the first-page handler,
 * it passes the stored lastDateId when extracting items, appends to the adapter data instead of
 * replacing it, and closes a load-more instead of a refresh. An empty page toasts and marks no
 * more data. Otherwise items are appended, and the list scrolls to the end when addData returns
 * true. Finally the next index, path and last date are stored for the following request.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.DynamicNodeData

/**
 * 追加数据处理器
 * 处理加载更多数据后的内容追加
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x1(
    private val fragment: ArtmozeDynamicNodeContentFragment,
    private val binding: AmozeDynamicNodesContentFragmentBinding
) : (DynamicNodeData?) -> Unit {

    /**
     * 处理追加数据
     * 添加新数据到列表并更新UI
     */
    override fun invoke(data: DynamicNodeData?) {
        // 解析DynamicNodeData数据，获取模板项列表和日期ID
        val resordsAndDates = data?.data(fragment.isDatePageMode, fragment.lastDateId)
        val list = resordsAndDates?.first?.toList()
        val lastDate = resordsAndDates?.second
        val lastDateNum = lastDate?.toLong() ?: 0L

        // 检查是否还有更多数据
        val canLoadMore = data?.let {
            // Example: next 2 gives true; next null with nextPath null gives false; null data
            // gives false.
            if ((it.next ?: -1) <= 0) {
                // next 不大于0时，按 nextPath 是否有值判断能否加载更多
                it.nextPath.isNullOrEmpty().not()
            } else {
                // next 大于0 表示可以加载更多
                true
            }
        } ?: false

        // 显示内容视图
        binding.contentView.showContentView();

        // 检查数据是否有效
        if (list == null || list.isEmpty()) {
            ToastHelper.showToast(appStr(R.string.no_more_content))
            binding.boardRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.contentView.showContentView()
            // 添加新数据到适配器
            fragment.mAdapter?.addData(list)?.let {
                // Scrolls to the last index: an itemCount of 25 gives position 24, and a null
                // adapter gives 0.
                if (it) {
                  // 滚动到最后一个位置
                  binding.boardRvContent.scrollToPosition((fragment.mAdapter?.itemCount ?: 1) - 1)
                }
            }
            binding.boardRefreshLayout.setEnableRefresh(true)
        }
        // Load-more stays enabled in both branches; only the finish call signals whether more data
        // is expected.
        if (!canLoadMore || list.isNullOrEmpty()) {
            binding.boardRefreshLayout.setEnableLoadMore(true)
            binding.boardRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.boardRefreshLayout.setEnableLoadMore(true)
            binding.boardRefreshLayout.finishLoadMore()
        }
        // 更新页面状态数据
        fragment.pageIdx=data?.next?:0
        fragment.lastDateId =lastDateNum
        fragment.data_path=data?.nextPath
    }
}
