/*
 * Wraps one interstitial ad. requestNewInterstitial starts a load and LoadAdDataCallback stores
 * the result, while show displays a fresh cached ad and FullScreenCallback reports show and close
 * events. Each event goes only to the most recently added callback. A cached ad counts as fresh
 * for 1800 seconds. Network and no-fill failures schedule a reload 35 seconds later on the main
 * handler, and onDestroy cancels it and drops the ad, callbacks and activity.
 */
package io.ralderex.ad.v2

import android.content.Context
import android.os.Handler
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import org.dalsano.core.extension.mainLooper
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil

class XFInterAdV2(baseActivity: CoreBaseActivity, adUnit: String) : Serializable {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Synchronized list whose first element is the working callback that receives every ad event.
     */
    private val interAdCallBackList: MutableList<InterAdCallBack> = Collections.synchronizedList(ArrayList())
    private var adId = ""
    private var isLoaded = false
    var loadingState = false
    /**
     * Time in seconds, set when a request starts, reset when an ad arrives and zeroed on load
     * failure.
     */
    var cacheTime = 0L
    /**
     * Weak reference, so this wrapper does not keep the activity alive; loadAdData does nothing
     * once it is cleared.
     */
    var wrActivity: WeakReference<CoreBaseActivity>? = WeakReference(baseActivity)
    var destroyed = false

    init {
        // In test mode, a fixed ad unit replaces the one passed in.
        adId = if (AdManager.TEST_MODE) "ca-app-pub-3940256099942544/1033173712" else adUnit
    }

    fun addInterAdCallBack(interAdCallBack: InterAdCallBack?) {
        interAdCallBack ?: return
        // Removing first keeps duplicates out; inserting at index 0 makes this the working
        // callback.
        interAdCallBackList.remove(interAdCallBack)
        interAdCallBackList.add(0, interAdCallBack)
    }

    fun getWorkingCallBack(): InterAdCallBack? {
        return interAdCallBackList.firstOrNull()
    }

    fun isReady() = mInterstitialAd != null

    /**
     * 30分钟内即使不新建Request也可以
     */
    private fun isLoaded(): Boolean {
        // For example, with cacheTime 1000 the ad counts as loaded at 2800 (difference 1800) but
        // not at 2801.
        return mInterstitialAd != null && (TimeUtil.getTimeInSeconds() - cacheTime) <= 1800
    }

    fun loadAdData() {
        val activity = wrActivity?.get() ?: return
        requestNewInterstitial(activity)
    }

    fun onDestroy() {
        destroyed = true
        // Cancels any pending retry posted by LoadAdDataCallback.
        mainHandler.removeCallbacksAndMessages(null)
        interAdCallBackList.clear()
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
        wrActivity = null
    }

    fun onPause() {
    }

    fun onResume() {

    }

    fun removeInterAdCallBack(interAdCallBack: InterAdCallBack?) {
        interAdCallBack ?: return
        interAdCallBackList.remove(interAdCallBack)
    }

    fun requestNewInterstitial(activity: Context) {
        val adRequest = AdRequest.Builder().build()
        // Skips the request if a fresh ad is cached or a load is in flight; an ad older than 1800
        // seconds is dropped below and reloaded.
        if ((mInterstitialAd != null && (TimeUtil.getTimeInSeconds() - cacheTime) <= 1800) || loadingState) {
            return
        }
        loadingState = true
        mInterstitialAd?.fullScreenContentCallback = null
        mInterstitialAd = null
        cacheTime = TimeUtil.getTimeInSeconds()
        // The load callback holds this wrapper only weakly, so a late result after onDestroy is
        // ignored once it is collected.
        InterstitialAd.load(activity.applicationContext, adId, adRequest, LoadAdDataCallback(this))
    }

