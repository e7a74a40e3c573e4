/*
 * Checked exception whose four constructors hand an optional message and cause straight to
 * Exception, adding no state of its own.
 */
package org.dalsano.shortdrama.reader.exception;

public class AuthorizeException extends Exception {
    /**
     * With no arguments, both the message and the cause stay null.
     */
    public AuthorizeException() {
    }

    public AuthorizeException(String message) {
        super(message);
    }

    public AuthorizeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthorizeException(Throwable cause) {
        super(cause);
    }
}
