/*
 * Loads, caches and shows one AdMob rewarded ad for a single adId. It reports load results to the
 * most recently registered RewardAdCallback. loadAdNow requests an ad unless one is cached or a
 * request is already in flight. LoadAdDataCallback stores the loaded ad and timestamps it, or
 * schedules retries on the main Handler depending on the error code. showReward shows the ad only
 * while it is younger than CACHE_EXPIRATION_SECONDS, clears it because a shown ad is single-use,
 * and then queues the next load. Callbacks hold this object only weakly, so a collected instance
 * silently ignores late results.
 */
package io.ralderex.ad.v2

import android.content.Context
import android.os.Handler
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.io.Serializable
import java.lang.ref.WeakReference
import org.dalsano.core.extension.mainLooper
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil

class XRewardAdV2 private constructor(context: Context, var adId: String, var adDoc: RewardConfigDoc, var autoLoadDelay: Int = 0) : Serializable {
    /**
     * Held weakly; once the context is collected, loadAdNow returns without requesting anything.
     */
    private val contextWR: WeakReference<Context> = WeakReference(context)
    /**
     * Newest entry sits at index 0, and only that entry is ever notified.
     */
    private val adCallBackList: MutableList<WeakReference<RewardAdCallback>> = ArrayList()

    // In test mode Google's sample rewarded ad unit is used.
    var AD_UNIT_ID = if (AdManager.TEST_MODE) "ca-app-pub-3940256099942544/5224354917" else adDoc.adUnit
        private set
    val isLoaded: Boolean
        get() = rewardedAd != null
    private var rewardedAd: RewardedAd? = null
    var loadingState = false
        private set
    var amount = 1
        private set
    var destroyed = false

    /**
     * Set to timeInSeconds when a load succeeds or fails, and reset to 0 elsewhere. The age of the
     * cached ad is measured from this value.
     */
    private var lastCacheTime = 0L

    /**
     * A single shared runnable, so delayed loads and retries all funnel into loadAdNow.
     */
    private val loadRunnable = Runnable {
        loadAdNow()
    }

    companion object {
        // Cache expiration in seconds.
        private const val CACHE_EXPIRATION_SECONDS = 3000L


        fun create(activity: Context, adId: String, adDoc: RewardConfigDoc, autoLoadDelay: Int): XRewardAdV2 {
            return XRewardAdV2(activity, adId, adDoc, autoLoadDelay)
        }
    }

    private fun getWorkingCallBack(): RewardAdCallback? {
        return adCallBackList.firstOrNull()?.get()
    }

    /**
     * Re-adding a callback moves it to the front. Passing null removes only the entries whose
     * referents have been collected.
     */
    fun addCallBack(callback: RewardAdCallback?) {
        synchronized(adCallBackList) {
            adCallBackList.removeIf { it.get() == callback }
            callback?.let {
                adCallBackList.add(0, WeakReference(it))
            }
        }
    }

    val mainHandler: Handler by lazy {
        Handler(mainLooper)
    }

    /**
     * Drops a stale ad before deciding whether to load. For example, an ad loaded at t=1000 and
     * checked at t=4000 is 3000 seconds old, which is at least the limit, so it is discarded and a
     * new request starts.
     */
    fun loadAdNow() {
        if (!loadingState && (TimeUtil.timeInSeconds - lastCacheTime >= CACHE_EXPIRATION_SECONDS || this.rewardedAd == null)) {
            this.rewardedAd?.let {
                it.fullScreenContentCallback = null
                this.rewardedAd = null
            }
            lastCacheTime = 0L
            loadingState = false
        }
        val context = contextWR.get() ?: return
        // loadingState blocks a second request while one is in flight; it is cleared only by the
        // load callbacks.
        if (this.rewardedAd == null && !loadingState) {
            lastCacheTime = 0L
            loadingState = true
            val adRequest = AdRequest.Builder().build()
            UEvt.adLoadStart(adId)
            // The load callback keeps only a weak reference, so a pending request does not keep
            // this instance alive.
            RewardedAd.load(context.applicationContext, AD_UNIT_ID, adRequest, LoadAdDataCallback(this))
        }
    }

    /**
     * Cancels every pending post, including error retries, before scheduling the load.
     * autoLoadDelay is in seconds, so a value of 5 posts after 5000 ms, and 0 or less posts
     * immediately.
     */
    fun loadAdWithAutoDelay() {
        mainHandler.removeCallbacksAndMessages(null)
        if (autoLoadDelay > 0) mainHandler.postDelayed(loadRunnable, autoLoadDelay * 1000L) else mainHandler.post(loadRunnable)
    }

    /**
     * The destroyed flag is what stops LoadAdDataCallback from scheduling retries after teardown.
     */
    fun onDestroy() {
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)

        adCallBackList.clear()

