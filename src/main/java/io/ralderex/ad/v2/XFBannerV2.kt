/*
 * A FrameLayout that hosts one AdMob adaptive banner built on demand from a BannerConfigDoc. The
 * optional XML attribute ad_tag sets a "pos" entry in a shared map, which every ad callback sends
 * as analytics event parameters. initAD must be called before anything shows: it replaces any
 * earlier AdView, attaches a new one and starts a request, optionally asking for a collapsible
 * banner. onPause and onResume forward to the AdView, and onDestroy tears it down.
 */
package io.ralderex.ad.v2

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.quavitix.app.R
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.removeFromParent
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.fire.UEvt
import java.lang.ref.WeakReference

class XFBannerV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var tag: String? = null

    private var adView: AdView? = null

    var isInited = false

    var listener: WeakReference<BannerAdViewListener>? = null

    val map = mutableMapOf<String, String>()

    init {
        // Attributes exist only when inflated from XML; a blank or missing ad_tag leaves the map
        // without a "pos" entry.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.BannerStyle)
            ta?.let {
                tag = ta.getString(R.styleable.BannerStyle_ad_tag) ?: ""
                ta.recycle()
                if (!tag.isNullOrBlank()) {
                    map["pos"] = tag ?: ""
                }
            }
        }
    }

    // Anchored adaptive banner sized to the screen width in dp
    private fun getAdSize(context: Context): AdSize {
        // Width in dp is widthPixels / density, truncated; for example, 1080 px at density 2.75
        // gives 392 dp for the adaptive size.
        val dm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        dm.getMetrics(outMetrics)
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, (outMetrics.widthPixels / outMetrics.density).toInt())
    }

    private fun loadData(data: BannerConfigDoc) {
        // The size is applied before the request is built, using the current orientation's width.
        adView?.setAdSize(getAdSize(context))
        try {
            val adRequest = AdRequest.Builder().apply {
                // Only the exact values "bottom" and "top" add the collapsible extras for the
                // AdMob adapter; null, empty or any other value sends a plain request.
                val collapsible = data.collapsible ?: ""
                if (collapsible == "bottom") {
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                } else if (collapsible == "top") {
                    val extras = Bundle().apply {
                        putString("collapsible", "top")
                    }
                    addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
            }.build()
            adView?.loadAd(adRequest)
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
        }
    }

    private var adId: String? = null

    var banner: BannerConfigDoc? = null

    fun initAD(data: BannerConfigDoc, l: BannerAdViewListener? = null) {
        // Re-initialising destroys and detaches the previous AdView first, so the layout never
        // holds more than one banner child.
        if (isInited) {
            adView?.destroy()
            removeView(adView)
            isInited = false
        }
        banner = data
        // Held weakly, so a caller that is no longer referenced stops receiving show callbacks
        // without needing to unregister.
        listener = WeakReference(l)
        map.clear()
        banner = data
        // The AdView is created with the application context, and its listener holds this view
        // only through a WeakReference.
        this.adView = AdView(context.applicationContext).apply {
            adUnitId = data.adUnit
            adListener = ADLoadListener(WeakReference(this@XFBannerV2))
        }
        addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        isInited = true
        loadData(data)
    }

    fun onDestroy() {
        // View teardown runs on the UI thread, while the fields below are cleared straight away on
        // the calling thread.
        runOnUI {
            adView?.apply {
                try {
                    destroy()
                } catch (e: Throwable) {
                }
                this@XFBannerV2.removeFromParent()
            }
            adView = null
            try {
                this@XFBannerV2.removeFromParent()
            } catch (e: Throwable) {
            }
        }
        listener = null
        banner = null
        map.clear()
        System.gc()
    }

    fun onPause() {
        adView?.pause()
    }

    fun onResume() {
        adView?.resume()
    }

    /**
     * Each callback first resolves the weak reference; once the banner has been collected, the
     * event is dropped silently.
     */
    class ADLoadListener(var wr: WeakReference<XFBannerV2>) : AdListener() {

        override fun onAdClicked() {
            super.onAdClicked()
            wr.get()?.apply {
                UEvt.logEvent("ev_banner_clicked", map)
            }
        }

        override fun onAdClosed() {
            super.onAdClosed()
            wr.get()?.apply {
                UEvt.logEvent("evt_banner_closed", map)
            }
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            wr.get()?.apply {
                // The error code and domain go into a copy, so the shared map used by the other
                // events keeps only its own keys.
                val errEvMap = mutableMapOf<String, String>()
                errEvMap.putAll(map)
                errEvMap["error"] = adError.code.toString()
                errEvMap["domain"] = adError.domain
                UEvt.logEvent("evt_banner_failed", errEvMap)
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            wr.get()?.apply {
                listener?.get()?.apply {
                    // Reports false when the AdView has already been released.
                    onBannerAdViewShow(adView?.isCollapsible ?: false)
                }
                UEvt.logEvent("ev_banner_impression", map)
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            wr.get()?.apply {
                UEvt.logEvent("evt_banner_loaded", map)
            }
        }

        override fun onAdOpened() {
            super.onAdOpened()
            wr.get()?.apply {
                UEvt.logEvent("ev_banner_opend", map)
            }
        }

    }

    interface BannerAdViewListener {
        /**
         * The default body does nothing, so implementers only override it if they need to react to
         * a shown banner.
         */
        fun onBannerAdViewShow(isCollapsible: Boolean) {}
    }
}
