/*
 * A suspending function object that uploads the shelf through AccountManagerService. Whichever
 * callback fires, it shows the matching toast and then closes the given AuthUiActivity.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class AuthUiActivityAfterRegisterClosure2x1(
    private val activity: AuthUiActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the login path, no dispatcher switch happens here, so uploadShelf runs on the
        // caller's coroutine context.
        AccountManagerService.uploadShelf({
            ToastHelper.showToast(appStr(R.string.upload_data_to_clouding_success))
            activity.finish()
        }, {
            ToastHelper.showToast(appStr(R.string.upload_data_to_clouding_failed))
            activity.finish()
        })
    }
}
