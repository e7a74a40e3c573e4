/*
 * Shows the progress view before a load, but only for a refresh, so load-more keeps the current
 * list visible. A null binding or content view does nothing.
 */
package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.FragmentCateContentBinding

/**
 * 刷新时显示加载中视图
 */
internal class CateContentFragmentFetchRankDataClosure4(
    private val page_refresh: Boolean,
    private val binding: FragmentCateContentBinding?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (page_refresh) {
            binding?.contentView?.showProgressView()
        }
    }
}
