/*
 * Switches the content view to its progress state only if mListItems is null or empty. When items
 * are already listed it does nothing and leaves them on screen.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.QuavitixCommonListActBinding

internal class UDramaListActivityFetchDataClosure2(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.mListItems == null || activity.mListItems.isEmpty()) {
            binding.contentView.showProgressView()
        }
    }
}
