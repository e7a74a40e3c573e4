/*
 * Checked exception whose four constructors pass an optional message and cause directly to
 * Exception without adding fields.
 */
package org.dalsano.shortdrama.reader.exception;

public class CallCanceledException extends Exception{
    /**
     * The no-argument form leaves both message and cause null.
     */
    public CallCanceledException() {
    }

    public CallCanceledException(String message) {
        super(message);
    }

    public CallCanceledException(String message, Throwable cause) {
        super(message, cause);
    }

    public CallCanceledException(Throwable cause) {
        super(cause);
    }

}
