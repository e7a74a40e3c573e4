/*
 * Routes clicks on a ranking list row to the static handlers on the row's holder, passing the
 * holder and its RankChildContentFragment so the handler can act on both.
 */
package org.dalsano.shortdrama.ui.app.ranking;

import android.view.View;

public final class RankViewHolderClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final RankChildContentFragment.VH holder;
    public final RankChildContentFragment fragment;

    public RankViewHolderClickListener(RankChildContentFragment.VH holder, RankChildContentFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is handled as a cover click; every other value goes to the play button handler.
        switch (caseIndex) {
            case 0:
                RankChildContentFragment.VH.onCoverClick(holder, fragment, v);
                return;
            default:
                RankChildContentFragment.VH.onPlayButtonClick(holder, fragment, v);
                return;
        }
    }
}
