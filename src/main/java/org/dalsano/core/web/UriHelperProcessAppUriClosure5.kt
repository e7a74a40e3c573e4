/*
 * Runs a shelf download from the account service on the IO dispatcher, passing clearOld through,
 * and reports the outcome on the given activity. Both callbacks close the activity's dialogs and
 * show a success or failure toast, and do nothing when the activity is null. The scope passed to
 * invoke is not used.
 */
package org.dalsano.core.web

import com.app.core.androidxlazyload.CoreBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.extension.appStr
import org.quavitix.app.R

internal class UriHelperProcessAppUriClosure5(
    private val clearOld: Boolean,
    private val activity: CoreBaseActivity?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            AccountManagerService.downloadShelf(clearOld, { _ ->
                try {
                    // Exceptions from closing dialogs or showing the toast, in either callback,
                    // are caught and dropped here, so they never reach the account service.
                    if (activity != null) {
                        closeAllDialogs(activity)
                        ToastHelper.showToast(appStr(R.string.download_data_to_clouding_success))
                    }
                } catch (t: Throwable) {
                }
            }, { _ ->
                try {
                    if (activity != null) {
                        closeAllDialogs(activity)
                        ToastHelper.showToast(appStr(R.string.download_data_to_clouding_failed))
                    }
                } catch (t: Throwable) {
                }
            })
        }
    }
}
