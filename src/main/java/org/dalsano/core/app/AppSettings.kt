/*
 * Keeps app-wide flags, counters, timestamps and strings in one process-wide key-value store,
 * through a single lazily created instance. Every accessor goes through the computed storage
 * property. That property returns a BaseSettings fallback while MMKVManager.kvInited is false and
 * MMKVManager itself afterwards. So the store that serves a read or write is decided on each call,
 * not once. Named properties pair a fixed key with a default. The read/save helpers take any key,
 * and offer flags build their key from a prefix plus an offer id.
 */
package org.dalsano.core.app

import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.locale.LanguageUtils

/**
 * The constructor is private, so the lazy instance in the companion is the only object and all
 * callers share the same accessors.
 */
class AppSettings private constructor() {
    companion object {
        /**
         * The property getter would otherwise compile to a JVM method named getInstance, which
         * clashes with the explicit getInstance() below. Renaming it keeps both callable.
         */
        @get:JvmName("instanceValue")
        val instance by lazy {
            // Kotlin's default lazy is synchronized, so concurrent first calls still build a
            // single AppSettings.
            AppSettings()
        }

        /**
         * Gives Java and Kotlin callers a plain method returning the same lazy instance.
         */
        fun getInstance() = instance

        /**
         * These strings are the keys written to storage. Renaming a constant is harmless, but
         * changing its string makes values already saved under the old key unreachable.
         */
        private const val EXIT_PLAYER_BACKKEY_TIP_COUNT = "exit_player_backkey_tip_count"
        private const val MAIN_VIEW = "main_view"
        private const val ACID = "acid"
        private const val APP_CONFIGUPDATETIME = "app_config_update_time"
        private const val AUTOCONSUMEUNLOCKTICKETS = "autoConsumeUnLockTickets"
        private const val BINDEMAILREWARD = "bindEmailReward"
        private const val CCLANCODE = "ccLanCode"
        private const val CLOUD_SHELF_SYNC_TIME = "cloud_shelf_sync_time"
        private const val DIALY_CONFIG_TIME = "dialy_config_time"
        private const val DAILY_TIME = "daily_time"
        private const val DETAINNOTIFICATION = "detainNotification"
        private const val FCMINSTALLATIONID = "fcmInstallationId"
        private const val FCM_TOKEN = "fcm_token_1"
        private const val FIRSTMAIN = "firstMain"
        private const val FIRSTREWARDSUCCESSTIP = "firstRewardSuccessTip"
        private const val FIRST_VIEW = "first_view"
        private const val FREEEPISODECOUNT = "freeEpisodeCount"
        private const val FROMVERCODE = "fromVerCode"
        private const val INFO_HOT_DOTS = "info_hot_dots"
        private const val INITDOWNLOADSHELF = "initDownloadShelf"
        private const val INSTALLREFERRER = "installReferrer"
        private const val LASTDENYNOTIFICATIONPERMISSONTIME = "lastDenyNotificationPermissonTime"
        private const val PLAYREFER = "playRefer"
        private const val PLAYERCONFIGVERSION = "player_config_version"
        private const val PLAYERDIALOGCONFIGKEY = "player_dialog_config_key"
        private const val PLAYERZOOMMODE = "playerZoomMode"
        private const val REPORTINSTALLREFERER = "reportReferrer"
        private const val SHOWPLAYERCCMODE = "playCCMode"
        private const val SHOWRECOMMENDSEWHENEXITPLAYER = "recommendsWhenExitPlayer"
        private const val STATIC_TIME = "static_time"
        private const val USERLASTREVIEWTIME = "userLastReviewTime"
        private const val USERREVIEWSTATE = "userReviewState"
        private const val USERTOTALWATCHTIME = "userTotalWatchTime"
        private const val USERWATCHEPISNUM = "userWatchEpisNum"
        private const val WEBPACKCONFIGVERSION = "webpack_config_version"
        private const val WELCOMEOFFER = "welcomeOffer"
        private const val WVINITED = "wvInited"
        /**
         * This is a key prefix, not a full key. offerHasLaunched and setOfferLaunchedStatus append
         * the offer id to it.
         */
        private const val OFFER_LAUNCHED = "offer_launched_"
        private const val PLAYER_SPEED = "player_speed"
    }


    // Falls back to plain settings until MMKV has been initialised
    private val storage: IBaseSettings
        get() {
            // The check runs on every access. Before initialisation, each call builds a fresh
            // BaseSettings with this exact name, and that name must stay the same for earlier
            // fallback writes to be read back.
            return if (!MMKVManager.kvInited) {
                BaseSettings("appSettigns")
            } else {
                // After initialisation the MMKVManager object itself acts as the IBaseSettings
                // store.
                MMKVManager
            }
        }

    /**
     * The getter and setter are overloads told apart by the argument, not a Kotlin property. An
     * unset count reads as 0.
     */
    fun exitPlayerBackKeyTipCount(): Int {
        return storage.getInt(EXIT_PLAYER_BACKKEY_TIP_COUNT, 0)
    }

    fun exitPlayerBackKeyTipCount(count: Int) {
        storage.putInt(EXIT_PLAYER_BACKKEY_TIP_COUNT, count)
    }

