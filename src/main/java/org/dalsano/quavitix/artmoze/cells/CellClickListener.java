package org.dalsano.quavitix.artmoze.cells;

import android.content.Context;
import android.view.View;

import org.dalsano.player.widget.DramaPlayerVIPEpisodeLockView;

/// Routes a cell click to the handler chosen by {@code selector}.
public final class CellClickListener implements View.OnClickListener { public final int selector; public final Context context; public CellClickListener(Context context, int selector) { this.selector = selector; this.context = context; } @Override public final void onClick(View view) { switch (this.selector) { default: { DramaPlayerVIPEpisodeLockView.onOpenVipClicked(this.context, view); return; } case 0: } ArtmozeRecentlyPlayingCellView.onHistoryClick(this.context, view); } }
