/*
 * Checked exception with no message or fields, identified only by its type.
 */
package org.dalsano.shortdrama.reader.exception;

public class UserCancelException extends Exception{
}
