/*
 * Declares updateTopMsg as a suspending function whose body does nothing.
 */
package org.dalsano.shortdrama.toppush

object TopMsgHandler {
    suspend fun updateTopMsg(){
    }
}
