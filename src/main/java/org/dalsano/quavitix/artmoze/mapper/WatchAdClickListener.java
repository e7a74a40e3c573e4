/*
 * Lets one View.OnClickListener class serve title colour style, title, episode lock and tip cell
 * widgets. The action code fixed at construction picks one of eight static click handlers, and
 * each handler receives the stored callback together with the clicked view.
 */
package org.dalsano.quavitix.artmoze.mapper;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.dalsano.player.widget.DramaPlayerVIPEpisodeLockView;
import org.dalsano.player.widget.VIPEpisodeTipCellView;

public final class WatchAdClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0–2 for title colour style and 3–5 for title. 6 is watch-ad on the lock
     * view, and any other value, including negatives, goes to the tip close handler.
     */
    public final int action;
    public final Function0 function;

    /**
     * The callback is passed unchanged to whichever handler runs; it is never invoked in this
     * class.
     */
    public WatchAdClickListener(int action, Function0 callback) {
        this.action = action;
        this.function = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                WidgetTitleColorStyle_ArtmozeBean.onTitleColorStyleClick(function, view);
                return;
            case 1:
                WidgetTitleColorStyle_ArtmozeBean.onTitleColorResetClick(function, view);
                return;
            case 2:
                WidgetTitleColorStyle_ArtmozeBean.onTitleColorApplyClick(function, view);
                return;
            case 3:
                WidgetTitle_ArtmozeBean.onTitleClick(function, view);
                return;
            case 4:
                WidgetTitle_ArtmozeBean.onTitleLongClick(function, view);
                return;
            case 5:
                WidgetTitle_ArtmozeBean.onTitleEditClick(function, view);
                return;
            case 6:
                DramaPlayerVIPEpisodeLockView.onWatchAdClicked(function, view);
                return;
            default:
                VIPEpisodeTipCellView.onTipCloseClick(function, view);
                return;
        }
    }
}
