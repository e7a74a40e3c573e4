package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does
 * not serve. A sign-in service is not rebuilt here: no user is signed in (currentUser is null), a
 * sign-in with a credential ends cancelled, and signOut leaves no user.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Always null: nobody can sign in through the stand-in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Ends cancelled (not successful, no result, no exception). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forCanceled();
    }

    public void signOut() {
    }
}
