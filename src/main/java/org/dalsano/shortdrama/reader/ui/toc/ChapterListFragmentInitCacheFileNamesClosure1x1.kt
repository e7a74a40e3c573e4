package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope

/**
 * Marks the cached chapter files in the fragment's list (main thread).
 */
internal class ChapterListFragmentInitCacheFileNamesClosure1x1(
    private val fragment: ChapterListFragment,
    private val names: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.cacheFileNames.addAll(names)
        fragment.adapter.notifyDataSetChanged()
    }
}
