/*
 * Gives the chapter list fragment one click-listener class for four buttons; the id fixed at
 * construction picks select all, reverse, retry or back, and each handler is a static
 * ChapterListFragment method taking the fragment and clicked view.
 */
package org.dalsano.shortdrama.reader.ui.toc;

import android.view.View;

public final class ChapterListFragmentClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final ChapterListFragment fragment;

    public ChapterListFragmentClickListener(ChapterListFragment chapterListFragment, int i) {
        this.actionId = i;
        this.fragment = chapterListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ChapterListFragment.onSelectAllClick(this.fragment, view);
                return;
            case 1:
                ChapterListFragment.onReverseClick(this.fragment, view);
                return;
            case 2:
                ChapterListFragment.onRetryClick(this.fragment, view);
                return;
            // Id 3 and any value not matched above both reach onBackClick.
            default:
                ChapterListFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
