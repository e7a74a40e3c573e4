package org.dalsano.player

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.annotation.RequiresApi
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.quavitix.app.databinding.AppAlertTipDialogBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.extension.removeFromParent
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.exosubtitle.GSYExoSubTitlePlayerManager
import org.dalsano.player.exosubtitle.GSYExoSubTitleVideoManager
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.TopUIMsg
import org.dalsano.shortdrama.toppush.TopUIMsgHelper

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback, onVisibilityChangedListener, XFBannerV2.BannerAdViewListener {

    override fun onBannerAdViewShow(isCollapsible: Boolean) {
        if (isCollapsible) {
            binding?.videoPlayer?.onVideoPause()
        }
    }

    @JvmField
    var subTitleData: SubtitleHelper.SubtitleData? = null

    var recommends: Pair<String, List<UNovel>>? = null

    @JvmField
    var dramaData: UNovel? = null

    var dramaReward: XRewardAdV2? = null

    var dramaInterReward: XInterRewardAd? = null

    var adBanner: XFBannerV2? = null

    var adInited = false

    private var dramaProgressUpdateTimeStamp = 0L

    var unlockTicketsAnimator: Animator? = null

    var playSessionStart = 0L
    private var t = 0L

    var drama_id: String = ""

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
        super.onClickSeekbar(url, *objects)
        // Backdating the progress timestamp by 300 ms makes the next progress save treat the seek
        // as already due, so the new position is stored without waiting a full interval.
        dramaProgressUpdateTimeStamp = System.currentTimeMillis() - 300L
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
        super.onClickSeekbarFullscreen(url, *objects)
        // Same backdating as the inline seekbar, so a seek in fullscreen saves progress just as
        // soon.
        dramaProgressUpdateTimeStamp = System.currentTimeMillis() - 300L
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        val playVideoModel = binding?.videoPlayer?.playVideoModel
        if (!url.isNullOrEmpty() && playVideoModel != null) {
            val xdataError = true
            val freeCount = AppSettings.getInstance().freeEpisodeCount
            val autoConsume = AppSettings.getInstance().autoConsumeUnLockTickets
            // Ad-free auto unlock needs both the auto-consume setting and a free episode count of
            // at least 3; for example, 2 free episodes with auto-consume on still means false.
            val autoAdFree = autoConsume && freeCount >= 3

            // Reloads the same episode at its saved seek position, with the error flag set,
            // keeping the current subtitles. Nothing happens when the URL is empty or no play
            // model exists.
            dramaData?.let { loadPlayDataList(it, playVideoModel.episodeItem, playVideoModel.seekPosition, xdataError, false, autoAdFree, subTitleData) }
        }
    }

    override fun onDestroy() {
        unlockTicketsAnimator?.cancel()
        unlockTicketsAnimator = null

        // The subtitle text output is removed while the player still exists, because it becomes
        // null just below.
        gSYVideoPlayer?.let {
            (GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager)?.removeTextOutput(it)
        }

        DramaPlayerHelper.freeEpisodeCountLive.removeObservers(this@DramaPlayerActivity)

        binding?.videoPlayer?.removeVisibilityListener(this)

        // Removal from the parent may throw during teardown; a failure here must not stop the
        // release steps that follow.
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

        // Sessions shorter than 10 seconds are not added to the total watch time. The sum is
        // narrowed to Int before it is stored.
        val sessionDuration = TimeUtil.getTimeInSeconds() - t
        if (sessionDuration >= 10) {
            val watchTime = AppSettings.getInstance().userTotalWatchTime + sessionDuration
            AppSettings.getInstance().userTotalWatchTime = watchTime.toInt()
        }

        // A zero start means no play session began, so no session event is logged.
        if (playSessionStart > 0) {
            dramaData?.let { drama -> UEvt.logDramaPlaySession(drama.id, TimeUtil.getTimeInSeconds() - playSessionStart) }
        }

        dramaData = null
        recommends = null
        destroyAd()

        // The receiver is unregistered after super.onDestroy(). An exception from a receiver that
        // was never registered is ignored.
        super.onDestroy()

        try {
            this.unregisterReceiver(getRegister())
        } catch (_: Throwable) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent comes first so later getIntent() calls see the new intent and not the one that
        // launched the activity.
        setIntent(intent)
        updatePlayData(intent)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        pauseAd()
        launch(Dispatchers.IO, block = DramaPlayerActivityOnPauseClosure(this))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            gSYVideoPlayer?.onInPictureInPictureMode()
            try {
                // Dialogs are closed whenever picture-in-picture starts, because the small window
                // cannot show them. Failures are ignored so the mode change still finishes.
                runOnUI { closeDialogs() }
            } catch (_: Throwable) {
            }
        } else {
            gSYVideoPlayer?.onExitPictureInPictureMode()
        }
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        runOnUI {
            // Skips the work once the activity is no longer in a safe state, since the callback
            // may arrive after it is finishing.
            if (!isSafeState) return@runOnUI

            try {
                // Picture-in-picture is turned off after a playback error, only where it is
                // offered at all (review mode or VIP) and only on API 26 and later.
                if (raldeRexApp.INSTANCE().showPIP && (raldeRexApp.getAppConfig().reviewMode || AccountManagerService.isVIP())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        updatePictureInPictureParams(false)
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        val binding = this.binding ?: return
        binding.videoPlayer.hideThumb()

        runOnUI {
            if (!isSafeState) return@runOnUI

            try {
                // Picture-in-picture is enabled once the video is prepared, under the same
                // conditions that disable it on error.
                if (raldeRexApp.INSTANCE().showPIP && (AccountManagerService.isVIP() || raldeRexApp.getAppConfig().reviewMode)) {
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
        // The unlock-tickets animation is re-checked on resume, because reward state may have
        // changed while the activity was in the background.
        onRewardReady()
    }

    override fun onRewardFailed() {
        runOnUI {
            try {
                // After a failure, the animation keeps running only if a reward is still loaded.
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

    override fun onRewardReady() {
        val binding = this.binding ?: return
        val rewardsNum = getRewardsNum()
        if (getRewardLoaded() && rewardsNum > 0) {
            // The animator is cancelled and re-targeted before starting, so repeated ready
            // callbacks never run it twice at once.
            unlockTicketsAnimator?.let { animator ->
                if (animator.isRunning) animator.cancel()
                animator.setTarget(binding.videoPlayer.ivUnlockTickets)
                animator.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (raldeRexApp.INSTANCE().showPIP) {
            launch(Dispatchers.IO, block = DramaPlayerActivityOnStopClosure(this))
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        // The top bar hides while the player controls are visible and shows again when they hide.
        if (visibility == View.VISIBLE) {
            binding?.llTopBar?.gone()
        } else {
            binding?.llTopBar?.visible()
        }
    }

    fun pauseAd() {
        adBanner?.onPause()
        dramaReward?.onPause()
        dramaInterReward?.onPause()
    }

    override fun processTopUIMsg(topMsg: TopUIMsg) {
        // A top message is never shown over the VIP popup.
        if (isShowVIPPopup) return

    if(TopUIMsgHelper.canShow(topMsg)){
        try {
            // Dialogs are closed and playback paused before the message appears. Either step may
            // fail without stopping the message.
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
            // The dialog width is 80% of screen width; for example, a 1080 px screen gives 864 px.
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
        // Back can dismiss the dialog, but a touch outside it cannot. A back dismissal does not
        // call onDismiss.
        dialog.setCanceledOnTouchOutside(false)
        showDialogWithRef(dialog)
    }
}
