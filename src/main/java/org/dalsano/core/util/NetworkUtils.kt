package org.dalsano.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.jeremyliao.liveeventbus.LiveEventBus
import org.dalsano.core.app.APPMSG
import org.dalsano.core.extension.appCtx

object NetworkUtils {

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * Starts posting APPMSG.MSG_NET_STATE_CONNECTED / MSG_NET_STATE_DISCONNECTED on the event bus
     * as the default network comes and goes.
     */
    @JvmStatic
    fun registerNetStateChangeReceiver() {
        if (callback != null) return
        val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                LiveEventBus.get<Int>(APPMSG.MSG_NET_STATE_CONNECTED.toString()).post(0)
            }

            override fun onLost(network: Network) {
                LiveEventBus.get<Int>(APPMSG.MSG_NET_STATE_DISCONNECTED.toString()).post(0)
            }
        }
        runCatching {
            cm.registerDefaultNetworkCallback(cb)
            callback = cb
        }
    }

    @JvmStatic
    fun unRegisterNetStateChangeReceiver() {
        val cb = callback ?: return
        callback = null
        val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        runCatching { cm.unregisterNetworkCallback(cb) }
    }
}
