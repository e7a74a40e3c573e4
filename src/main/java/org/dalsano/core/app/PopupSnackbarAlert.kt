/*
 * Sets an alert up as a cancelable prompt. The positive button closes the dialog and asks
 * AppUpdateManager to complete the update, while the cancel button only closes it.
 */
package org.dalsano.core.app

import android.content.DialogInterface
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.AlertBuilder
import org.dalsano.core.extension.appStr

object PopupSnackbarAlert : (AlertBuilder<DialogInterface>) -> Unit {
    override
    fun invoke(alert: AlertBuilder<DialogInterface>) {
        with(alert) {
            isCancelable = true
            positiveButton(appStr(R.string.update_app_now)) {
                // Because runCatching swallows any failure of dismiss, completeUpdate still runs.
                kotlin.runCatching {
                    it.dismiss()
                }
                AppUpdateManager.appUpdateManager.completeUpdate()
            }
            cancelButton {
                kotlin.runCatching {
                    it.dismiss()
                }
            }
        }
    }
}
