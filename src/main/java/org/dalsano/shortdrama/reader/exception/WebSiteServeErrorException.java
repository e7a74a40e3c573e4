/*
 * Checked exception that exposes, through a read-only getter, the integer source type fixed at
 * construction.
 */
package org.dalsano.shortdrama.reader.exception;

public class WebSiteServeErrorException extends Exception {
    private final int srcType;
    public WebSiteServeErrorException(int srcType) {
        this.srcType = srcType;
    }
    public int getSrcType() {
        return srcType;
    }
}
