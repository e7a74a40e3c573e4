/*
 * Connects the pull-to-refresh and load-more gestures of a refresh layout to the dynamic list
 * fragment, and passes the fragment's binding so the handlers can reach its views. One instance
 * can be registered for both gestures, because each callback forwards to a separate static method
 * with the same fragment and binding.
 */
package org.dalsano.shortdrama.ui.store;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding;

public final class ArtmozeListRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final ArtmozeDynamicListFragment fragment;
    /**
     * Stored with the fragment so that every callback hands the handlers the same binding, the one
     * captured when the listener was built.
     */
    public final AmozeDynaicListFragmentBinding binding;

    public ArtmozeListRefreshListener(ArtmozeDynamicListFragment fragment, AmozeDynaicListFragmentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The triggering RefreshLayout is passed along so the handler can end the load-more state
        // on it.
        ArtmozeDynamicListFragment.loadNextPage(fragment, binding, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ArtmozeDynamicListFragment.reloadFirstPage(fragment, binding, refreshLayout);
    }
}
