/*
 * Applies a verified in-app purchase result to the shared account state. The result's user becomes
 * the current user, and for a visitor its fields are also copied onto the device user, which is
 * then saved. The login uid setting is updated, and a user-info-updated message is passed on last.
 * Everything runs inside AccountManagerService's scope, so the unqualified names refer to its
 * members.
 */
package org.dalsano.drama

import com.google.android.gms.internal.cast.a_2
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.BaseCoreSettings
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyResult
import org.dalsano.shortdrama.dbv1.appDbV1

internal class MainActivityInAppPayMsgObserverOnChangedClosure1x1x1(
    private val result: InAppSKUVertifyResult,
) : () -> Unit {
    override fun invoke() {
        AccountManagerService.apply {
            currentUser = result.userInfo
            val user = result.userInfo
            // A visitor's data is mirrored onto the stored device user
            if (user.isVisitor()) {
                deviceUser.apply {
                    _id = user._id
                    uid = user.uid
                    nickname = user.nickname
                    avatar_url = user.avatar_url
                    diamonds = user.diamonds
                    vip = user.vip
                    vip_expired = user.vip_expired
                    registertime = user.registertime
                    email = user.email
                    phone = user.phone
                    login_platform = user.login_platform
                    google_authtoken = user.google_authtoken
                    did = user.did
                    subs_goldvip_expired = user.subs_goldvip_expired
                    hasReviewApp = user.hasReviewApp
                    contentTags = user.contentTags
                    dramas_news_following = user.dramas_news_following
                    // Saved only after every field is copied, so the stored row matches the
                    // visitor's values; non-visitors never touch the device user or database here.
                    appDbV1.userDao.createOrUpdateDBUser(this)
                }
            }
            // Set for both visitors and registered users.
            BaseCoreSettings.loginUID = result.userInfo.uid
            // Runs after all user state above is assigned, so anything acting on this message
            // already sees the new user and uid.
            a_2.y(APPMSG.MSG_UI_USER_INFO_UPDATED, 0)
        }
    }
}
