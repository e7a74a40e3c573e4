/*
 * Binds clicks on a drama list row to one of two static handlers nested in
 * UDramaListActivity.DramaViewHolder, giving each the holder, its owning activity and the clicked
 * view; the id given at construction picks row root or play button.
 */
package org.dalsano.shortdrama.ui;

import android.view.View;

public final class DramaViewHolderClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final UDramaListActivity.DramaViewHolder holder;
    public final UDramaListActivity activity;

    public DramaViewHolderClickListener(UDramaListActivity.DramaViewHolder dramaViewHolder, UDramaListActivity uDramaListActivity, int i) {
        this.actionId = i;
        this.holder = dramaViewHolder;
        this.activity = uDramaListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                UDramaListActivity.DramaViewHolder.onRootClick(this.holder, this.activity, view);
                return;
            // Any id other than 0 reaches onPlayClick.
            default:
                UDramaListActivity.DramaViewHolder.onPlayClick(this.holder, this.activity, view);
                return;
        }
    }
}
