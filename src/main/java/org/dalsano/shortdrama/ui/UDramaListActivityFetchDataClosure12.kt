/*
 * Shows the progress view only when mListItems is null or empty, so a load started over an
 * existing list keeps that list visible.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.QuavitixCommonListActBinding

internal class UDramaListActivityFetchDataClosure12(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.mListItems == null || activity.mListItems.isEmpty()) {
            binding.contentView.showProgressView()
        }
    }
}
