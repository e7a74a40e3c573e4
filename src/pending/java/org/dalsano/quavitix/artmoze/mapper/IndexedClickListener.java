/*
 * Dispatches clicks for many unrelated screens through one listener class. The integer action
 * given at construction selects a static handler, which receives the clicked view. Codes 1–16 map
 * to preference, video player, read-aloud dialog, reader menu, mid page, table-of-contents menu,
 * web player and cache adapter handlers. Any value outside 0–16 falls through to the about
 * screen's handler.
 */
package org.dalsano.quavitix.artmoze.mapper;

import android.view.View;

import org.dalsano.core.app.widget.prefs.UserStatePreference;
import org.dalsano.player.yt.YTDramaVideoPlayer;
import org.dalsano.shortdrama.reader.config.ReadAloudDialog;
import org.dalsano.shortdrama.reader.ui.ReadMenu;
import org.dalsano.shortdrama.reader.ui.ReadMidPage;
import org.dalsano.shortdrama.reader.ui.ReadTocSlideMenu;
import org.dalsano.shortdrama.reader.ui.WVPlayerActivity;
import org.dalsano.shortdrama.reader.ui.cache.CacheAdapter;
import org.dalsano.shortdrama.ui.AboutActivity;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime. Different behaviour for the same view type comes only
     * from creating listeners with different codes.
     */
    public final int action;

    public IndexedClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((DramaNews_ArtmozeBean.Companion.DramaNewsVH) null).onDetailsClick(view);
                return;
            case 1:
                UserStatePreference.onSignOutClick(view);
                return;
            case 2:
                YTDramaVideoPlayer.onSettingsClick(view);
                return;
            case 3:
                YTDramaVideoPlayer.onCcClick(view);
                return;
            case 4:
                ReadAloudDialog.onVoiceClick(view);
                return;
            case 5:
                ReadAloudDialog.onCloseClick(view);
                return;
            // Codes 6–10 are the reader menu buttons: font, theme, progress, catalog and night
            // mode.
            case 6:
                ReadMenu.onFontClick(view);
                return;
            case 7:
                ReadMenu.onThemeClick(view);
                return;
            case 8:
                ReadMenu.onProgressClick(view);
                return;
            case 9:
                ReadMenu.onCatalogClick(view);
                return;
            case 10:
                ReadMenu.onNightClick(view);
                return;
            case 11:
                ReadMidPage.onMidPageClicked(view);
                return;
            // Codes 12–14 cover the table-of-contents slide menu's title, background and native
            // view.
            case 12:
                ReadTocSlideMenu.onTxtTitleClick(view);
                return;
            case 13:
                ReadTocSlideMenu.onMenuBgClick(view);
                return;
            case 14:
                ReadTocSlideMenu.onNativeViewClick(view);
                return;
            case 15:
                WVPlayerActivity.onNoopClick(view);
                return;
            case 16:
                CacheAdapter.onItemClick(view);
                return;
            // Negative and out-of-range codes land here rather than being ignored.
            default:
                AboutActivity.onEmptyClick(view);
                return;
        }
    }
}
