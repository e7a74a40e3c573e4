/*
 * Runs the app's ad lifecycle as a singleton: initialize gathers user consent under a main-thread
 * timeout, then starts the Mobile Ads SDK at most once per cycle, and that start loads the two
 * reward ad slots. The timeout and the consent callback race through a shared AtomicBoolean, so
 * only the first of them goes on to complete the listener. adIniteOk is set by the SDK's status
 * callback and gates later loadRewardAd calls. onDestroy clears the once-flags and both ads so the
 * sequence can run again.
 */
package io.ralderex.ad.v2

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.annotation.UiThread
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.mainLooper
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.fire.UEvt
import org.dalsano.player.DramaPlayerHelper
import org.dalsano.shortdrama.raldeRexApp

object AdManager {
    var TEST_MODE = false
    /**
     * Assigned only on the first-call path of initialize; the timeout, completion and repeat-call
     * paths read it, so reaching them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Set true by the SDK status callback and not cleared by onDestroy; once true, initialize
     * skips consent and reports null.
     */
    var adIniteOk = false
    var interRewardAd: XInterRewardAd? = null
    var rewardAd: XRewardAdV2? = null

    /**
     * Marks that initialize has taken the consent path in this cycle.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val gatherConsentFinished = AtomicBoolean(false)
    /**
     * Makes initializeMobileAdsSdk proceed once per cycle, whichever of the timeout, completion or
     * repeat paths reaches it first.
     */
    private val isSdkInitializeStarted = AtomicBoolean(false)


    /**
     * The consent timeout is posted here, and onDestroy clears everything still pending on it.
     */
    val mainHandler: Handler by lazy {
        Handler(mainLooper)
    }

    /**
     * Runs only if the consent callback has not answered first, and reports the timeout to the
     * listener even when the SDK was just started.
     */
    private fun onConsentTimeout(listener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) {
        if (!adIniteOk) {
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
        }
        // 4: consent gathering timed out
        listener.consentGatheringComplete(FormError(4, "Consent gathering timed out"))
    }

