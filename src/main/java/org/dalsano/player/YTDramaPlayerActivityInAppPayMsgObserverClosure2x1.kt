/*
 * Handles a purchase verification result: the returned user becomes the current account, visitor
 * data is copied into the device user and database, the login uid is stored and a user-info update
 * is broadcast. Then, on the main dispatcher, dialogs close, a success toast shows and the player
 * reloads, but only if the activity launched billing.
 */
package org.dalsano.player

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
import org.dalsano.shortdrama.dbv1.appDbV1

class YTDramaPlayerActivityInAppPayMsgObserverClosure2x1(
        private val activity: YTDramaPlayerActivity
) :
        Observer<InAppSKUVertifyResult?> {
    override fun onChanged(result: InAppSKUVertifyResult?) {
        // A null result is ignored and leaves every state unchanged, including the billing flag.
        result ?: return
        AccountManagerService.currentUser = result.userInfo
        // Only visitor accounts are copied field by field onto the device user and saved, so the
        // stored row matches the server's balance and VIP data.
        if (result.userInfo.isVisitor()) {
            val deviceUser = AccountManagerService.deviceUser
            deviceUser.apply {
                _id = result.userInfo._id
                uid = result.userInfo.uid
                nickname = result.userInfo.nickname
                avatar_url = result.userInfo.avatar_url
                diamonds = result.userInfo.diamonds
                vip = result.userInfo.vip
                vip_expired = result.userInfo.vip_expired
                registertime = result.userInfo.registertime
                email = result.userInfo.email
                phone = result.userInfo.phone
                login_platform = result.userInfo.login_platform
                google_authtoken = result.userInfo.google_authtoken
                did = result.userInfo.did
                subs_goldvip_expired = result.userInfo.subs_goldvip_expired
                hasReviewApp = result.userInfo.hasReviewApp
                contentTags = result.userInfo.contentTags
                dramas_news_following = result.userInfo.dramas_news_following
            }
            appDbV1.userDao.createOrUpdateDBUser(deviceUser)
        }
        BaseCoreSettings.loginUID = result.userInfo.uid
        LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
        activity.async {
            withContext(Dispatchers.Main) {
                if (activity.hasLanuchBilling) {
                    // runCatching stops a failure in closing dialogs or reloading from escaping,
                    // so the flag below is still reset.
                    runCatching {
                        activity.closeDialogs()
                        ToastHelper.showToast(appStr(R.string.pay_success))
                        activity.reloadAfterPay()
                    }
                }
                // The flag is cleared outside the check, so a later result that no billing launch
                // set off shows no success toast.
                activity.hasLanuchBilling = false
            }

        }
    }
}
