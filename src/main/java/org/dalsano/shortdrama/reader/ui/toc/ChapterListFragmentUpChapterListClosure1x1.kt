/*
 * Shows the content view, replaces the adapter's items with the list, and, when nothing is laid
 * out yet, scrolls to the chapter being read.
 */
package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovelChapter

internal class ChapterListFragmentUpChapterListClosure1x1(private val fragment: ChapterListFragment, private val list: List<UNovelChapter>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.binding.chaptersContentView.showContentView()
        fragment.adapter.setItems(list)
        // findFirstVisibleItemPosition is negative only when no item is visible. The scroll
        // therefore happens on the first fill, not on refills that already show rows.
        if (fragment.mLayoutManager.findFirstVisibleItemPosition() < 0) {
            val readingChapter = fragment.readingChapter()
            if (readingChapter != null) {
                // A reading chapter that is not in the list, for example one left out by a search,
                // gives -1 and skips the scroll.
                val index = list.indexOf(readingChapter)
                if (index >= 0) {
                    val find = list[index]
                    // The scroll target is the chapter's order value, not its index in this list.
                    val i = find.order
                    fragment.mLayoutManager.scrollToPositionWithOffset(i, 0)
                }
            }
        }
    }
}