    var acid: String
        get() = storage.getString(ACID, "") ?: ""
        set(value) {
            storage.putString(ACID, value)
        }

    var appConfigUpdateTime: Long
        get() = storage.getLong(APP_CONFIGUPDATETIME, 0)
        set(value) {
            storage.putLong(APP_CONFIGUPDATETIME, value)
        }

    var autoConsumeUnLockTickets: Boolean
        get() = storage.getBoolean(AUTOCONSUMEUNLOCKTICKETS, false)
        set(value) {
            storage.putBoolean(AUTOCONSUMEUNLOCKTICKETS, value)
        }

    var bindEmailReward: Boolean
        get() = storage.getBoolean(BINDEMAILREWARD, false)
        set(value) {
            storage.putBoolean(BINDEMAILREWARD, value)
        }

    var ccLanCode: String
        get() = storage.getString(CCLANCODE, LanguageUtils.languageCode) ?: ""
        set(value) {
            storage.putString(CCLANCODE, value)
        }

    var cloudShelfSyncTime: Long
        get() = storage.getLong(CLOUD_SHELF_SYNC_TIME, TimeUtil.timeInSeconds)
        set(value) {
            storage.putLong(CLOUD_SHELF_SYNC_TIME, value)
        }

    var dailyConfigTime: Long
        get() = storage.getLong(DIALY_CONFIG_TIME, 1L)
        set(value) {
            storage.putLong(DIALY_CONFIG_TIME, value)
        }

    var dailyDataTime: Long
        get() = storage.getLong(DAILY_TIME, 0L)
        set(value) {
            storage.putLong(DAILY_TIME, value)
        }

    // On until the user turns it off, as the settings switch shows it (AppConfigFragment reads it with default true).
    var detainNotification: Boolean
        get() = storage.getBoolean(DETAINNOTIFICATION, true)
        set(value) {
            storage.putBoolean(DETAINNOTIFICATION, value)
        }

    var fcmInstallationId: String?
        get() = storage.getString(FCMINSTALLATIONID, "")
        set(value) {
            storage.putString(FCMINSTALLATIONID, value ?: "")
        }

    var fcmToken: String?
        get() = storage.getString(FCM_TOKEN, "")
        set(value) {
            storage.putString(FCM_TOKEN, value ?: "")
        }

    var firstMainView: Boolean
        get() = storage.getBoolean(FIRSTMAIN, true)
        set(value) {
            storage.putBoolean(FIRSTMAIN, value)
        }

    var firstRewardSuccessTip: Boolean
        get() = storage.getBoolean(FIRSTREWARDSUCCESSTIP, true)
        set(value) {
            storage.putBoolean(FIRSTREWARDSUCCESSTIP, value)
        }

    var firstUserShowSelectPropertyHasShow: Boolean
        get() = storage.getBoolean("firstUserShowSelectPropertyHasShow", false)
        set(value) {
            storage.putBoolean("firstUserShowSelectPropertyHasShow", value)
        }


    var firstView: Boolean
        get() = storage.getBoolean(FIRST_VIEW, true)
        set(value) {
            storage.putBoolean(FIRST_VIEW, value)
        }

    var freeEpisodeCount: Int
        get() = storage.getInt(FREEEPISODECOUNT, 0)
        set(value) {
            storage.putInt(FREEEPISODECOUNT, value)
        }

    var fromVerCode: Int
        get() = storage.getInt(FROMVERCODE, 0)
        set(value) {
            storage.putInt(FROMVERCODE, value)
        }

    var infoHotDots: Int
        get() = storage.getInt(INFO_HOT_DOTS, 0)
        set(value) {
            storage.putInt(INFO_HOT_DOTS, value)
        }

    var initDownloadShelf: Boolean
        get() = storage.getBoolean(INITDOWNLOADSHELF, true)
        set(value) {
            storage.putBoolean(INITDOWNLOADSHELF, value)
        }

    var installReferrer: Boolean
        get() = storage.getBoolean(INSTALLREFERRER, false)
        set(value) {
            storage.putBoolean(INSTALLREFERRER, value)
        }

    var lastDenyNotificationPermissonTime: Long
        get() = storage.getLong(LASTDENYNOTIFICATIONPERMISSONTIME, 0)
        set(value) {
            storage.putLong(LASTDENYNOTIFICATIONPERMISSONTIME, value)
        }

    var playRefer: String
        get() = storage.getString(PLAYREFER, "") ?: ""
        set(value) {
            storage.putString(PLAYREFER, value)
        }

    var playerConfigVersion: Long
        get() = storage.getLong(PLAYERCONFIGVERSION, 0)
        set(value) {
            storage.putLong(PLAYERCONFIGVERSION, value)
        }

    var playerDialogConfigKey: String
        get() = storage.getString(PLAYERDIALOGCONFIGKEY, "") ?: ""
        set(value) {
            storage.putString(PLAYERDIALOGCONFIGKEY, value)
        }

    var playerZoomMode: Int
        get() = storage.getInt(PLAYERZOOMMODE, 4)
        set(value) {
            storage.putInt(PLAYERZOOMMODE, value)
        }

