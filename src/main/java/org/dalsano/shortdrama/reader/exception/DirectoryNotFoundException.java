/*
 * Checked exception whose message is the source id prefixed with "srcId:".
 */
package org.dalsano.shortdrama.reader.exception;

public class DirectoryNotFoundException extends Exception{
    public DirectoryNotFoundException(String srcId) {
        // For srcId "42" the message is "srcId:42"; a null id yields "srcId:null" through string
        // concatenation.
        super("srcId:" + srcId);
    }

}
