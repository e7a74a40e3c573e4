/*
 * Updates the signed-in user's info on request and shows the user the outcome. A loading dialog
 * goes up on Main, the fetch runs on IO, and then work returns to Main to close dialogs, store the
 * result and toast success or failure.
 */
package org.dalsano.core.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.UserInfo

internal class UriHelperProcessAppUriClosure22(
    private val activity: LegdoBaseActivity<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dialogs must be shown on Main, and this one stays visible until closeAllDialogs runs
        // below.
        withContext(Dispatchers.Main) {
            activity.showLoading(appStr(R.string.update_account_info_tip))
        }

        /* 拉取用户信息。成功返回 [UserInfo]，失败时打印异常并返回 null。 */
        val info: UserInfo? = withContext(Dispatchers.IO) {
            try {
                AccountManagerService.doUpdateUserInfoV2(true)
            } catch (t: Throwable) {
                // Any Throwable is logged and turned into null, so a failed fetch leads to the
                // failure toast instead of propagating.
                t.printStackTraceOnDebug()
                null
            }
        }

        withContext(Dispatchers.Main) {
            // runCatching keeps an error while closing dialogs from skipping the refresh and toast
            // that follow.
            runCatching { activity.closeAllDialogs() }

            if (info != null) {
                // The user is refreshed only for a non-null result, and this happens before the
                // success toast.
                AccountManagerService.refreshUser(info)

                ToastHelper.showToast(appStr(R.string.download_data_to_clouding_success))
            } else {
                ToastHelper.showToast(appStr(R.string.download_data_to_clouding_failed))
            }
        }
    }
}
