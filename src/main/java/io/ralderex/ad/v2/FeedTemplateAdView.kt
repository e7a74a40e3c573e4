/*
 * Buffers native ads fetched with an AdLoader and shows them one at a time in a TemplateView
 * inflated from the subclass layout. loadAd starts a request only when nothing is buffered or in
 * flight. Each arriving ad is queued in adData and announced to registered FeedAdCallbacks through
 * the view's handler, while clicks and load failures go through LoadAdListener onto mainHandler.
 * render takes the oldest queued ad and swaps it into the template. onDestroy marks the view
 * destroyed so late ads are ignored, destroys queued ads and drops handlers, callbacks and the
 * loader.
 */
package io.ralderex.ad.v2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.widget.FrameLayout
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import org.dalsano.core.extension.getActivity
import org.dalsano.core.extension.mainLooper
import java.lang.ref.WeakReference

abstract class FeedTemplateAdView(
    activity: Activity,
    var adDoc: NativeAdDoc,
) : FrameLayout(activity.applicationContext) {
    private val callbacks: MutableList<FeedAdCallback> = mutableListOf()
    private val adData: MutableList<NativeAd> = mutableListOf()

    abstract val layoutId: Int

    private var template: TemplateView? = null
    abstract val templateView: TemplateView?

    init {
        // Reads the subclass's layoutId and templateView from the base constructor; the
        // TemplateView found is cached in template so render and onDestroy work on one reference.
        activity.layoutInflater.inflate(layoutId, this)
        template = templateView
    }

    /**
     * Held weakly so the view does not keep the activity alive; onDestroy drops the reference,
     * after which mActivity is null.
     */
    private var mWrActivity: WeakReference<Activity>? = WeakReference(activity)
    val mActivity: Activity?
        get() = mWrActivity?.get()

    /**
     * 是否destroyed
     */
    private var isDestroyed = false

    private var adLoader: AdLoader? = null

    public fun addCallback(callback: FeedAdCallback?) {
        callback?.let {
            // Removing first keeps each callback registered once; re-adding an existing one moves
            // it to the end of the notify order.
            this@FeedTemplateAdView.callbacks.remove(it)
            this@FeedTemplateAdView.callbacks.add(it)
        }
    }

    public fun hasLoaded(): Boolean {
        return adData.isNotEmpty()
    }

    @Volatile
    private var isVisibilty = false
    fun render(): Boolean {
        if (isDestroyed) {
            return false
        }
        // Set before the empty check, so a render call with nothing buffered still marks the view
        // visible.
        isVisibilty = true
        if (adData.isEmpty()) {
            return false
        }
        // Takes the oldest buffered ad; the ad already in the template is destroyed before the new
        // one is set, and any error from that is ignored.
        adData.removeAt(0)?.also { nativeAd ->
            val styles: NativeTemplateStyle = NativeTemplateStyle.Builder()
                .withMainBackgroundColor(ColorDrawable(Color.WHITE)).build()
            template?.also { t ->
                try {
                    t.destroyNativeAd()
                } catch (_: Throwable) {
                }
                t.setStyles(styles)
                t.setNativeAd(nativeAd)
            }
            // True once an ad is taken from the buffer, even when template is null.
            return true
        }
        return false
    }

    fun onPause() {

    }

    fun onResume() {

    }

    fun hide() {
        isVisibilty = false
    }

    // True while ads are still buffered or a request is in flight.
    public fun isLoading() = adData.isNotEmpty() || adLoader?.isLoading == true

    public fun onDestroy() {
        // Set first so handleAdLoaded drops ads that arrive after this point.
        isDestroyed = true
        runCatching {
            adData.forEach { ad ->
                ad.destroy()
            }
        }
        // handler is the View's handler, null when detached; clearing it discards any pending
        // loaded-ad notification.
        handler?.removeCallbacksAndMessages(null)
        runCatching {
            template?.destroyNativeAd()
        }
        template = null
        callbacks.clear()
        adData.clear()
        mWrActivity = null
        adLoader = null
        isVisibilty = false
        mainHandler.removeCallbacksAndMessages(null)
    }

    public fun removeCallback(callback: FeedAdCallback?) {
        callback?.let { this@FeedTemplateAdView.callbacks.remove(it) }
    }

    @JvmOverloads
    public fun loadAd(adCount: Int = 3) {
        val activity = getActivity()//以: 临时存在的activity为准
        // Uses the activity from getActivity(), not mActivity. While any ad is still buffered this
        // returns early, so after loadAd(3) delivers three ads no new request starts until render
        // has taken all three.
        if (isLoading() || activity == null) {
            return
        }
        adLoader = null
        val builder = AdLoader.Builder(activity, adDoc.adUnit)
        adLoader = builder.forNativeAd { nativeAd -> handleAdLoaded(nativeAd) }
            .withAdListener(LoadAdListener(this@FeedTemplateAdView))
            .build()
        adLoader?.loadAds(AdRequest.Builder().build(), adCount)
    }

    private fun handleAdLoaded(nativeAd: NativeAd) {
        // Ads are kept only while a loader is set and the view is live. Pending posts are cleared
        // first, so if two ads arrive before the post runs, callbacks hear only about the second,
        // though both stay buffered; when detached, handler is null and nothing is posted.
        adLoader?.takeIf { !isDestroyed }?.also {
            adData.add(nativeAd)
            handler?.removeCallbacksAndMessages(null)
            handler?.post { notifyFeedCallbacksLoaded(nativeAd) }
        }
    }

    val mainHandler: Handler by lazy { Handler(mainLooper) }

    companion object {
        private fun FeedTemplateAdView.notifyFeedCallbacksLoaded(ad: NativeAd) {
            for (callback in callbacks) {
                callback.onFeedAdDataLoaded(ad)
            }
            // Keeps the loader while it still loads more ads; once it is done it is dropped, so
            // isLoading then depends only on the buffer.
            adLoader = if (adLoader?.isLoading == true) adLoader else null
        }
    }

    /**
     * Holds the view weakly so the listener kept by the AdLoader does not keep it alive; clicks
     * and failures are posted to mainHandler.
     */
    class LoadAdListener(adView: FeedTemplateAdView) : AdListener() {
        var wrAd: WeakReference<FeedTemplateAdView>? = null

        init {
            wrAd = WeakReference(adView)
        }

        override fun onAdClicked() {
            super.onAdClicked()
            val adView: FeedTemplateAdView? = wrAd?.get()
            adView?.let { it.mainHandler.post { notifyAdClicked(it) } }
        }

        override fun onAdClosed() {
            super.onAdClosed()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            val adView: FeedTemplateAdView? = wrAd?.get()
            adView?.let {
                adView.mainHandler.post { notifyAdFailed(adView, adError) }
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
        }

        override fun onAdOpened() {
            super.onAdOpened()
        }

        companion object {
            private fun notifyAdFailed(
                adView: FeedTemplateAdView,
                adError: LoadAdError
            ) {
                for (callback in adView.callbacks) {
                    callback.onFeedAdDataFailed(adError)
                }
            }

            /**
             * Clicks reach each callback as onFeedAdLeftApplication.
             */
            private fun notifyAdClicked(adView: FeedTemplateAdView) {
                for (callback in adView.callbacks) {
                    callback.onFeedAdLeftApplication()
                }
            }
        }
    }

}
