/*
 * Applies a verified in-app purchase result: it saves the returned user as the current account and
 * login UID, posts a user-info-updated bus message with payload 0, then refreshes the VIP display
 * on the main thread.
 */
package org.dalsano.billing

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.BaseCoreSettings
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyResult

class SubsMgrActivityInAppPayMsgObserverClosure2x1(
    private val activity: SubsMgrActivity
) : Observer<InAppSKUVertifyResult> {
    override fun onChanged(value: InAppSKUVertifyResult) {
        value?.let {
            AccountManagerService.currentUser = it.userInfo
            BaseCoreSettings.loginUID = it.userInfo.uid
            LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
            activity.async {
                withContext(Dispatchers.Main) {
                    activity.updateUserVIPUI(it.userInfo)
                    runCatching {
                        // Only a payment started here closes dialogs, shows the success toast and
                        // reloads. The flag is cleared first, so a repeated result only refreshes
                        // user info. runCatching drops any exception from these steps.
                        if (activity.hasPayStarted) {
                            activity.hasPayStarted = false
                            activity.closeDialogs()
                            ToastHelper.showToast(appStr(R.string.pay_success))
                            activity.loadData()
                        }
                    }
                }
            }
        }
    }
}
