/*
 * Serves five novel detail buttons with one listener class; the id fixed at construction chooses
 * among the table-of-contents, back, read, recommendation retry and recommendation refresh
 * handlers on NovelDetailActivity, each receiving the activity and clicked view.
 */
package org.dalsano.shortdrama.reader.ui.info;

import android.view.View;

public final class NovelDetailClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final NovelDetailActivity activity;

    public NovelDetailClickListener(NovelDetailActivity novelDetailActivity, int i) {
        this.actionId = i;
        this.activity = novelDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NovelDetailActivity.onTocClick(this.activity, view);
                return;
            case 1:
                NovelDetailActivity.onBackClick(this.activity, view);
                return;
            case 2:
                NovelDetailActivity.onReadClick(this.activity, view);
                return;
            case 3:
                NovelDetailActivity.onRecommendRetryClick(this.activity, view);
                return;
            // Id 4 and any value outside 0 to 3 reach onRecommendRefreshClick.
            default:
                NovelDetailActivity.onRecommendRefreshClick(this.activity, view);
                return;
        }
    }
}
