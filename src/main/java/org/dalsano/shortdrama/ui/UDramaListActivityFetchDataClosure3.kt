/*
 * Consumes a search result. A non-empty dataList shows the content view, passes the items and the
 * result's own hasMore flag to showListItems and logs search_ok. Otherwise an empty state or a
 * toast is shown, the refresh layout state is reset and search_empty is logged.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.ui.search.SearchHelper

/**
 * 搜索接口数据处理
 */
internal class UDramaListActivityFetchDataClosure3(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope, SearchHelper.SearchResult) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: SearchHelper.SearchResult) {
        if (result.dataList?.isNotEmpty() == true) {
            binding.contentView.showContentView()
            activity.showListItems(
                result.dataList, result.hasMore
            )
            UEvt.search_ok()
        } else {
            // The empty view appears only when nothing is listed yet. Otherwise a toast keeps the
            // existing items visible.
            if (activity.mListItems.isEmpty()) {
                binding.contentView.showEmptyView(appStr(R.string.no_content), false)
            } else {
                ToastHelper.showToast(appStr(R.string.no_content))
            }
            activity.updateRereshLayoutState(false)
            UEvt.search_empty()
        }
    }
}
