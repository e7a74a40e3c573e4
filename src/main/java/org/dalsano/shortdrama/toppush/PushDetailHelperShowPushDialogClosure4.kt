/*
 * Holds one push's show-count write as a suspending function of a CoroutineScope, run whenever it
 * is invoked.
 */
package org.dalsano.shortdrama.toppush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.appDbV1

// Persists the show count of a push on the IO dispatcher.
internal class PushDetailHelperShowPushDialogClosure4(
    private val data: PushDataDetail
) : suspend (CoroutineScope) -> Unit {

    /**
     * showTimes is read when this runs rather than when the object is built, so later increments
     * are stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            appDbV1.getPushDetailDao().updateShowTimes(data.dataid, data.showTimes)
        }
    }
}
