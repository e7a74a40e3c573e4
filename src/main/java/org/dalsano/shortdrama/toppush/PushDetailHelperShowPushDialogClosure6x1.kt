/*
 * Suspending function object over a CoroutineScope that runs
 * PushDetailHelperShowPushDialogClosure6x1x1, built from the held detail, on the IO dispatcher and
 * waits for it to finish.
 */
package org.dalsano.shortdrama.toppush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.PushDataDetail

// 切换到 IO 线程处理推送详情
internal class PushDetailHelperShowPushDialogClosure6x1(
    private val detail: PushDataDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, PushDetailHelperShowPushDialogClosure6x1x1(detail))
    }
}
