/*
 * Wraps Google Play in-app updates in two phases. checkAppUpdate asks Play for update info and,
 * when an update is available and its chosen type is allowed, stores that info with FLEXIBLE or
 * IMMEDIATE in appUpdateInfoLiveData. launchAppUpdateFlow later takes that pending pair, clears it
 * and starts the matching flow through an activity-result launcher. For flexible updates, a
 * listener shows a completion dialog once the download finishes. onResume restarts an interrupted
 * immediate update, or offers that dialog again for an update already downloaded.
 */
package org.dalsano.core.app

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.quavitix.app.R
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI

object AppUpdateManager {
    /**
     * The second value is an AppUpdateType constant. Null means no update is pending, and
     * launchAppUpdateFlow resets it to null after reading it.
     */
    val appUpdateInfoLiveData = MutableLiveData<Pair<AppUpdateInfo, Int>?>()
    /**
     * Created lazily from the application context on first use. This single instance is shared, so
     * a listener registered in launchAppUpdateFlow can be unregistered on the same object.
     */
    val appUpdateManager by lazy { AppUpdateManagerFactory.create(appCtx) }
        /**
         * Confirming the dialog calls completeUpdate, which asks Play to install the downloaded
         * flexible update.
         */
        internal fun popupSnackbarForCompleteUpdate(activity: ComponentActivity) {
        activity.alert(null, appStr(R.string.app_update_downloaded)) {
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * 通过Google Play检测新版本, 发现新版时将更新信息和更新方式发布到appUpdateInfoLiveData
     */
    fun checkAppUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val updateType = when {
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 3 -> AppUpdateType.IMMEDIATE
                        // Priority alone can also force it, so priority 4 with no staleness gives
                        // IMMEDIATE.
                        appUpdateInfo.updatePriority() >= 3 -> AppUpdateType.IMMEDIATE
                        else -> AppUpdateType.FLEXIBLE
                    }
                // If Play does not allow the chosen type, nothing is posted and the other type is
                // not tried.
                if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                    when (updateType) {
                        AppUpdateType.FLEXIBLE -> {
                            // postValue sets the value asynchronously on the main thread, so
                            // reading .value immediately afterwards may not see it yet.
                            appUpdateInfoLiveData.postValue(Pair(appUpdateInfo, AppUpdateType.FLEXIBLE))
                        }
                        AppUpdateType.IMMEDIATE -> {
                            appUpdateInfoLiveData.postValue(Pair(appUpdateInfo, AppUpdateType.IMMEDIATE))
                        }
                        else -> {}
                    }
                }
            }
        }.addOnFailureListener {
            // Failures are only logged, and appUpdateInfoLiveData keeps whatever it held before.
            printStackTraceOnDebug(it)
        }
    }

    fun launchAppUpdateFlow(activity: ComponentActivity): Boolean {
        // Registers directly on activityResultRegistry under a fixed key. Being lazy, a launcher
        // is only registered if its branch below uses it. RESULT_OK is silent, while a cancel or a
        // failure shows a toast.
        val flexibleUpdateLauncher by lazy {
            activity.activityResultRegistry.register("app_update_flexible",
                ActivityResultContracts.StartIntentSenderForResult()) {
                if (it.resultCode != Activity.RESULT_OK){
                    when(it.resultCode){
                        Activity.RESULT_CANCELED -> {
                            runOnUI { ToastHelper.showToast(appStr(R.string.app_update_cancel)) }
                        }
                        ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                            runOnUI { ToastHelper.showToast(appStr(R.string.app_update_failed)) }
                        }
                    }
                }
            }
        }
        // Uses the same key and result handling as the immediate launcher in onResume.
        val immediateUpdateLauncher by lazy {
            activity.activityResultRegistry.register("app_update_immediate",
                ActivityResultContracts.StartIntentSenderForResult()) {
                if (it.resultCode != Activity.RESULT_OK){
                    when(it.resultCode){
                        Activity.RESULT_CANCELED -> {
                            runOnUI { ToastHelper.showToast(appStr(R.string.app_update_cancel)) }
                        }
                        ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                            runOnUI { ToastHelper.showToast(appStr(R.string.app_update_failed)) }
                        }
                    }
                }
            }
        }
        // With no pending pair, no flow starts and false is returned.
        val result = appUpdateInfoLiveData.value
        if (result == null){
            return false
        }
        // Clears the pending pair so a later call does not launch the same update again.
        appUpdateInfoLiveData.postValue(null)
        val appUpdateInfo = result.first
        val updateType = result.second
        when (updateType) {
            AppUpdateType.FLEXIBLE -> {
                // 创建监听
                val listener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
                    // A DOWNLOADED status shows the install dialog. A CANCELED or FAILED status
                    // removes this listener from the shared manager.
                    override fun onStateUpdate(state: InstallState) {
                        // 处理状态变化
                        if (state.installStatus() == InstallStatus.DOWNLOADING) {
                            val bytesDownloaded = state.bytesDownloaded()
                            val totalBytesToDownload = state.totalBytesToDownload()
                        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            // 所有部分下载完毕. 安装按钮，提示重启应用
                            popupSnackbarForCompleteUpdate(activity)
                        } else if (state.installStatus() == InstallStatus.CANCELED || state.installStatus() == InstallStatus.FAILED) {
                            // 更新取消或失败 删除状态变化监听器
                            appUpdateManager.unregisterListener(this)
                        }
                    }
                }
                // 注册监听器
                appUpdateManager.registerListener(listener)
                // The listener is registered before the flow starts, so it receives the state
                // updates from this download.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    flexibleUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())
            }
            AppUpdateType.IMMEDIATE -> {
                // An immediate update is handled by Play's full-screen flow, so no install-state
                // listener is registered.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    immediateUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            }
            else -> return false
        }
        // True means a flow was started for the pending update.
        return true
    }

    /**
     * Queries Play again each time it is called. The launcher and the dialog both need the
     * activity that is currently resumed.
     */
    fun onResume(activity: ComponentActivity) {
        val immediateUpdateLauncher by lazy {
            activity.activityResultRegistry.register("app_update_immediate",
                ActivityResultContracts.StartIntentSenderForResult()) {
                if (it.resultCode != Activity.RESULT_OK){
                    when(it.resultCode){
                        Activity.RESULT_CANCELED -> {
                            runOnUI { ToastHelper.showToast(appStr(R.string.app_update_cancel)) }
                        }
                        ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                            runOnUI { ToastHelper.showToast(appStr(R.string.app_update_failed)) }
                        }
                    }
                }
            }
        }
        // An in-progress developer-triggered update is restarted as IMMEDIATE. A download that
        // finished but was never installed gets the completion dialog again.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    immediateUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate(activity)
            }
        }

    }
}
