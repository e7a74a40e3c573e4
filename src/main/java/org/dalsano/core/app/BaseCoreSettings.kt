/*
 * Stores app-wide values in one BaseSettings store named "coreSettings", which is created on first
 * use. Each property reads or writes a single key and falls back to an empty string or a fixed
 * default when nothing is stored. The translation-language mode is also cached in a private int:
 * the init block loads it once, and saveTransLanMode updates the cache and the stored key
 * together.
 */
package org.dalsano.core.app

import android.annotation.SuppressLint
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.locale.LanguageUtils

/**
 * 通用信息模块
 * 非通用模块请不要放于此处. （离业务太远）
 */
@SuppressLint("ApplySharedPref")
object BaseCoreSettings {

    val settings: BaseSettings by lazy { BaseSettings("coreSettings") }

    /**
     * Until setAppFirstTimeStamp has run, each read returns the current time in seconds, and
     * nothing is saved.
     */
    @JvmStatic
    val appFirstTimeStamp: Long
        get() = settings.getLong("app_first_time", TimeUtil.timeInSeconds)

    /**
     * 设置第一次进APP的时间（秒）
     */
    @JvmStatic
    fun setAppFirstTimeStamp() {
        // Writes the current seconds on each call and replaces any earlier value.
        settings.putLong("app_first_time", TimeUtil.timeInSeconds)
    }

    var adId: String
        get() = settings.getString("adid_id", "") ?: ""
        set(value) = settings.putString("adid_id", value)

    var adIdState: Boolean
        get() = settings.getBoolean("adIdState", true)
        set(value) = settings.putBoolean("adIdState", value)

    /**
     * android device id
     */
    var deviceID: String
        get() = settings.getString("device_id", "") ?: ""
        set(value) = settings.putString("device_id", value)

    var language: String
        get() = settings.getString("app_language", "") ?: ""
        set(value) = settings.putString("app_language", value)


    var loginUID: String
        get() = settings.getString("cached_uid", "") ?: ""
        set(value) = settings.putString("cached_uid", value)

    /**
     * True only when the cached value is 1; a stored value of 0 or any other number reads as off.
     */
    val isTransLanMode: Boolean
        get() = sTransLanMode == 1

    fun saveTransLanMode(v: Boolean) {
        sTransLanMode = if (v) 1 else 0
        settings.putInt("ft_trans_lan_mode", sTransLanMode)
    }

    /**
     * This declaration must stay above the init block, because initializers run in source order;
     * if it came below, its -1 would overwrite the value that init loaded.
     */
    private var sTransLanMode: Int = -1

    // With nothing stored, the mode defaults to on for zh-tw and zh-hk
    init {
        val stored = settings.getInt("ft_trans_lan_mode", -1)
        // A negative value means the key was never written, because -1 is the read default.
        if (stored < 0) {
            sTransLanMode = when (LanguageUtils.getLanguageCode()) {
                "zh-tw", "zh-hk" -> 1
                else -> 0
            }
        } else {
            sTransLanMode = stored
        }
    }
}
