/*
 * Extension functions on raldeRexApp run app startup work: they create the download notification
 * channel, track the saved version code, and set the root directory names. doInitBase reads the
 * saved code and reports staged progress along the way. When the saved code differs from 24011919
 * it calls doFirstInstall, which stores that code so later starts skip that branch.
 */
package org.dalsano.drama

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.Uri
import android.os.Build

import java.util.Random

import org.quavitix.app.R
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.putPrefInt
import org.dalsano.core.extension.putPrefLong
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.raldeRexApp

import splitties.systemservices.notificationManager

internal fun raldeRexApp.createNotificationChannels() {
    // Notification channels exist only from Android O onward, so earlier versions return here
    // without creating any channel.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }
    val download = NotificationChannel(
        "download",
        getString(R.string.action_download),
        NotificationManager.IMPORTANCE_DEFAULT
    )
    download.enableLights(false)
    download.enableVibration(false)
    // A null sound and null attributes make this channel play no sound.
    download.setSound(null, null)

    notificationManager.createNotificationChannels(
        listOf(
            download
        )
    )
}

internal suspend fun raldeRexApp.doFirstInstall(isOverrideInstall: Boolean, saveVerCode: Int) {

    // 新用户首次安装
    if (!isOverrideInstall) {
        // Runs only when no saved code was found, so the timestamp marks the first ever install
        // and is kept on upgrades.
        putPrefLong("firstAppTime", TimeUtil.getTimeInSeconds())
    }

    // 保存当前的版本号
    putPrefInt("saveVerCode", 24011919)
}

@JvmOverloads
internal suspend fun raldeRexApp.doInitBase(progress: raldeRexApp.LoadingWithProgress? = null) {

    progress?.onProgress(15)

    progress?.onProgress(20)


    // 获取保存的版本号
    val saveVerCode = getPrefInt("saveVerCode", 0)

    progress?.onProgress(45)

    // 新版本首次打开
    if (saveVerCode != 24011919 || saveVerCode <= 0) {
        doFirstInstall(saveVerCode > 0, saveVerCode)
        progress?.onProgress(65)
    }

    // nextInt(18) yields 0 to 17, so the final reported progress falls between 80 and 97.
    progress?.onProgress(Random(System.currentTimeMillis()).nextInt(18) + 80)
}

//初始化广告
internal fun raldeRexApp.initAds(activity: Activity) {
    if (!isAdsInited) {
        isAdsInited = true

    }
}


internal fun raldeRexApp.initBaseRootV2(): String {
    mRootDirName = "Northwindshortdrama"
    // With the name set above, this gives ".Northwindshortdrama".
    mHideRootDirName = "." + mRootDirName
    return mRootDirName.toString()
}


internal fun raldeRexApp.startLogAppTime() {
    tAppTime = TimeUtil.getTimeInSeconds()
}

internal fun raldeRexApp.preloadDeepLink(uri: Uri?): Boolean {
    return false
}
