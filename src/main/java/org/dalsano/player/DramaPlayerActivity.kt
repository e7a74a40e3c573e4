package org.dalsano.player

import android.animation.Animator
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.hjq.permissions.XXPermissions
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import kotlin.math.max
import org.jalbelia.module.drama.UDramaApiRepo
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.player.widget.VIPDialogPopup
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(), RewardAdCallback,
    onVisibilityChangedListener, XFBannerV2.BannerAdViewListener  {

    internal val apiRepo = UDramaApiRepo.apiRepo
    override val viewModel: BillingViewModel by viewModels()
    internal val cacheVideoModels = mutableListOf<UDramaVideoModel>()

    companion object {
        private const val KEY_DRAMA_ID = "drama_id"
        private const val KEY_EPISODE_ID = "episode_id"

        private const val KEY_PLAY_TIMESTAMP = "play_timestamp"
        private const val KEY_PLAY_POSITION = "play_position"
    }

    internal var dramaData: UNovel? = null
    internal var episodeData: UNovelEpisodeData? = null
    internal var subTitleData: SubtitleHelper.SubtitleData? = null
    internal var hasLanuchBilling: Boolean = false

    private var gSYVideoPlayer: DramaVideoPlayer? = null
    private var recommends: Pair<String, List<UNovel>>? = null

    private val inAppPayMsgObserver  by lazy {
        DramaPlayerActivityInAppPayMsgObserverClosure2x1(this)
    }
    private val subsPayMsgObserver  by lazy {
        DramaPlayerActivitySubsPayMsgObserverClosure2x1(this)
    }
    private val register by lazy {
        DramaPlayerActivityRegisterClosure2x1(this)
    }

    private fun checkNotificationPermisson(callback: () -> Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13. The callback is handed
        // to the permission result closure.
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request(DramaPlayerActivityCheckNotificationPermissonClosure(callback))
    }


    private var playSessionStart:Long = 0
    private var startTimeSeconds  = TimeUtil.getTimeInSeconds()
    private var detailOrientationRotateAuto = false

    private var rewardLoaded : Boolean = false


    private var drama_id: String = ""

    private val gotoPay: (DateProductDetails, SimpleSKUInfo, String) -> Unit = { skuDetails, simpleSKUInfo, from ->
        doPay(null, skuDetails, simpleSKUInfo, false, null, from)
    }

    private val moreRights: (DateProductDetails, SimpleSKUInfo, String) -> Unit = { details, simpleSKUInfo, from ->
        showSKUFullDetailDialog(details, simpleSKUInfo, from)
    }

    private val purchaseResultListener by lazy {
        DramaPlayerActivityPurchaseResultListenerClosure2x1(this)
    }


    /**
     * RemoteAction, used for picture-in-picture controls, exists only from API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createRemoteAction(@DrawableRes iconResId: Int, @StringRes titleResId: Int, requestCode: Int, controlType: Int): RemoteAction {
        // Every action uses the same broadcast action and differs only in the control_type extra.
        // Distinct request codes keep the PendingIntents apart, since extras alone do not make
        // them distinct.
        val intent = Intent("drama_play_status_stopwatch_control").apply {
            putExtra("control_type", controlType)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteAction(Icon.createWithResource(this, iconResId), getString(titleResId), getString(titleResId), pendingIntent)

    }
    private var dramaProgressUpdateTimeStamp : Long = 0

    // Logs playback milestones and saves the watch offset at most every 3 seconds.
    private fun onGsyProgress(position: Long, duration: Long, currentPosition: Long, totalDuration: Long) {
        val dramaData = dramaData ?: return
        val binding = binding ?: return
        binding.videoPlayer.playVideoModel?.let {
            it.seekPosition = currentPosition
        }
        // The branches are exclusive: once past 5000 ms the near-end check below is never reached,
        // so the full-play event fires only for episodes shorter than about 6.5 s. Example: total
        // 4000 ms, position 2600 ms gives 2600 + 1500 >= 4000.
        if (currentPosition <= 1500L) {
            binding.videoPlayer.playVideoModel?.let {
                // Unlike the 5 s and full-play events, this has no once-only guard, so the start
                // event is logged on every progress tick within the first 1500 ms.
                it.logStart = true
                UEvt.logMediaStart(it.resource.novel_id,it.resource.episodeId)
            }

        }else if (currentPosition >= 5000L){
            binding.videoPlayer.playVideoModel?.let {
                if (!it.log5S){
                    it.log5S = true
                    UEvt.logMediaPlay5SPlus(it.resource.novel_id,it.resource.episodeId)
                }

            }

        }else if (currentPosition + 1500 >= totalDuration){
            binding.videoPlayer.playVideoModel?.let {
                if (!it.logFully){
                    it.logFully = true
                    UEvt.logMediaPlayFullyComplete(it.resource.novel_id,it.resource.episodeId)
                }

            }


        }

        // Throttles the saved offset to one write per 3000 ms. The timestamp starts at 0, so the
        // first tick always writes.
        if (System.currentTimeMillis() - dramaProgressUpdateTimeStamp >= 3000L) {
            // Reads the position from the player manager rather than the currentPosition argument,
            // so the saved offset follows the manager's clock.
            dramaData.lastWatchOffset = binding.videoPlayer.gsyVideoManager.currentPosition
            viewModel.execute(callback = DramaPlayerActivityGSYVideoOptionBuilderClosure1x2x1x4(dramaData))
            dramaProgressUpdateTimeStamp = System.currentTimeMillis()
        }
    }

    private fun doBackPressed() {
        // Leaving the player first offers recommendations. The player closes only through the
        // dialog's callback.
        showRecommendDramaDialog(appStr(R.string.exit_player_recommends_title), "playExit") {
            finishAndExitPlayer()
        }
    }

    private fun doShowVIPDialogPopup(config: PlayerVIPOfferConfig, b: UNovel, c: UDramaVideoModel, skuDetails: List<DateProductDetails>) {
        val binding = binding ?: return
        // The popup's id combines drama and episode, e.g. "12" and "7" give "12-7".
        val dialogDramaId = b.id + "-" + c.episodeItem.episode_id
        // Cleared before the popup opens, so a billing launch from this popup can be detected
        // afresh.
        hasLanuchBilling = false
        binding.videoPlayer.visible()
        binding.videoPlayer.showVIP(b, c)
        binding.videoPlayer.showThumb(b.cover_url ?: "", true)

        UEvt.logShowVIPDialog(b.id,c.episodeItem.episode_id)
        val popup = VIPDialogPopup(this)
        val skuMap = skuDetails.associateBy {
            it.details.productId
        }
        // When the limited offer runs out, the user is told, and the regular VIP dialog is shown
        // again for the same drama and episode.
        val onFinished: (Any?) -> Unit = {
            ToastHelper.showToast(appStr(R.string.limited_offer_expired))
            showPlayerVIPDialog(b, c)
        }
        // Closing the popup by any means, a purchase included, tears down the other dialogs and
        // shows the retry view. Errors from closeDialogs are swallowed so the retry view still
        // appears.
        popup.setOnDismissListener{

            try {
                closeDialogs()
            }catch (_:Throwable){

            }


            showRetryView("", DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x1x2(this))
        }
        val showRewardSuccess = showRewardAd
        popup.setData(
            dialogDramaId,
            b,
            c.episodeItem.formatTitle(),
            c.episodeItem.episode_id,
            max(1, c.episodeItem.consume) ,
            config,
            skuMap,
            gotoPay,
            moreRights,
            onFinished,
            DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x2(popup, this),
            DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x3(popup, this),
            1, if(getRewardLoaded()){showRewardSuccess}else{null}
        )
        popup.isOutsideTouchable = true
        showPopuWindowAtCenter(popup)

    }

    private fun getInAppPayMsgObserverInstance() = inAppPayMsgObserver

    private var dramaReward : XRewardAdV2? = null
    private var dramaInterReward : XInterRewardAd? = null
    private var adInited : Boolean = false
    private var adBanner : XFBannerV2? = null


    /**
     * Destroys both ads and clears adInited so a later load starts again from nothing.
     */
    internal fun cancelLoadDramaRewardAds() {
        dramaReward?.onDestroy()
        dramaReward = null
        dramaInterReward?.onDestroy()
        dramaInterReward = null
        adInited = false
    }

    internal fun getRewardLoaded(): Boolean {
        // True when either ad is ready; the VIP popup only gets a reward action when this holds.
        return dramaReward?.isLoaded == true || dramaInterReward?.isLoaded == true
    }

    private fun getRewardsNum():Int{
        // The inter-reward ad is checked first, so when both ads are loaded its amount wins over
        // the plain reward ad's.
        return if (dramaInterReward != null && dramaInterReward!!.isLoaded){
            dramaInterReward!!.adDoc.amount
        }else if (dramaReward != null && dramaReward!!.isLoaded){
            dramaReward!!.adDoc.amount
        }else{
             0
        }
    }
    private var rewardsNum  = 0
    private var unlockTicketsAnimator: Animator? = null

    /**
     * Dialogs are closed only when showRewardView reports that the reward view was shown. Failures
     * while closing are ignored.
     */
    private val showRewardAd : (()-> Unit)? = {
        if (showRewardView(DramaPlayerActivityShowRewardAdShowRewardSuccessClosure1x1(this))) {
            try {
                closeDialogs()
            } catch (e: Throwable) {

            }
        }
    }

    internal fun hideRetryView() {
        val binding = binding ?: return
        binding.txtTipInfo.gone()
        binding.btnRetry.gone()
    }

    private fun initPiP() {
        raldeRexApp.INSTANCE.showPIP
        getGSYVideoPlayer()?.btnPiP?.visibility = View.VISIBLE
        getGSYVideoPlayer()?.btnPiP?.setOnClickListener {
            enterPictureInPictureMode()
        }
    }
}
