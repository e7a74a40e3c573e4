/*
 * A single click listener whose caseIndex picks which fragment's static handler gets the click,
 * with the clicked View passed through.
 */
package org.dalsano.shortdrama.ui.app.ranking;

import android.view.View;

import org.dalsano.core.app.BaseFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 closes via CateContentFragment, 1 goes to CateFragment's back handler, and any other
        // value goes to RankFragment's, so the fragment's type must match the chosen case.
        switch (caseIndex) {
            case 0:
                CateContentFragment.closeActivity((CateContentFragment) fragment, v);
                return;
            case 1:
                CateFragment.onBackClick((CateFragment) fragment, v);
                return;
            default:
                RankFragment.onBackClick((RankFragment) fragment, v);
                return;
        }
    }
}
