/*
 * Suspending function object that saves the held push detail's showTimes, keyed by its dataid,
 * through appDbV1's pushDetailDao on the IO dispatcher.
 */
package org.dalsano.shortdrama.toppush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.appDbV1

// 在 IO 线程保存推送的展示次数
internal class PushDetailHelperShowPushDialogClosure8(
    private val detail: PushDataDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke resumes only after the database write has finished.
        withContext(Dispatchers.IO) {
            val dao = appDbV1.pushDetailDao
            dao.updateShowTimes(detail.dataid, detail.showTimes)
        }
    }
}
