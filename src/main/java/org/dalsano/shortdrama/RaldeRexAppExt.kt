/*
 * Creates the app's notification channels and migrates local data after an upgrade.
 * createNotificationChannels registers four silent channels on Android O and later.
 * upgradeAppDatabase compares the saved version code with three thresholds and runs, in order,
 * every step whose threshold is not below it. The steps copy dramas and users into the V1
 * database, build play-info rows from watched dramas, and clear empty ids from episode resources.
 */
package org.dalsano.shortdrama

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.db.getAppDb
import org.dalsano.shortdrama.dbv1.DramaPlayInfo
import org.dalsano.shortdrama.dbv1.getAppDbV1
import splitties.systemservices.notificationManager

fun raldeRexApp.createNotificationChannels() {
    // NotificationChannel exists only from API 26, so older systems create nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }
    // Each channel takes its id from appStr and its visible name from getString, uses default
    // importance, and has lights, vibration and sound turned off.
    val videoPlayChannel = NotificationChannel(appStr(R.string.notification_video_playing_channel_name),
            getString(R.string.notification_video_playing_channel_title),
            NotificationManager.IMPORTANCE_DEFAULT).also {
        it.description = getString(R.string.notification_video_playing_channel_desc)
        it.enableLights(false)
        it.enableVibration(false)
        it.setSound(null, null)
    }
    val appPushChannel = NotificationChannel(appStr(R.string.notification_app_push_channel_name),
            getString(R.string.notification_app_push_channel_title),
            NotificationManager.IMPORTANCE_DEFAULT).also {
        it.description = getString(R.string.notification_app_push_channel_desc)
        it.enableLights(false)
        it.enableVibration(false)
        it.setSound(null, null)
    }
    val audioChannelDef = NotificationChannel(appStr(R.string.notification_audio_play_channel_name),
            getString(R.string.notification_audio_play_channel_title),
            NotificationManager.IMPORTANCE_DEFAULT).also {
        it.description = getString(R.string.notification_audio_play_channel_desc)
        it.enableLights(false)
        it.enableVibration(false)
        it.setSound(null, null)
    }

    val downloadChannelDef = NotificationChannel(appStr(R.string.notification_download_channel_name),
            getString(R.string.notification_download_channel_title),
            NotificationManager.IMPORTANCE_DEFAULT).also {
        it.description = getString(R.string.notification_download_channel_desc)
        it.enableLights(false)
        it.enableVibration(false)
        it.setSound(null, null)
    }
    val mNotificationManager = notificationManager
    // Register the channels with the system
    mNotificationManager.createNotificationChannels(listOf(videoPlayChannel, appPushChannel, audioChannelDef, downloadChannelDef))
}

fun translateAppDatabase() {
    /**
     * 将旧版的数据提取到新的数据库中
     */
    val newNovels = getAppDb().dramaDao.getAll().mapNotNull {
        // Drama rows for which toUNovel returns null are dropped. User rows are inserted as read.
        it.toUNovel()
    }
    getAppDbV1().novelDao.insert(*newNovels.toTypedArray())
    val newUsers = getAppDb().userDao.getAll()
    getAppDbV1().userDao.insert(*newUsers.toTypedArray())
}

fun translateAppDatabaseV1() {
    val hasWatchedList = getAppDbV1().novelDao.dramaHasWatched().mapNotNull {
        // Only contentType 0 gets a play-info row; other rows map to null and are dropped by
        // mapNotNull.
        if(it.contentType == 0){
            val bean = DramaPlayInfo()
            bean.drama_id = it.id
            // Only the id and lastTime come from the old record; every unlock and play counter
            // starts from a fixed value.
            bean.dramaRewardLoadDelay = 0
            bean.firstMinWatchedOfferUnlocked = true
            bean.firstOfferCnt = 0
            bean.unlockTickets = 10
            bean.lastTime = it.lastTime
            bean.playCount = 15
            // The range is inclusive: a last episode order of 3 adds 0, 1, 2 and 3. A missing
            // episode or order 0 adds nothing.
            val order = it.lastWatchEpisode?.order ?:0
            if(order > 0){
                bean.hasWatchedIds.addAll(0..order)
            }
            bean
        } else {
            null
        }
    }
    getAppDbV1().playInfoDao.insert( *hasWatchedList.toTypedArray())
}

fun translateAppDatabaseV2() {
    getAppDbV1().episodeResourceDao.clearEmptyNovelIds()
    getAppDbV1().episodeResourceDao.clearEmptyEpisodeIds()
}

fun raldeRexApp.upgradeAppDatabase(saveVersionCode:Int){
    /**
     * 根据不同老版本，做相应的数据提取
     */
    if (saveVersionCode <= 24082016) {
        // runCatching discards any exception, so the caller is never told whether a step
        // succeeded, and the next step still runs.
        runCatching {
            translateAppDatabase()
        }
    }
    if(saveVersionCode <= 24102917){
        runCatching {
            translateAppDatabaseV1()
        }
    }
    if(saveVersionCode <= 24111817){
        runCatching {
            translateAppDatabaseV2()
        }
    }
}
