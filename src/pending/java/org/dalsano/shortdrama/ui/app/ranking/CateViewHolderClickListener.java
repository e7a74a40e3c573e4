/*
 * Routes clicks from a CateContentFragment list row to the static handlers on the row's holder,
 * giving them both the holder and the owning fragment.
 */
package org.dalsano.shortdrama.ui.app.ranking;

import android.view.View;

public final class CateViewHolderClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final CateContentFragment.VH holder;
    public final CateContentFragment fragment;

    public CateViewHolderClickListener(CateContentFragment.VH holder, CateContentFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 handles a tap on the item, and any other value is handled as a play tap.
        switch (caseIndex) {
            case 0:
                CateContentFragment.VH.onItemClick(holder, fragment, v);
                return;
            default:
                CateContentFragment.VH.onPlayClick(holder, fragment, v);
                return;
        }
    }

}
