/*
 * Plays the episodes of one drama and sells or rewards access to locked ones. An intent from a
 * playVideo factory is parsed into one of four payloads, loadPlayData picks the matching loader,
 * and the loaded drama, episode list and subtitles reach updateDramaData, which plays a ready
 * resource or fetches one with loadPlayDataList. playVideoModel then either starts the player and
 * queues the next episode for VIP users, or saves the watch position and opens a reward,
 * episode-menu or purchase offer. dramaData, episodeData, subTitleData and cacheVideoModels are
 * the shared state and are reset together when a new intent switches drama.
 */
package org.dalsano.player

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Rational
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import compat.ReceiverCompat
import io.ralderex.ad.v2.AdHelper
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.RewardSuccessCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.JumpMainReceiver
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.app.widget.dialog.showTipDialog
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure2
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getEnablePreload
import org.dalsano.core.extension.getMainHandler
import org.dalsano.core.extension.getPlayerCacheDir
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.removeFromParent
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.setNavigationBarColorAuto
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.exosubtitle.GSYExoSubTitlePlayerManager
import org.dalsano.player.exosubtitle.GSYExoSubTitleVideoManager
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.player.widget.PlayerCCSettingsLayout
import org.dalsano.player.widget.UDramaEpisodePopupMenu
import org.dalsano.player.widget.VIPDialogPopup
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.db.getSource_drama_id
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.db.setLastWatchEpisodeTitle
import org.dalsano.shortdrama.db.source_drama_id
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.EpisodeContentHelpler
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.TopUIMsg
import org.dalsano.shortdrama.toppush.TopUIMsgHelper
import org.jalbelia.module.drama.UDramaApiRepo
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.quavitix.app.databinding.AppAlertTipDialogBinding
import org.quavitix.app.databinding.AppUnlockticketInfoDialogBinding
import org.quavitix.app.databinding.DramaPlayerRecommendsDialogBinding
import org.quavitix.app.databinding.ReportDramaErrorDialogBinding

/**
 * Besides the base player activity, it receives reward-ad results, player control visibility
 * changes and banner events, all handled further down in this class.
 */
