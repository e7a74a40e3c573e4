package org.dalsano.core.util

import android.content.Context
import java.net.NetworkInterface

object AndroidUtils {

    @JvmStatic
    fun isOnline(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    /**
     * The hardware address of the wlan interface as "aa:bb:..", "" when there is none or it is
     * hidden (Android reports a fixed placeholder for apps since 6.0).
     */
    @JvmStatic
    fun getMacAdress(): String {
        return runCatching {
            val wlan = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", true) }
            wlan?.hardwareAddress?.joinToString(":") { "%02x".format(it) }
        }.getOrNull() ?: ""
    }
}