    /**
     * Same SDK start check as the timeout path, then passes the consent or form error, or null,
     * through unchanged.
     */
    private fun completeConsentGathering(listener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, error: FormError?) {
        if (!adIniteOk) {
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
        }
        listener.consentGatheringComplete(error)
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller after startup or
        // onDestroy continues.
        if (isSdkInitializeStarted.getAndSet(true)) return
        // The request configuration is applied before initialize so it covers all later requests.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build()
        MobileAds.setRequestConfiguration(configuration)
        // load is posted to the UI thread once initialize returns, without waiting for the status
        // callback.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(appCtx) { onInitializationStatus(it) }
            runOnUI {
                load()
            }
        }
    }

    private fun onInitializationStatus(it: InitializationStatus) {
        adIniteOk = true
        val adapterStatusMap: Map<String, AdapterStatus> = it.adapterStatusMap
        // Uses any, not all: adapter states READY and NOT_READY give true, and an empty map gives
        // false.
        val allAdapterInitialized = adapterStatusMap.values.any {
            it.initializationState == AdapterStatus.State.READY
        }
        runOnUI {
            UEvt.adInitState(allAdapterInitialized)
        }
    }

    /**
     * Called before requesting ads.
     */
    @UiThread
    fun initialize(activity: Activity, timeoutSeconds: Long, onConsentGatheringCompleteListener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) {
        // With ads force-hidden or the SDK already up, consent is skipped and the method ends with
        // a null completion.
        val shouldInitAds = !AdHelper.isForceHideAd() && !adIniteOk
        if (shouldInitAds) {
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                // Already called once: start the SDK if allowed; the first call's gathering goes on
                if (googleMobileAdsConsentManager.canRequestAds) {
                    initializeMobileAdsSdk()
                }
                onConsentGatheringCompleteListener.consentGatheringComplete(null)
                return
            }
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(appCtx)
            // Whichever of the timeout runnable and the consent callback flips this first handles
            // completion; the other does nothing.
            val consentAnswered = AtomicBoolean(false)
            val timeoutRunnable = Runnable {
                if (!consentAnswered.getAndSet(true)) {
                    onConsentTimeout(onConsentGatheringCompleteListener)
                }
            }
            // Seconds become milliseconds: 5 gives a 5000 ms delay, so a callback that never
            // arrives still completes the listener.
            mainHandler.postDelayed(timeoutRunnable, timeoutSeconds * 1000)
            googleMobileAdsConsentManager.gatherConsent(activity) { consentError ->
                mainHandler.removeCallbacks(timeoutRunnable)
                // Cancelling the timeout first leaves nothing posted when the callback arrives in
                // time.
                if (consentAnswered.getAndSet(true)) return@gatherConsent
                if (consentError != null) {
                    completeConsentGathering(onConsentGatheringCompleteListener, consentError)
                } else {
                    // Consent has been gathered.
                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                        // The form's result, an error or null, becomes the final completion.
                        googleMobileAdsConsentManager.showPrivacyOptionsForm(activity) {
                            completeConsentGathering(onConsentGatheringCompleteListener, it)
                        }
                    } else {
                        completeConsentGathering(onConsentGatheringCompleteListener, null)
                    }
                }
            }
            // Returning here keeps the null completion below from also firing.
            return
        }
        onConsentGatheringCompleteListener.consentGatheringComplete(null)
    }

    /**
     * Interface for the callback invoked when consent gathering is complete.
     */
    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    fun load() {
        // Nothing loads unless adConfigV1 enables loadAppReward.
        if (!raldeRexApp.appConfig.adConfigV1.loadAppReward) return
        val appInterReward = raldeRexApp.appConfig.adConfigV1.appInterReward
        val appReward = raldeRexApp.appConfig.adConfigV1.appReward
        val rnd1 = Random(System.currentTimeMillis()).nextInt(0, 100)
        // showRate acts as a percentage: rnd1 is 0 to 99, so showRate 30 passes for 0 to 29, and a
        // missing config gives 0 and never passes.
        val interRewardShow = rnd1 < (appInterReward?.showRate ?: 0)
        val rnd2 = Random(System.currentTimeMillis()).nextInt(0, 100)
        val rewardShow = rnd2 < (appReward?.showRate ?: 0)
        // An existing ad is kept, not recreated.
        if (interRewardShow && appInterReward != null && interRewardAd == null) {
            interRewardAd = null
            interRewardAd = XInterRewardAd.create(appCtx, "drama_full_reward", appInterReward, DramaPlayerHelper.dramaRewardLoadDelay)
        }
        if (rewardShow && appReward != null && rewardAd == null) {
            rewardAd = null
            rewardAd = XRewardAdV2.create(appCtx, "drama_inter_reward", appReward, DramaPlayerHelper.dramaRewardLoadDelay)
        }
        // Runs for existing slots too, so loadRewardAd also refreshes ads that were already
        // created.
        interRewardAd?.loadAdNow()
        rewardAd?.loadAdNow()
    }

    fun loadRewardAd() {
        // Unlike the call from SDK start, this path needs adIniteOk and ads that are not
        // force-hidden.
        if (AdHelper.isForceHideAd() || !adIniteOk) return
        load()
    }

    fun onDestroy() {
        // Clearing these flags lets the next initialize run the full consent path again.
        isMobileAdsInitializeCalled.set(false)
        gatherConsentFinished.set(false)
        isSdkInitializeStarted.set(false)
        // One runCatching wraps both calls: if rewardAd's onDestroy throws, interRewardAd's is
        // skipped, but the clearing below still runs.
        runCatching {
            rewardAd?.onDestroy()
            interRewardAd?.onDestroy()
        }
        rewardAd = null
        interRewardAd = null
        // Also drops a pending consent timeout, so a destroyed cycle does not report one later.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun onPause(context: Context) {
        rewardAd?.onPause()
        interRewardAd?.onPause()
    }

    fun onResume(context: Context) {
        rewardAd?.onResume()
        interRewardAd?.onResume()
    }

    //是否显示
    fun rewardAdReady(adId: String): Boolean {
        // Any adId other than "reward", such as "inter", reads the inter-reward slot.
        return if (adId == "reward") rewardAd != null && rewardAd!!.isLoaded else interRewardAd != null && interRewardAd!!.isLoaded()
    }

    /**
     * The adId is routed the same way as in rewardAdReady. A missing ad shows the expired toast
     * and does not invoke rewardSuccessCallback.
     */
    fun showRewardAd(activity: CoreBaseActivity, adId: String, rewardSuccessCallback: RewardSuccessCallback) {
        if (adId == "reward") {
            if (rewardAd != null) {
                rewardAd!!.showReward(activity, rewardSuccessCallback)
            } else {
                ToastHelper.showToast(appStr(R.string.reward_ad_data_expired))//激励视频广告数据已过期
            }
        } else {
            if (interRewardAd != null) {
                interRewardAd!!.showReward(activity, rewardSuccessCallback)
            } else {
                ToastHelper.showToast(appStr(R.string.reward_ad_data_expired))//激励视频广告数据已过期
            }
        }
    }
}
