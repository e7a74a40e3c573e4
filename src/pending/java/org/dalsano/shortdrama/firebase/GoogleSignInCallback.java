/*
 * Acts as both an activity-result callback and a Play services task listener for
 * GoogleSignInFragment. An activity result always goes to d, whatever the selector. A completed
 * task goes to b when the selector is 0 and to j for any other value.
 */
package org.dalsano.shortdrama.firebase;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInCallback implements OnCompleteListener, ActivityResultCallback {
    public final int selector;
    public final GoogleSignInFragment fragment;

    public GoogleSignInCallback(GoogleSignInFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The untyped result is cast, so a result that is not an ActivityResult throws
        // ClassCastException here.
        GoogleSignInFragment.d(this.fragment, (ActivityResult) result);
    }

    @Override
    public void onComplete(Task task) {
        switch (selector) {
            case 0:
                GoogleSignInFragment.b(this.fragment, task);
                break;
            default:
                GoogleSignInFragment.j(this.fragment, task);
                break;
        }
    }
}
