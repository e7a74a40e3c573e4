package org.dalsano.player

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.AdHelper
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import kotlinx.coroutines.async
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure2
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.shortdrama.raldeRexApp

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback,
    onVisibilityChangedListener, XFBannerV2.BannerAdViewListener {

    companion object

    private var adBanner: XFBannerV2? = null
    var unlockTicketsAnimator: Animator? = null
        private set

    private var adInited = false

    /**
     * Heavy player work is switched off when the screen turns off and back on only after the user
     * unlocks, not on screen-on alone.
     */
    val register: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_USER_PRESENT -> {
                        binding?.videoPlayer?.isNeedHeavyAction = true
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        binding?.videoPlayer?.isNeedHeavyAction = false
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    fun initAdmob() {
        val mBinding = binding ?: return
        // The flag makes repeated network-connected events a no-op; it is set before any work, so
        // a failed banner setup is not retried until the flag is cleared again.
        if (adInited) return
        adInited = true
        val bannerConfigDoc = raldeRexApp.getAppConfig().adConfigV1.dramaBannerDoc
        if (bannerConfigDoc != null
            && AdHelper.isShowDramaBanner()
            && !AdHelper.isForceHideAd()) {
            mBinding.adView.visible()
            // Reuses an existing banner so a second pass after reconnecting does not add another
            // view to adView.
            if (adBanner == null) {
                val banner = XFBannerV2(applicationContext)
                mBinding.adView.addView(banner,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                banner.initAD(bannerConfigDoc, this)
                adBanner = banner
            }
        } else {
            mBinding.adView.gone()
        }
        // Reward ads are preloaded here only when the free episode count allows it, and only on a
        // pass that gets past the adInited check.
        val unlockStatus = AppSettings.instance.freeEpisodeCount
        if (DramaPlayerHelper.canLoadDramaReward(unlockStatus)) {
            loadDramaRewardAds()
        }

    }

    /**
     * Reports false once the activity is destroyed or while it is being recreated for a
     * configuration change, so callers can skip UI or ad work that would be thrown away.
     */
    fun isSafeState(): Boolean {
        return !AndroidP.isActivityDestroyed(this) && !isChangingConfigurations
    }


    override fun observeLiveBus() {
        super.observeLiveBus()
        LiveEventBus.get(APPMSG.MSG_UI_USER_INFO_UPDATED.toString(), Int::class.java).observe(this,
            EventBusExtensionsObserveEventOClosure { _: Int ->
                try {
                    binding?.videoPlayer?.updateUserVIPStatus()
                } catch (e: Throwable) {

                }
            })


        LiveEventBus.get(APPMSG.MSG_NET_STATE_CONNECTED.toString(), Int::class.java).observe(this,
            EventBusExtensionsObserveEventOClosure2 { _: Int ->
                initAdmob()
            })
        // Lets the banner be set up again once the network comes back.
        LiveEventBus.get(APPMSG.MSG_NET_STATE_DISCONNECTED.toString(), Int::class.java).observe(this,
            EventBusExtensionsObserveEventOClosure2 { _: Int ->
                setAdInited(false)
            })
        val shelfObserver = EventBusExtensionsObserveEventOClosure { _: String ->
            try {
                binding?.videoPlayer?.updateUserVIPStatus()
            } catch (e: Throwable) {

            }
        }
        intArrayOf(APPMSG.ADD_SHELF, APPMSG.REMOVE_SHELF).forEach { msg ->
            LiveEventBus.get(msg.toString(), String::class.java).observe(this, shelfObserver)
        }
        // ADD_SHELF and REMOVE_SHELF get both this observer and shelfObserver, so one shelf change
        // refreshes the VIP status and may also reload the drama.
        val dramaObserver = EventBusExtensionsObserveEventOClosure { id: String ->
            if (id == drama_id) {
                // Only events for the drama on screen trigger a refresh; ids of other dramas are
                // ignored.
                async(block = DramaPlayerActivityObserveLiveBusClosure5x1(this@DramaPlayerActivity))
            }
        }
        intArrayOf(
            APPMSG.ADD_SHELF,
            APPMSG.PLAYER_INFO_UPDATED,
            APPMSG.REMOVE_SHELF
        ).forEach {
            LiveEventBus.get(it.toString(), String::class.java).observe(this, dramaObserver)
        }
    }
}
