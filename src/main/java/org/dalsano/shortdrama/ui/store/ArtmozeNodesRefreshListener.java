/*
 * One object registered for both refresh and load-more on the node content fragment, with the
 * fragment and its view binding fixed at construction.
 */
package org.dalsano.shortdrama.ui.store;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding;

public final class ArtmozeNodesRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final ArtmozeDynamicNodeContentFragment fragment;
    public final AmozeDynamicNodesContentFragmentBinding binding;

    public ArtmozeNodesRefreshListener(ArtmozeDynamicNodeContentFragment fragment, AmozeDynamicNodesContentFragmentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Passes the fragment, its binding and the triggering layout, so the handler can update
        // views and finish the loading state itself.
        ArtmozeDynamicNodeContentFragment.onLoadMore(fragment, binding, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes the same fragment and binding pair as load-more, so both gestures act on one
        // binding instance.
        ArtmozeDynamicNodeContentFragment.onRefresh(fragment, binding, refreshLayout);
    }
}
