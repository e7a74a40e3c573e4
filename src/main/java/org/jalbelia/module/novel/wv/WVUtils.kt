package org.jalbelia.module.novel.wv

import android.content.Context
import org.dalsano.core.extension.appCtx
import org.jalbelia.module.novel.wv.encrypt.ID

/**
 * Identity and client values that the novel service (WV) requests carry as headers and query
 * parameters. The device id (32 hex characters), the service's user id and the reading preference
 * are kept in the app's preferences; Init loads them at start.
 *
 * Each value is read both as a property (WVUtils.channelId) and as a getter call
 * (WVUtils.getChannelId()), so the property getters carry other JVM names.
 */
object WVUtils {
    private const val PREFS = "wv_utils"
    private const val KEY_UUID = "uuid32"
    private const val KEY_UID = "uid"
    private const val KEY_PREFERENCE = "preference"

    private var uuid32: String? = null

    private val prefs
        get() = appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun Init() {
        uuid32 = getCacheUUID32()
        uid = prefs.getInt(KEY_UID, 0)
        preference = prefs.getInt(KEY_PREFERENCE, 0)
    }

    /** The service's user id; 0 until the service has registered this device. */
    var uid: Int = 0
        @JvmName("uidValue") get
        @JvmName("uidValue") set(value) {
            field = value
            runCatching { prefs.edit().putInt(KEY_UID, value).apply() }
        }

    /** Reading preference sent with every request (0 none, 1 male, 2 female channel). */
    var preference: Int = 0
        @JvmName("preferenceValue") get
        @JvmName("preferenceValue") set(value) {
            field = value
            runCatching { prefs.edit().putInt(KEY_PREFERENCE, value).apply() }
        }

    val channelId: String
        @JvmName("channelIdValue") get() = "play"

    val version: String
        @JvmName("versionValue") get() = "3.0.25051208"

    val verCode: Int
        @JvmName("verCodeValue") get() = 25051208

    val umeng: String
        @JvmName("umengValue") get() = channelId

    val pkgName: String
        @JvmName("pkgNameValue") get() = appCtx.packageName

    /** The device id created once per install and kept. */
    val newUUId32: String
        @JvmName("newUUId32Value") get() = getCacheUUID32()

    /** Not readable by apps on current Android: sent empty. */
    val imei: String
        @JvmName("imeiValue") get() = ""

    val imsi: String
        @JvmName("imsiValue") get() = ""

    fun getUid(): Int = uid

    fun getChannelId(): String = channelId

    fun getVersion(): String = version

    fun getVerCode(): Int = verCode

    fun getUmeng(): String = umeng

    fun getPkgName(): String = pkgName

    fun getAppName(): String = "cxb"

    @Synchronized
    fun getCacheUUID32(): String {
        uuid32?.let { return it }
        val saved = runCatching { prefs.getString(KEY_UUID, null) }.getOrNull()
        val id = if (saved.isNullOrEmpty()) {
            (ID.UUID() ?: java.util.UUID.randomUUID().toString().replace("-", ""))
                .padStart(32, '0').take(32)
                .also { created -> runCatching { prefs.edit().putString(KEY_UUID, created).apply() } }
        } else saved
        uuid32 = id
        return id
    }
}
