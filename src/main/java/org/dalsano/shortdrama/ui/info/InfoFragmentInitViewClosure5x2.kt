/*
 * Handles a loaded UserInfo by showing a success toast, passing the info to AccountManagerService,
 * and resetting the fragment's pull-to-refresh layout.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.UserInfo

internal class InfoFragmentInitViewClosure5x2(
    private val fragment: InfoFragment
) : suspend (CoroutineScope, UserInfo) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, userInfo: UserInfo) {
        ToastHelper.showToast(appStr(org.quavitix.app.R.string.download_data_to_clouding_success))
        // The fresh user info is handed to the account service.
        AccountManagerService.refreshUser(userInfo)
        // Ends the refresh animation, then turns pull-to-refresh back on so the user can refresh
        // again.
        fragment.binding.infoSmartRefreshLayout.finishRefresh()
        fragment.binding.infoSmartRefreshLayout.setEnableRefresh(true)
    }
}
