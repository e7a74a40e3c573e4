/*
 * Handles two clicks on the table-of-contents slide menu with one listener class: id 0 goes to the
 * book-info handler, and the menu and clicked view are passed to whichever static handler is
 * chosen.
 */
package org.dalsano.shortdrama.reader.ui;

import android.view.View;

public final class ReadTocSlideMenuClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final ReadTocSlideMenu menu;

    public ReadTocSlideMenuClickListener(ReadTocSlideMenu readTocSlideMenu, int i) {
        this.actionId = i;
        this.menu = readTocSlideMenu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ReadTocSlideMenu.onBookInfoClick(this.menu, view);
                return;
            // Any other id reaches onMenuBgClick.
            default:
                ReadTocSlideMenu$initAnimation$1.onMenuBgClick(this.menu, view);
                return;
        }
    }
}
