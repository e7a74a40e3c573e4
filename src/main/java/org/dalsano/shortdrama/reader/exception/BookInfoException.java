package org.dalsano.shortdrama.reader.exception;

/**
 * A book's information could not be loaded. Carries the book id and title when known; the message
 * names both.
 */
public class BookInfoException extends Exception {
    String srcBookId;
    String title;

    public BookInfoException() {
        super();
    }

    public BookInfoException(String srcBookId, String title) {
        super("book info: " + srcBookId + " " + title);
        this.srcBookId = srcBookId;
        this.title = title;
    }
}
