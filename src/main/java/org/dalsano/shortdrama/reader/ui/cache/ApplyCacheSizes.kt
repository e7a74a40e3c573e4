/*
 * Merges freshly computed cached-chapter key sets into the adapter on the main thread, then
 * redraws every row.
 */
package org.dalsano.shortdrama.reader.ui.cache

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

internal suspend fun CacheActivity.applyCacheSizes(sizes: Map<String, HashSet<String>>) {
    withContext(Main) {
        adapter.cacheChapters.putAll(sizes)
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), true)
    }
}
