/*
 * Reacts to a successful shelf upload by closing the activity's dialogs and toasting the success
 * message.
 */
package org.dalsano.core.web

import com.app.core.androidxlazyload.CoreBaseActivity
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.extension.appStr

internal class UploadShelfSuccessHandler(
    private val scope: CoroutineScope,
    private val activity: CoreBaseActivity?,
) : () -> Unit {

    override fun invoke() {

        activity ?: return
        // Exceptions are caught and dropped, so a throw from closeAllDialogs also skips the toast.
        kotlin.runCatching {
            activity.closeAllDialogs()
            ToastHelper.showToast(appStr(R.string.upload_data_to_clouding_success))
        }

    }
}
