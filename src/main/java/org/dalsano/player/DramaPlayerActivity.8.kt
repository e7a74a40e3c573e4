package org.dalsano.player

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import compat.ReceiverCompat
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.setNavigationBarColorAuto
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.shortdrama.db.getSource_drama_id
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

@SuppressLint("SetTextI18n")
class DramaPlayerActivity :
    BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback, onVisibilityChangedListener, XFBannerV2.BannerAdViewListener {
    internal var dramaData: UNovel? = null
    internal var episodeData: UNovelEpisodeData? = null
    internal var subTitleData: SubtitleHelper.SubtitleData? = null
    var unlockTicketsAnimator: Animator? = null
        private set
    internal val cacheVideoModels: MutableList<UDramaVideoModel> = mutableListOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, registration goes through ReceiverCompat. Older versions use the plain
            // call, and any failure is swallowed so startup continues.
            ReceiverCompat.registerReceiver(this, register, IntentFilter("drama_play_status_stopwatch_control"))
        } else {
            try {
                registerReceiver(register, IntentFilter("drama_play_status_stopwatch_control"))
            } catch (e: Throwable) {
                // Dynamic receiver not registered.
            }
        }
        // The receiver is already registered even when there is no binding and setup stops here.
        val b = binding ?: return
        unlockTicketsAnimator =
            AnimatorInflater.loadAnimator(getAppCtx(), R.animator.coin_flip_animation)
        //处理状态样式
        b.llTopBar.let {
            // Top padding grows by the status bar height so the bar sits below the status bar.
            // Running this again would add the height a second time.
            it.setPadding(
                it.paddingLeft, it.paddingTop + getStatusBarHeight(this), it.paddingRight,
                it.paddingBottom
            )
        }
        b.videoPlayer.addVisibilityListener(this)
        b.topBack.setOnClickListener(ActivityClickListener(this, 2))
        b.llReportError.setOnClickListener(ActivityClickListener(this, 3))
        b.videoPlayer.setReportErrorHandler {
            showReportErrorDialog()
        }
        initPiP()
        b.videoPlayer.setShowUnlockTickets {
            // The tickets dialog opens only once a reward ad is loaded. Otherwise a toast shows
            // the free episode count with 0 as the second argument, and the coin animation is
            // cancelled.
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

        b.videoPlayer.setShowCCSettingsDialog {
            // Subtitle settings need subtitle data first and VIP second. Each failing check shows
            // its own toast.
            if (subTitleData?.data?.isNotEmpty() == true) {
                if (AccountManagerService.isVIP()) {
                    showPlayerCCSettingsDialog()
                } else {
                    ToastHelper.showToast(appStr(R.string.subtitle_block_for_vip))
                }
            } else {
                ToastHelper.showToast(appStr(R.string.subtitle_translation_tip))
            }
        }

        // Changes to the free episode count refresh the UI on the main thread.
        DramaPlayerHelper.getFreeEpisodeCountLive().observe(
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
            dramaData?.let { data ->
                val shareConfig = raldeRexApp.appConfig.shareDataConfig ?: return@let
                val name = b.videoPlayer.playVideoModel?.episodeItem?.formatTitle() ?: ""
                val eid = b.videoPlayer.playVideoModel?.episodeItem?.episode_id ?: ""
                // The share request shows progress on start. On success it uses the drama, the
                // episode title and id captured here, and the share config.
                viewModel.execute(block = DramaPlayerActivityOnActivityCreatedClosure13x1x1(2))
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
            dramaData?.let {
                val isFav = AccountManagerService.isFav(it)
                if (!isFav) {
                    AccountManagerService.fav(it)
                    // The shelf add or remove event is posted with the drama id so other screens
                    // can update their lists.
                    LiveEventBus.get(APPMSG.ADD_SHELF.toString()).post(it.id)
                    ToastHelper.showToast(
                        appStr(R.string.add_following_tip)
                    )
                } else {
                    AccountManagerService.unFav(it)
                    ToastHelper.showToast(
                        appStr(R.string.remove_following_tip)
                    )
                    LiveEventBus.get(APPMSG.REMOVE_SHELF.toString()).post(it.id)
                }
                // isFav was read before the toggle, so !isFav is the new follow state.
                b.videoPlayer.updateFollowStatus(!isFav)
            }
        }.setOnDramaRateUpHandler { _ ->
            dramaData?.let {
                val playModel = b.videoPlayer.playVideoModel
                // rated is read before updateRateUps, so the status passed to the player reflects
                // the state before this tap.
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
                // Tickets are spent automatically only when the setting is on and freeEpisodeCount
                // is at least 3. With a count of 2, the episode loads without autoAdFree.
                val autoConsumeTickets = AppSettings.getInstance().autoConsumeUnLockTickets &&
                        AppSettings.getInstance().freeEpisodeCount >= 3
                loadPlayDataList(
                    it, videoModel.episodeItem, videoModel.seekPosition, true, false, autoAdFree = autoConsumeTickets,
                    subtitleData = subTitleData
                )
            }
        }.setPlayVideoAutoCompletedHandler { playingModel ->
            AppSettings.getInstance().userWatchEpisNum += 1
            // The cache is a queue whose head is the episode now playing. The next cached model is
            // used only when that head equals the model that just finished; otherwise playback
            // falls back to the episode list below.
            val targetSource = cacheVideoModels.firstOrNull()
            val isEqual = targetSource == playingModel
            val model = if (isEqual) {
                // Drop the finished head; the new head becomes the model to play.
                cacheVideoModels.removeFirstOrNull()
                cacheVideoModels.firstOrNull()
            } else {
                null
            }
            val d = model?.apply {
                dramaData?.let { __data ->
                    if (!triggleUserReview(DramaPlayerActivityOnActivityCreatedClosure17x1x1x1(this@DramaPlayerActivity, __data, this))) {
                        // Play and preload only when triggleUserReview returns false. On true, the
                        // closure passed to it carries the drama and model on.
                        play(__data, this@apply)
                        preloadCache(this@apply)
                    }
                }
            }

            // Returning true here stops the episode-list fallback from also loading an episode.
            if (d != null) {
                return@setPlayVideoAutoCompletedHandler true
            }
            /**
             * 无限定数据的时候播放结束后，用新的数据拉取播放器
             */
            dramaData?.let { __dramaData ->
                episodeData?.data?.let { episodes ->
                    val position = episodes.indexOf(playingModel.episodeItem)
                    // This is the last episode, or the list is empty (0 >= 0). Either way the end
                    // screen shows and the drama is marked fully watched.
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
                                __dramaData, episodeItem, 0, false, false,
                                autoAdFree = autoConsumeTickets,
                                subtitleData = subTitleData
                            )
                        }
                    }
                }
            }
            true
        }

        b.videoPlayer.topContainer?.let {
            it.setPadding(
                it.paddingLeft, it.paddingTop + getStatusBarHeight(this), it.paddingRight,
                it.paddingBottom
            )
        }
        b.videoPlayer.ivBack.onClickQuickSafely(click = ActivityClickListener(this, 4))

        setNavigationBarColorAuto(this, Color.BLACK)
        initVideoBuilderMode()
        raldeRexApp.INSTANCE.billingClientLifecycle?.run {
            inAppPurchasesUserData.observe(this@DramaPlayerActivity, inAppPayMsgObserver)
            subPurchasesLivdData.observe(this@DramaPlayerActivity, subsPayMsgObserver)
        }
        // The STARTED-scoped collection runs only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED, DramaPlayerActivityOnActivityCreatedClosure21x1(this@DramaPlayerActivity))
            }

        }
        // After recreation, the saved drama and episode ids reload the episode. Returning early
        // skips initPlayData, so the launch intent is not replayed.
        if (savedInstanceState != null) {
            val novelId = savedInstanceState.getString("drama_id")
            val episodeId = savedInstanceState.getString("episode_id")
            val playPosition = savedInstanceState.getLong("play_position")
            // Both ids are needed; if either is missing, startup falls back to the intent.
            if (novelId != null && episodeId != null) {
                loadPlayData(
                    null, null, novelId, episodeId, null, initFlag = true
                )
                return
            }
        }
        initPlayData(intent)
    }

    @SuppressLint("MissingSuperCall")
    @Suppress("DEPRECATION", "IntentReset")
    override fun onBackPressed() {
        // The orientation is reset before back handling.
        getOrientationUtils()?.backToProtVideo()
        // If back only exits window fullscreen, the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        doBackPressed()
    }

    companion object {

    }
}
