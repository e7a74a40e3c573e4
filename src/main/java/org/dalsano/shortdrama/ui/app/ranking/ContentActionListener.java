/*
 * Routes three kinds of UI callbacks to static handlers on the fragment given at construction:
 * load-more from the refresh layout, the dynamic layout's action, and category filter changes.
 * Only onAction looks at caseIndex; load-more and filter changes cast the fragment straight to
 * CateContentFragment.
 */
package org.dalsano.shortdrama.ui.app.ranking;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.dalsano.core.app.BaseFragment;
import org.dalsano.core.app.widget.CateFilterChangedListener;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher;

public final class ContentActionListener implements CateFilterChangedListener, DynamicFrameLayout.Action, OnLoadMoreListener {

    /**
     * Chooses the onAction branch: 1 reloads the ranking on CateContentFragment, and any other
     * value (0, 2, -1) goes to CateChildContentFragment.
     */
    public final int caseIndex;
    public final BaseFragment fragment;

    public ContentActionListener(BaseFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The fragment must be a CateContentFragment for load-more, or this cast throws
        // ClassCastException.
        CateContentFragment.loadMore((CateContentFragment) fragment, refreshLayout);
    }


    @Override
    public void onAction(ViewSwitcher viewSwitcher) {
        switch (caseIndex) {
            case 1:
                CateContentFragment.reloadRanking((CateContentFragment) fragment, viewSwitcher);
                return;
            default:
                CateChildContentFragment.onViewSwitcherCreated((CateChildContentFragment) fragment, viewSwitcher);
                return;
        }
    }

    @Override
    public void onCateFilterChanged() {
        // The same cast applies here, so an instance built for CateChildContentFragment can only
        // serve as a DynamicFrameLayout.Action.
        CateContentFragment.onFilterChanged((CateContentFragment) fragment);
    }
}
