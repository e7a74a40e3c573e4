/*
 * Implements three unrelated callback interfaces on one object so the novel detail activity can
 * register it for the dynamic layout retry action, an activity result and pull-to-refresh; each
 * callback forwards straight to a static handler with the stored activity.
 */
package org.dalsano.shortdrama.reader.ui.info;

import androidx.activity.result.ActivityResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher;
import org.dalsano.shortdrama.reader.ui.toc.TocActivityResultData;

public final class NovelDetailCallbacks implements DynamicFrameLayout.Action, ActivityResultCallback, OnRefreshListener {

    public final NovelDetailActivity activity;

    public NovelDetailCallbacks(NovelDetailActivity novelDetailActivity) {
        this.activity = novelDetailActivity;
    }

    @Override
    public void onAction(ViewSwitcher viewSwitcher) {
        NovelDetailActivity$initData$3.retryLoad(this.activity, viewSwitcher);
    }

    @Override
    public void onActivityResult(Object obj) {
        NovelDetailActivity.onTocResult(this.activity, (TocActivityResultData) obj);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        NovelDetailActivity.onRefresh(this.activity, refreshLayout);
    }
}
