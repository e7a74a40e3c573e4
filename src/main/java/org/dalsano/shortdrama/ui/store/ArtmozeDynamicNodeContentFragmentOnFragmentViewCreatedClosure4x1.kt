/*
 * Applies a freshly loaded first page of DynamicNodeData to the fragment's list. It pulls the item
 * list and last date out of the data and shows the content view. It then either toasts that there
 * is no content, or installs the adapter, decoration and list and enables refresh and load-more.
 * Whatever the result, it ends the pull-to-refresh and stores the next page index, next path and
 * last date id on the fragment, where the load-more handler reads them.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import splitties.init.appCtx
import splitties.resources.color

/**
 * 数据加载完成处理器
 * 处理数据加载完成后的UI更新
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x1(
    private val fragment: ArtmozeDynamicNodeContentFragment,
    private val binding: AmozeDynamicNodesContentFragmentBinding
) : (DynamicNodeData?) -> Unit {

    /**
     * 处理数据加载完成
     * 更新UI显示和状态
     */
    override fun invoke(data: DynamicNodeData?) {
        // 解析DynamicNodeData数据，获取模板项列表和日期ID
        val resordsAndDates = data?.data(fragment.isDatePageMode, 0L)
        // Null data or a null pair gives a null list, which the check below treats as empty.
        val list = resordsAndDates?.first?.toList()
        val lastDate = resordsAndDates?.second
        // A missing date becomes 0: a null second element stores lastDateId 0.
        val lastDateNum = lastDate?.toLong() ?: 0L

        // 显示内容视图
        binding.contentView.showContentView();

        // 检查数据是否有效
        if (list == null || list.isEmpty()) {
            ToastHelper.showToast(appStr(R.string.no_content))
        } else {
            // 判断是否还有更多数据
            val canLoadMore = if ((data?.next ?: -1) <= 0) {
                // next 不大于0时，按 nextPath 是否有值判断能否加载更多
                data?.nextPath.isNullOrEmpty().not()
            } else {
                // next 大于0 表示可以加载更多
                true
            }
            binding.contentView.showContentView()

            // 设置RecyclerView适配器
            binding.boardRvContent.setAdapter(fragment.mAdapter)
            // The 6dp spacing decoration is added only while the list has none, so repeated refreshes
            // do not stack it.
            if (binding.boardRvContent.itemDecorationCount == 0) {
                binding.boardRvContent.addItemDecoration(RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent)))
            }
            fragment.mAdapter?.setData(list)
            // Example: next 3 enables load-more; next null or 0 enables it only when nextPath is
            // non-empty.
            binding.boardRefreshLayout.setEnableLoadMore(canLoadMore)
            binding.boardRefreshLayout.setEnableRefresh(true)
        }
         // 完成下拉刷新
        binding.boardRefreshLayout.finishRefresh()
        // 更新页面状态数据
        fragment.pageIdx=data?.next?:0
        fragment.data_path=data?.nextPath
        fragment.lastDateId = lastDateNum
    }
}
