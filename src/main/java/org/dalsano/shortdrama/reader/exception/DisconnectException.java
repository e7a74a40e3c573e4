/*
 * Checked exception whose four constructors forward an optional message and cause unchanged to
 * Exception.
 */
package org.dalsano.shortdrama.reader.exception;

public class DisconnectException extends Exception {
    /**
     * The no-argument form leaves both message and cause null.
     */
    public DisconnectException() {
    }

    public DisconnectException(String message) {
        super(message);
    }

    public DisconnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public DisconnectException(Throwable cause) {
        super(cause);
    }
}
