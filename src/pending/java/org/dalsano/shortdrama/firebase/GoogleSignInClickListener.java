/*
 * Sends clicks to one of two static GoogleSignInFragment methods. Selector 0 goes to c and any
 * other value goes to i; each method receives the fragment and the clicked view.
 */
package org.dalsano.shortdrama.firebase;

import android.view.View;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final int selector;
    public final GoogleSignInFragment fragment;

    public GoogleSignInClickListener(GoogleSignInFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                GoogleSignInFragment.c(this.fragment, view);
                break;
            default:
                GoogleSignInFragment.i(this.fragment, view);
                break;
        }

    }
}
