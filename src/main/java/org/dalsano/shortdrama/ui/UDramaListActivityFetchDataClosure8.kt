/*
 * Handles a search result for the list activity. A null or empty data list ends the fetch as
 * empty: an empty view if nothing is shown yet, otherwise a toast. The refresh layout state is
 * then updated and an empty-search event is sent. Otherwise the content view is shown and the
 * items are passed on.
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
 * 渲染列表结果或处理空结果反馈。
 */
internal class UDramaListActivityFetchDataClosure8(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity,
) : suspend (CoroutineScope, SearchHelper.SearchResult) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, searchResult: SearchHelper.SearchResult) {
        if (searchResult.dataList.isNullOrEmpty()) {
            if (activity.mListItems.isEmpty()) {
                binding.contentView.showEmptyView(appStr(R.string.no_content), false)
            } else {
                ToastHelper.showToast(appStr(R.string.no_content))
            }
            activity.updateRereshLayoutState(false)
            UEvt.search_empty()
            // Returning here keeps the empty-result path from reaching showContentView and the
            // success event.
            return
        }
        binding.contentView.showContentView()
        activity.showListItems(searchResult.dataList, true)
        UEvt.search_ok()
    }
}