    fun show(activity: CoreBaseActivity): Boolean {
        val ad = mInterstitialAd
        return if (ad != null && isLoaded()) {
            // A new callback is attached for each show, so events go to the callback that is
            // working at that moment.
            ad.fullScreenContentCallback = FullScreenCallback(this)
            ad.setOnPaidEventListener { }
            ad.show(activity)
            true
        } else {
            false
        }
    }

    /**
     * The runnable that failed loads post for a delayed retry.
     */
    val loadRunnable = Runnable {
        this.loadAdData()
    }
    val mainHandler by lazy {
        Handler(mainLooper)
    }

    class FullScreenCallback(adView: XFInterAdV2) : FullScreenContentCallback() {

        /**
         * Weak reference, so the ad SDK holding this callback does not keep the wrapper alive.
         */
        var wrAd: WeakReference<XFInterAdV2>? = WeakReference(adView)

        override fun onAdClicked() {
            super.onAdClicked()
            UEvt.logEvent("inter_ad_clicked")
        }

        /** Called when ad is dismissed. */
        override fun onAdDismissedFullScreenContent() {
            val view = wrAd?.get() ?: return
            // Only the front callback is told; any others in the list get nothing.
            val interAdCallback = view.getWorkingCallBack()
            interAdCallback?.onInterAdClose()
        }

        /** Called when ad fails to show. */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val view = wrAd?.get() ?: return
            val interAdCallback = view.getWorkingCallBack()
            interAdCallback?.onInterAdClose()
            UEvt.logEvent("inter_ad_failed", mapOf("code" to adError.code.toString(), "domain" to adError.domain))
        }

        override fun onAdImpression() {
            UEvt.logEvent("inter_ad_impression")
        }

        /** Called when ad is shown. */
        override fun onAdShowedFullScreenContent() {
            val view = wrAd?.get() ?: return
            val interAdCallback = view.getWorkingCallBack()
            interAdCallback?.onInterAdShow()
            // Drops the ad once shown, so isReady and show return false until another load
            // succeeds.
            view.mInterstitialAd?.fullScreenContentCallback = null
            view.mInterstitialAd = null
        }
    }

    class LoadAdDataCallback(adView: XFInterAdV2) : InterstitialAdLoadCallback() {
        var wrAd: WeakReference<XFInterAdV2>? = WeakReference(adView)
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Handle the error
            val view = wrAd?.get() ?: return
            view.loadingState = false
            view.mInterstitialAd?.fullScreenContentCallback = null
            view.mInterstitialAd = null
            // Zeroing cacheTime marks nothing as cached.
            view.cacheTime = 0
            when (adError.code) {
                AdRequest.ERROR_CODE_INVALID_REQUEST -> {
                    val param = mapOf("ad" to "inter_ad_errorcom.example.app")
                    UEvt.logEvent("evt_ad_request_error", param)
                }
                AdRequest.ERROR_CODE_NETWORK_ERROR -> {
                    // Clearing pending messages first leaves at most one queued retry, and none
                    // once destroyed.
                    view.mainHandler.removeCallbacksAndMessages(null)
                    if (view.destroyed) {
                        return
                    }
                    // Retries loadAdData after 35000 ms.
                    view.mainHandler.postDelayed(view.loadRunnable, 35000)
                }
                AdRequest.ERROR_CODE_NO_FILL -> {
                    view.mainHandler.removeCallbacksAndMessages(null)
                    if (view.destroyed) {
                        return
                    }
                    view.mainHandler.postDelayed(view.loadRunnable, 35000)
                }
            }
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            val view = wrAd?.get() ?: return
            view.loadingState = false
            view.mInterstitialAd?.fullScreenContentCallback = null
            view.mInterstitialAd = null
            // The new ad replaces the old one only after the old one's content callback is
            // detached.
            view.mInterstitialAd = interstitialAd
            // Starts the 1800-second freshness window from arrival, not from the request.
            view.cacheTime = TimeUtil.getTimeInSeconds()
            val interAdCallback = view.getWorkingCallBack()
            interAdCallback?.onInterAdReady()
        }
    }
}
