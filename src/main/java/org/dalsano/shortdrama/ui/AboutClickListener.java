/*
 * Serves both about-screen buttons with one listener class, sending the stored activity and
 * clicked view to AboutActivity's back or email handler according to the id given at construction.
 */
package org.dalsano.shortdrama.ui;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int actionId) {
        this.actionId = actionId;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AboutActivity.onBackClick(this.activity, view);
                return;
            // Every id except 0 reaches onEmailClick.
            default:
                AboutActivity.onEmailClick(this.activity, view);
                return;
        }
    }
}