@SuppressLint("SetTextI18n")
class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(), RewardAdCallback,
    onVisibilityChangedListener, XFBannerV2.BannerAdViewListener  {

    /**
     * Remote source used by preloadNext for episodes whose playable content is not in the local
     * episode content cache.
     */
    internal val apiRepo = UDramaApiRepo.apiRepo
    /**
     * Coroutine runner for the background work below: each execute call is chained with onStart,
     * onSuccess, onError or onFinally handlers that update the views.
     */
    override val viewModel: BillingViewModel by viewModels()
    /**
     * 保存当前正在使用的缓存实体类对象。
     * Queue of models already prepared for playback; preloadNext reads its last entry and stops
     * once it holds two or more.
     */
    internal val cacheVideoModels = mutableListOf<UDramaVideoModel>()

    /**
     * Static entry points: click dispatchers reachable from Java, and playVideo factories that
     * build launch intents. Each factory stores one payload extra (the id variant adds an episode
     * id), and parsePlayData on the receiving side reads exactly one of them.
     */
    companion object {
        /** Click on the recommends dialog's close button (Java click dispatchers reach it here). */
        @JvmStatic
        fun handleRecommendsDialogClick(binding: DramaPlayerRecommendsDialogBinding, dialog: Dialog, activity: DramaPlayerActivity, view: View) {
            // Forwards to the instance handler, which dismisses the dialog and resumes the
            // playback that was paused when the recommendations opened.
            activity.onRecommendCloseClick(binding, dialog, activity, view)
        }

        /** Click on a reward dialog's button: the dialog closes, then its action runs. */
        @JvmStatic
        fun onRewardDialogClick(dialog: Dialog, callback: (() -> Unit)?, view: View) {
            // A failed dismiss, for example on a window that is already gone, is swallowed so the
            // callback still runs.
            runCatching { dialog.dismiss() }
            callback?.invoke()
        }

        /** Click on the reward-success dialog's button: the dialog closes, then its action runs. */
        @JvmStatic
        fun onRewardSuccessDialogClick(dialog: Dialog, callback: (() -> Unit)?, view: View) {
            // Same order as onRewardDialogClick: the dialog is closed before the action runs.
            runCatching { dialog.dismiss() }
            callback?.invoke()
        }

        // Key strings; "drama_id" and "episode_id" are the same literals that parsePlayData and
        // the saved-state restore in onActivityCreated read.
        private const val KEY_DRAMA_ID = "drama_id"
        private const val KEY_EPISODE_ID = "episode_id"

        private const val KEY_PLAY_TIMESTAMP = "play_timestamp"
        private const val KEY_PLAY_POSITION = "play_position"

        // The drama object is serialized by AppParamUtils.putParam into the string extra
        // "drama_info"; parsePlayData pulls it back and keeps it only if it is still a UNovel.
        fun playVideo(
            context: Context, drama: UNovel,
            from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            // NEW_TASK lets callers start the player from a non-activity context; CLEAR_TOP
            // removes activities above an existing instance of the player.
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("drama_info", AppParamUtils.putParam(drama))
            // Every factory except the one taking an episode id logs the player-open event with
            // the source tag.
            UEvt.logOpenPlayer(from, drama.id)
            return intent
        }

        // Same as above with a UDramaData payload under "drama_data"; it is resolved later by the
        // UDramaData overload of loadData.
        fun playVideo(
            context: Context, drama: UDramaData, from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            UEvt.logOpenPlayer(from, drama.id)
            intent.putExtra("drama_data", AppParamUtils.putParam(drama))
            return intent
        }

        // Only the id is passed, so the player loads the drama, its episode list and subtitles
        // itself; parsePlayData turns the absent episode id into an empty string.
        fun playVideo(context: Context, dramaId: String, from: String): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("drama_id", dramaId)
            UEvt.logOpenPlayer(from, dramaId)
            return intent
        }

        // Carries a specific episode id next to the drama id; parsePlayData reads both, and this
        // factory logs no open-player event.
        fun playVideo(
            context: Context, dramaId: String, episode_id: String,
            from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("drama_id", dramaId)
            intent.putExtra("episode_id", episode_id)
            return intent
        }

        // Carries drama, episode, resource and seek position together; playVideoModel uses it to
        // reopen the player outside picture-in-picture at the same spot.
        fun playVideo(
            context: Context,
            playData: UDramaPlayData,
            from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("play_data", AppParamUtils.putParam(playData))
            UEvt.logOpenPlayer(from, playData.dramaInfo.id)
            return intent
        }
    }

    /**
     * Current drama; set in updateDramaData and cleared on a drama switch and in onDestroy, so
     * handlers that start with dramaData ?: return do nothing before loading finishes.
     */
    internal var dramaData: UNovel? = null
    /**
     * 当前的播放实体
     */
    internal var episodeData: UNovelEpisodeData? = null
    /**
     * Per-episode subtitle lookup for the current drama; a non-empty data list lets the CC
     * settings open, and isOK drives the CC state shown in the player.
     */
    internal var subTitleData: SubtitleHelper.SubtitleData? = null
    /**
     * Reset to false each time the VIP popup opens in doShowVIPDialogPopup.
     */
    internal var hasLanuchBilling: Boolean = false

    /**
     * The getter always reads the player from the current binding, so it is null until the layout
     * is inflated.
     */
    override var gSYVideoPlayer: DramaVideoPlayer? = null
        get() = binding?.videoPlayer
    /**
     * Drama id paired with its recommended dramas; loadRecommends skips the request while the id
     * matches and the list is non-empty, and showRecommendDramaDialog drops the current drama from
     * it.
     */
    private var recommends: Pair<String, List<UNovel>>? = null

    /**
     * The purchase observers and the control receiver are lazy so that the same instance is used
     * when registering in onActivityCreated and when removing or unregistering in onDestroy; a new
     * instance would not detach the registered one.
     */
    private val inAppPayMsgObserver  by lazy {
        DramaPlayerActivityInAppPayMsgObserverClosure2x1(this)
    }
    private val subsPayMsgObserver  by lazy {
        DramaPlayerActivitySubsPayMsgObserverClosure2x1(this)
    }
    /**
     * Receiver for the "drama_play_status_stopwatch_control" broadcast, which the
     * picture-in-picture actions built by createRemoteAction send.
     */
    private val register by lazy {
        DramaPlayerActivityRegisterClosure2x1(this)
    }

    /**
     * Requests the notification permission and hands callback to the result closure; initPlayData
     * passes the play-data load as that callback.
     */
    private fun checkNotificationPermisson(callback: () -> Unit) {
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request(DramaPlayerActivityCheckNotificationPermissonClosure(callback))
    }


    /**
     * Second at which drama data was last applied in updateDramaData; onDestroy logs a play
     * session only when it is above zero.
     */
    var playSessionStart: Long = 0L
        private set
    /**
     * Reset to the current second by loadPlayData for a drama object, UDramaData or drama id; the
     * play-data path leaves it unchanged.
     */
    private var startTimeSeconds  = TimeUtil.getTimeInSeconds()
    /**
     * Returned by getDetailOrientationRotateAuto; this class only reads it.
     */
    private var detailOrientationRotateAuto = false

    /**
     * The JVM getter is renamed because its default name getRewardLoaded would clash with the
     * getRewardLoaded() function below. The flag is separate from that function: it gates the
     * unlock-ticket dialog and its watch-ad button, while the function asks the ad objects
     * directly.
     */
    @get:JvmName("rewardLoadedFlag")
    internal var rewardLoaded : Boolean = false


    /**
     * Id of the drama being loaded or played, set by loadPlayData before each load; live-bus
     * events and recommendation filtering compare against it. Empty until the first load.
     */
    var drama_id: String = ""

    /**
     * Adapts the popup's three-argument pay callback to doPay with no order id, no upgrade and no
     * previous subscription token.
     */
    private val gotoPay: (DateProductDetails, SimpleSKUInfo, String) -> Unit = { skuDetails, simpleSKUInfo, from ->
        doPay(null, skuDetails, simpleSKUInfo, false, null, from)
    }

    /**
     * Opens the full SKU detail popup for the product the user chose in the VIP popup.
     */
    private val moreRights: (DateProductDetails, SimpleSKUInfo, String) -> Unit = { details, simpleSKUInfo, from ->
        showSKUFullDetailDialog(details, simpleSKUInfo, from)
    }

    internal val purchaseResultListener by lazy {
        DramaPlayerActivityPurchaseResultListenerClosure2x1(this)
    }


    /**
     * Builds a picture-in-picture button whose PendingIntent broadcasts the action matched by the
     * register receiver, with control_type as extra. FLAG_IMMUTABLE is set because the system only
     * needs to deliver the intent as built.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createRemoteAction(@DrawableRes iconResId: Int, @StringRes titleResId: Int, requestCode: Int, controlType: Int): RemoteAction {
        val intent = Intent("drama_play_status_stopwatch_control").apply {
            putExtra("control_type", controlType)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteAction(Icon.createWithResource(this, iconResId), getString(titleResId), getString(titleResId), pendingIntent)

    }
    /**
     * Millisecond time of the last watch-offset save in onGsyProgress; seekbar clicks move it back
     * by 300 ms.
     */
    private var dramaProgressUpdateTimeStamp : Long = 0

    // Logs playback milestones and saves the watch offset at most every 3 seconds.
    private fun onGsyProgress(position: Long, duration: Long, currentPosition: Long, totalDuration: Long) {
        // Nothing is tracked until a drama and a layout exist.
        val dramaData = dramaData ?: return
        val binding = binding ?: return
        // The model's seekPosition follows playback on each tick, so replaying the same model in
        // playVideoModel resumes from here.
        binding.videoPlayer.playVideoModel?.let {
            it.seekPosition = currentPosition
        }
        // The start and 5 s branches are exclusive; the near-end check runs on its own after the
        // first 1500 ms, so the full-play event fires near the end of any episode. Example: total
        // 4000 ms, position 2600 ms gives 2600 + 1500 >= 4000.
        if (currentPosition <= 1500L) {
            binding.videoPlayer.playVideoModel?.let {
                it.logStart = true
                UEvt.logMediaStart(it.resource.novel_id,it.resource.episodeId)
            }

        }else if (currentPosition >= 5000L){
            binding.videoPlayer.playVideoModel?.let {
                // log5S makes the 5-second event fire once per model.
                if (!it.log5S){
                    it.log5S = true
                    UEvt.logMediaPlay5SPlus(it.resource.novel_id,it.resource.episodeId)
                }

            }

        }
        if (currentPosition > 1500L && currentPosition + 1500 >= totalDuration){
            binding.videoPlayer.playVideoModel?.let {
                // logFully makes the full-play event fire once per model.
                if (!it.logFully){
                    it.logFully = true
                    UEvt.logMediaPlayFullyComplete(it.resource.novel_id,it.resource.episodeId)
                }

            }


        }

        // Saves at most every 3000 ms: with the last save at 10000 ms, a tick at 12500 ms is
        // skipped and one at 13000 ms saves.
        if (System.currentTimeMillis() - dramaProgressUpdateTimeStamp >= 3000L) {
            // Stores the player manager's current position, not the callback's value, into the
            // drama before the background closure persists it.
            dramaData.lastWatchOffset = binding.videoPlayer.gsyVideoManager.currentPosition
            viewModel.execute(block = DramaPlayerActivityGSYVideoOptionBuilderClosure1x2x1x4(dramaData))
            dramaProgressUpdateTimeStamp = System.currentTimeMillis()
        }
    }

    /**
     * Back navigation opens the exit recommendations; finishAndExitPlayer is handed over as the
     * action for when there is nothing to recommend.
     */
    private fun doBackPressed() {
        showRecommendDramaDialog(appStr(R.string.exit_player_recommends_title), "playExit") {
            finishAndExitPlayer()
        }
    }

    /**
     * Builds the purchase popup for a locked episode and keeps the player visible behind it,
     * showing the VIP overlay and the cover as thumbnail.
     */
    private fun doShowVIPDialogPopup(config: PlayerVIPOfferConfig, novel: UNovel, playVideo: UDramaVideoModel, skuDetails: List<DateProductDetails>) {
        val binding = binding ?: return
        // Popup key of the form dramaId-episodeId, e.g. drama 12 with episode 3 gives "12-3".
        val dialogDramaId = novel.id + "-" + playVideo.episodeItem.episode_id
        hasLanuchBilling = false
        binding.videoPlayer.visible()
        binding.videoPlayer.showVIP(novel, playVideo)
        binding.videoPlayer.showThumb(novel.cover_url ?: "", true)

        UEvt.logShowVIPDialog(novel.id,playVideo.episodeItem.episode_id)
        val popup = VIPDialogPopup(this)
        // Product details indexed by product id so the popup can match each configured offer to
        // its store details.
        val skuMap = skuDetails.associateBy {
            it.details.productId
        }
        // When the limited offer times out, the user is told and the VIP dialog is rebuilt, which
        // fetches the SKU details again.
        val onFinished: (Any?) -> Unit = {
            ToastHelper.showToast(appStr(R.string.limited_offer_expired))
            showPlayerVIPDialog(novel, playVideo)
        }
        // Closing the popup without buying leaves a retry button on the player whose action is the
        // given closure; dialog errors are ignored so the retry view still appears.
        popup.setOnDismissListener{

            try {
                closeDialogs()
            }catch (_:Throwable){

            }


            showRetryView("", DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x1x2(this))
        }
        val showRewardSuccess = showRewardAd
        // The consume count is at least 1, e.g. an episode with consume 0 shows 1. The reward
        // action is passed only while an ad is loaded; otherwise the popup gets null for it.
        popup.setData(
            dialogDramaId,
            novel,
            playVideo.episodeItem.formatTitle(),
            playVideo.episodeItem.episode_id,
            max(1, playVideo.episodeItem.consume) ,
            config,
            skuMap,
            gotoPay,
            moreRights,
            onFinished,
            DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x2(popup, this),
            DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x3(popup, this),
            1, if(getRewardLoaded()){showRewardSuccess}else{null}
        )
        // Touches outside the popup dismiss it, which runs the retry setup above.
        popup.isOutsideTouchable = true
        showPopuWindowAtCenter(popup)

    }

    private fun getInAppPayMsgObserverInstance() = inAppPayMsgObserver

    private var dramaReward : XRewardAdV2? = null
    private var dramaInterReward : XInterRewardAd? = null
    /**
     * Set by initAdmob before it does any work so that later calls return early;
     * cancelLoadDramaRewardAds and a network-disconnected event clear it.
     */
    private var adInited : Boolean = false
    private var adBanner : XFBannerV2? = null


    /**
     * Destroys both reward ad objects and clears adInited so a later initAdmob sets ads up again;
     * the banner is left in place.
     */
    internal fun cancelLoadDramaRewardAds() {
        dramaReward?.onDestroy()
        dramaReward = null
        dramaInterReward?.onDestroy()
        dramaInterReward = null
        adInited = false
    }

    /**
     * True when either reward ad type holds a loaded ad.
     */
    internal fun getRewardLoaded(): Boolean {
        return dramaReward?.isLoaded == true || dramaInterReward?.isLoaded() == true
    }

    /**
     * Amount of the ad that would be shown: the interstitial reward is checked first, as in
     * showRewardView. With both loaded at amounts 2 and 3 the result is 2; with none loaded it is
     * 0.
     */
    private fun getRewardsNum():Int{
        return if (dramaInterReward != null && dramaInterReward!!.isLoaded()){
            dramaInterReward!!.adDoc.amount
        }else if (dramaReward != null && dramaReward!!.isLoaded){
            dramaReward!!.adDoc.amount
        }else{
             0
        }
    }
    private var rewardsNum  = 0
    /**
     * Animation for the unlock-ticket icon, loaded in onActivityCreated; started when a reward ad
     * is ready, cancelled when none is, and released in onDestroy.
     */
    var unlockTicketsAnimator: Animator? = null
        private set

    /**
     * Reward action for the VIP popup: dialogs are closed only if an ad actually started, so a
     * failed show leaves the popup open.
     */
    private val showRewardAd : (()-> Unit)? = {
        if (showRewardView(DramaPlayerActivityShowRewardAdShowRewardSuccessClosure1x1(this))) {
            try {
                closeDialogs()
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * Hides the tip and the retry button; each loader calls it in onStart before showing the
     * spinner.
     */
    internal fun hideRetryView() {
        val binding = binding ?: return
        binding.txtTipInfo.gone()
        binding.btnRetry.gone()
    }

    /**
     * Shows the picture-in-picture button; whether the mode can be used is decided on click.
     */
    private fun initPiP() {
        raldeRexApp.INSTANCE.showPIP
        gSYVideoPlayer?.btnPiP?.visibility = View.VISIBLE
        gSYVideoPlayer?.btnPiP?.setOnClickListener { onPiPClick(it) }
    }

    /**
     * Checks run in order: a locked screen does nothing, then system support, then VIP or
     * reviewMode, each failing with its own toast. Entering the mode runs through a UI closure
     * with the captured player state, and only on API level O and above.
     */
    private fun onPiPClick(view: View) {
        val player = gSYVideoPlayer ?: return
        if (player.isInScreenLocked) return
        val mPiPSupported = raldeRexApp.INSTANCE().sysPiPSupported
        if (!mPiPSupported) {
            ToastHelper.showToast(appStr(R.string.system_not_support_pip_tip))
            return
        }
        val showPiP = raldeRexApp.appConfig.reviewMode || AccountManagerService.isVIP
        if (!showPiP) {
            ToastHelper.showToast(appStr(R.string.app_open_pip_tip))
            return
        }
        val state = player.currentState
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runCatching {
                runOnUI(DramaPlayerActivityInitPiPClosure1x1x1(this@DramaPlayerActivity, state))
            }
        }
    }

    /**
     * 通用播放参数初始化
     */
    private fun initPlayData(intent: Intent) {
        // parsePlayData returns a positional list: index 0 holds the drama id and episode id, 1 a
        // UDramaData, 2 a UNovel, 3 a UDramaPlayData; the casts turn absent or mismatched entries
        // into null.
        val playVars = parsePlayData(intent)
        val dramaVars = playVars[0] as? List<*>
        val dramaId = dramaVars?.getOrNull(0) as String? ?: ""
        val episodeId = dramaVars?.getOrNull(1) as String?
        val dramaData = playVars[1] as? UDramaData
        val dramaInfo = playVars[2] as? UNovel
        val playData = playVars[3] as? UDramaPlayData
        // An intent with no usable payload closes the task; a blank drama id counts as no payload.
        if (dramaInfo == null && dramaId.isEmpty() && dramaData == null && playData == null) {
            ToastHelper.showToast(getAppCtx().getString(R.string.app_params_error))
            finishAndRemoveTask()
            return
        }
        // The permission request runs before the load only when the permission is not granted and
        // at least 172800 seconds passed since the last denial; otherwise loading starts at once.
        val hasPost = XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)
        if (!hasPost && TimeUtil.getTimeInSeconds() - AppSettings.instance.lastDenyNotificationPermissonTime >= 172800L) {
            // 通知权限未开启且距上次拒绝已满两天时，先申请权限再加载
            checkNotificationPermisson {
                loadPlayData(
                    dramaInfo, dramaData, dramaId, episodeId, playData, true
                )
            }
        } else {
            loadPlayData(dramaInfo, dramaData, dramaId, episodeId, playData, true)
        }
    }

    /**
     * True while the VIP purchase popup is the popup on screen; processTopUIMsg uses it to hold
     * back top messages.
     */
    private fun isShowVIPPopup(): Boolean {
        return (showingPopUp != null && showingPopUp is VIPDialogPopup)
    }

    /**
     * 根据剧集信息加载播放数据
     */
    private fun loadData(dramaInfo: UNovel) {
        // Loads a drama passed as a UNovel. onStart replaces the player with the spinner;
        // onSuccess restores the player and hands the prepared data to
        // updateDramaDataFromCallback.
        val dramaId = dramaInfo.id
        viewModel.execute(block = DramaPlayerActivityLoadDataClosure(dramaInfo)).onStart {
            hideRetryView()
            binding?.run {
                videoPlayer.gone()
                idLoading.visible()
                idLoading.start()
                videoPlayer.hideThumb()
            }
        }.onSuccess { prepareData ->
            val dramaInfo1 = prepareData.drama
            val episodeData1 = prepareData.episodeData
            binding?.run {
                val activity = this@DramaPlayerActivity
                videoPlayer.visible()
                videoPlayer.showFollowView()
                idLoading.gone()
                idLoading.reset()
                UEvt.logDramaInfoStart(dramaInfo1.id, true)
                // Resumes at the last watched episode if it is still in the list, else at the
                // first; with an empty list the item is null and updateDramaData shows the
                // no-content dialog.
                val find = episodeData1.data.find { it.episode_id == dramaInfo1.lastWatchEpisode?.episode_id }
                updateDramaDataFromCallback(
                    dramaInfo1, episodeData1,
                    find ?: episodeData1.data.firstOrNull(), prepareData.subTitleData
                )
            }
        }.onError(onError = DramaPlayerActivityLoadDataClosure4(dramaId, this@DramaPlayerActivity))
    }

    /**
     * Rolls a chance for each reward ad type from its configured showRate, creates the ad only
     * once and asks it to load. Example: showRate 30 means a roll from 0 to 99 must be below 30,
     * about 30 percent of calls; a null config gives rate 0 and no ad.
     */
    internal fun loadDramaRewardAds() {
        val appConfig = raldeRexApp.appConfig

        val dramaInterV1 = appConfig.adConfigV1.dramaInterReward
        val dramaRewardV1 = appConfig.adConfigV1.dramaReward

        val showDramaInter = Random(System.currentTimeMillis())
            .nextInt(0, 100) < (dramaInterV1?.showRate ?: 0)
        val showDramaRewardAd = Random(System.currentTimeMillis())
            .nextInt(0, 100) < (dramaRewardV1?.showRate ?: 0)
        if (showDramaInter) {
            // Existing ad objects are reused; only the load request repeats on each call.
            if (dramaInterReward == null) {
                if (dramaInterV1 != null) {
                    dramaInterReward = XInterRewardAd.create(
                        this, "drama_full_reward",
                        dramaInterV1, DramaPlayerHelper.dramaRewardLoadDelay
                    ).apply {
                        addCallBack(this@DramaPlayerActivity)
                    }
                }
            }
            dramaInterReward?.loadAdNow()
        }
        if (showDramaRewardAd) {
            if (dramaReward == null) {
                if (dramaRewardV1 != null) {
                    dramaReward = XRewardAdV2.create(
                        this, "drama_read_ward",
                        dramaRewardV1, DramaPlayerHelper.dramaRewardLoadDelay
                    ).apply {
                        addCallBack(this@DramaPlayerActivity)
                    }
                }
            }
            dramaReward?.loadAdNow()
        }
    }

    /**
     * Payloads are tried in a fixed order: UNovel, then play data, then UDramaData, then a drama
     * id. initFlag is true for loads at creation, so an empty payload closes the task then but is
     * ignored when it arrives through onNewIntent.
     */
    private fun loadPlayData(
        dramaInfo: UNovel?, dramaData: UDramaData?,
        dramaId: String?, episodeId: String?, playData: UDramaPlayData?, initFlag: Boolean
    ) {
        if (dramaInfo != null) {
            drama_id = dramaInfo.id
            loadData(dramaInfo)
            startTimeSeconds = TimeUtil.getTimeInSeconds()
            if (null != drama_id) return
        }
        if (playData != null) {
            drama_id = playData.dramaInfo.id
            loadData(playData, true)
            return
        }
        if (dramaData != null) {
            drama_id = dramaData.id
            loadData(dramaData)
            startTimeSeconds = TimeUtil.getTimeInSeconds()
            return
        }
        if (!dramaId.isNullOrEmpty()) {
            drama_id = dramaId
            loadData(dramaId, episodeId)
            startTimeSeconds = TimeUtil.getTimeInSeconds()
            return
        }
        if (initFlag) {
            runCatching { finishAndRemoveTask() }
        }
    }

    /**
     * Fetches the playable content for one episode and does nothing when the drama or the episode
     * is null. Every flag is only forwarded to the closures, the error closure receiving the full
     * argument set including xdataError and subtitleData.
     */
    internal fun loadPlayDataList(
        dramaInfo: UNovel?, episodeItem: UNovelChapter?,
        seekPosition: Long, xdataError: Boolean, useCache: Boolean, autoAdFree: Boolean,
        subtitleData: SubtitleHelper.SubtitleData?
    ) {
        if (dramaInfo == null || episodeItem == null) return
        viewModel.execute(
            block = DramaPlayerActivityLoadPlayDataListClosure(
                this, useCache, autoAdFree, dramaInfo, episodeItem, seekPosition
            )
        ).onStart(
            block = DramaPlayerActivityLoadPlayDataListClosure2(this, dramaInfo)
        ).onSuccess(
            block = DramaPlayerActivityLoadPlayDataListClosure3(this, dramaInfo)
        ).onError(
            onError = DramaPlayerActivityLoadPlayDataListClosure4(
                this, dramaInfo, episodeItem, seekPosition,
                xdataError, autoAdFree, subtitleData
            )
        )
    }

    /**
     * Skips the request while cached recommendations exist for this drama. A result is stored
     * under drama_id as it stands when the result arrives, and an empty result is not stored, so
     * the next call asks again.
     */
    private fun loadRecommends(novel: UNovel) {
        recommends?.run {
            if (first == novel.id && second.isNotEmpty()) return
        }
        viewModel.execute(block = DramaPlayerActivityLoadRecommendsClosure(this, novel)).onSuccess {
            if (!it.isNullOrEmpty()) {
                recommends = Pair(drama_id, it)
            }
        }.onError(onError = DramaPlayerActivityLoadRecommendsClosure3())
    }

    internal fun onBackButtonClick(view: View) {
        doBackPressed()
    }

    internal fun onReportErrorClick(view: View) {
        showReportErrorDialog()
    }

    internal fun onBackPressedClick(view: View) {
        doBackPressed()
    }

    /**
     * Reads only the first extra present, in the order drama_info, drama_data, drama_id,
     * play_data; each factory sets one of them. String ids default to empty, and a deserialized
     * object of the wrong type is dropped.
     */
    private fun parsePlayData(intent: Intent): ArrayList<Any?> {
        var dramaInfo: UNovel? = null
        var dramaData: UDramaData? = null
        var dramaId: String? = ""
        var playData: UDramaPlayData? = null
        var episodeId: String? = ""
        if (intent.hasExtra("drama_info")) {
            runCatching { intent.getStringExtra("drama_info") ?: "" }
                .getOrNull()
                ?.let { params ->
                    if (params.isNotEmpty()) {
                        AppParamUtils.pull(params)?.run {
                            if (this is UNovel) dramaInfo = this
                        }
                    }
                }
        } else if (intent.hasExtra("drama_data")) {
            runCatching { intent.getStringExtra("drama_data") ?: "" }
                .getOrNull()
                ?.let { params ->
                    if (params.isNotEmpty()) {
                        AppParamUtils.pull(params)?.run {
                            if (this is UDramaData) dramaData = this
                        }
                    }
                }
        } else if (intent.hasExtra("drama_id")) {
            dramaId = intent.getStringExtra("drama_id") ?: ""
            episodeId = intent.getStringExtra("episode_id") ?: ""
        } else if (intent.hasExtra("play_data")) {
            runCatching { intent.getStringExtra("play_data") ?: "" }
                .getOrNull()
                ?.let { params ->
                    if (params.isNotEmpty()) {
                        AppParamUtils.pull(params)?.run {
                            if (this is UDramaPlayData) playData = this
                        }
                    }
                }
        }
        // Positional result read by initPlayData and updatePlayData; the order of these four
        // entries must match there.
        return arrayListOf(
            listOf<Any?>(dramaId, episodeId),
            dramaData, dramaInfo, playData
        )
    }

    /**
     * Prepares the player for a new episode: applies a fresh option builder, sets the fullscreen
     * flag, releases and resets the previous video, shows the cover, records the chapter start and
     * hands over to playVideoModel.
     */
    internal fun play(dramaInfo: UNovel, videoModel: UDramaVideoModel) {
        val binding = binding ?: return

        binding.idLoading.gone()
        val optionBuilder = getGSYVideoOptionBuilder()
        optionBuilder.build(binding.videoPlayer)
        binding.videoPlayer.setIfCurrentIsFullscreen(true)

        // 先清理，再显示新数据
        binding.videoPlayer.release()
        binding.videoPlayer.onVideoReset()
        binding.videoPlayer.showThumb(dramaInfo.cover_url ?: "")

        val episodeItem = videoModel.episodeItem
        DramaPlayerHelper.onChapterPlayStarted(episodeItem)
        playVideoModel(dramaInfo, videoModel)
    }

    /**
     * Either starts the episode or, when its resource cannot play, routes into the unlock flow.
     */
    private fun playVideoModel(dramaInfo: UNovel, videoModel: UDramaVideoModel) {
        val binding = binding ?: return

        val cachePlay = videoModel.resource.supportCacheWithPlay()
        val seekable = videoModel.resource.seekOnSupported()
        // The cache file path is the player cache directory plus the model's cacheId; null when
        // the resource does not support caching while playing.
        val cacheFile = if (cachePlay) {
            val file = getPlayerCacheDir(appCtx)
            File(file.absolutePath + File.separatorChar + videoModel.cacheId)
        } else {
            null
        }
        // When the same model is played again, the position tracked by onGsyProgress replaces the
        // stored one.
        if (videoModel == binding.videoPlayer.playVideoModel) {
            binding.videoPlayer.playVideoModel?.let {
                videoModel.seekPosition = it.seekPosition
            }
        }
        // The start offset is applied only for resources that allow seeking; others start from the
        // beginning.
        if (seekable) {
            binding.videoPlayer.setSeekOnStart(videoModel.seekPosition)
        }
        // The rate-up button stays hidden for episodes that cannot play.
        binding.videoPlayer.hideRateUp()
        if (videoModel.resource.canPlay()) {
            binding.videoPlayer.showRateUp()
            val hasUps = DramaPlayerHelper.hasRateUps(videoModel.episodeItem)
            binding.videoPlayer.updateRateupStatus(hasUps)

            val dramaId = dramaInfo?.getSource_drama_id()
            DramaPlayerHelper.onChapterPlaySuccess(dramaId ?: "", videoModel.episodeItem)
            // A locked cache file is handled in the background first and the player setup then
            // happens in the finally closure; otherwise setup runs here directly.
            if (cachePlay && cacheFile != null && PlayerCacheHelper.cacheIsLocked(cacheFile)) {
                viewModel.execute(block = DramaPlayerActivityPlayVideoModelClosure2(cacheFile))
                    .onStart(block = DramaPlayerActivityPlayVideoModelClosure3(binding))
                    .onFinally(
                        block = DramaPlayerActivityPlayVideoModelClosure4(
                            binding,
                            videoModel,
                            cachePlay,
                            cacheFile,
                            this,
                            dramaInfo
                        )
                    )
            } else {
                val isSetupSuccess = binding.videoPlayer.setUp(
                    videoModel,
                    cachePlay,
                    0,
                    cacheFile,
                    mapOf()
                )

                // A failed setup leaves the player idle and skips the play record, the start and
                // preloading.
                if (isSetupSuccess) {
                    viewModel.execute(block = DramaPlayerActivityPlayVideoModelClosure5(dramaInfo, videoModel))
                    binding.videoPlayer.startPlayLogic()
                    preloadNext()
                }
            }

            DramaPlayerHelper.hasContinusWatched(videoModel.episodeItem)
        } else {
            // In picture-in-picture mode a locked episode reopens the full player and this task closes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode && !AccountManagerService.isVIP) {
                // Posted 100 ms later, so the new player task is started after finishAndRemoveTask
                // below has closed this one.
                getMainHandler().postDelayed({
                    val data = UDramaPlayData(
                        dramaInfo,
                        videoModel.resource,
                        videoModel.episodeItem,
                        videoModel.seekPosition
                    )
                    startActivity(Companion.playVideo(this, data, "inPipExit"))
                }, 100)
                finishAndRemoveTask()
                return
            }

            // Count of serial rewards for this episode; above zero the user may get a reward
            // offer, otherwise only the episode menu or purchase remain.
            val rewardCount = DramaPlayerHelper.hasSerialRewards(videoModel.episodeItem)
            DramaPlayerHelper.firstOfferUnlocked
            if (rewardCount > 0) {
                // Stores the locked episode and its position as the last watched one and writes
                // the drama to the database, so a later launch resumes at this episode.
                dramaInfo.apply {
                    setLastWatchEpisodeTitle(videoModel.episodeItem.formatTitle())
                    this.lastWatchEpisode = videoModel.episodeItem
                    this.lastWatchOffset = videoModel.seekPosition
                    lastTime = TimeUtil.getTimeInSeconds()
                    this.lastCheckCount = 0

                    appDbV1.novelDao.insert(this)
                }
                // Continuous watching earns the reward dialog, whose decline action opens the VIP
                // dialog; an episode reached by skipping shows a tip that leads to the episode
                // menu; anything else goes straight to purchase.
                if (DramaPlayerHelper.hasContinusWatched(videoModel.episodeItem)) {
                    val getOffer = DramaPlayerActivityPlayVideoModelGetOfferClosure2(
                        videoModel,
                        rewardCount,
                        this,
                        dramaInfo
                    )
                    TipDialogUtil.showTopRewardAnimationStyleDialog(
                        this,
                        appStr(R.string.serial_reward_title),
                        AndroidP.fromHtml(
                            String.format(
                                appStr(R.string.serial_reward_content_1),
                                videoModel.order(),
                                rewardCount
                            )
                        ),
                        appStr(R.string.btn_ok_get_offer),
                        "res://R.drawable.ic_reward_tip",
                        -1,
                        -1,
                        getOffer,
                        { showPlayerVIPDialog(dramaInfo, videoModel) },
                        true,
                        "dramaPlayer"
                    )
                } else if (DramaPlayerHelper.isBlockedWithNonContinus(videoModel.episodeItem)) {
                    TipDialogUtil.showTopRewardAnimationStyleDialog(
                        this,
                        null,
                        AndroidP.fromHtml(
                            String.format(
                                appStr(R.string.serial_play_offer_tip),
                                rewardCount
                            )
                        ),
                        appStr(R.string.play_previous_episodes),
                        "res://R.drawable.ic_reward_tip",
                        -1,
                        -1,
                        { showDramaEpisodeMenu() },
                        DramaPlayerActivityPlayVideoModelClosure15,
                        true,
                        ""
                    )
                } else {
                    showPlayerVIPDialog(dramaInfo, videoModel)
                }
            } else {
                // Same progress save as above, for the case without a serial reward.
                dramaInfo.apply {
                    setLastWatchEpisodeTitle(videoModel.episodeItem.formatTitle())
                    this.lastWatchEpisode = videoModel.episodeItem
                    this.lastWatchOffset = videoModel.seekPosition
                    lastTime = TimeUtil.getTimeInSeconds()
                    this.lastCheckCount = 0

                    appDbV1.novelDao.insert(this)
                }
                // An episode reached by skipping is blocked: a toast explains it and the episode
                // menu opens instead of the purchase dialog.
                if (DramaPlayerHelper.isBlockedWithNonContinus(videoModel.episodeItem)) {
                    ToastHelper.showToast(
                        AndroidP.fromHtml(appStr(R.string.serial_play_offer_tip_2))
                    )
                    showDramaEpisodeMenu()
                } else {
                    showPlayerVIPDialog(dramaInfo, videoModel)
                }
            }
        }
    }

    /**
     * Pauses playback before showing the serial reward offer; the offer and cancel actions are
     * closures bound to the binding.
     */
    private fun showSerialRewardOfferDialog(
        binding: ActivityVideoPlayerBinding,
        videoModel: UDramaVideoModel,
        rewardCount: Int
    ) {
        binding.videoPlayer.onVideoPause()
        val getOffer = DramaPlayerActivityPlayVideoModelGetOfferClosure6x1(
            binding,
            videoModel,
            rewardCount,
            this
        )
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            this,
            appStr(R.string.serial_reward_title),
            AndroidP.fromHtml(
                String.format(
                    appStr(R.string.serial_reward_content_1),
                    videoModel.order(),
                    rewardCount
                )
            ),
            appStr(R.string.btn_ok_get_offer),
            "res://R.drawable.ic_reward_tip",
            -1,
            -1,
            getOffer,
            DramaPlayerActivityPlayVideoModelClosure6x1(binding),
            true,
            "dramaPlayer"
        )
    }

    /**
     * Pauses playback and shows the serial-play tip with plain confirm and cancel closures.
     */
    private fun showSerialPlayOfferTipDialog(binding: ActivityVideoPlayerBinding, rewardCount: Int) {
        binding.videoPlayer.onVideoPause()
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            this,
            null,
            AndroidP.fromHtml(
                String.format(
                    appStr(R.string.serial_play_offer_tip),
                    rewardCount
                )
            ),
            appStr(R.string.ok),
            "res://R.drawable.ic_reward_tip",
            -1,
            -1,
            DramaPlayerActivityPlayVideoModelClosure7x1(binding),
            DramaPlayerActivityPlayVideoModelClosure7x2(binding),
            true,
            ""
        )
    }

    internal fun preloadCache(videoModel: UDramaVideoModel) {
        if (!AccountManagerService.isVIP) return
    }

    /**
     * Queues the following episode for VIP users with preloading enabled. The last queued model is
     * the starting point, so an empty queue means nothing to preload.
     */
    internal fun preloadNext() {
        if (!AccountManagerService.isVIP) return
        if (!getEnablePreload(appCtx)) return
        if (cacheVideoModels.size >= 2) return
        val fVideoModel = cacheVideoModels.lastOrNull() ?: return
        viewModel.execute {
            val newModels = mutableListOf<UDramaVideoModel>()
            val novel = dramaData
            val episodeItems = episodeData?.data
            if (novel != null && episodeItems != null) {
                // Index of the base episode plus one; a -1 from indexOfFirst becomes 0, which the
                // check below treats as not found.
                val startIdx = episodeItems.indexOfFirst {
                    fVideoModel.episodeItem.episode_id == it.episode_id &&
                            fVideoModel.episodeItem.novel_id == it.novel_id
                } + 1
                if (startIdx > 0) {
                    // A one-episode window. With 10 episodes and the base at index 3, startIdx is
                    // 4 and the range holds index 4; with the base at index 9, both bounds clamp
                    // to 10 and the range is empty.
                    val endIdx = startIdx + 1
                    val startIdxR = startIdx.coerceAtMost(episodeItems.size)
                    val endIdxR = endIdx.coerceAtMost(episodeItems.size)
                    val nextEpisodeItems = (startIdxR until endIdxR).map { episodeItems[it] }

                    if (nextEpisodeItems.isNotEmpty()) {
                        val models = buildList {
                            val rejects = mutableListOf<UNovelChapter>()
                            val resources = mutableListOf<EpisodeContentCache>()
                            nextEpisodeItems.forEach { dItem ->
                                val dResource =
                                    EpisodeContentHelpler.dramaResource(novel.id, dItem.episode_id)
                                // Locally cached playable content is used directly; the rest is
                                // requested from apiRepo in one call.
                                if (dResource != null && dResource.canPlay()) resources.add(
                                    dResource
                                )
                                else rejects.add(dItem)
                            }
                            if (rejects.isNotEmpty()) {
                                resources.addAll(apiRepo.dramaContents(novel, rejects.toList(), false))
                            }
                            // Only playable resources are written to the local cache, but a model
                            // is built for each resource collected.
                            EpisodeContentHelpler.insert(*resources.filter { it.canPlay() }
                                .toTypedArray())
                            resources.forEach { dbResource ->
                                val dItem =
                                    episodeItems.first { it.episode_id == dbResource.episodeId }
                                // Subtitle entry for that episode, null when the drama has no
                                // subtitle data.
                                val subUrl = subTitleData?.subTitleItem(dItem.episode_id)
                                add(
                                    UDramaVideoModel(
                                        dramaTitle = novel.title ?: "",
                                        cover = novel.cover_url ?: "",
                                        episodeItem = dItem,
                                        resource = dbResource,
                                        seekPosition = 0,
                                        subTitle = subUrl
                                    )
                                )
                            }
                        }
                        newModels.addAll(models)
                    }
                }
            }
            // The result pairs the sorted models with 0; the success closure receives it together
            // with the base model.
            listOf(
                newModels.sortedWith(DramaPlayerActivityPreloadNextInvokeSuspendInlinedSortedByClosure1x1()),
                0
            )
        }.onSuccess(block = DramaPlayerActivityPreloadNextClosure2(this, fVideoModel))
            .onError(block = DramaPlayerActivityPreloadNextClosure3())
    }

    /**
     * After a purchase the queued models hold content from before the unlock and are dropped; the
     * current episode reloads at its current position without the cache, with xdataError set and
     * the given ad-free flag.
     */
    internal fun reloadAfterPay(adFree: Boolean) {
        cacheVideoModels.clear()
        val playVideoModel = binding?.videoPlayer?.playVideoModel ?: return
        val dramaData = this.dramaData ?: return
        loadPlayDataList(
            dramaData,
            playVideoModel.episodeItem,
            playVideoModel.seekPosition,
            true,
            false,
            adFree,
            subTitleData
        )
    }

    /**
     * Opens the drama detail screen with the player as source.
     */
    private fun showDramaBriefDialog() {
        val dramaData = this.dramaData ?: return
        startActivity(DramaDetailActivity.Instance(this, dramaData.id, "player"))
    }

    /**
     * The source tag is "player404_" plus the given tag, e.g. "player404_abc"; the closure is the
     * action for when no recommendations exist.
     */
    internal fun showDramaContent404(tag: String) {
        runOnUI {
            showRecommendDramaDialog(
                appStr(R.string.drama_no_episode_video_content),
                "player404_$tag",
                DramaPlayerActivityShowDramaContent404Closure1x1(this@DramaPlayerActivity)
            )
        }
    }

    /**
     * The menu opens only once the episode list is fully loaded for the drama; earlier taps do
     * nothing.
     */
    internal fun showDramaEpisodeMenu() {
        val novel = dramaData ?: return
        val episodeData = this.episodeData ?: return
        if(!episodeData.isFullLoaded(novel)){
            return
        }

        val currentEpisode = binding?.videoPlayer?.playVideoModel?.episodeItem
        val currentResource = binding?.videoPlayer?.playVideoModel?.resource
        showPopuWindowAtBottom(
            UDramaEpisodePopupMenu(
                this,
                novel,
                episodeData,
                currentEpisode,
                currentResource,
                {
                    closeDialogs()
                },
                { newEpisode ->
                    closeDialogs()
                    // Selection checks, in order: an episode not released yet, the episode already
                    // playing, then an episode reachable only by skipping ahead.
                    if (newEpisode.isComingSoon) {
                        ToastHelper.showToast(appStr(R.string.drama_status_tip_serial))
                        return@UDramaEpisodePopupMenu
                    }
                    // Choosing the episode already playing only closes the menu.
                    if (newEpisode == binding?.videoPlayer?.playVideoModel?.episodeItem) return@UDramaEpisodePopupMenu
                    if (DramaPlayerHelper.isBlockedWithNonContinus(newEpisode)) {
                        ToastHelper.showToast(AndroidP.fromHtml(appStr(R.string.serial_play_offer_tip_2)))
                        return@UDramaEpisodePopupMenu
                    }
                    dramaData?.let { drama ->
                        val freeEpisodes = AppSettings.instance.freeEpisodeCount
                        // Automatic ticket use requires the setting and at least 3 free episodes:
                        // with a count of 2 the flag is false even when the setting is on. The
                        // same rule is repeated at the other call sites that compute autoAdFree.
                        val autoAdFree = AppSettings.instance.autoConsumeUnLockTickets && freeEpisodes >= 3
                        loadPlayDataList(drama, newEpisode,0,false, true, autoAdFree,subTitleData)
                    }
                }
            )
        )
    }

    /**
     * At the end of the last episode: an ongoing drama the user follows gets the latest-episode
     * tip, one not followed goes through a background closure and then a finally closure, and a
     * finished drama gets the completion tip; the tip dialogs exit the player when there is
     * nothing to recommend.
     */
    private fun showPlayEnd() {
        val novel = dramaData ?: return
        val fav = AccountManagerService.isFav(novel)
        if (novel.iscompleted == 0) {
            if (fav) {
                showRecommendDramaDialog(
                    appStr(R.string.finish_latest_episode_tip),
                    from = "playEnd_" + novel.id
                ) { finishAndExitPlayer() }
            } else {
                viewModel.execute(
                    block = DramaPlayerActivityShowPlayEndClosure1x2(novel)
                ).onFinally(
                    block = DramaPlayerActivityShowPlayEndClosure1x3(this, novel)
                )
            }
        } else {
            showRecommendDramaDialog(
                appStr(R.string.finish_latest_episode_tip2),
                from = "playEnd_" + novel.id
            ) { finishAndExitPlayer() }
        }
    }

    /**
     * Opens purchase for a locked episode; without a billing client nothing opens. SKUs are split
     * by isSubs 1 and 0, and entries with any other value are dropped.
     */
    internal fun showPlayerVIPDialog(novel: UNovel, playVideo: UDramaVideoModel) {
        DramaPlayerHelper.showPayView()
        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        val config = DramaPlayerConfigHelper.config()
        val skuList = DramaPlayerConfigHelper.avaliableSKUs()
        val subsSkuList = skuList.filter { it.isSubs == 1 }
        val inAppSkuList = skuList.filter { it.isSubs == 0 }
        // With no SKUs the popup still opens, with an empty detail list.
        if (subsSkuList.isEmpty() && inAppSkuList.isEmpty()) {
            doShowVIPDialogPopup(config, novel,playVideo, emptyList())
        } else {
            // Store details are fetched in the background behind a loading dialog; failures toast
            // the message or a default text, and success closes the loading dialog before the
            // popup opens.
            viewModel.execute(
                block = DramaPlayerActivityShowPlayerVIPDialogClosure(ArrayList(subsSkuList), billingClientLifecycle, ArrayList(inAppSkuList))
            ).onStart {
                this@DramaPlayerActivity.showTipDialog(appStr(R.string.get_sku_details_tip))
            }.onError {
                printStackTraceOnDebug(it)
                closeDialogs()
                val errorMsg = it.message
                ToastHelper.showToast(
                    if (errorMsg.isNullOrEmpty()) appStr(
                        R.string.get_subs_details_failed
                    ) else errorMsg
                )
            }.onSuccess {
                closeDialogs()
                doShowVIPDialogPopup(config,novel, playVideo,it)
            }
        }
    }

    /**
     * Pauses playback and shows recommendations. The cached list is used unless it is empty after
     * removing the current drama, in which case the stored default list is read, also without the
     * current drama. Any failure yields an empty list; the success closure receives the tip, the
     * source tag and onNoRecommendData.
     */
    fun showRecommendDramaDialog(tip: String?, from: String, onNoRecommendData: () -> Unit) {
        runCatching { closeDialogs() }
        viewModel.execute {
            val list = recommends?.second?.filter {
                it.id != drama_id
            }
            runCatching {
                if (list.isNullOrEmpty()) {
                    // 没有推荐数据时使用缓存的默认推荐列表
                    val defaults = arrayListOf<UNovel>()
                    val data = CacheHelper.loadGsonCache(
                        appCtx, "u_drama_default_recommends", URecommendsDramaListBean::class.java
                    )?.data
                    if (!data.isNullOrEmpty()) {
                        defaults.addAll(data.filter { it.id != drama_id })
                    }
                    defaults.toList()
                } else {
                    list
                }
            }.getOrElse {
                it.printStackTraceOnDebug()
                emptyList()
            }
        }.onStart {
            binding?.videoPlayer?.onVideoPause()
            runCatching {
                showLoading()
            }
        }.onSuccess(
            block = DramaPlayerActivityShowRecommendDramaDialogClosure4(onNoRecommendData, this, tip ?: "", from)
        )
    }

    /**
     * rb_check6 is the free-text choice; other choices hide the input but keep its space in the
     * layout.
     */
    private fun showReportErrorDialogRadio(
        binding: ReportDramaErrorDialogBinding, group: RadioGroup, i: Int
    ) {
        if (i == R.id.rb_check6) {
            binding.tvInput.visible()
        } else {
            binding.tvInput.invisible()
        }
    }

    /**
     * Closes the dialog before the report is sent; progress, failure and success go through the
     * closures.
     */
    private fun onReportSubmitClick(
        binding: ReportDramaErrorDialogBinding, arr: Array<String>, episodeId: String, view: View
    ) {
        closeDialogs()
        viewModel.execute(
            block = DramaPlayerActivityShowReportErrorDialogClosure1x2x1(binding, arr, this, episodeId)
        ).onStart(
            block = DramaPlayerActivityShowReportErrorDialogClosure1x2x2(this)
        ).onError(
            block = DramaPlayerActivityShowReportErrorDialogClosure1x2x3(this)
        ).onSuccess(
            block = DramaPlayerActivityShowReportErrorDialogClosure1x2x4(this)
        )
    }

    private fun onReportCloseClick(dialogBinding: ReportDramaErrorDialogBinding, dialog: Dialog, view: View) {
        runCatching { dialog.dismiss() }
    }

    /**
     * Shows a retry button in place of the spinner; the tip text is optional and localised through
     * XMViewUtil.
     */
    fun showRetryView(tip: String?, callback: () -> Unit) {
        binding?.apply {
            idLoading.gone()
            idLoading.reset()
            btnRetry.visible()
            if (tip.isNullOrEmpty()) {
                txtTipInfo.gone()
            } else {
                txtTipInfo.visible()
                txtTipInfo.text = XMViewUtil.localeString(tip)
            }
            btnRetry.onClickQuickSafely {
                callback.invoke()
            }
        }
    }

    /**
     * Returns true only when an ad actually started; callers treat false as nothing shown.
     */
    private fun showRewardView(rewardCallback: RewardSuccessCallback): Boolean {
        // 优先显示插屏激励广告，其次显示激励广告
        dramaInterReward?.takeIf {
            it.isLoaded()
        }?.let {
            return showReward(it, rewardCallback)
        }
        dramaReward?.takeIf {
            it.isLoaded
        }?.let {
            return showReward(it, rewardCallback)
        }
        return false
    }

    /**
     * Closes the recommendations and resumes the playback that showRecommendDramaDialog paused.
     */
    internal fun onRecommendCloseClick(
        dialogBinding: DramaPlayerRecommendsDialogBinding, dialog: Dialog, activity: DramaPlayerActivity, view: View
    ) {
        runCatching {
            dialog.dismiss()
        }
        runCatching {
            activity.binding?.videoPlayer?.onVideoResume()
        }
    }

    /**
     * Leaving the recommendations this way exits the player and returns to the main screen.
     */
    private fun onRecommendDismiss(activity: DramaPlayerActivity, dialog: DialogInterface) {
        activity.finishAndExitPlayer()
    }

    private fun onUnlockCloseClick(dialogBinding: AppUnlockticketInfoDialogBinding, dialog: Dialog, view: View) {
        runCatching { dialog.dismiss() }
    }

    /**
     * Watch-ad button in the unlock-ticket dialog.
     */
    private fun onUnlockViewClick(activity: DramaPlayerActivity, view: View) {
        activity.showRewardView(DramaPlayerActivityShowUnlockTicketsInfoDialogClosure1x2x1(activity))
    }

    /**
     * 应用内评价触发逻辑：
     * 区分不同 后台配置的评价方式：自定义评价弹窗，弹出应用商店评分；
     *
     * 返回是否已调起评价。
     */
    private fun triggleUserReview(afterReviewAction: () -> Unit): Boolean {
        // A true result means the rating prompt took over and the caller must not continue
        // playback itself; afterReviewAction does that later. Example: with reviewAppMode 0 the
        // custom rating dialog opens and true is returned.
        if (AppReviewManager.getNeedActiveUserReivew()) {
            var result = false
            if (raldeRexApp.appConfig.reviewAppMode == 0) {
                result = true
                TipDialogUtil.showRateUsDialog(this, afterReviewAction)
            } else {
                // A store rating request still in progress, or no rating info cached yet, both
                // return false so playback goes on.
                if (AppReviewManager.startRequestReviewState()) {
                    //正在展示评分
                    return result
                } else {
                    val info = AppReviewManager.reviewInfoLiveData.value ?: return result
                    result = true
                    AppReviewManager.launchReviewFlow(
                        this@DramaPlayerActivity, info,
                        DramaPlayerActivityTriggleUserReviewIsLaunchReviewFlowClosure1x1(afterReviewAction)
                    )
                }
            }
            return result
        }
        return false
    }

    /**
     * 必须是UI线程调用；
     *
     * @param[drama] 本剧所有信息；
     * @param[episodeData] 本剧所有分集和分集当中的批量视频的信息；
     * @param[episodeItem] 当前准备播放的章节数据；
     * @param[subtitleData] 剧集字幕数据；
     * @param[dramaResource] 当前准备播放的章节地址信息；
     */
    fun updateDramaData(
        drama: UNovel,
        episodeData: UNovelEpisodeData,
        episodeItem: UNovelChapter?,
        subtitleData: SubtitleHelper.SubtitleData?,
        dramaResource: EpisodeContentCache?,
    ) {
        // The fields are set before the binding check, so the drama is tracked even without a
        // layout.
        this.dramaData = drama
        launch(Dispatchers.IO, block = DramaPlayerActivityUpdateDramaDataClosure(drama))
        drama.source_drama_id.takeIf {
            it.isNotEmpty()
        }?.also {
            DramaPlayerHelper.logGorseDramaFirstWatched(it)
        }
        this.episodeData = episodeData
        this.subTitleData = subtitleData
        val binding = binding ?: return
        // A new play session begins each time drama data is applied.
        playSessionStart = TimeUtil.getTimeInSeconds()
        binding.videoPlayer.updateFollowStatus(AccountManagerService.isFav(drama))
        binding.videoPlayer.updateCCState(subTitleData?.isOK() == true)
        binding.videoPlayer.setDramaInfo(drama.title, episodeData.data.size)
        // With an episode and a resource, the queue is reset to that single model and played; with
        // an episode but no resource the content is fetched; with no episode the no-content dialog
        // shows. The fetch branch runs only for a null resource, because the play branch ends with
        // a Unit value that the elvis operator keeps.
        episodeItem?.let { episodeItem ->
            dramaResource?.let { dramaResource ->
                //有播放地址
                dramaResource.takeIf {
                    // Only playable content is saved to the local content cache.
                    it.canPlay()
                }?.let {
                    EpisodeContentHelpler.insert(it)
                }
                val subtitle = subtitleData?.subTitleItem(episodeItem.episode_id)
                // The model starts at the drama's last watch offset.
                val videoModel = UDramaVideoModel(
                    drama.title,
                    drama.cover_url ?: "",
                    dramaResource,
                    episodeItem,
                    drama.lastWatchOffset,
                    subtitle
                )
                videoModel.seekPosition = drama.lastWatchOffset
                listOf(videoModel)
            }?.let {
                binding.videoPlayer.visible()
                binding.videoPlayer.hideLoading()
                this.cacheVideoModels.clear()
                this.cacheVideoModels.addAll(it)
                val videoModel = this.cacheVideoModels.first()
                play(drama, videoModel)
                preloadCache(videoModel)
            } ?: run {
                // Same ticket rule as in the episode menu; this fetch may use cached content.
                val autoAdFree = AppSettings.instance.freeEpisodeCount.let { freeEpisodeCount ->
                    AppSettings.instance.autoConsumeUnLockTickets && freeEpisodeCount >= 3
                }
                loadPlayDataList(
                    drama, episodeItem, drama.lastWatchOffset, false, true, autoAdFree, this@DramaPlayerActivity.subTitleData
                )
            }
        } ?: run {
            // No episode to start: the no-content dialog opens and the event is logged.
            showDramaContent404(drama.id)
            UEvt.logDrama404(drama.id)
        }
        // Recommendations load in all three cases, so the exit dialog has data later.
        loadRecommends(drama)
    }

    /**
     * Applies drama data that a load handler prepared; the episode's play address is not known yet,
     * so updateDramaData fetches it (cache first) through loadPlayDataList.
     */
    internal fun updateDramaDataFromCallback(
        drama: UNovel,
        episodeData: UNovelEpisodeData,
        episodeItem: UNovelChapter?,
        subtitleData: SubtitleHelper.SubtitleData?,
    ) {
        updateDramaData(drama, episodeData, episodeItem, subtitleData, null)
    }

    /**
     * Second at which the activity object was created; onDestroy adds the time since then to the
     * total watch time.
     */
    private var t: Long = TimeUtil.getTimeInSeconds()

    /**
     * Builds picture-in-picture parameters with a 9:16 ratio and one action: pause while playing,
     * start otherwise, both sending control type 1. From API level S, auto-enter is turned on when
     * showPIP is set. The parameters are applied on the UI thread only while the activity is
     * neither destroyed nor changing configuration, and are returned in every case.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun updatePictureInPictureParams(started: Boolean): PictureInPictureParams =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
                    if (raldeRexApp.INSTANCE().showPIP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        setAutoEnterEnabled(true)
                        setSeamlessResizeEnabled(false)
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

    /**
     * Handles a new intent for a running player. Without a payload it does nothing; for the drama
     * already loaded it only closes dialogs and keeps playing; otherwise all drama state and the
     * player's data are cleared and the new payload loads without closing the task on an empty
     * payload.
     */
    private fun updatePlayData(intent: Intent) {
        val (apiPayload, dramaPayload, novelPayload, detailData) = parsePlayData(intent)
        val ids = apiPayload as? List<*>
        val dramaId = ids?.getOrNull(0) as String? ?: ""
        val episodeId = ids?.getOrNull(1) as String?
        val newDramaData = dramaPayload as? UDramaData
        val newDramaInfo = novelPayload as? UNovel
        val newPlayData = detailData as? UDramaPlayData
        if (newDramaInfo == null && newPlayData == null && dramaId.isEmpty() && newDramaData == null) {
            return
        }
        runCatching { this.closeDialogs() }
        val currentDrama = this.dramaData
        if (currentDrama != null) {
            val currentDramaId = currentDrama.id
            if (currentDramaId == (newDramaInfo?.id ?: -1) ||
                currentDramaId == (newDramaData?.id ?: -1) ||
                currentDramaId == dramaId ||
                currentDramaId == (newPlayData?.dramaInfo?.id ?: -1)
            ) {
                return
            }
            // Both branches reset the same state before loading; the queue must be emptied so
            // auto-advance cannot play an episode of the previous drama.
            this.dramaData = null
            this.episodeData = null
            this.subTitleData = null
            cacheVideoModels.clear()
            binding?.videoPlayer?.cleanPlayingData()
            loadPlayData(newDramaInfo, newDramaData, dramaId, episodeId, newPlayData, false)
            return
        }
        run {
            this@DramaPlayerActivity.dramaData = null
            this@DramaPlayerActivity.episodeData = null
            this@DramaPlayerActivity.subTitleData = null
            cacheVideoModels.clear()
            binding?.videoPlayer?.cleanPlayingData()
            loadPlayData(newDramaInfo, newDramaData, dramaId, episodeId, newPlayData, false)
        }
    }

    /**
     * After a reward the helper records it and both ads get the new reload delay; errors are
     * ignored.
     */
    fun updateRewardHelperOnAdRewardSuccess() {
        kotlin.runCatching {
            DramaPlayerHelper.onDramaPlayerRewardSuccess()
            dramaReward?.updateAutoLoadDelay(DramaPlayerHelper.dramaRewardLoadDelay)
            dramaInterReward?.updateAutoLoadDelay(DramaPlayerHelper.dramaRewardLoadDelay)
        }
    }

    /**
     * Destroys the banner and both reward ads; unlike cancelLoadDramaRewardAds it leaves adInited
     * unchanged.
     */
    fun destroyAd() {
        adBanner?.onDestroy()
        adBanner = null
        this.dramaReward?.onDestroy()
        this.dramaReward = null
        this.dramaInterReward?.onDestroy()
        this.dramaInterReward = null
    }

    /**
     * Closes the task, then broadcasts JumpMainReceiver.ACTION; a failing broadcast is ignored.
     */
    fun finishAndExitPlayer() {
        finishAndRemoveTask()
        runCatching { sendBroadcast(Intent(JumpMainReceiver.ACTION)) }
    }

    override fun getDetailOrientationRotateAuto(): Boolean = detailOrientationRotateAuto

    /**
     * A fresh option builder per call, applied in play. Touch gestures and auto rotation are off,
     * playback starts once prepared, controls hide after 2500 ms, and progress ticks go to
     * onGsyProgress.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder =
        GSYVideoOptionBuilder().apply {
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
            setDismissControlTime(2500)
            setLockClickListener { _, _ -> }
            setShowDragProgressTextOnSeekBar(true)
            setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                this@DramaPlayerActivity.onGsyProgress(progress, secProgress, currentPosition, duration)
            }
        }

    /**
     * Starts a purchase. In-app products and subscriptions take separate closures; both show a
     * loading dialog and, on failure, close it and toast the error message or a default text for
     * the product type.
     */
    override fun doPay(
        orderId: String?,
        skuDetails: DateProductDetails?,
        simpleSKUInfo: SimpleSKUInfo,
        upDowngrade: Boolean,
        old_sub_token: String?,
        pageFrom: String,
    ) {
        // Without a billing client nothing happens, not even the start-pay log.
        val billingClient = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        val skuId = simpleSKUInfo.skuId
        runCatching { UEvt.logPayItemStartPay(skuId, pageFrom) }
        // Order id shared with the purchase request closure.
        val orderIdRef = AtomicReference<String?>(orderId)
        // isSubs 0 marks an in-app product; any other value takes the subscription path.
        if (simpleSKUInfo.isSubs == 0) {
            viewModel
                .execute(block = DramaPlayerActivityDoPayClosure1x2(skuDetails, orderIdRef, skuId, billingClient))
                .onStart {
                    this@DramaPlayerActivity.showTipDialog(AndroidP.fromHtml(appStr(R.string.get_sku_details_tip)))
                }.onError {
                    this@DramaPlayerActivity.closeDialogs()
                    ToastHelper.showToast(it.message?.takeIf(String::isNotEmpty) ?: appStr(R.string.get_sku_details_failed))
                }.onSuccess(block = DramaPlayerActivityDoPayClosure1x5(this, billingClient))
        } else {
            viewModel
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

    override fun getViewBinding(): ActivityVideoPlayerBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the banner and reward ads once per initialisation. adInited is set first, so a
     * repeated network-connected event does nothing until a disconnect or cancelLoadDramaRewardAds
     * clears it.
     */
    fun initAdmob() {
        val mBinding = binding ?: return
        if (adInited) return
        adInited = true
        val bannerConfigDoc = raldeRexApp.getAppConfig().adConfigV1.dramaBannerDoc
        // The banner needs a config, the banner switch on and ads not force-hidden; otherwise its
        // container is hidden.
        if (bannerConfigDoc != null
            && AdHelper.isShowDramaBanner()
            && !AdHelper.isForceHideAd()) {
            mBinding.adView.visible()
            // The banner view is created and added once and reused on later calls.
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
        // Reward ads load only when the helper allows it for the current free-episode count.
        val unlockStatus = AppSettings.instance.freeEpisodeCount
        if (DramaPlayerHelper.canLoadDramaReward(unlockStatus)) {
            loadDramaRewardAds()
        }

    }

    /**
     * Checked before touching window state from posted work.
     */
    fun isSafeState(): Boolean {
        return !AndroidP.isActivityDestroyed(this) && !isChangingConfigurations
    }

    /**
     * Subscribes to app events tied to this lifecycle: user info changes refresh VIP state,
     * network changes drive ad setup, and shelf and player-info events refresh VIP state and, for
     * the current drama, run a background closure.
     */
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
                adInited = false
            })
        // Add and remove shelf events reach two observers: this one refreshes VIP state for any
        // drama, and dramaObserver reacts only to the current drama id.
        val shelfObserver = EventBusExtensionsObserveEventOClosure { _: String ->
            try {
                binding?.videoPlayer?.updateUserVIPStatus()
            } catch (e: Throwable) {

            }
        }
        intArrayOf(APPMSG.ADD_SHELF, APPMSG.REMOVE_SHELF).forEach { msg ->
            LiveEventBus.get(msg.toString(), String::class.java).observe(this, shelfObserver)
        }
        // Events for other dramas are ignored.
        val dramaObserver = EventBusExtensionsObserveEventOClosure { id: String ->
            if (id == drama_id) {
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

    /**
     * Registers the control receiver, wires the player handlers, subscribes to billing results and
     * lifecycle work, then starts loading from saved state or the intent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // From API level O the compat helper registers the receiver; below that a failed
        // registration is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverCompat.registerReceiver(this, register, IntentFilter("drama_play_status_stopwatch_control"))
        } else {
            try {
                registerReceiver(register, IntentFilter("drama_play_status_stopwatch_control"))
            } catch (e: Throwable) {
                // Dynamic receiver not registered.
            }
        }
        // Without a binding setup stops here, after the receiver is already registered; onDestroy
        // unregisters it.
        val b = binding ?: return
        unlockTicketsAnimator =
            AnimatorInflater.loadAnimator(getAppCtx(), R.animator.coin_flip_animation)
        //处理状态样式
        b.llTopBar.let {
            // Pushes the top bar below the status bar.
            it.setPadding(
                it.paddingLeft, it.paddingTop + getStatusBarHeight(this), it.paddingRight,
                it.paddingBottom
            )
        }
        // Player control visibility reaches onVisibilityChanged, which toggles the top bar.
        b.videoPlayer.addVisibilityListener(this)
        b.topBack.setOnClickListener(ActivityClickListener(this, 2))
        b.llReportError.setOnClickListener(ActivityClickListener(this, 3))
        b.videoPlayer.setReportErrorHandler {
            showReportErrorDialog()
        }
        initPiP()
        b.videoPlayer.setShowUnlockTickets {
            // Uses the rewardLoaded flag: when set the unlock-ticket dialog opens; otherwise a
            // toast formats the ticket text with the free-episode count and 0, and the icon
            // animation stops.
            if (rewardLoaded) {
                showUnlockTicketsInfoDialog()
            } else {
                val limitNum = AppSettings.getInstance().freeEpisodeCount
                ToastHelper.showToast(
                    "${Html.fromHtml(appStr(R.string.unlocktickets_tip_info).format(limitNum, 0))}"
                )
                unlockTicketsAnimator?.cancel()
            }
        }

        // CC settings need subtitle data and VIP; each unmet condition gives its own toast.
        b.videoPlayer.setShowCCSettingsDialog {
            if (subTitleData?.data?.isNotEmpty() == true) {
                if (AccountManagerService.isVIP) {
                    showPlayerCCSettingsDialog()
                } else {
                    ToastHelper.showToast(appStr(R.string.subtitle_block_for_vip))
                }
            } else {
                ToastHelper.showToast(appStr(R.string.subtitle_translation_tip))
            }
        }

        // Free-episode count changes run a UI closure while this activity is alive; onDestroy
        // removes the observer.
        DramaPlayerHelper.freeEpisodeCountLive.observe(
            this,
            DramaPlayerActivitySamAndroidxLifecycleObserverClosure0 { _: Int? ->
                runOnUI(DramaPlayerActivityOnActivityCreatedClosure8x1(this))
            }
        )

        b.videoPlayer.setFailedHandler(DramaPlayerActivityOnActivityCreatedClosure9).setPlayingOnCompeleteHandler(
            DramaPlayerActivityOnActivityCreatedClosure10
        ).setOnDramaBriefHandler {
            showDramaBriefDialog()
        }.setDramaInfoHandler {
            showDramaEpisodeMenu()
        }.setShareHandler {
            // Sharing needs a drama and a share config; the episode title and id come from the
            // playing model, empty if nothing plays.
            dramaData?.let { data ->
                val shareConfig = raldeRexApp.appConfig.shareDataConfig ?: return@let
                val name = b.videoPlayer.playVideoModel?.episodeItem?.formatTitle() ?: ""
                val eid = b.videoPlayer.playVideoModel?.episodeItem?.episode_id ?: ""
                viewModel.execute(block = DramaPlayerActivityOnActivityCreatedClosure13x1x1())
                    .onStart(block = DramaPlayerActivityOnActivityCreatedClosure13x1x2(b, this))
                    .onSuccess(
                        block = DramaPlayerActivityOnActivityCreatedClosure13x1x3(
                            data,
                            name,
                            shareConfig,
                            eid,
                            this,
                            b
                        )
                    )
                    .onError(block = DramaPlayerActivityOnActivityCreatedClosure13x1x4(b, this))
            }
        }.setFollowHandler {
            // Toggles following: the account state changes, an add or remove shelf event is posted
            // (which this activity's own observers also receive), a toast confirms, and the button
            // shows the new state.
            dramaData?.let {
                val isFav = AccountManagerService.isFav(it)
                if (!isFav) {
                    AccountManagerService.fav(it)
                    LiveEventBus.get<String>(APPMSG.ADD_SHELF.toString()).post(it.id)
                    ToastHelper.showToast(
                        appStr(R.string.add_following_tip)
                    )
                } else {
                    AccountManagerService.unFav(it)
                    ToastHelper.showToast(
                        appStr(R.string.remove_following_tip)
                    )
                    LiveEventBus.get<String>(APPMSG.REMOVE_SHELF.toString()).post(it.id)
                }
                b.videoPlayer.updateFollowStatus(!isFav)
            }
        }.setOnDramaRateUpHandler { _ ->
            dramaData?.let {
                // rated is read before updateRateUps runs, and that earlier value is what the
                // button shows.
                val playModel = b.videoPlayer.playVideoModel
                val rated = playModel?.episodeItem?.let { item ->
                    DramaPlayerHelper.hasRateUps(item)
                }
                playModel?.episodeItem?.let { episodeItem ->
                    DramaPlayerHelper.updateRateUps(it.getSource_drama_id() ?: "", episodeItem)
                    Unit
                }
                b.videoPlayer.updateRateupStatus(rated == true)
            }
        }.setVipDramaHandler { videoModel ->
            dramaData?.let {
                // Locked-episode handler: reloads the given episode at its position without the
                // cache and with xdataError set.
                val autoConsumeTickets = AppSettings.getInstance().autoConsumeUnLockTickets &&
                        AppSettings.getInstance().freeEpisodeCount >= 3
                loadPlayDataList(
                    it, videoModel.episodeItem, videoModel.seekPosition, true, false, autoAdFree = autoConsumeTickets,
                    subtitleData = subTitleData
                )
            }
        }.setPlayVideoAutoCompletedHandler { playingModel ->
            AppSettings.getInstance().userWatchEpisNum += 1
            // Auto-advance: when the finished model heads the queue, it is removed and the next
            // queued model plays, unless the rating prompt takes over and plays it from its
            // closure.
            val targetSource = cacheVideoModels.firstOrNull()
            val isEqual = targetSource == playingModel
            val model = if (isEqual) {
                cacheVideoModels.removeFirstOrNull()
                cacheVideoModels.firstOrNull()
            } else {
                null
            }
            val d = model?.apply {
                dramaData?.let { drama ->
                    if (!triggleUserReview(DramaPlayerActivityOnActivityCreatedClosure17x1x1x1(this@DramaPlayerActivity, drama, this))) {
                        play(drama, this@apply)
                        preloadCache(this@apply)
                    }
                }
            }

            // A queued model was found, so the episode-list fallback is skipped.
            if (d != null) {
                return@setPlayVideoAutoCompletedHandler true
            }
            /**
             * 无限定数据的时候播放结束后，用新的数据拉取播放器
             */
            dramaData?.let { drama ->
                episodeData?.data?.let { episodes ->
                    val position = episodes.indexOf(playingModel.episodeItem)
                    // Position is the finished episode's index. With 10 episodes and index 9, 9 +
                    // 1 >= 10 ends the drama; with index 3, episode index 4 loads from the start.
                    // An index of -1 matches neither branch unless the list is empty.
                    if (position.plus(1) >= episodes.size) {
                        showPlayEnd()
                        dramaData?.getSource_drama_id()?.let { targetId ->
                            if (targetId.isNotEmpty()) {
                                DramaPlayerHelper.onDramaFullWatched(targetId)
                            }
                        }
                    } else if (position.plus(1) > 0) {
                        val nextEpisode = episodes.getOrNull(position.plus(1))
                        nextEpisode?.let { episodeItem ->
                            val autoConsumeTickets =
                                AppSettings.getInstance().autoConsumeUnLockTickets
                                        && AppSettings.getInstance().freeEpisodeCount >= 3
                            loadPlayDataList(
                                drama, episodeItem, 0, false, false,
                                autoAdFree = autoConsumeTickets,
                                subtitleData = subTitleData
                            )
                        }
                    }
                }
            }
            // The completion is reported as handled in every case.
            true
        }

        // Status bar padding again, for the player's own top controls.
        b.videoPlayer.getTopContainer()?.let {
            it.setPadding(
                it.paddingLeft, it.paddingTop + getStatusBarHeight(this), it.paddingRight,
                it.paddingBottom
            )
        }
        b.videoPlayer.ivBack.onClickQuickSafely(click = ActivityClickListener(this, 4))

        setNavigationBarColorAuto(this, Color.BLACK)
        initVideoBuilderMode()
        // Purchase results from the billing client go to the lazy observers; onDestroy removes the
        // same instances.
        raldeRexApp.INSTANCE.billingClientLifecycle?.run {
            inAppPurchasesUserData.observe(this@DramaPlayerActivity, inAppPayMsgObserver)
            subPurchasesLivdData.observe(this@DramaPlayerActivity, subsPayMsgObserver)
        }
        // From API level O a closure runs each time the activity reaches STARTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED, DramaPlayerActivityOnActivityCreatedClosure21x1(this@DramaPlayerActivity))
            }

        }
        // Saved state with both ids restarts from the drama id and episode id and skips the
        // intent.
        if (savedInstanceState != null) {
            val novelId = savedInstanceState.getString("drama_id")
            val episodeId = savedInstanceState.getString("episode_id")
            val playPosition = savedInstanceState.getLong("play_position")
            if (novelId != null && episodeId != null) {
                loadPlayData(
                    null, null, novelId, episodeId, null, initFlag = true
                )
                return
            }
        }
        initPlayData(intent)
    }

    /**
     * Back first restores the portrait layout and leaves full-window playback; only when the
     * player did not consume it do the exit recommendations open. The framework back handling is
     * not called.
     */
    @SuppressLint("MissingSuperCall")
    @Suppress("DEPRECATION", "IntentReset")
    override fun onBackPressed() {
        getOrientationUtils()?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        doBackPressed()
    }

    /**
     * A collapsible banner pauses playback when it shows.
     */
    override fun onBannerAdViewShow(isCollapsible: Boolean) {
        if (isCollapsible) {
            binding?.videoPlayer?.onVideoPause()
        }
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
        super.onClickSeekbar(url, *objects)
        // Moves the save throttle 300 ms back: after a seek at 10000 ms, a save can happen from
        // 12700 ms instead of 13000 ms.
        dramaProgressUpdateTimeStamp = System.currentTimeMillis() - 300L
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
        super.onClickSeekbarFullscreen(url, *objects)
        dramaProgressUpdateTimeStamp = System.currentTimeMillis() - 300L
    }

    /**
     * A start error with a URL reloads the current episode at its position, without the cache and
     * with xdataError set; the ticket rule is the same as elsewhere.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        val playVideoModel = binding?.videoPlayer?.playVideoModel
        if (!url.isNullOrEmpty() && playVideoModel != null) {
            val xdataError = true
            val freeCount = AppSettings.getInstance().freeEpisodeCount
            val autoConsume = AppSettings.getInstance().autoConsumeUnLockTickets
            val autoAdFree = autoConsume && freeCount >= 3

            dramaData?.let { loadPlayDataList(it, playVideoModel.episodeItem, playVideoModel.seekPosition, xdataError, false, autoAdFree, subTitleData) }
        }
    }

    /**
     * Teardown runs in this order: animator, subtitle output, observers, player view and player,
     * billing observers, helper state, watch-time and session logging, drama fields, ads, then
     * super, and last the receiver.
     */
    override fun onDestroy() {
        unlockTicketsAnimator?.cancel()
        unlockTicketsAnimator = null

        // Detaches the player from the subtitle output of the shared video manager when that
        // manager's player is the subtitle one.
        gSYVideoPlayer?.let {
            (GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager)?.removeTextOutput(it)
        }

        DramaPlayerHelper.freeEpisodeCountLive.removeObservers(this@DramaPlayerActivity)

        binding?.videoPlayer?.removeVisibilityListener(this)

        try {
            binding?.videoPlayer?.removeFromParent()
        } catch (_: Throwable) {
        }

        gSYVideoPlayer?.destroy()
        gSYVideoPlayer = null
        System.gc()

        raldeRexApp.INSTANCE.billingClientLifecycle?.inAppPurchasesUserData?.removeObserver(inAppPayMsgObserver)
        raldeRexApp.INSTANCE.billingClientLifecycle?.subPurchasesLivdData?.removeObserver(subsPayMsgObserver)

        DramaPlayerHelper.clear()

        // Only sessions of 10 seconds or more count: created at second 1000 and destroyed at 1045
        // gives 45, added to the stored total.
        val sessionDuration = TimeUtil.getTimeInSeconds() - t
        if (sessionDuration >= 10) {
            val watchTime = AppSettings.getInstance().userTotalWatchTime + sessionDuration
            AppSettings.getInstance().userTotalWatchTime = watchTime.toInt()
        }

        // Session length is measured from the last time drama data was applied.
        if (playSessionStart > 0) {
            dramaData?.let { drama -> UEvt.logDramaPlaySession(drama.id, TimeUtil.getTimeInSeconds() - playSessionStart) }
        }

        dramaData = null
        recommends = null
        destroyAd()

        super.onDestroy()

        // The receiver is unregistered after super; an error such as a receiver that was never
        // registered is ignored.
        try {
            this.unregisterReceiver(register)
        } catch (_: Throwable) {
        }
    }

    /**
     * setIntent comes first so later reads of intent see the new extras, then the new payload is
     * applied.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        updatePlayData(intent)
        super.onNewIntent(intent)
    }

    /**
     * Pauses all ads, then runs a background closure.
     */
    override fun onPause() {
        super.onPause()
        pauseAd()
        launch(Dispatchers.IO, block = DramaPlayerActivityOnPauseClosure(this))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Entering picture-in-picture switches the player to its compact mode and closes dialogs;
        // leaving restores it.
        if (isInPictureInPictureMode) {
            gSYVideoPlayer?.onInPictureInPictureMode()
            try {
                runOnUI { closeDialogs() }
            } catch (_: Throwable) {
            }
        } else {
            gSYVideoPlayer?.onExitPictureInPictureMode()
        }
    }

    /**
     * On a playback error the picture-in-picture action turns into start, when picture-in-picture
     * is offered and the user is VIP or reviewMode is on.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        runOnUI {
            if (!isSafeState()) return@runOnUI

            try {
                if (raldeRexApp.INSTANCE().showPIP && (raldeRexApp.getAppConfig().reviewMode || AccountManagerService.isVIP)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        updatePictureInPictureParams(false)
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * The cover is hidden once the video is prepared, and the picture-in-picture action becomes
     * pause under the same conditions as in onPlayError.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        val binding = this.binding ?: return
        binding.videoPlayer.hideThumb()

        runOnUI {
            if (!isSafeState()) return@runOnUI

            try {
                if (raldeRexApp.INSTANCE().showPIP && (AccountManagerService.isVIP || raldeRexApp.getAppConfig().reviewMode)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        updatePictureInPictureParams(true)
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        resumeAd()
        // Rechecks reward state so the ticket animation restarts after returning.
        onRewardReady()
    }

    /**
     * The animation keeps running only while another ad is still loaded; a toast reports the
     * failure either way.
     */
    override fun onRewardFailed() {
        runOnUI {
            try {
                if (getRewardLoaded()) {
                    unlockTicketsAnimator?.start()
                } else {
                    unlockTicketsAnimator?.cancel()
                }
            } catch (_: Throwable) {
            }

            ToastHelper.showToast(appStr(R.string.reward_failed))
        }
    }

    /**
     * Animates the unlock-ticket icon when an ad is loaded with a positive amount; a running
     * animation restarts on the icon.
     */
    override fun onRewardReady() {
        val binding = this.binding ?: return
        val rewardsNum = getRewardsNum()
        if (getRewardLoaded() && rewardsNum > 0) {
            unlockTicketsAnimator?.let { animator ->
                if (animator.isRunning) animator.cancel()
                animator.setTarget(binding.videoPlayer.ivUnlockTickets)
                animator.start()
            }
        }
    }

    /**
     * With picture-in-picture offered, a background closure runs after the activity stops.
     */
    override fun onStop() {
        super.onStop()
        if (raldeRexApp.INSTANCE().showPIP) {
            launch(Dispatchers.IO, block = DramaPlayerActivityOnStopClosure(this))
        }
    }

    /**
     * The top bar and the player's controls swap: when the controls show the bar hides, and the
     * other way round.
     */
    override fun onVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            binding?.llTopBar?.gone()
        } else {
            binding?.llTopBar?.visible()
        }
    }

    /**
     * Pause and resume are passed on to the banner and both reward ads, each skipped when absent.
     */
    fun pauseAd() {
        adBanner?.onPause()
        dramaReward?.onPause()
        dramaInterReward?.onPause()
    }

    /**
     * Top messages wait while the purchase popup is open; otherwise an allowed message closes
     * dialogs, pauses playback and shows.
     */
    override fun processTopUIMsg(topMsg: TopUIMsg) {
        if (isShowVIPPopup()) return

    if(TopUIMsgHelper.canShow(topMsg)){
        try {
            closeDialogs()
        } catch (_: Throwable) {
        }

        try {
            binding?.videoPlayer?.onVideoPause()
        } catch (_: Throwable) {
        }

        TopUIMsgHelper.showTopUIMsg(this, topMsg)
    }

    }

    fun resumeAd() {
        adBanner?.onResume()
        dramaReward?.onResume()
        dramaInterReward?.onResume()
    }

    /**
     * Reward result dialog. The text is reward_success_tip when continuing playback, else
     * reward_success_tip_1, formatted with reward, total and consume amount in that order. Width
     * is 80 percent of the screen, e.g. 1080 px gives 864. Back cancels it without calling either
     * callback; touches outside do not close it.
     */
    fun showDramaRewardSuccessDialog(reward: Int, total: Int, consumeAmount: Int, forContinuePlay: Boolean, payAndPlay: (() -> Unit)?, onDismiss: (() -> Unit)?) {
        val binding = AppAlertTipDialogBinding.inflate(layoutInflater)
        val contentString = appStr(if (forContinuePlay) R.string.reward_success_tip else R.string.reward_success_tip_1)
            .format(reward, total, consumeAmount)

        val dialog = Dialog(this@DramaPlayerActivity, R.style.dialog_noboder)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        val content = AndroidP.fromHtml(contentString)
        binding.txtContent.text = content
        dialog.window?.attributes?.apply {
            width = (Tools.getScreenWidth(getAppCtx()) * 0.8f).toInt()
        }
        binding.btnPlayNow.onClickQuickSafely {
            dialog.dismiss()
            payAndPlay?.invoke()
        }
        binding.btnClose.onClickQuickSafely {
            dialog.dismiss()
            onDismiss?.invoke()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        showDialogWithRef(dialog)
    }

    /**
     * Subtitle settings dialog at 60 percent width and 50 percent height, closable only with its
     * close button; the listener holds the activity weakly.
     */
    fun showPlayerCCSettingsDialog()
    {
        val activity = this@DramaPlayerActivity
        val ccView = PlayerCCSettingsLayout(activity)
        val dialog = Dialog(activity, org.quavitix.app.R.style.dialog_noboder_night)
        dialog.setContentView(ccView)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.6f).toInt()
        dialog.window?.attributes?.height = (Tools.getScreenHeight(appCtx) * 0.5f).toInt()
        ccView.binding.ivClose.onClickQuickSafely {  dialog.dismiss()  }
        ccView.ccListener = CCPlayerListener(WeakReference(activity))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(dialog)
    }

    /**
     * Error report dialog; nothing opens when fewer than six labels exist, because each radio
     * button needs one.
     */
    fun showReportErrorDialog()
    {
        val errors = splitties.init.appCtx.resources.getStringArray(org.quavitix.app.R.array.drama_error_tip_arr)
        if(errors.size < 6) return
        // Holds the playing episode's id, empty when nothing plays.
        val dramaId = binding?.videoPlayer?.playVideoModel?.episodeItem?.episode_id ?: ""
        val activity = this@DramaPlayerActivity
        val dialogBinding = ReportDramaErrorDialogBinding.inflate(LayoutInflater.from(activity))
        dialogBinding.rbCheck1.text = errors[0]
        dialogBinding.rbCheck2.text = errors[1]
        dialogBinding.rbCheck3.text = errors[2]
        dialogBinding.rbCheck4.text = errors[3]
        dialogBinding.rbCheck5.text = errors[4]
        dialogBinding.rbCheck6.text = errors[5]

        // the last option lets the user type the error
        dialogBinding.rgReportError.setOnCheckedChangeListener { _, id ->
            if(id == org.quavitix.app.R.id.rb_check6)
                dialogBinding.tvInput.visible()
            else
                dialogBinding.tvInput.gone()
        }

        dialogBinding.txtOk.onClickQuickSafely {
            // Maps the checked button to its label; the free-text choice uses the typed text or,
            // when that is empty, its label, and no choice yields an empty string.
            val errorInfo = when(dialogBinding.rgReportError.checkedRadioButtonId)
            {
                org.quavitix.app.R.id.rb_check1 -> errors[0]
                org.quavitix.app.R.id.rb_check2 -> errors[1]
                org.quavitix.app.R.id.rb_check3 -> errors[2]
                org.quavitix.app.R.id.rb_check4 -> errors[3]
                org.quavitix.app.R.id.rb_check5 -> errors[4]
                org.quavitix.app.R.id.rb_check6 -> dialogBinding.tvInput.text.toString().ifEmpty { errors[5] }
                else -> ""
            }
            if(errorInfo.isEmpty())
            {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.select_report_type_tip))
                return@onClickQuickSafely
            }
            // Without an episode id the report cannot be sent: a failure toast shows and the
            // dialog stays open.
            if(dramaId.isEmpty())
            {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.feedback_post_failed))
            }
            else
            {
                onReportSubmitClick(dialogBinding, errors, dramaId, it)
            }
        }

        val dialog = Dialog(activity, org.quavitix.app.R.style.dialog_noboder_night)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        dialogBinding.ivClose.onClickQuickSafely {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(dialog)
    }

    /**
     * Shows a loaded rewarded ad with playback paused. If the ad is not loaded or fails to show,
     * playback resumes, a new load starts immediately and a toast says the ad expired.
     */
    fun showReward(reward: XRewardAdV2, rewardCallback: RewardSuccessCallback): Boolean
    {
        val activity = this
        if(reward.isLoaded)
        {
            activity.binding?.videoPlayer?.onVideoPause()
            if( reward.showReward(activity, rewardCallback))
            {
                return true
            }
            activity.binding?.videoPlayer?.onVideoResume()
            reward.loadAdNow()
            ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
        }else {
            activity.binding?.videoPlayer?.onVideoResume()
            reward.loadAdNow()
            ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
        }
        return false
    }

    //弹出支付详细信息对话框
    fun showSKUFullDetailDialog(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo, from: String)
    {
        // pays with the details given to this dialog, whatever the popup passes back
        val gotoPay: (DateProductDetails, SimpleSKUInfo) -> Unit = { _, info ->
            this@DramaPlayerActivity.gotoPay(details, info, from)
            UEvt.logPayItemClick(info.skuId, from)
        }
        // Records the view and logs the page open, then shows the popup; its first callback
        // reloads the current episode as ad-free after a purchase.
        val currentVideo = binding?.videoPlayer?.playVideoModel
        DramaPlayerHelper.showPayInfoView()
        // The recommender log runs only when the drama has a source id.
        val sourceDramaId = dramaData?.source_drama_id ?: ""
        if(sourceDramaId.isNotEmpty())
            DramaPlayerHelper.logGorseGotoVIPDetial(sourceDramaId)
        UEvt.logPayPageOpen(simpleSKUInfo.skuId.toString(), simpleSKUInfo.skuId, currentVideo?.episodeItem?.episode_id ?: "")
        val popup = FullSKUDetailPopup(this)
        popup.setData(from,details,simpleSKUInfo,
            {
               reloadAfterPay(true)
            },
            gotoPay,
            DramaPlayerActivityShowSKUFullDetailDialogPopupWindowClosure1x2(popup,this),
            DramaPlayerActivityShowSKUFullDetailDialogPopupWindowClosure1x3(popup))
        showPopuWindowAtCenter(popup)
    }

    /**
     * Loads from play data with the same spinner handling as the other loaders; the episode and
     * the play data are passed to the success closure.
     */
    private fun loadData(playData: UDramaPlayData, xdataError: Boolean)
    {
        val model = playData.dramaInfo
        val episodeItem = playData.episodeItem
        viewModel.execute(block = DramaPlayerActivityLoadDataClosure5(model))
            .onStart {
                hideRetryView()
                val binding = binding ?: return@onStart
                binding.videoPlayer.gone()
                binding.idLoading.visible()
                binding.idLoading.start()
                binding.videoPlayer.hideThumb()
            }
            .onSuccess(block = DramaPlayerActivityLoadDataClosure7(this, episodeItem, playData))
            .onError(block = DramaPlayerActivityLoadDataClosure8(this, model))
    }

    /**
     * Exit recommendations dialog. The tip and the list hide when empty, the continue-exit button
     * is always hidden, and the close button only dismisses; backing out cancels the dialog and
     * finishes the activity.
     */
    fun showURecommendDramaDialog(context: LegdoBaseActivity<*,*>, dramaList: List<UNovel>, tip : String, from: String)
    {
        val binding = DramaPlayerRecommendsDialogBinding.inflate(context.layoutInflater)
        val playSourceDialog = Dialog(context, org.quavitix.app.R.style.dialog_noboder_night)
        playSourceDialog.setContentView(binding.root)
        if(tip.isEmpty())
            binding.tvTip.gone()
        else {
            binding.tvTip.visible()
            binding.tvTip.text = tip
        }
        binding.btnContinueExit.gone()
        binding.recommendsView.isVisible = dramaList.isNotEmpty()
        if(binding.recommendsView.isVisible)
            binding.recommendsView.setData0(dramaList,
                DramaPlayerActivityShowURecommendDramaDialogDialogClosure1x1(playSourceDialog, this))

        playSourceDialog.window?.setGravity(Gravity.CENTER)
        playSourceDialog.window?.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.85f).toInt()
        binding.btnClose.onClickQuickSafely {
            playSourceDialog.dismiss()
        }

        playSourceDialog.setOnCancelListener { finish() }
        playSourceDialog.setCancelable(true)
        context.showDialogWithRef(playSourceDialog)
        // the exit hint is shown at most five times
        val count = AppSettings.instance.exitPlayerBackKeyTipCount()
        if(count < 5)
        {
            AppSettings.instance.exitPlayerBackKeyTipCount(count + 1)
            ToastHelper.showToast(org.quavitix.app.R.string.exit_confirm_tip)
        }
    }

    /**
     * Unlock-ticket info dialog, 78 percent wide and half the screen high. The watch-ad text shows
     * the current reward amount but at least 1, and the button is enabled by the rewardLoaded
     * flag.
     */
    fun showUnlockTicketsInfoDialog()
    {
        val dialogBinding = AppUnlockticketInfoDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this, org.quavitix.app.R.style.dialog_noboder_night)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.78f).toInt()
        dialog.window?.attributes?.height = (Tools.getScreenHeight(appCtx) * 0.50f).toInt()

        val freeModel = AppSettings.instance.freeEpisodeCount

        dialogBinding.txtInfo.text = AndroidP.fromHtml(String.format(
            appStr(org.quavitix.app.R.string.unlocktickets_tip_info), freeModel,0))
        dialogBinding.btnClose.onClickQuickSafely {
            dialog.dismiss()
        }
        dialogBinding.tvWatchAd.text = AndroidP.fromHtml(String.format(
            appStr(org.quavitix.app.R.string.watch_ad_unlock_now),Math.max(1,getRewardsNum())))
        dialogBinding.tvWatchAd.setEnabled(rewardLoaded)
        dialogBinding.tvWatchAd.onClickQuickSafely {
            onUnlockViewClick(this, it)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        showDialogWithRef(dialog)
    }

    /**
     * Uses the drama purchase dialog when a drama and an episode are loaded, else the base dialog.
     */
    override fun showVIPDialog()
    {
        val dramaData = this.dramaData
        val playVideoModel = binding?.videoPlayer?.playVideoModel
        if(dramaData != null && playVideoModel != null)
            showPlayerVIPDialog(dramaData, playVideoModel)
        else
            super.showVIPDialog()
    }

    /**
     * No app bar for the base class to manage.
     */
    override fun titleBar(): AppBarLayout? {
        return null
    }

    override fun onRewardLoadFailed(errorCode: Int) {
    }

    override fun clickForFullScreen() {
    }

    /**
     * Subtitle settings callbacks. The activity is held through a weak reference so an open dialog
     * does not keep it alive; events after it is collected or destroyed are ignored.
     */
    class CCPlayerListener(var wr: WeakReference<DramaPlayerActivity>) : PlayerCCSettingsLayout.CCListener {
        override fun onSwitchCCMode(openCC: Boolean) {
            val acContext = wr.get()
            if (acContext != null && !AndroidP.isActivityDestroyed(acContext)) {
                // Mode changes close the dialog first, while language changes apply first and then
                // close it.
                runCatching { acContext.closeDialogs() }
                if (openCC) {
                    acContext.binding?.videoPlayer?.openCC()
                } else {
                    acContext.binding?.videoPlayer?.closeCC()
                }
            }
        }

        override fun onSwitchLanguage(lanCode: String) {
            val acContext = wr.get()
            if (acContext != null && !AndroidP.isActivityDestroyed(acContext)) {
                acContext.binding?.videoPlayer?.switchSubTitle(lanCode)
                runCatching {
                    acContext.closeDialogs()
                }
            }
        }
    }

    /**
     * Loads from a UDramaData payload with the same spinner handling and episode choice as the
     * UNovel loader.
     */
    private fun loadData(dramaData: UDramaData) {
        val dramaId = dramaData.id
        viewModel.execute(block = DramaPlayerActivityLoadDataClosure9(dramaId, dramaData))
            .onStart {
                hideRetryView()
                binding?.let { binding ->
                    binding.videoPlayer.gone()
                    binding.idLoading.visible()
                    binding.idLoading.start()
                    binding.videoPlayer.hideThumb()
                }
            }
            .onSuccess {
                val book = it.drama
                val episodeData = it.episodeData
                binding?.let { binding ->
                    binding.videoPlayer.visible()
                    binding.videoPlayer.showFollowView()
                    binding.idLoading.gone()
                    binding.idLoading.reset()
                    UEvt.logDramaInfoStart(book.id, true)

                    val lastWatchEpisode = book.lastWatchEpisode


                    // Last watched episode if still listed, else the first; null for an empty
                    // list.
                    val lastChapter = episodeData.data.run {
                        val find = find { it.episode_id == lastWatchEpisode?.episode_id }
                        find ?: firstOrNull()
                    }
                    updateDramaDataFromCallback(
                        book,
                        episodeData,
                        lastChapter,
                        it.subTitleData,
                    )
                }
            }
            .onError(block = DramaPlayerActivityLoadDataClosure12(dramaId, this))
    }

    /**
     * Loads by id; the episode id goes to the success closure and, with the drama id, to the error
     * closure.
     */
    internal fun loadData(dramaId: String, episodeId: String?) {
        viewModel.execute(block = DramaPlayerActivityLoadDataClosure13(dramaId, this))
            .onStart {
                hideRetryView()
                binding?.let { binding ->
                    binding.videoPlayer.gone()
                    binding.idLoading.visible()
                    binding.idLoading.start()
                    binding.videoPlayer.hideThumb()
                }
            }
            .onSuccess(block = DramaPlayerActivityLoadDataClosure15(episodeId, this))
            .onError(block = DramaPlayerActivityLoadDataClosure16(dramaId, this, episodeId))
    }

    /**
     * Same flow as the other showReward, but a failed show reloads with the ad's automatic delay
     * instead of immediately.
     */
    private fun showReward(
        reward: XInterRewardAd,
        rewardCallback: RewardSuccessCallback
    ): Boolean {
        if (reward.isLoaded()) {
            binding?.videoPlayer?.onVideoPause()
            if (reward.showReward(this, rewardCallback)) {
                return true
            } else {
                binding?.videoPlayer?.onVideoResume()
                reward.loadAdWithAutoDelay()
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
            }
        } else {
            binding?.videoPlayer?.onVideoResume()
            reward.loadAdWithAutoDelay()
            ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
        }
        return false
    }
}
