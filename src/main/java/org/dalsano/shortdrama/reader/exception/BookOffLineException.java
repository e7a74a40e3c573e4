package org.dalsano.shortdrama.reader.exception;

/**
 * A book has been taken offline by its site. Carries the book id and the title last known.
 */
public class BookOffLineException extends Exception {
    String srcBookId;
    String title;

    public BookOffLineException(String srcBookId, String title) {
        super("book offline: " + srcBookId + " " + title);
        this.srcBookId = srcBookId;
        this.title = title;
    }
}
