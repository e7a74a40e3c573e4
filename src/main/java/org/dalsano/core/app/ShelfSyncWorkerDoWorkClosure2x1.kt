/*
 * Prunes expired cached data, then runs six ShelfSyncWorker sync handlers at the same time. They
 * are launched inside withTimeout's own scope, so the call returns only after all of them finish.
 * After 15 minutes, any still running are cancelled and a TimeoutCancellationException is thrown.
 */
package org.dalsano.core.app

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.appDbV1

class ShelfSyncWorkerDoWorkClosure2x1(
    private val shelfSyncWorker: ShelfSyncWorker
) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {
        val oneDay = 24 * 60 * 60L
        // The cutoff is one day (86,400 s) ago: at now = 1,000,000 it is 913,600.
        val expiredContent = TimeUtil.getUTCTimeInSeconds() - oneDay
        appDbV1.episodeResourceDao.clearExpiredEpisodeContentCache(expiredContent)
        // Func items use the current time itself as the cutoff.
        appDbV1.funcItemDao.deleteExpired(TimeUtil.getUTCTimeInSeconds())

        // All sync tasks run in parallel and share one overall time limit.
        val timeout = TimeUnit.MINUTES.toMillis(15)
        return withTimeout(timeout) {
            launch { shelfSyncWorker.handlePlayerFeedback() }
            launch { shelfSyncWorker.handleDailyDataUpdate() }
            launch { shelfSyncWorker.handleUserAuth() }
            launch { shelfSyncWorker.handleAppConfigUpdate() }
            launch { shelfSyncWorker.handleShelfSync() }
            launch { shelfSyncWorker.handleWebPackUpdate() }
        }
    }
}
