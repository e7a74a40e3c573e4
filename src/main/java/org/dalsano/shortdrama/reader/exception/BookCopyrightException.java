package org.dalsano.shortdrama.reader.exception;

/**
 * A book may not be shown for copyright reasons. Carries the book id and title when known.
 */
public class BookCopyrightException extends Exception {
    String srcBookId;
    String title;

    public BookCopyrightException(String srcBookId, String title) {
        super("book copyright: " + srcBookId + " " + title);
        this.srcBookId = srcBookId;
        this.title = title;
    }
}
