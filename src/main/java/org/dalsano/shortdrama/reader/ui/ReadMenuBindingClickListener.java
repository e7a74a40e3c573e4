/*
 * Shares one click-listener class between two read-menu buttons: the id given at construction
 * decides whether a click goes to ReadMenu.onBrightnessClick or ReadMenu.onMoreClick, each also
 * receiving the menu's view binding and the clicked view.
 */
package org.dalsano.shortdrama.reader.ui;

import android.view.View;

import org.quavitix.app.databinding.LabReadingViewReadMenuBinding;

public final class ReadMenuBindingClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final LabReadingViewReadMenuBinding binding;
    public final ReadMenu menu;

    public ReadMenuBindingClickListener(ReadMenu readMenu, LabReadingViewReadMenuBinding labReadingViewReadMenuBinding, int i) {
        this.actionId = i;
        this.menu = readMenu;
        this.binding = labReadingViewReadMenuBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ReadMenu.onBrightnessClick(this.menu, this.binding, view);
                return;
            // Every id except 0 takes this branch, so 1 and any other value both reach
            // onMoreClick.
            default:
                ReadMenu.onMoreClick(this.menu, this.binding, view);
                return;
        }
    }
}
