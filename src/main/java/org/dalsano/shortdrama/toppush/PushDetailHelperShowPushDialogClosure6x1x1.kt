/*
 * Writes one push's click count to the DAO when invoked, without switching to the IO dispatcher.
 */
package org.dalsano.shortdrama.toppush

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.appDbV1

internal class PushDetailHelperShowPushDialogClosure6x1x1(
    private val data: PushDataDetail
) : suspend (CoroutineScope) -> Unit {

    /**
     * The write runs on whichever dispatcher invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        appDbV1.getPushDetailDao().updateClickTimes(data.dataid, data.clicked)
    }
}
