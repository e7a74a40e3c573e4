/*
 * Checked exception whose message is the given description; NetErrorServerBusyException extends it
 * with a resource-based message.
 */
package org.dalsano.shortdrama.reader.exception;

public class NetErrorException extends Exception{
    public NetErrorException(String description){
        super(description);
    }
}
