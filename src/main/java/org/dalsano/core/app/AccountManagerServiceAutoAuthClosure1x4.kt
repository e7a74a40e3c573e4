/*
 * Applies a login result: if it carries a user, that user is saved locally, made the current user
 * and has its uid stored as the login uid, before a user-info-updated message is posted.
 */
package org.dalsano.core.app

import org.dalsano.shortdrama.api.bean.AppLoginResult
import org.dalsano.shortdrama.dbv1.appDbV1

internal class AccountManagerServiceAutoAuthClosure1x4(private val result: AppLoginResult) : () -> Unit {
    override fun invoke() {

        // With a null user nothing is saved, changed or posted.
        result.user?.let { user ->
            appDbV1.userDao.createOrUpdateDBUser(user)
            AccountManagerService.currentUser = user
            BaseCoreSettings.loginUID = user.uid
            when {
                // The visitor test runs before reg_flag, so a visitor result takes this branch
                // even when reg_flag is true; its fields are copied one by one onto the existing
                // shared device user.
                user.isVisitor() -> {
                    AccountManagerService.deviceUser._id = user._id
                    AccountManagerService.deviceUser.uid = user.uid
                    AccountManagerService.deviceUser.nickname = user.nickname
                    AccountManagerService.deviceUser.avatar_url = user.avatar_url
                    AccountManagerService.deviceUser.diamonds = user.diamonds
                    AccountManagerService.deviceUser.vip = user.vip
                    AccountManagerService.deviceUser.vip_expired = user.vip_expired
                    AccountManagerService.deviceUser.registertime = user.registertime
                    AccountManagerService.deviceUser.email = user.email
                    AccountManagerService.deviceUser.phone = user.phone
                    AccountManagerService.deviceUser.login_platform = user.login_platform
                    AccountManagerService.deviceUser.google_authtoken = user.google_authtoken
                    AccountManagerService.deviceUser.did = user.did
                    AccountManagerService.deviceUser.subs_goldvip_expired = user.subs_goldvip_expired
                    AccountManagerService.deviceUser.hasReviewApp = user.hasReviewApp
                    AccountManagerService.deviceUser.contentTags = user.contentTags
                    AccountManagerService.deviceUser.dramas_news_following =
                        user.dramas_news_following
                    // Posted after the copy so listeners read the updated device user.
                    APPMSG.MSG_UI_USER_INFO_UPDATED.pm()
                }
                // Registered and ordinary logins skip the copy and only post the same update
                // message.
                result.reg_flag -> {
                    APPMSG.MSG_UI_USER_INFO_UPDATED.pm()
                }
                else -> {
                    APPMSG.MSG_UI_USER_INFO_UPDATED.pm()
                }
            }
        }
    }

}
