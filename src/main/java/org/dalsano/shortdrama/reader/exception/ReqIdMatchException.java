/*
 * Checked exception whose four constructors forward an optional message and cause unchanged to
 * Exception.
 */
package org.dalsano.shortdrama.reader.exception;

public class ReqIdMatchException extends Exception{
    /**
     * The no-argument form leaves both message and cause null.
     */
    public ReqIdMatchException() {
    }

    public ReqIdMatchException(String message) {
        super(message);
    }

    public ReqIdMatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReqIdMatchException(Throwable cause) {
        super(cause);
    }
}
