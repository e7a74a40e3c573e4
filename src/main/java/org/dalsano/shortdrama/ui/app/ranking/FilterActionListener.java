/*
 * Keeps an item's id, name and index from construction. When the dynamic layout fires its action,
 * it passes them, along with the ViewSwitcher the layout supplies, to a reload on either a
 * category fragment or a ranking fragment.
 */
package org.dalsano.shortdrama.ui.app.ranking;

import org.dalsano.core.app.BaseFragment;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher;

public final class FilterActionListener implements DynamicFrameLayout.Action {

    public final int caseIndex;
    public final BaseFragment fragment;
    public final long itemId;
    public final String name;
    public final int index;

    public FilterActionListener(BaseFragment fragment, long itemId, String name, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.itemId = itemId;
        this.name = name;
        this.index = index;
    }

    @Override
    public final void onAction(ViewSwitcher viewSwitcher) {
        // Only 0 targets CateFragment, and every other value targets RankFragment, so the fragment
        // passed in must have the matching type or the cast fails.
        switch (caseIndex) {
            case 0:
                CateFragment.reloadData((CateFragment) fragment, itemId, name, index, viewSwitcher);
                return;
            default:
                RankFragment.retryLoad((RankFragment) fragment, itemId, name, index, viewSwitcher);
                return;
        }
    }
}
