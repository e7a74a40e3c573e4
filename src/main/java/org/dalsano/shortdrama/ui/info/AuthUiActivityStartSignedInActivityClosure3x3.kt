/*
 * Fills an alert builder that asks whether to upload the shelf after registering. Yes calls
 * activity.afterRegister(); no only finishes the activity.
 */
package org.dalsano.shortdrama.ui.info

import android.content.DialogInterface
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.AlertBuilder

internal class AuthUiActivityStartSignedInActivityClosure3x3(
    private val activity: AuthUiActivity
) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        // The builder is only configured here, and showing it is left to the code that passes it
        // in.
        alert.setMessage(R.string.upload_shelf_after_register_tip)
        alert.yesButton {
            activity.afterRegister()
        }
        alert.noButton {
            activity.finish()
        }
    }
}
