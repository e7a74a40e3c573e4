/*
 * Implements a suspending function of CoroutineScope; its invoke references the ActivityHelp and
 * TopUIMsg objects.
 */
package org.dalsano.shortdrama.toppush

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.ActivityHelp

internal class TopMsgHandlerUpdateTopMsgClosure2x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityHelp
        TopUIMsg
        throw NullPointerException()
    }
}
