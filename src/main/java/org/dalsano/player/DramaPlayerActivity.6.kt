package org.dalsano.player

import android.app.PictureInPictureParams
import android.content.Intent
import android.os.Build
import android.util.Rational
import androidx.annotation.RequiresApi
import androidx.media3.session.o2
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import java.util.concurrent.atomic.AtomicReference
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.JumpMainReceiver
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.showTipDialog
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.fire.UEvt
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

class DramaPlayerActivity :
    BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback,
    onVisibilityChangedListener,
    XFBannerV2.BannerAdViewListener {

    var dramaData: UNovel? = null
        private set
    var episodeData: UNovelEpisodeData? = null
        private set
    var subTitleData: SubtitleHelper.SubtitleData? = null
        private set
    val cacheVideoModels = mutableListOf<UDramaVideoModel>()
    var adBanner: XFBannerV2? = null
        private set
    var adInited: Boolean = false
        private set
    var dramaReward: XRewardAdV2? = null
        private set
    var dramaInterReward: XInterRewardAd? = null
        private set
    var recommends: Pair<String, List<UNovel>>? = null
        private set
    private var t: Long = 0L
    var playSessionStart: Long = 0L
        private set

    val purchaseResultListener: BillingClientLifecycle.PurchaseResultListener by
        lazy(LazyThreadSafetyMode.NONE) {
            BillingClientLifecycle.PurchaseResultListener { result, _, orderId, _, index, requestCode, errorMsg ->
                UEvt.logPurchase(result, orderId, index, requestCode, errorMsg, PAGE_FROM_PLAYER)
                // The extra purchase arguments are passed on as null; only result, order, index,
                // request code and error reach the player listener.
                PlayerSubsResultListener(this, binding?.videoPlayer).invoke(
                    result,
                    null,
                    orderId,
                    null,
                    index,
                    requestCode,
                    errorMsg,
                )
            }
        }

    lateinit var drama_id: String
        private set

    private var detailOrientationRotateAuto: Boolean = false

    val gotoPay: (DateProductDetails, SimpleSKUInfo, String) -> Unit =
        fun(skuDetails: DateProductDetails, simpleSKUInfo: SimpleSKUInfo, orderId: String) {
            // upDowngrade is false for a first purchase and true for moreRights; no old
            // subscription token is passed in either case.
            doPay(orderId, skuDetails, simpleSKUInfo, false, null, PAGE_FROM_PLAYER)
        }

    val moreRights: (DateProductDetails, SimpleSKUInfo, String) -> Unit =
        fun(skuDetails: DateProductDetails, simpleSKUInfo: SimpleSKUInfo, orderId: String) {
            doPay(orderId, skuDetails, simpleSKUInfo, true, null, PAGE_FROM_PLAYER)
        }


    @RequiresApi(Build.VERSION_CODES.O)
    fun updatePictureInPictureParams(started: Boolean): PictureInPictureParams =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The single action reflects the current state: pause while playing, play while
            // paused.
            val pipAction =
                if (started) {
                    createRemoteAction(R.drawable.ic_pause_24dp, R.string.pause, 2, 1)
                } else {
                    createRemoteAction(R.drawable.ic_play_arrow_24dp, R.string.start, 2, 1)
                }
            PictureInPictureParams.Builder()
                .setActions(listOf(pipAction))
                .setAspectRatio(Rational(9, 16))
                .apply {
                    if (raldeRexApp.INSTANCE().showPIP) {
                        o2.k(this)
                        o2.t(this)
                    }
                }.build()
        } else {
            PictureInPictureParams.Builder()
                .setActions(
                    listOf(
                        if (started) {
                            createRemoteAction(R.drawable.ic_pause_24dp, R.string.pause, 2, 1)
                        } else {
                            createRemoteAction(R.drawable.ic_play_arrow_24dp, R.string.start, 2, 1)
                        },
                    ),
                )
                .setAspectRatio(Rational(9, 16))
                .build()
        }.also { params ->
            runOnUI {
                kotlin.runCatching {
                    if (isSafeState()) {
                        setPictureInPictureParams(params)
                    }
                }
            }
        }

    private fun updatePlayData(intent: Intent) {
        val (apiPayload, dramaPayload, novelPayload, detailData) = parsePlayData(intent)
        val ids = apiPayload as? List<*>
        val dramaId = ids?.getOrNull(0) as String? ?: ""
        val episodeId = ids?.getOrNull(1) as String?
        val dramaData2 = dramaPayload as? UDramaData
        val dramaData3 = novelPayload as? UNovel
        val episodeData2 = detailData as? UDramaPlayData
        // With no id and no drama or episode object in the intent there is nothing to load, so
        // current playback is kept.
        if (dramaData3 == null && episodeData2 == null && dramaId.isEmpty() && dramaData2 == null) {
            return
        }
        // Open dialogs belong to the previous drama; a failure closing them must not stop the
        // switch.
        runCatching { this.closeDialogs() }
        val dramaData4 = this.dramaData
        if (dramaData4 != null) {
            val currentDramaId = dramaData4.id
            // The same drama is already loaded, so the call is ignored and playback state is left
            // as is; a missing id falls back to -1 (or the empty id) so it cannot match by
            // accident.
            if (currentDramaId == (dramaData3?.id ?: -1) ||
                currentDramaId == (dramaData2?.id ?: -1) ||
                currentDramaId == dramaId ||
                currentDramaId == (episodeData2?.dramaInfo?.id ?: -1)
            ) {
                return
            }
            // Previous drama, episode, subtitles and cached models are cleared before loading so
            // stale episode data never mixes with the new drama.
            this.dramaData = null
            this.episodeData = null
            this.subTitleData = null
            cacheVideoModels.clear()
            binding?.videoPlayer?.cleanPlayingData()
            loadPlayData(dramaData3, dramaData2, dramaId, episodeId, episodeData2, false)
            return
        }
        run {
            this@DramaPlayerActivity.dramaData = null
            this@DramaPlayerActivity.episodeData = null
            this@DramaPlayerActivity.subTitleData = null
            cacheVideoModels.clear()
            binding?.videoPlayer?.cleanPlayingData()
            loadPlayData(dramaData3, dramaData2, dramaId, episodeId, episodeData2, false)
        }
    }

    /**
     * Records the reward, then pushes the new reload delay to both reward ad types; errors are
     * swallowed so a reward callback never crashes the player.
     */
    fun updateRewardHelperOnAdRewardSuccess() {
        kotlin.runCatching {
            DramaPlayerHelper.onDramaPlayerRewardSuccess()
            dramaReward?.updateAutoLoadDelay(DramaPlayerHelper.getDramaRewardLoadDelay())
            dramaInterReward?.updateAutoLoadDelay(DramaPlayerHelper.getDramaRewardLoadDelay())
        }
    }

    /**
     * Each ad is destroyed and its reference dropped so later calls on a destroyed ad are skipped
     * by the null checks.
     */
    fun destroyAd() {
        adBanner?.onDestroy()
        adBanner = null
        this.dramaReward?.onDestroy()
        this.dramaReward = null
        this.dramaInterReward?.onDestroy()
        this.dramaInterReward = null
    }

    fun finishAndExitPlayer() {
        // The task is removed first, then the broadcast asks the main screen to open; a failed
        // broadcast is ignored.
        finishAndRemoveTask()
        runCatching { sendBroadcast(Intent(JumpMainReceiver.ACTION)) }
    }

    override fun getDetailOrientationRotateAuto(): Boolean = detailOrientationRotateAuto

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder =
        GSYVideoOptionBuilder().apply {
            // Rotation, gestures and full-screen switching are turned off so the activity controls
            // orientation itself; playback starts once prepared.
            setRotateViewAuto(false)
            setRotateWithSystem(false)
            setLockLand(false)
            setSoundTouch(false)
            setIsTouchWiget(false)
            setStartAfterPrepared(true)
            setIsTouchWigetFull(false)
            setAutoFullWithSize(false)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setSurfaceErrorPlay(true)
            setHideKey(false)
            // Controls hide after 2500 ms, that is 2.5 seconds.
            setDismissControlTime(2500)
            // An empty lock click listener keeps the lock button from acting on its own.
            setLockClickListener { _, _ -> }
            setShowDragProgressTextOnSeekBar(true)
            setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                this@DramaPlayerActivity.onGsyVideoProgress(progress, secProgress, currentPosition, duration)
            }
        }

    override fun doPay(
        orderId: String?,
        skuDetails: DateProductDetails?,
        simpleSKUInfo: SimpleSKUInfo,
        upDowngrade: Boolean,
        old_sub_token: String?,
        pageFrom: String,
    ) {
        // Without a billing client no purchase can be started, so the call silently does nothing.
        val billingClient = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        val skuId = simpleSKUInfo.skuId
        runCatching { UEvt.logPayItemStartPay(skuId, pageFrom) }
        // Order id shared with the purchase request closure.
        val orderIdRef = AtomicReference<String?>(orderId)
        // isSubs() returning 0 means a one-time product; any other value takes the subscription
        // path with its own failure text.
        if (simpleSKUInfo.isSubs() == 0) {
            getViewModel()
                .execute(block = DramaPlayerActivityDoPayClosure1x2(skuDetails, orderIdRef, skuId, billingClient))
                .onStart {
                    this@DramaPlayerActivity.showTipDialog(AndroidP.fromHtml(appStr(R.string.get_sku_details_tip)))
                }.onError {
                    this@DramaPlayerActivity.closeDialogs()
                    ToastHelper.showToast(it.message?.takeIf(String::isNotEmpty) ?: appStr(R.string.get_sku_details_failed))
                }.onSuccess(block = DramaPlayerActivityDoPayClosure1x5(this, billingClient))
        } else {
            getViewModel()
                .execute(
                    block = DramaPlayerActivityDoPayClosure1x6(skuDetails, orderIdRef, skuId, simpleSKUInfo, billingClient),
                ).onStart {
                    this@DramaPlayerActivity.showTipDialog(AndroidP.fromHtml(appStr(R.string.get_sku_details_tip)))
                }.onError {
                    this@DramaPlayerActivity.closeDialogs()
                    ToastHelper.showToast(it.message?.takeIf(String::isNotEmpty) ?: appStr(R.string.get_subs_details_failed))
                }.onSuccess(block = DramaPlayerActivityDoPayClosure1x9(this, simpleSKUInfo, billingClient))
        }
    }
}
