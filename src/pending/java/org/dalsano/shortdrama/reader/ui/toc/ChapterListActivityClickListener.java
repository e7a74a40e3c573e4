/*
 * Lets one listener class serve the chapter list activity's search and back buttons, passing the
 * stored activity and clicked view to whichever ChapterListActivity handler the construction id
 * selects.
 */
package org.dalsano.shortdrama.reader.ui.toc;

import android.view.View;

public final class ChapterListActivityClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final ChapterListActivity activity;

    public ChapterListActivityClickListener(ChapterListActivity chapterListActivity, int i) {
        this.actionId = i;
        this.activity = chapterListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ChapterListActivity.hideIndicatorOnSearchClick(this.activity, view);
                return;
            // Any id other than 0 reaches finishOnBackClick.
            default:
                ChapterListActivity.finishOnBackClick(this.activity, view);
                return;
        }
    }
}
