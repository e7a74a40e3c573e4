/*
 * One listener class for the info screen's buttons, where each instance holds an index that picks
 * which InfoFragment action its clicks trigger.
 */
package org.dalsano.shortdrama.ui.info;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final InfoFragment fragment;

    public InfoClickListener(InfoFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Indices 0 to 3 map to the pay page, the info web page, the auth UI and token login in
        // that order. Any other value, not only 4, opens the privacy policy, so an unexpected
        // index lands there without error.
        switch (caseIndex) {
            case 0:
                InfoFragment.openPayPage(fragment, v);
                return;
            case 1:
                InfoFragment.openInfoWebPage(fragment, v);
                return;
            case 2:
                InfoFragment.openAuthUi(fragment, v);
                return;
            case 3:
                InfoFragment.onTokenLoginButtonClicked(fragment, v);
                return;
            default:
                InfoFragment.openPrivacyPolicy(fragment, v);
                return;
        }
    }
}
