/*
 * Consumes one page result. Non-empty data advances the activity's paging cursor, shows the
 * content view, passes the items to showListItems with a has-more flag and logs search_ok. A null
 * result or empty data instead shows an empty state or a toast, resets the refresh layout state
 * and logs search_empty.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.fire.UEvt
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 分页接口数据处理
 */
internal class UDramaListActivityFetchDataClosure13(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope, ListDataHelper.ListResult?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: ListDataHelper.ListResult?) {
        val data: List<UNovel>? = result?.data
        val next: ListDataHelper.ListDataPageIndex? = result?.next
        if (data?.isNotEmpty() == true) {
            // The cursor is replaced only when next is non-null. A null next also means
            // showListItems gets false for has-more.
            next?.let { activity.pageLoadConfig.replace(it) }
            binding.contentView.showContentView()
            activity.showListItems(
                data, next != null
            )
            UEvt.search_ok()
        } else {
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
