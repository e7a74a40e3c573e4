/*
 * A click dispatcher shared by category and ranking views. The holder field is typed Object
 * because what it holds depends on caseIndex: a view holder for cases 0 to 3, and the content
 * fragment's binding for any other value.
 */
package org.dalsano.shortdrama.ui.app.ranking;

import android.view.View;

import org.quavitix.app.databinding.FragmentCateContentBinding;
import org.dalsano.core.app.BaseFragment;

public final class CateRankClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final BaseFragment fragment;
    /**
     * Must match caseIndex: CateTypeViewHolder for 0, VH1 for 1, VH2 for 2, RankTypeViewHolder for
     * 3, and FragmentCateContentBinding otherwise. A mismatch is only caught on click, as a
     * ClassCastException.
     */
    public final Object holder;

    /**
     * The holder comes before the fragment here, so callers must pass them in this order.
     */
    public CateRankClickListener(Object holder, BaseFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                CateChildContentFragment.CateTypeViewHolder.onItemClick((CateChildContentFragment.CateTypeViewHolder ) holder, ( CateChildContentFragment ) fragment, v);
                return;
            case 1:
                CateChildContentFragment.VH1.onItemClick((CateChildContentFragment.VH1 ) holder, ( CateChildContentFragment) fragment, v);
                return;
            case 2:
                CateChildContentFragment.VH2.onItemClick((CateChildContentFragment.VH2 ) holder, (CateChildContentFragment ) fragment, v);
                return;
            case 3:
                // Case 3 is the only one that needs a RankChildContentFragment; cases 0 to 2
                // expect CateChildContentFragment, and the default expects CateContentFragment.
                RankChildContentFragment.RankTypeViewHolder.handleItemClick((RankChildContentFragment.RankTypeViewHolder) holder, (RankChildContentFragment) fragment, v);
                return;
            default:
                CateContentFragment.scrollToTop((FragmentCateContentBinding) holder, (CateContentFragment) fragment, v);
                return;
        }
    }

}
