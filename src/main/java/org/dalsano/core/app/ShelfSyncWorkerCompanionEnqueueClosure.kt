/*
 * Schedules ShelfSyncWorker as unique periodic work that repeats every 30 minutes and needs a
 * connected network; each invocation replaces whatever schedule was already registered under the
 * same unique name.
 */
package org.dalsano.core.app

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class ShelfSyncWorkerCompanionEnqueueClosure(private val context: Context) : () -> Unit {

    override fun invoke() {
        val baseFrequencyMins = 30L
        // Each run may start only in the final 5 minutes of its 30-minute period, and the first
        // run is also held back 5 minutes.
        val flexIntervalMins = 5L

        // Low battery does not block runs.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(false)
            .build()

        // After a failure, retries wait 10 s, then 20 s, then 30 s.
        val workRequest = PeriodicWorkRequest.Builder(
            ShelfSyncWorker::class.java,
            baseFrequencyMins, TimeUnit.MINUTES,
            flexIntervalMins, TimeUnit.MINUTES
        ).setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
            .setInitialDelay(flexIntervalMins, TimeUnit.MINUTES)
            .addTag("sync_worker")
            .build()

        // Replaces any previously scheduled periodic shelf sync.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "shelf_sync_worker", ExistingPeriodicWorkPolicy.REPLACE, workRequest
        )
    }
}
