/*
 * Routes clicks from eight read-menu controls through one listener class: the id fixed at
 * construction selects which static ReadMenu handler receives the menu and clicked view, covering
 * theme, progress, font, settings, catalog, night mode, auto page and animation.
 */
package org.dalsano.shortdrama.reader.ui;

import android.view.View;

public final class ReadMenuClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final ReadMenu menu;

    public ReadMenuClickListener(ReadMenu readMenu, int i) {
        this.actionId = i;
        this.menu = readMenu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ReadMenu.onThemeClick(this.menu, view);
                return;
            case 1:
                ReadMenu.onProgressClick(this.menu, view);
                return;
            case 2:
                ReadMenu.onFontClick(this.menu, view);
                return;
            case 3:
                ReadMenu.onSettingsClick(this.menu, view);
                return;
            case 4:
                ReadMenu.onCatalogClick(this.menu, view);
                return;
            case 5:
                ReadMenu.onNightModeClick(this.menu, view);
                return;
            case 6:
                ReadMenu.onAutoPageClick(this.menu, view);
                return;
            // Ids 0 to 6 map one-to-one to handlers; 7 and any other value, including negatives,
            // fall through to onAnimationClick.
            default:
                ReadMenu.onAnimationClick(this.menu, view);
                return;
        }
    }
}
