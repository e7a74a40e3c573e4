/*
 * Applies the polled user info when present, then closes the loading, ignoring any error there,
 * and shows the success toast.
 */
package org.dalsano.core.app

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.UserInfo

internal suspend fun subsPayRefreshAction(info: UserInfo?, activity: LegdoBaseActivity<*, *>) {
    if (info != null) {
        AccountManagerService.refreshUser(info)
    }
    kotlin.runCatching {
        activity.dismissLoading()
    }
    ToastHelper.showToast(appStr(R.string.pay_success))
}
