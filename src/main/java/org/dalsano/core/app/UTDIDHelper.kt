package org.dalsano.core.app

import java.util.UUID
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getPrefString
import org.dalsano.core.extension.putPrefString

/**
 * The device's id for the backend: a random UUID made on first use and kept in the preferences,
 * so it stays the same across launches (until the app's data is cleared).
 */
object UTDIDHelper {
    private const val KEY = "utdid"

    @Volatile
    private var cached: String? = null

    @JvmStatic
    @Synchronized
    fun getDeviceID(): String {
        cached?.let { return it }
        val ctx = appCtx
        val id = ctx.getPrefString(KEY, null)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().replace("-", "").also { ctx.putPrefString(KEY, it) }
        cached = id
        return id
    }

    val deviceID: String
        @JvmName("deviceIDValue")
        get() = getDeviceID()
}
