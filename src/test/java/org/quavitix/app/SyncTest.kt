package org.quavitix.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import org.dalsano.core.app.ShelfSyncWorker
import org.dalsano.player.DramaPlayerHelper
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.GorseFeedback
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J28: the periodic background sync that the Application's start schedules, run as WorkManager runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SyncTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val requests get() = TestApp.backend.requests()
    private lateinit var workId: java.util.UUID

    @Before
    fun start() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val wm = WorkManagerImpl.getInstance(app)
        var infos: List<WorkInfo> = emptyList()
        assertTrue(waitFor(20) { wm.getWorkInfosForUniqueWork("shelf_sync_worker").get().also { infos = it }.isNotEmpty() })
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
        workId = infos.single().id
    }

    /** What WorkManager does once the constraints hold: build the worker through its factory and start it. */
    private fun runWorker(): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(app)
        val params = WorkerParameters(workId, Data.EMPTY, listOf("sync_worker"), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, ShelfSyncWorker::class.java.name, params)!!
        val future = worker.startWork()
        assertTrue(waitFor(30) { future.isDone })
        return future.get()
    }

    private fun network(internet: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun theScheduledWorkerSendsFeedbackFetchesDailyDataAndConfig() {
        network(internet = true)
        DramaPlayerHelper.addFeedback(GorseFeedback("watch", "apidrama__2", "u"))
        val configsBefore = requests.count { it.path == "/api/appconfigV5" }
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(requests.any { it.path == "/api/dailyDataV2" })
        assertTrue(requests.any { it.path == "/user/postActions" && it.body.contains("apidrama__2") })
        assertTrue(DramaPlayerHelper.feedbacks.isEmpty())
        assertTrue(requests.count { it.path == "/api/appconfigV5" } > configsBefore)
    }

    @Test
    fun theWebResourcePackIsAskedForInTheAppsFolder() {
        ApiRepo.apiRepo.webResourcePack()
        assertTrue(requests.any { it.path == "/shortdrama/webReourcesPack.json" })
    }

    @Test
    fun withoutANetworkTheRunAsksToBeRetriedAndCallsNothing() {
        network(internet = false)
        val feedback = GorseFeedback("watch", "apidrama__2", "u")
        DramaPlayerHelper.addFeedback(feedback)
        val before = requests.size
        assertEquals(ListenableWorker.Result.retry(), runWorker())
        // Only the worker's own calls count: an earlier app's background work may still reach the shared backend.
        assertTrue(requests.drop(before).none { it.path == "/api/dailyDataV2" || it.path == "/user/postActions" })
        assertTrue(feedback in DramaPlayerHelper.feedbacks)
    }

    @Test
    fun aRefusedFeedbackPostEndsTheRunAndKeepsTheFeedbackForTheNextOne() {
        network(internet = true)
        val feedback = GorseFeedback("watch", "apidrama__3", "u")
        DramaPlayerHelper.addFeedback(feedback)
        TestApp.backend.refuse("/user/postActions", 500)
        try {
            assertEquals(ListenableWorker.Result.success(), runWorker())
        } finally {
            TestApp.backend.clearRefusals()
        }
        assertTrue(feedback in DramaPlayerHelper.feedbacks)
    }
}