        this.rewardedAd?.let {
            it.fullScreenContentCallback = null
            this.rewardedAd = null
        }

    }

    fun onPause() {}

    fun onResume() {}

    /**
     * Returns true only when an unexpired cached ad is shown. Otherwise it clears the cache,
     * starts a load and returns false, so the caller must retry later.
     */
    fun showReward(activity: CoreBaseActivity, rewardSuccessCallback: RewardSuccessCallback): Boolean {
        if (this.rewardedAd != null) {
            if (TimeUtil.timeInSeconds - lastCacheTime >= CACHE_EXPIRATION_SECONDS) {
                lastCacheTime = 0L
                rewardedAd!!.fullScreenContentCallback = null
                rewardedAd = null
                loadAdNow()
                return false
            }

            this.rewardedAd!!.fullScreenContentCallback = FullScreenCallback(this)
            UEvt.loadAd("evt_reward_show", adId)
            // Kept weakly so the reward lambda does not keep the caller's callback alive.
            val wrCb = WeakReference(rewardSuccessCallback)
            rewardedAd!!.show(activity) { rewardItem ->
                wrCb.get()?.onRewardSuccess(adDoc, adId, rewardItem)
            }
            // A shown ad cannot be reused, so the cache is cleared at once and the next load is
            // queued after autoLoadDelay.
            lastCacheTime = 0L
            loadingState = false
            rewardedAd = null
            loadAdWithAutoDelay()
            return true
        } else {
            lastCacheTime = 0L
            if (rewardedAd != null) {
                rewardedAd!!.fullScreenContentCallback = null
            }
            rewardedAd = null
            loadAdNow()
            return false
        }
    }

    /**
     * Takes effect on the next loadAdWithAutoDelay call; a load that is already posted keeps its
     * old delay.
     */
    fun updateAutoLoadDelay(value: Int) {
        autoLoadDelay = value
    }

    /**
     * Each event detaches this callback from the current ad and clears the cache. Only a show
     * failure notifies the working callback.
     */
    class FullScreenCallback(adView: XRewardAdV2) : FullScreenContentCallback() {
        var wrAd: WeakReference<XRewardAdV2>? = WeakReference(adView)

        override fun onAdDismissedFullScreenContent() {
            val v = wrAd?.get() ?: return
            v.rewardedAd?.fullScreenContentCallback = null
            v.rewardedAd = null
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val v = wrAd?.get() ?: return
            v.rewardedAd?.fullScreenContentCallback = null
            v.rewardedAd = null
            v.lastCacheTime = 0L
            val callback = v.getWorkingCallBack()
            callback?.onRewardFailed()
        }

        override fun onAdShowedFullScreenContent() {
            val v = wrAd?.get() ?: return
            v.lastCacheTime = 0L
            v.rewardedAd?.fullScreenContentCallback = null
            v.rewardedAd = null
        }
    }

    class LoadAdDataCallback(adView: XRewardAdV2) : RewardedAdLoadCallback() {
        var wrAd: WeakReference<XRewardAdV2>? = WeakReference(adView)
        /**
         * Replaces any previously held ad and clears loadingState so later loads are allowed.
         */
        override fun onAdLoaded(ad: RewardedAd) {
            val v = wrAd?.get() ?: return
            v.loadingState = false
            v.lastCacheTime = TimeUtil.timeInSeconds
            v.rewardedAd?.fullScreenContentCallback = null
            v.rewardedAd = null
            // A rewarded ad has been loaded and is ready for use.
            v.rewardedAd = ad
            // Guards against a reported reward of 0 or less; for example, an amount of 0 becomes
            // 1.
            v.amount = 1.coerceAtLeast(ad.rewardItem.amount)
            val callback = v.getWorkingCallBack()
            callback?.onRewardReady()
            UEvt.adLoadState(v.adId, true)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            val v = wrAd?.get() ?: return
            v.loadingState = false
            // A failure is also timestamped, so lastCacheTime is nonzero even though no ad is
            // cached.
            v.lastCacheTime = TimeUtil.timeInSeconds
            v.rewardedAd?.fullScreenContentCallback = null
            v.rewardedAd = null
            // Some error codes schedule a retry; the delay depends on the code.
            var debugMsg = "UNKNOWN_ERROR"
            // Retry delays: code 0 waits 60 s, code 2 waits 15 s, and codes 3 and 9 wait 120 s.
            // Code 1 and any other code are not retried. Every retried case first cancels pending
            // posts so retries do not stack.
            when (adError.code) {
                0 -> {
                    debugMsg = "NO_FILL"
                    v.mainHandler.removeCallbacksAndMessages(null)
                    // Returning here also skips the onRewardLoadFailed notification and the
                    // load-state event.
                    if (v.destroyed) return
                    v.mainHandler.postDelayed(v.loadRunnable, 1 * 60_000L)
                }

                1 -> {
                    debugMsg = "INVALID_REQUEST"
                }

                2 -> {
                    debugMsg = "NETWORK_ERROR"
                    v.mainHandler.removeCallbacksAndMessages(null)
                    if (v.destroyed) return
                    v.mainHandler.postDelayed(v.loadRunnable, 15 * 1000L)
                }

                3 -> {
                    debugMsg = "NO_FILL"
                    v.mainHandler.removeCallbacksAndMessages(null)
                    if (v.destroyed) return
                    v.mainHandler.postDelayed(v.loadRunnable, 2 * 60_000L)
                }

                9 -> {
                    debugMsg = "NO_FILL"
                    v.mainHandler.removeCallbacksAndMessages(null)
                    if (v.destroyed) return
                    v.mainHandler.postDelayed(v.loadRunnable, 2 * 60_000L)
                }
            }
            val callback = v.getWorkingCallBack()
            callback?.onRewardLoadFailed(adError.code)
            UEvt.adLoadState(v.adId, false, debugMsg)
        }
    }
}
