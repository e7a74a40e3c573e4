package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthResult (not served by the registry).
 */
public interface AuthResult {

    FirebaseUser getUser();
}
