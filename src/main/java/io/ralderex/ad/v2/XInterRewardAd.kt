/*
 * Keeps one Google Mobile Ads rewarded interstitial ready to show for a single ad slot, and
 * handles loading, expiry and reloading. loadAdNow starts a load whose LoadCallback stores the ad
 * and stamps lastCacheTime on success, or schedules a retry on mainHandler for some error codes on
 * failure. showReward shows the stored ad only while it is younger than CACHE_EXPIRATION_SECONDS,
 * then clears it and queues the next load through loadAdWithAutoDelay. Both nested callback
 * classes reach the owner through a WeakReference and change its fields directly. Listeners are
 * told about results through workingCallBack, which is the most recently added RewardAdCallback.
 */
package io.ralderex.ad.v2

import android.content.Context
import android.os.Handler
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import org.dalsano.core.extension.mainLooper
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Built only through create; the context is held weakly, so loadAdNow quietly does nothing once
 * that context has been collected.
 */
class XInterRewardAd private constructor(
    context: Context,
    adId: String = "",
    adDoc: RewardConfigDoc,
    autoLoadDelay: Int = 30, // Default value set here
) : Serializable {
    val mainHandler by lazy { Handler(mainLooper) }
    /**
     * Seconds from TimeUtil.timeInSeconds, set when a load succeeds or fails; zero means no stamp.
     * With a stamp of 1000, the ad counts as expired from 2200 on.
     */
    private var lastCacheTime: Long = 0
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private val contextWR = WeakReference(context)
    /**
     * Weak references, newest first, so registered callbacks are not kept alive by this list.
     */
    private val adCallBackList = mutableListOf<WeakReference<RewardAdCallback>>()
    var adId: String? = adId
    var adDoc: RewardConfigDoc = adDoc
    var autoLoadDelay: Int = autoLoadDelay
    /**
     * Fixed once in init, so later changes to adDoc do not change the unit used for loading.
     */
    var AD_UNIT_ID: String = ""
        private set
    /**
     * Holds 20 until the first successful load copies rewardItem.amount from the loaded ad.
     */
    var amount: Int = 20
        private set
    var destroyed = false
    /**
     * True from the start of a load until a load callback or showReward clears it; while it is
     * true, loadAdNow starts no second load.
     */
    var loadingState = false
        private set

    init {
        AD_UNIT_ID = if (AdManager.TEST_MODE) {
            "ca-app-pub-3940256099942544/5354046379" // Use the test ad unit in test mode
        } else {
            this.adDoc.adUnit
        }
    }

    fun updateAutoLoadDelay(value: Int) {
        autoLoadDelay = value
    }

    /**
     * Reads only the first entry, so if that reference has been cleared this is null even when
     * older callbacks are still alive.
     */
    private val workingCallBack: RewardAdCallback?
        get() = adCallBackList.firstOrNull()?.get()

    /**
     * Removing matching entries first keeps a callback from appearing twice and moves it to the
     * front. Passing null removes only entries whose referent is already gone.
     */
    fun addCallBack(callback: RewardAdCallback?) {
        synchronized(adCallBackList) {
            adCallBackList.removeIf { it.get() == callback }
            if (callback != null) adCallBackList.add(0, WeakReference(callback))
        }
    }

    fun isLoaded(): Boolean = rewardedInterstitialAd != null

    fun loadAdNow() {
        val currentTime = TimeUtil.timeInSeconds
        // Drops a cached ad older than CACHE_EXPIRATION_SECONDS, or resets state when nothing is
        // cached. Nothing is reset while a load is still in flight, so no second load starts.
        if (!loadingState && (currentTime - lastCacheTime >= CACHE_EXPIRATION_SECONDS || rewardedInterstitialAd == null)) {
            lastCacheTime = 0
            rewardedInterstitialAd = null
            loadingState = false
        }

        // The reset above has already happened when this returns, so an expired ad is dropped even
        // if no reload can start.
        val context = contextWR.get() ?: return

        if (rewardedInterstitialAd == null && !loadingState) {
            lastCacheTime = 0
            loadingState = true

            UEvt.adLoadStart(adId ?: "")

            RewardedInterstitialAd.load(
                context.applicationContext, AD_UNIT_ID, AdRequest.Builder().build(),
                LoadCallback(this)
            )
        }
    }

    /**
     * A single shared instance, so that removeCallbacks(loadRunnable) can cancel a pending
     * scheduled load.
     */
    private val loadRunnable = Runnable { loadAdNow() }

    /**
     * Clears every pending message on mainHandler, including retry timers, so only one scheduled
     * load remains. The delay is in seconds: 30 becomes 30000 ms, and zero or a negative value
     * posts the load at once.
     */
    fun loadAdWithAutoDelay() {
        mainHandler.removeCallbacksAndMessages(null)
        if (autoLoadDelay > 0) mainHandler.postDelayed(loadRunnable, autoLoadDelay * 1000L)
        else mainHandler.post(loadRunnable)
    }

    fun onPause() {
        // No specific action on pause
    }

    fun onResume() {
        // No specific action on resume
    }

    /**
     * The retry branches in LoadCallback check destroyed before they post again, so no new timers
     * start after this.
     */
    fun onDestroy() {
        destroyed = true
        mainHandler.removeCallbacks(loadRunnable)
        adCallBackList.clear()
        rewardedInterstitialAd?.setFullScreenContentCallback(null)
        rewardedInterstitialAd = null
    }

    fun showReward(
        activity: CoreBaseActivity,
        rewardSuccessCallback: RewardSuccessCallback,
    ): Boolean {
        // Returns true only when a fresh ad was handed to show; otherwise it starts a load and
        // returns false.
        rewardedInterstitialAd?.let { requestAd ->
            val currentTime = TimeUtil.timeInSeconds
            // An ad loaded at 1000 and shown at 2300 is past 1200 seconds, so it is dropped and
            // reloaded instead of shown.
            if (currentTime - lastCacheTime >= CACHE_EXPIRATION_SECONDS) {
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
                lastCacheTime = 0
                loadAdNow()
                return false
            }
            // Attached before show, so that show events and show failures reach this instance.
            requestAd.setFullScreenContentCallback(FullscreenCallback(this))

            UEvt.loadAd("evt_reward_show", adId?:"")

            requestAd.show(activity) { rewardItem ->
                rewardSuccessCallback.onRewardSuccess(adDoc, adId ?: "", rewardItem)
            }
            // The ad is cleared as soon as show is requested, so isLoaded turns false at once and
            // the next load waits autoLoadDelay seconds.
            lastCacheTime = 0
            loadingState = false
            rewardedInterstitialAd = null
            loadAdWithAutoDelay()
            return true
        } ?: run {
            loadAdNow()
            return false
        }
    }

    /**
     * Every event clears the stored ad and the stamp; only a failure to show notifies
     * workingCallBack.
     */
    class FullscreenCallback(adView: XInterRewardAd) : FullScreenContentCallback() {
        var wrAd: WeakReference<XInterRewardAd>? = WeakReference(adView)

        override fun onAdDismissedFullScreenContent() {
            wrAd?.get()?.apply {
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
                lastCacheTime = 0
            } ?: return
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            wrAd?.get()?.apply {
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
                lastCacheTime = 0
                workingCallBack?.onRewardFailed()
            } ?: return
        }

        override fun onAdImpression() {
            wrAd?.get()?.apply {
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
                lastCacheTime = 0
            } ?: return


        }

        override fun onAdShowedFullScreenContent() {
            wrAd?.get()?.apply {
                lastCacheTime = 0
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
            } ?: return
        }
    }

    /**
     * Success stores the ad and stamps it; failure clears the state and may schedule a retry.
     */
    class LoadCallback(adView: XInterRewardAd) : RewardedInterstitialAdLoadCallback() {
        var wrAd: WeakReference<XInterRewardAd>? = WeakReference(adView)
        override fun onAdFailedToLoad(adError: LoadAdError) {
            wrAd?.get()?.apply {
                loadingState = false
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
                // The stamp is set even though no ad is held; loadAdNow still reloads because
                // rewardedInterstitialAd is null.
                lastCacheTime = TimeUtil.timeInSeconds
                workingCallBack?.onRewardLoadFailed(adError.code)

                // Internal and network errors retry after 60 s, and no fill after 120 s; invalid
                // requests and other codes are not retried. The return inside apply leaves
                // onAdFailedToLoad, so a destroyed instance logs no adLoadState event.
                val errorCodeString = when (adError.code) {
                    AdRequest.ERROR_CODE_INTERNAL_ERROR -> {
                        // Retry after 60 seconds for internal error
                        mainHandler.removeCallbacks(loadRunnable)
                        if (destroyed) return
                        mainHandler.postDelayed(loadRunnable, 60000)
                        "INTERNAL_ERROR"
                    }

                    AdRequest.ERROR_CODE_INVALID_REQUEST -> {
                        "INVALID_REQUEST"
                    }

                    AdRequest.ERROR_CODE_NETWORK_ERROR -> {
                        // Retry after 60 seconds for network error
                        mainHandler.removeCallbacks(loadRunnable)
                        if (destroyed) return
                        mainHandler.postDelayed(loadRunnable, 60000)
                        "NETWORK_ERROR"
                    }

                    AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> {
                        // Retry after 120 seconds for no fill or mediation no fill
                        mainHandler.removeCallbacks(loadRunnable)
                        if (destroyed) return
                        mainHandler.postDelayed(loadRunnable, 120000)
                        "NO_FILL"
                    }

                    else -> {
                        "UNKNOWN_ERROR"
                    }
                }
                UEvt.adLoadState(
                    adId ?: "",
                    false,
                    errorCodeString
                )
            } ?: return

        }

        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            wrAd?.get()?.apply {
                UEvt.adLoadState(adId?:"", true)
                loadingState = false
                lastCacheTime = TimeUtil.timeInSeconds
                amount = ad.rewardItem.amount

                // Detaches the callback from any previously held ad before the new ad replaces it.
                rewardedInterstitialAd?.setFullScreenContentCallback(null)
                rewardedInterstitialAd = null
                rewardedInterstitialAd = ad
                // The listener is notified only after the ad is stored, so isLoaded is already
                // true inside onRewardReady.
                workingCallBack?.onRewardReady()
            } ?: this.apply {
                return
            }
        }
    }


    companion object {
        /**
         * 1200 seconds, which is 20 minutes, is the longest time a loaded ad is kept before it is
         * discarded.
         */
        private const val CACHE_EXPIRATION_SECONDS = 1200L

        fun create(
            activity: Context,
            adId: String,
            adDoc: RewardConfigDoc,
            autoLoadDelay: Int,
        ): XInterRewardAd {
            return XInterRewardAd(activity, adId, adDoc, autoLoadDelay)
        }
    }
}