    var reportInstallReferer: Boolean
        get() = storage.getBoolean(REPORTINSTALLREFERER, false)
        set(value) {
            storage.putBoolean(REPORTINSTALLREFERER, value)
        }

    var showPlayerCCMode: Boolean
        get() = storage.getBoolean(SHOWPLAYERCCMODE, true)
        set(value) {
            storage.putBoolean(SHOWPLAYERCCMODE, value)
        }

    var showRecommendsWhenExitPlayer: Boolean
        get() = storage.getBoolean(SHOWRECOMMENDSEWHENEXITPLAYER, true)
        set(value) {
            storage.putBoolean(SHOWRECOMMENDSEWHENEXITPLAYER, value)
        }

    var staticTime: Long
        get() = storage.getLong(STATIC_TIME, TimeUtil.timeInSeconds - 18 * 3600 + 900)
        set(value) {
            storage.putLong(STATIC_TIME, value)
        }

    var userLastReviewTime: Long
        get() = storage.getLong(USERLASTREVIEWTIME, 0)
        set(value) {
            storage.putLong(USERLASTREVIEWTIME, value)
        }

    var userReviewState: Boolean
        get() = storage.getBoolean(USERREVIEWSTATE, false)
        set(value) {
            storage.putBoolean(USERREVIEWSTATE, value)
        }

    var userTotalWatchTime: Int
        get() = storage.getInt(USERTOTALWATCHTIME, 0)
        set(value) {
            storage.putInt(USERTOTALWATCHTIME, value)
        }

    var userWatchEpisNum: Int
        get() = storage.getInt(USERWATCHEPISNUM, 0)
        set(value) {
            storage.putInt(USERWATCHEPISNUM, value)
        }

    var webPackVersion: Long
        get() = storage.getLong(WEBPACKCONFIGVERSION, 0)
        set(value) {
            storage.putLong(WEBPACKCONFIGVERSION, value)
        }

    var welcomeOffer: Boolean
        get() = storage.getBoolean(WELCOMEOFFER, true)
        set(value) {
            storage.putBoolean(WELCOMEOFFER, value)
        }

    var isWvInited: Boolean
        get() = storage.getBoolean(WVINITED, true)
        set(value) {
            storage.putBoolean(WVINITED, value)
        }

    fun increaseMainView() {
        // A read followed by a write of the same key. When unset, the read gives 0 and the first
        // call stores 1. This becomes 2, 3 and so on until resetMainView sets it back to 0.
        storage.putInt(MAIN_VIEW, storage.getInt(MAIN_VIEW, 0) + 1)
    }

    fun offerHasLaunched(offerId: String): Boolean {
        // The key is the prefix joined with the id. For example, offer id "A1" reads
        // "offer_launched_A1", and ids never seen read as false.
        return storage.getBoolean(OFFER_LAUNCHED + offerId, false)
    }

    fun setOfferLaunchedStatus(offerId: String, status: Boolean) {
        storage.putBoolean(OFFER_LAUNCHED + offerId, status)
    }

    fun playSpeed(): Int {
        // Another overload pair rather than a property. An unset speed reads as the int 100.
        return storage.getInt(PLAYER_SPEED, 100)
    }

    fun playSpeed(speed: Int) {
        storage.putInt(PLAYER_SPEED, speed)
    }

    /**
     * These generic helpers share one key space with the named properties above. Calling them with
     * a key like "main_view" reads or overwrites the same stored value.
     */
    fun readBool(key: String, defaultValue: Boolean = false): Boolean {
        return storage.getBoolean(key, defaultValue)
    }

    fun readDouble(key: String, defaultValue: Double = 0.0): Double {
        return storage.getDouble(key, defaultValue)
    }

    fun readFloat(key: String, defaultValue: Float = 0f): Float {
        return storage.getFloat(key, defaultValue)
    }

    fun readInt(key: String, defaultValue: Int = 0): Int {
        return storage.getInt(key, defaultValue)
    }

    fun readLong(key: String, defaultValue: Long = 0): Long {
        return storage.getLong(key, defaultValue)
    }

    fun readStr(key: String, defaultValue: String = ""): String? {
        // Returns the store's nullable result as is, unlike the named String properties, which
        // coerce null to "".
        return storage.getString(key, defaultValue)
    }

    fun resetMainView() {
        // Sets the counter back to 0 so the next increaseMainView stores 1.
        storage.putInt(MAIN_VIEW, 0)
    }

    fun saveBool(key: String, value: Boolean) {
        storage.putBoolean(key, value)
    }

    fun saveDouble(key: String, value: Double) {
        storage.putDouble(key, value)
    }

    fun saveFloat(key: String, value: Float) {
        storage.putFloat(key, value)
    }

    fun saveInt(key: String, value: Int) {
        storage.putInt(key, value)
    }

    fun saveLong(key: String, value: Long) {
        storage.putLong(key, value)
    }

    fun saveStr(key: String, value: String?) {
        // A null value is saved as an empty string. A later readStr on this key then returns ""
        // instead of its defaultValue, because the key now exists.
        storage.putString(key, value ?: "")
    }
}
