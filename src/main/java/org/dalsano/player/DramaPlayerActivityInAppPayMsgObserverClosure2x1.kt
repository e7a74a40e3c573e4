/*
 * Handles an in-app purchase verification result. It makes the returned user the current user,
 * copies it into the device user record and saves that record when it is a visitor account, stores
 * the login uid and posts a user-info update. Then, on the main dispatcher, it closes dialogs,
 * shows the success toast and reloads the player, but only if the activity had launched billing.
 * The billing flag is cleared whenever a result arrives.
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

class DramaPlayerActivityInAppPayMsgObserverClosure2x1(private val activity: DramaPlayerActivity) :
  Observer<InAppSKUVertifyResult?> {
  override fun onChanged(it: InAppSKUVertifyResult?) {
    // A null result is ignored, which leaves account state and the billing flag unchanged.
    if (it == null) return
    AccountManagerService.currentUser = it.userInfo
    val userInfo = it.userInfo
    if (userInfo.isVisitor()) {
      // 游客账号：同步到设备用户并写入数据库
      val deviceUser = AccountManagerService.deviceUser
      deviceUser._id = userInfo._id
      deviceUser.uid = userInfo.uid
      deviceUser.nickname = userInfo.nickname
      deviceUser.avatar_url = userInfo.avatar_url
      deviceUser.diamonds = userInfo.diamonds
      deviceUser.vip = userInfo.vip
      deviceUser.vip_expired = userInfo.vip_expired
      deviceUser.registertime = userInfo.registertime
      deviceUser.email = userInfo.email
      deviceUser.phone = userInfo.phone
      deviceUser.login_platform = userInfo.login_platform
      deviceUser.google_authtoken = userInfo.google_authtoken
      deviceUser.did = userInfo.did
      deviceUser.subs_goldvip_expired = userInfo.subs_goldvip_expired
      deviceUser.hasReviewApp = userInfo.hasReviewApp
      deviceUser.contentTags = userInfo.contentTags
      deviceUser.dramas_news_following = userInfo.dramas_news_following
      appDbV1.userDao.createOrUpdateDBUser(deviceUser)
    }
    // The uid is stored for visitor and non-visitor users alike.
    BaseCoreSettings.loginUID = it.userInfo.uid
    LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
    // async is called on the activity, so the activity serves as the CoroutineScope here.
    activity.async {
      withContext(Dispatchers.Main) {
        if (activity.hasLanuchBilling) {
          // runCatching swallows any failure in the close, toast or reload steps, so the flag
          // reset below still runs.
          kotlin.runCatching {
            activity.closeDialogs()
            ToastHelper.showToast(appStr(R.string.pay_success))
            activity.reloadAfterPay(true)
          }
        }
        activity.hasLanuchBilling = false
      }
    }
  }
}
