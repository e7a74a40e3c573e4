/*
 * Notification permission callback: both outcomes end by calling onComplete, so the caller's flow
 * continues whether the permission is granted or denied.
 */
package org.dalsano.player

import com.hjq.permissions.OnPermissionCallback
import org.quavitix.app.R
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil

class DramaPlayerActivityCheckNotificationPermissonClosure(private val onComplete: () -> Unit) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        onComplete()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // On denial, the current time in seconds is stored in app settings before the toast is
        // shown.
        AppSettings.getInstance().lastDenyNotificationPermissonTime = TimeUtil.timeInSeconds
        ToastHelper.showToast(appStr(R.string.notification_permission_denied))
        onComplete()
    }
}
