/*
 * Serves as the shared base for the app's lifecycle-aware services, which cannot be bound and stop
 * themselves when their task is removed. Creation and destruction are reported to LifecycleHelp.
 * Every start command first calls the startForegroundNotification hook, which subclasses override.
 * execute runs background work that is tied to the service's lifecycle.
 */
package org.dalsano.core.app

import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.quavitix.app.R
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import kotlin.coroutines.CoroutineContext

abstract class BaseService : LifecycleService() {

    /**
     * Binding is not supported: the superclass is still called, but clients always receive a null
     * binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        LifecycleHelp.onServiceCreate(this)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        LifecycleHelp.onServiceDestroy(this)
    }

    /**
     * The hook runs before the superclass handler on every start command, so an override runs
     * again each time the service is restarted.
     */
    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * When the user removes the app's task, the service stops itself instead of continuing without
     * a task.
     */
    @CallSuper
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    /**
     * 开启通知前台服务，实现类为提醒用户的通知应该重写此方法
     */
    open fun startForegroundNotification() {}

    /**
     * 申请通知权限
     */
    private fun checkNotificationPermisson() {
        // Only restarts the notification if lifecycleScope is still active, so a grant that
        // arrives after the service is destroyed does nothing. A denial only shows a toast.
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (lifecycleScope.isActive) {
                        startForegroundNotification()
                    }
                }
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastHelper.showToast(appStr(R.string.notification_permission_denied))
                }
            })
    }

    /**
     * Defaults to lifecycleScope and Dispatchers.IO, so the block runs off the main thread and is
     * cancelled when the service is destroyed. Pass another scope to outlive it.
     */
    fun <T> execute(
        scope: CoroutineScope = lifecycleScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context) { block() }
    }

}
