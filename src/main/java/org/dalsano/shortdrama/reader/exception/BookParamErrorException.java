/*
 * Checked exception that records the source book id it was raised for.
 */
package org.dalsano.shortdrama.reader.exception;

public class BookParamErrorException extends Exception {
    /**
     * Package-private with no getter, and never passed to Exception, so getMessage stays null.
     */
    String srcBookId;
    public BookParamErrorException(String srcBookId){
        this.srcBookId = srcBookId;
    }
}
