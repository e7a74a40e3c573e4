/*
 * Shows the full-screen progress view when a fetch starts, but only while the activity holds no
 * items, so an existing list stays visible.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope

import org.quavitix.app.databinding.QuavitixCommonListActBinding

/**
 * 处理列表加载首屏进度展示。
 */
internal class UDramaListActivityFetchDataClosure7(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.mListItems.isNullOrEmpty()) {
            binding.contentView.showProgressView()
        }
    }
}
