package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's GoogleAuthProvider (not served by the registry): wraps Google sign-in
 * tokens in a credential.
 */
public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleCredential(idToken, accessToken);
    }

    /** The Google tokens of one sign-in. */
    public static final class GoogleCredential extends AuthCredential {
        private final String idToken;
        private final String accessToken;

        GoogleCredential(String idToken, String accessToken) {
            super(PROVIDER_ID);
            this.idToken = idToken;
            this.accessToken = accessToken;
        }

        public String getIdToken() {
            return idToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
