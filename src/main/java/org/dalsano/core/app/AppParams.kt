package org.dalsano.core.app

import android.content.Context
import android.os.Build
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.dalsano.core.util.locale.LanguageUtils

object AppParams : Serializable {
    /**
     * Built once on first use; device and locale fields here are captured at that moment.
     */
    private val default by lazy {
        mutableMapOf<String, Any?>().apply {
            put("appId", "shortdrama")
            put("channel", "play")
            put("verCode", 25051208)
            put("verName", "3.0.25051208")
            put("pkg", "org.cc.quavitix.shortdrama")
            put("deviceId", UTDIDHelper.getDeviceID())
            put("mobile_brand", "${Build.BRAND},${Build.MODEL}")
            put("mobile_code", "${Build.VERSION.SDK_INT}")
            put("mobile_ver", "${Build.VERSION.RELEASE}")
            // Locale lookup failures only leave lan and scountry out of the map.
            runCatching {
                val locate = LanguageUtils.getSystemLocale()
                put("lan", locate.language.toString())
                put("scountry", locate.country.toString())
            }
        }
    }

    @JvmStatic
    fun DEFAULT(): Map<String, Any?> {
        // Mutates and returns the same cached map, so callers share it; deviceId, lan and uid are
        // refreshed on each call.
        return default.apply {
            put("deviceId", UTDIDHelper.getDeviceID())
            put("lan", LanguageUtils.getLanguageCode())
            put("uid", AccountManagerService.currentUserID)
            put("git", "9a11e61")
        }
    }

    @JvmStatic
    fun Init(appCtx: Context, appId: String, verCode: Int, verName: String, pkg: String, channel: String) {
        AppParams.verName = verName
        AppParams.appId = appId
        AppParams.verCode = verCode
        AppParams.pkg = pkg
        AppParams.channel = channel
        inited = true
    }

    @JvmStatic
    var inited: Boolean = false
    @JvmStatic
    var verCode: Int = 0
    @JvmStatic
    var pkg: String = ""
    @JvmStatic
    var appId: String = ""
    @JvmStatic
    var verName: String = ""
    @JvmStatic
    var channel: String = ""
}
