/*
 * Runs periodic background work under WorkManager: doWork moves to the IO dispatcher, asks for a
 * retry when no network is available, then runs a supervisor scope and reports success, turning an
 * IOException into retry and any other exception into failure. The internal suspend handlers each
 * guard one task with a time check, flag or version stored in AppSettings or the app config.
 * Several of them wrap their remote calls in runCatching so that a failed task does not throw out
 * of the handler. enqueue in the companion passes the context to runOnUI.
 */
package org.dalsano.core.app

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.util.NetworkUtils
import org.dalsano.core.util.TimeUtil
import org.dalsano.player.DramaPlayerConfigHelper
import org.dalsano.player.DramaPlayerHelper
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.PushDetailHelper

/**
 * 后台剧单同步和配置更新Worker
 * 
 * 功能：
 * 1. 上传剧单到服务器
 * 2. 更新应用配置
 * 3. 用户认证管理
 */
class ShelfSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        try {
            // 检查网络状态
            if (NetworkUtils.isNetworkAvailable(applicationContext).not()) {
                return@withContext ListenableWorker.Result.retry()
            }

            // supervisorScope keeps one failing child coroutine from cancelling its siblings,
            // while an exception thrown by the block itself still reaches the catch below.
            supervisorScope(ShelfSyncWorkerDoWorkClosure2x1(this@ShelfSyncWorker))

            ListenableWorker.Result.success()

        } catch (e: Exception) {
            e.printStackTraceOnDebug()
            // 网络异常重试，其他异常直接失败
            if (e is IOException) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
        }
    }

    /**
     * 更新应用配置
     */
    internal suspend fun handleAppConfigUpdate() {
        raldeRexApp.INSTANCE.updateAppConfig(false)
    }

    /**
     * 处理剧单上传
     */
    internal suspend fun handleShelfSync() {
        // Visitor accounts never upload their shelf.
        if (AccountManagerService.isVisitor()) return

        // Times are in seconds: with minShelfUploadTime 3600 and a last sync at 10000, a run at
        // 12000 returns early because 2000 < 3600, while a run at 13600 goes on to upload.
        val minUploadTime = raldeRexApp.appConfig.minShelfUploadTime
        val currentTime = TimeUtil.getTimeInSeconds()
        val lastSyncTime = AppSettings.instance.cloudShelfSyncTime

        // 时间间隔检查
        if (currentTime - lastSyncTime < minUploadTime) return

        // runCatching discards any failure from uploadShelf, so a failed upload does not fail the
        // worker.
        AccountManagerService.runCatching {
            uploadShelf(
                ShelfSyncWorkerHandleShelfSyncClosure2x1,
                ShelfSyncWorkerHandleShelfSyncClosure2x2
            )
        }
    }

    /**
     * 处理用户认证
     */
    internal suspend fun handleUserAuth() {
        // autoAuth runs only while needAuth is set, and any failure it throws is swallowed.
        if (AccountManagerService.needAuth) {
            AccountManagerService.runCatching { autoAuth() }
        }
    }

    /**
     * 处理每日数据更新
     */
    internal suspend fun handleDailyDataUpdate() {
        // Because runCatching is inline, the return statements inside it leave
        // handleDailyDataUpdate itself, and any exception thrown in the block, including one from
        // delay, is swallowed.
        runCatching {
            val settings = AppSettings.instance

            val lastDailyTime = settings.dailyDataTime
            val configInterval = settings.dailyConfigTime
            // The fetch is skipped only when the last fetch was on the same day and less than
            // dailyConfigTime seconds ago, so the first run on a new day always fetches.
            val currentTime = TimeUtil.getTimeInSeconds()

            // 时间间隔检查
            if (TimeUtil.areSameDay(currentTime, lastDailyTime)
                && currentTime - lastDailyTime < configInterval) return

            // A null response ends the method before dailyDataTime is written, so the next run
            // tries again.
            val daily = ApiRepo.apiRepo.daily() ?: return

            settings.dailyDataTime = currentTime

            val splashList = daily.splashes.toMutableList()
            val dramaList = daily.data.toMutableList()
            settings.dailyDataTime = TimeUtil.getTimeInSeconds()

            // Empty lists are skipped, so PushDetailHelper and the splash DAO are never called
            // with nothing to store.
            dramaList.takeIf { it.isNotEmpty() }?.run { PushDetailHelper.updates(this) }
            splashList.takeIf { it.isNotEmpty() }?.run { appDbV1.getSplashDao().inserts(*toTypedArray()) }

            // 处理启动页数据
            val launcherOffer = daily.launcherOffer()
            if (launcherOffer != null) {
                DramaPlayerConfigHelper.updateLauncherOffer(launcherOffer)

                // When the offer asks for preloading, the method waits 1.5 seconds before it
                // applies the forced state.
                if (launcherOffer.preload()) delay(1500)

                val state = daily.offerStatus
                val config = launcherOffer.offerConfig
                if (config != null) {
                    // An offerStatus of -1 takes the offer offline by id and 1 forces it open,
                    // while any other value leaves it as updateLauncherOffer set it.
                    when (state) {
                        -1 -> DramaPlayerConfigHelper.forceOfflineOffer(config.id)
                        1 -> DramaPlayerConfigHelper.forceOpenOffer(config)
                    }
                }
            }

            // The two preloads are wrapped separately, so a failure in the splash preload does not
            // stop the push preload.
            runCatching { raldeRexApp.INSTANCE().preloadSplashData() }
            runCatching { raldeRexApp.INSTANCE().preloadPushDetails() }
        }
    }

    /**
     * 处理Web资源包更新
     */
    internal suspend fun handleWebPackUpdate() {
        val config = raldeRexApp.appConfig.webPackVer
        val lastVersion = AppSettings.instance.webPackVersion

        // Nothing happens when the stored version already matches the configured one or the
        // configured version is zero or negative.
        if (lastVersion == config || config <= 0) return

        // 获取Web包下载信息
        val resourcePackage = runCatching {
            ApiRepo.apiRepo.webResourcePack()
        }.getOrNull() ?: return

        // A package older than the configured version is ignored; for example, version 4 is
        // dropped when the config asks for 5.
        if (resourcePackage.version < config) return

        runCatching { raldeRexApp.INSTANCE().preloadWebResources(resourcePackage) }
    }

    /**
     * 处理播放器反馈
     */
    internal suspend fun handlePlayerFeedback() {
        try {
            // Feedbacks are sent 50 at a time, and a batch is removed and saved only after
            // postActions returns, so a failed post leaves it queued for a later run.
            val batch = 50

            while (DramaPlayerHelper.feedbacks.isNotEmpty()) {
                // 分批处理
                val list = DramaPlayerHelper.feedbacks.take(batch).takeIf { it.isNotEmpty() }
                ?: break

                val failed = runCatching {
                    ApiRepo.apiRepo.postActions(list)
                    DramaPlayerHelper.removeFeedbacks(list)
                    DramaPlayerHelper.save()
                    delay(300)
                }.onFailure {
                    // Cancellation is rethrown so the worker stops promptly, and any other failure
                    // ends the loop after the first failed batch.
                    if (it is CancellationException) throw it
                    it.printStackTraceOnDebug()
                }.isFailure
                if (failed) break
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTraceOnDebug()
        }
    }

    companion object {
        private const val WORK_NAME = "shelf_sync_worker"

        /**
         * 启动后台同步Worker
         */
        fun enqueue(context: Context) {
            // The context is captured by the closure object that is passed to runOnUI.
            runOnUI(ShelfSyncWorkerCompanionEnqueueClosure(context))
        }
    }
}
