/*
 * Checked exception that carries either a source id or an integer type, depending on which
 * constructor is called.
 */
package org.dalsano.shortdrama.reader.exception;

public class FormatUnsupportedException extends Exception{
    /**
     * Each constructor sets only one field: the int form leaves srcId empty, and the id form
     * leaves type at 0.
     */
    String srcId = "";
    int type;
    public FormatUnsupportedException(String srcId) {
        this.srcId = srcId;
    }
    public FormatUnsupportedException(int type) {
        this.type = type;
    }
}
