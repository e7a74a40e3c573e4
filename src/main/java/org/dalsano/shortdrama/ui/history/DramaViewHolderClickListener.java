/*
 * Binds a click on a history list row to that row's view holder, sending it to either the item
 * handler or the play handler by caseIndex.
 */
package org.dalsano.shortdrama.ui.history;

import android.view.View;

public final class DramaViewHolderClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final DramaListFragment.DramaViewHolder holder;
    public DramaViewHolderClickListener(DramaListFragment.DramaViewHolder holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 reaches onItemClick; every other value, negatives included, is handled as a play
        // click.
        switch (caseIndex) {
            case 0:
                DramaListFragment.DramaViewHolder.onItemClick(holder, v);
                return;
            default:
                DramaListFragment.DramaViewHolder.onPlayClick(holder, v);
                return;
        }
    }
}
