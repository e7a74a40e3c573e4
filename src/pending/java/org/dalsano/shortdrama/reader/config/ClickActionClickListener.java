/*
 * Hands each click from the click-action configuration dialog to a static ClickActionConfigDialog
 * method chosen by the selector, passing the dialog and the clicked view. One instance exists per
 * selector value, so a single class covers all the buttons.
 */
package org.dalsano.shortdrama.reader.config;

import android.view.View;

public final class ClickActionClickListener implements View.OnClickListener {
    public final int selector;
    public final ClickActionConfigDialog dialog;

    /**
     * The int argument becomes the selector, so the creator must pass the value whose case names
     * the intended method.
     */
    public ClickActionClickListener(ClickActionConfigDialog clickActionConfigDialog, int i) {
        this.selector = i;
        this.dialog = clickActionConfigDialog;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 7 map in order to g, c, h, i, e, j, f and b; 8 or any other value goes to
        // d.
        switch (selector) {
            case 0:
                ClickActionConfigDialog.g(this.dialog, view);
                break;
            case 1:
                ClickActionConfigDialog.c(this.dialog, view);
                break;
            case 2:
                ClickActionConfigDialog.h(this.dialog, view);
                break;
            case 3:
                ClickActionConfigDialog.i(this.dialog, view);
                break;
            case 4:
                ClickActionConfigDialog.e(this.dialog, view);
                break;
            case 5:
                ClickActionConfigDialog.j(this.dialog, view);
                break;
            case 6:
                ClickActionConfigDialog.f(this.dialog, view);
                break;
            case 7:
                ClickActionConfigDialog.b(this.dialog, view);
                break;
            default:
                ClickActionConfigDialog.d(this.dialog, view);
                break;
        }
    }
}
