/*
 * Error-view action that retries by calling the fragment's loadData with the novel it was built
 * with. The switcher argument is not used.
 */
package org.dalsano.shortdrama.reader.ui.toc

import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.shortdrama.dbv1.UNovel

class ChapterListFragmentLoadDataClosure3x1(private val fragment: ChapterListFragment, private val novel: UNovel) : DynamicFrameLayout.Action {
    override fun onAction(switcher: ViewSwitcher) {
        fragment.loadData(novel)
    }
}
