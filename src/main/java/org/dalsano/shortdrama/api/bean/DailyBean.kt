/*
 * Daily configuration payload: an offer status flag, a refresh interval in seconds, push text
 * entries and splash entries. It also reads a launcher config out of strOffer on demand.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.player.LauncherConfig
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.SplashData

//name	desc
//offerStatus	0代表不适用，1代表适用
//dailyConfigTime	秒
//data	推送文本的数值	                [$PushDataDetail ...]   ...
//splashes        	[$splashData...]

class DailyBean : Serializable {
    var offerStatus: Int = 0
    /**
     * Defaults to one hour, 3600 seconds.
     */
    var dailyConfigTime: Long = 60 * 60

    val strOffer = ""
    /**
     * Runs strOffer through Booster.dx1 and parses the result into LauncherConfig with GSON; any
     * failure goes to printStackTraceOnDebug and yields null.
     */
    fun launcherOffer(): LauncherConfig? {
        val json = Booster.dx1(strOffer)

        return runCatching {
            GSON.fromJson(json, LauncherConfig::class.java)
        }.onFailure {
            printStackTraceOnDebug(it)
        }.getOrNull()
    }

    /**
     * Both lists default to empty.
     */
    var data = listOf<PushDataDetail>()
    var splashes = listOf<SplashData>()
}
