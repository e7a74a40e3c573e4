/*
 * Reports a search error for the list activity without needing an exception object. With items
 * already shown, it only ends the pending load-more and refresh; with none, it shows the default
 * empty view.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope

import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.fire.UEvt

/**
 * 上报搜索错误并收尾；列表为空时展示空视图。
 */
internal class UDramaListActivityFetchDataClosure9(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UEvt.search_error()
        if (!activity.mListItems.isNullOrEmpty()) {
            binding.ssListRefreshLayout.finishLoadMore(0)
            binding.ssListRefreshLayout.finishRefresh()
        } else {
            binding.contentView.showEmptyView()
        }
    }
}
