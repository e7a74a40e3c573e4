package org.dalsano.quavitix.artmoze.cells;

import org.dalsano.core.app.widget.HorizontalViewPager;

/// Runs the cover flow page action chosen by {@code selector} on the given pager.
public final class CoverFlowRunnable implements Runnable { public final int selector; public final HorizontalViewPager pager; public CoverFlowRunnable(HorizontalViewPager horizontalViewPager, int selector) { this.selector = selector; this.pager = horizontalViewPager; } @Override public final void run() { switch (this.selector) { default: { DramaRecommendsCoverFlowCellView.selectSecondPageDramas(this.pager); return; } case 2: { DramaRecommendsCoverFlowCellView.selectSecondPageNovels(this.pager); return; } case 1: { ArtmozeCoverFlowCellView.jumpToSecondPageFromSetData(this.pager); return; } case 0: } ArtmozeCoverFlowCellView.jumpToSecondPageFromSetData0(this.pager); } }
