/*
 * Sends view clicks to one of two static handlers on SearchContentActivity, chosen by an integer
 * that is fixed when the listener is built. Both handlers receive the stored activity together
 * with the clicked view, so one listener class can serve several buttons.
 */
package org.dalsano.shortdrama.reader.searchcontent;

import android.view.View;

public final class SearchContentClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is invoked
    public final int which;
    /**
     * Held for the listener's whole lifetime and passed to whichever handler runs.
     */
    public final SearchContentActivity activity;

    public SearchContentClickListener(SearchContentActivity searchContentActivity, int i) {
        this.which = i;
        this.activity = searchContentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches the primary handler; every other value, including negatives, falls to the
        // secondary one.
        switch (this.which) {
            case 0:
                SearchContentActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                SearchContentActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
