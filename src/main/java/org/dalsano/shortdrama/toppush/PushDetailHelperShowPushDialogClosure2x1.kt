/*
 * Holds one push's click-count write as a suspending function of a CoroutineScope, run whenever it
 * is invoked.
 */
package org.dalsano.shortdrama.toppush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.appDbV1

// Persists the click count of a push on the IO dispatcher.
internal class PushDetailHelperShowPushDialogClosure2x1(
    private val data: PushDataDetail
) : suspend (CoroutineScope) -> Unit {

    /**
     * The count is read when this runs rather than when the object is built, so later changes to
     * data are stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            appDbV1.getPushDetailDao().updateClickTimes(data.dataid, data.clicked)
        }
    }
}
