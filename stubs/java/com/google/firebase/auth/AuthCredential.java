package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthCredential (not served by the registry).
 */
public class AuthCredential {

    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
