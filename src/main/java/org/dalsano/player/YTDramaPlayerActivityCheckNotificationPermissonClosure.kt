/*
 * Permission callback that runs the given action whether notification permission is granted or
 * denied; a denial first stores the current time in seconds and shows a toast.
 */
package org.dalsano.player

import com.hjq.permissions.OnPermissionCallback
import org.quavitix.app.R
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil

class YTDramaPlayerActivityCheckNotificationPermissonClosure(
        private val action: () -> Unit) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        AppSettings.getInstance().lastDenyNotificationPermissonTime = TimeUtil.getTimeInSeconds()
        ToastHelper.showToast(appStr(R.string.notification_permission_denied))
        // The action runs even on denial, and doNotAskAgain is ignored.
        action()
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        action()
    }
}
