/*
 * Does for UDramaListActivity.ListDramaViewHolder what the drama row listener does: one class
 * handles both the row root and play button, handing the holder, its owning activity and the
 * clicked view to whichever nested static handler the construction id picks.
 */
package org.dalsano.shortdrama.ui;

import android.view.View;

public final class ListDramaViewHolderClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final UDramaListActivity.ListDramaViewHolder holder;
    public final UDramaListActivity activity;

    public ListDramaViewHolderClickListener(UDramaListActivity.ListDramaViewHolder listDramaViewHolder, UDramaListActivity uDramaListActivity, int i) {
        this.actionId = i;
        this.holder = listDramaViewHolder;
        this.activity = uDramaListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                UDramaListActivity.ListDramaViewHolder.onRootClick(this.holder, this.activity, view);
                return;
            // Any id other than 0, not just 1, reaches onPlayClick.
            default:
                UDramaListActivity.ListDramaViewHolder.onPlayClick(this.holder, this.activity, view);
                return;
        }
    }
}
