package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for firebase-auth's FirebaseUser (not served by the registry): the profile fields the app
 * reads. The stand-in never has a signed-in user.
 */
public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract String getEmail();

    public abstract String getPhoneNumber();
}
