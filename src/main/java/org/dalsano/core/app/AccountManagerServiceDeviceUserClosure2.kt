/*
 * Returns the device user row from the local database, creating and saving a guest user under the
 * fixed device id when none exists.
 */
package org.dalsano.core.app

import org.quavitix.app.R
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.dbv1.appDbV1

internal object AccountManagerServiceDeviceUserClosure2 : () -> UserInfo {
    override fun invoke(): UserInfo {
        val uid = UserInfo.DEVICE_USER_ID
        var usr: UserInfo? = appDbV1.userDao.getAppUser(uid)
        // An existing row is returned as stored, without refreshing any of its fields.
        if (null == usr) {
            usr = UserInfo().also {
                it.uid = uid
                it.did = UTDIDHelper.getDeviceID()
                // The current time in seconds is passed to the nickname string, so each new guest
                // gets a time-based name.
                it.nickname = appStr(R.string.guest_nickname, TimeUtil.getTimeInSeconds())
                it.vip = 0
                it.avatar_url = ""
                it.email = ""
                it.diamonds = 0
                it.google_authtoken = ""
                it.login_platform = "did"
                it.phone = ""
                it.registertime = TimeUtil.getUTCTimeInSeconds()
            }
            // Saved before returning, so later calls find this row instead of building another
            // guest.
            appDbV1.userDao.createOrUpdateDBUser(usr)
        }
        return usr
    }
}
