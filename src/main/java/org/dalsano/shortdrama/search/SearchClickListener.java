/*
 * Lets one listener class serve two search-screen buttons, passing the stored activity and clicked
 * view to SearchActivity's clear-history or back handler according to the id given at
 * construction.
 */
package org.dalsano.shortdrama.search;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int actionId) {
        this.actionId = actionId;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SearchActivity.onClearHistoryClick(this.activity, view);
                return;
            // Any id other than 0 reaches onBackClick.
            default:
                SearchActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
