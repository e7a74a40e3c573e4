package org.dalsano.core.fire

import android.os.Bundle
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import org.dalsano.shortdrama.api.bean.UserInfo

/**
 * The app's analytics events. Each event goes to Firebase Analytics (parameters as strings) and to
 * Amplitude (as event properties). Event and parameter names are Firebase-safe: letters, digits
 * and "_", names at most 40 characters, values at most 100.
 */
object UEvt {

    private val firebaseAnalytics: FirebaseAnalytics by lazy(UEvtFirebaseAnalyticsClosure2)

    private val amplitude: Amplitude by lazy(UEvtAmplitudeClosure2)

    private fun safeName(name: String): String =
        name.replace(Regex("[^A-Za-z0-9_]"), "_").take(40)

    /**
     * Sends the event [name] with [params] (null values are left out).
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        val eventName = safeName(name)
        val values = LinkedHashMap<String, String>()
        params?.forEach { (k, v) -> if (v != null) values[safeName(k)] = v.toString().take(100) }
        runCatching {
            val bundle = Bundle()
            values.forEach { (k, v) -> UEvtLogOpenPageClosure(bundle).invoke(k, v) }
            firebaseAnalytics.logEvent(eventName, bundle)
        }
        runCatching {
            amplitude.track(eventName, if (values.isEmpty()) null else values.toMap())
        }
    }

    private fun log(name: String, vararg params: Pair<String, Any?>) = logEvent(name, params.toMap())

    /** Amplitude's id of this user, "" before one is set. */
    @JvmStatic
    fun amUid(): String = runCatching { amplitude.getUserId() }.getOrNull() ?: ""

    /** Amplitude's id of this device. */
    @JvmStatic
    fun amDid(): String = runCatching { amplitude.getDeviceId() }.getOrNull() ?: ""

    // App and pages

    @JvmStatic
    fun appStart() = log("app_start")

    /** Play services state: 1 available, 0 needs an update, -1 missing. */
    @JvmStatic
    fun gpStatus(status: Int) = log("gp_status", "status" to status)

    /** A page was opened from [from], with page-specific [params]. */
    @JvmStatic
    fun logOpenPage(page: String, from: String?, params: Map<String, String>? = null) {
        val map = LinkedHashMap<String, String>()
        val put = UEvtLogOpenPageParamsMapClosure1x1(map)
        put("page", page)
        put("from", from ?: "")
        params?.forEach { (k, v) -> put(k, v) }
        logEvent("open_page", map)
    }

    @JvmStatic
    fun logPageIn(page: String, from: String?, sessionId: String) =
        log("page_in", "page" to page, "from" to from, "session" to sessionId)

    @JvmStatic
    fun logPageExit(page: String, from: String?, sessionId: String, duration: Long) =
        log("page_exit", "page" to page, "from" to from, "session" to sessionId, "duration" to duration)

    @JvmStatic
    fun rate_us_ok(id: String) = log("rate_us_ok", "id" to id)

    @JvmStatic
    fun rate_us_cancel(id: String) = log("rate_us_cancel", "id" to id)

    /** An offer configuration [id] was shown at launch. */
    @JvmStatic
    fun launcherOffer(id: String?) = log("launcher_offer", "id" to id)

    /** An error worth counting (its class and message). */
    @JvmStatic
    fun reportError(e: Throwable) =
        log("app_error", "type" to e.javaClass.simpleName, "msg" to (e.message ?: ""))

    // Dramas and the player

    @JvmStatic
    fun logDramaInfoStart(dramaId: String?, fromApp: Boolean) =
        log("drama_info_start", "drama_id" to dramaId, "in_app" to fromApp)

    @JvmStatic
    fun logDrama404(dramaId: String?) = log("drama_404", "drama_id" to dramaId)

