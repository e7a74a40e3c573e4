package org.jsoup;

import org.jsoup.parser.StreamParser;

/// Stream parser accessor for a response; not supported.
public abstract class c {
    /**
     * Always throws UnsupportedOperationException regardless of res.
     */
    public static StreamParser a(Connection.Response res) {
        throw new UnsupportedOperationException();
    }
}
