/*
 * Shows a Google Play services update prompt over the main activity. This happens only when the
 * status is positive and the activity is not destroyed. The tip dialog gets a callback that
 * displays the built update dialog through the activity, and status 2 sets its boolean flag.
 */
package org.dalsano.drama

import org.dalsano.billing.GPServiceUtil
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.dialog.TipDialogUtil

internal class MainActivityCheckGooglePlayStatusOnResultClosure(
    private val activity: MainActivity?,
    private val status: Int,
    private val code: Int,
) : () -> Unit {
    override fun invoke() {
        val mainActivity = activity ?: return
        if (status > 0 && !AndroidP.isActivityDestroyed(mainActivity)) {
            // Any exception while building the update dialog becomes null, so no tip dialog is
            // shown.
            val dialog = runCatching { GPServiceUtil.getUpdateDialog(mainActivity, code, 99999) }.getOrNull()
            if (dialog != null) {
                TipDialogUtil.showUpdateGooglePlayServiceAlertDialog(mainActivity, status == 2) {
                    mainActivity.showDialogWithRef(dialog)
                }
            }
        }
    }
}