    @JvmStatic
    fun logDramaEpisodeResource404(dramaId: String?, episodeId: String?) =
        log("drama_episode_404", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logOpenPlayer(from: String?, dramaId: String?) =
        log("open_player", "from" to from, "drama_id" to dramaId)

    /** How long ([seconds]) a drama was watched in one player session. */
    @JvmStatic
    fun logDramaPlaySession(dramaId: String?, seconds: Long) =
        log("drama_play_session", "drama_id" to dramaId, "seconds" to seconds)

    @JvmStatic
    fun logMediaStart(dramaId: String?, episodeId: String?) =
        log("media_start", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logMediaPlay5SPlus(dramaId: String?, episodeId: String?) =
        log("media_play_5s", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logMediaPlayComplete(dramaId: String?, episodeId: String?) =
        log("media_play_complete", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logMediaPlayFullyComplete(dramaId: String?, episodeId: String?) =
        log("media_play_fully_complete", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logMedialLoadFailed(dramaId: String?, episodeId: String?) =
        log("media_load_failed", "drama_id" to dramaId, "episode_id" to episodeId)

    // Search

    @JvmStatic
    fun searchStart() = log("search_start")

    @JvmStatic
    fun search_ok() = log("search_ok")

    @JvmStatic
    fun search_empty() = log("search_empty")

    @JvmStatic
    fun search_error() = log("search_error")

    @JvmStatic
    fun search_item_click(dramaId: String?) = log("search_item_click", "drama_id" to dramaId)

    // VIP and payment

    @JvmStatic
    fun logShowVIPDialog(dramaId: String?, episodeId: String?) =
        log("vip_dialog_show", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logCloseVIPDialog(from: String?) = log("vip_dialog_close", "from" to from)

    @JvmStatic
    fun logCloseVIPDialog(dramaId: String?, episodeId: String?) =
        log("vip_dialog_close", "drama_id" to dramaId, "episode_id" to episodeId)

    @JvmStatic
    fun logPayPageOpen(from: String?, dramaId: Any?, part: Any?) =
        log("pay_page_open", "from" to from, "drama_id" to dramaId, "part" to part)

    @JvmStatic
    fun logPayItemClick(skuInfo: String?, from: String?) =
        log("pay_item_click", "sku" to skuInfo, "from" to from)

    @JvmStatic
    fun logPayItemStartPay(productId: String?, from: String?) =
        log("pay_item_start", "sku" to productId, "from" to from)

    @JvmStatic
    fun log_billing_gp_unavaible(code: Int) = log("billing_gp_unavailable", "code" to code)

    @JvmStatic
    fun log_billing_query_failed(sku: String?, code: Int) =
        log("billing_query_failed", "sku" to sku, "code" to code)

    @JvmStatic
    fun log_billing_pay_failed(code: Int) = log("billing_pay_failed", "code" to code)

    // Account

    /** A user signed in (or was restored): both services learn the user's id and VIP state. */
    @JvmStatic
    fun onUserAuth(user: UserInfo?) {
        user ?: return
        runCatching { firebaseAnalytics.setUserId(user.uid) }
        runCatching { amplitude.setUserId(user.uid) }
        updateVIPState(user)
        log("user_auth", "uid" to user.uid)
    }

    /** Records the user's subscription state as a user property. */
    @JvmStatic
    fun updateVIPState(user: UserInfo?) {
        user ?: return
        val state = when {
            user.isFinalVIP() -> UProperty.final_vip
            user.isVip() -> UProperty.vip
            else -> UProperty.novip
        }
        runCatching { UProperty.setUserProperty("pay_state", state) }
        runCatching {
            amplitude.identify(mapOf("pay_state" to state))
        }
    }

    @JvmStatic
    fun log_auth_failed(uid: String?) = log("auth_failed", "uid" to uid)

    @JvmStatic
    fun log_google_auth_failed(code: Int) = log("google_auth_failed", "code" to code)

    // Ads

    @JvmStatic
    fun adInitState(allAdapterInitialized: Boolean) = log("ad_init", "ready" to allAdapterInitialized)

    @JvmStatic
    fun adLoadStart(adId: String?) = log("ad_load_start", "ad_id" to adId)

    @JvmStatic
    @JvmOverloads
    fun adLoadState(adId: String?, success: Boolean, msg: String? = null) =
        log("ad_load_state", "ad_id" to adId, "ok" to success, "msg" to msg)

    /** An ad event ([evt], e.g. reward shown) for the ad unit [adId]. */
    @JvmStatic
    fun loadAd(evt: String, adId: String?) = log(evt, "ad_id" to adId)
}
