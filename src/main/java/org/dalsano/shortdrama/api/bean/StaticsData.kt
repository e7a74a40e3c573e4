/*
 * Gathers a serializable snapshot of user, device, language, version and push identifiers for
 * statistics. Fields get their first values at construction, several from the account and settings
 * singletons. update() later refreshes the user ids, the time, the push tokens, the VIP flag and
 * the install referrer in place.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.locale.LanguageUtils
import org.dalsano.shortdrama.raldeRexApp

class StaticsData : Serializable {
    var gpState: Int = 0
    var vip: Boolean = false
    var lanCode: String = LanguageUtils.getLanguageCode()
    /**
     * baseTime is set once, in UTC seconds, while t is set from getTimeInSeconds and is refreshed
     * by update().
     */
    var baseTime: Long = TimeUtil.getUTCTimeInSeconds()
    var uid: String = ""
    var did: String = ""
    var appId: String = ""
    var channel: String = ""
    var fcmInstallationId: String = ""
    var fcmToken: String = ""
    var t: Long = TimeUtil.getTimeInSeconds()

    val vipStatics = VIPStatics()
    var installReferrer = ""
    var version: Int = raldeRexApp.VERSION_CODE
    var updateCode = AppSettings.instance.fromVerCode
    /**
     * The id, version, updateCode and baseTime are read only at construction; update() leaves them
     * as they were.
     */
    var id: Long = AccountManagerService.CURRENT_USER()._id

    fun addOpenVIPPage(vipPage: openVIPPage) {

    }

    fun addSelectVIPItem(vipPage: openSelectVIP) {
    }

    fun addWatchHistory(watchAction: Watch) {
    }

    fun addWatchFav(watchAction: Watch) {
    }

    fun addSearchAction(seachAction: SearchAction) {
    }

    fun update() {
        LanguageUtils.getLanguageCode()
        val account = AccountManagerService
        uid = account.currentUserID
        did = UserInfo.DEVICE_USER_ID
        appId = "shortdrama"
        channel = "play"
        t = TimeUtil.getTimeInSeconds()
        // A null token or installation id is stored as an empty string, so these fields never hold
        // null.
        fcmToken = AppSettings.instance.fcmToken ?: ""
        fcmInstallationId = AppSettings.instance.fcmInstallationId ?: ""
        vip = account.isVIP
        installReferrer = AppSettings.instance.playRefer

    }
}
