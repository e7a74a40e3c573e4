/*
 * Checked exception whose four constructors forward an optional message and cause unchanged to
 * Exception.
 */
package org.dalsano.shortdrama.reader.exception;

public class SuccessException extends Exception{
    /**
     * The no-argument form leaves both message and cause null.
     */
    public SuccessException() {
    }

    public SuccessException(String message) {
        super(message);
    }

    public SuccessException(String message, Throwable cause) {
        super(message, cause);
    }

    public SuccessException(Throwable cause) {
        super(cause);
    }
}
