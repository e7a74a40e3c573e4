package org.jsoup;

import org.jsoup.helper.RequestAuthenticator;

/// Authenticator accessors for a request; neither operation is supported.
public abstract class b {

    /**
     * Always throws UnsupportedOperationException, so req is never returned or changed.
     */
    public static Connection.Request a(Connection.Request req, final RequestAuthenticator authenticator) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws; there is no stored authenticator to read back.
     */
    public static RequestAuthenticator b(Connection.Request req) {
        throw new UnsupportedOperationException();
    }
}
