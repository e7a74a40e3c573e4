/*
 * Reacts to a failed shelf upload by closing the activity's dialogs and toasting the failure
 * message, and does nothing when the activity is null.
 */
package org.dalsano.core.web

import com.app.core.androidxlazyload.CoreBaseActivity
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.extension.appStr

internal class UploadShelfFailureHandler(
    private val scope: CoroutineScope,
    private val activity: CoreBaseActivity?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        activity ?: return
        // Exceptions are caught and dropped, so a throw from closeAllDialogs also skips the toast.
        kotlin.runCatching {
            activity.closeAllDialogs()
            ToastHelper.showToast(appStr(R.string.upload_data_to_clouding_failed))
        }

    }
}
