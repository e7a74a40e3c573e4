/*
 * Runs a short-drama player screen that turns one of four launch extras into a loaded drama and
 * its episode list, then plays, resumes, gates and advances episodes. Parsing in parsePlayData
 * feeds loadPlayData, which picks one loadData overload; each overload's success path ends in
 * updateDramaData, which stores dramaData and episodeData and calls play. play either hands a
 * model to the video player or, for VIP episodes, saves progress and shows the pay view, whose
 * callbacks reload through loadData by id. Player callbacks registered in onActivityCreated report
 * progress, completion, follow taps and orientation requests. They rely on playingModel and the
 * two stored drama fields.
 */
package org.dalsano.player

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import androidx.activity.viewModels

import com.google.android.material.appbar.AppBarLayout
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus

import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityYtVideoPlayerBinding
import org.dalsano.billing.PayHelper
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.alert
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getNavigationBarHeight
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.setNavigationBarColorAuto
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.widget.YTDramaEpisodeHorizontalPopupMenu
import org.dalsano.player.widget.YTDramaEpisodePopupMenu
import org.dalsano.player.yt.YTDramaPlayData
import org.dalsano.player.yt.YTDramaVideoModel
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.db.setLastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.api.bean.EpisodeItem

class YTDramaPlayerActivity : LegdoBaseActivity<ActivityYtVideoPlayerBinding, BillingViewModel>(true, Theme.Dark, Theme.Dark), onVisibilityChangedListener {

    /**
     * Wall-clock millis of the last progress save; the progress handler saves at most once per
     * 1500 ms of this value.
     */
    var dramaProgressUpdateTimeStamp: Long = 0
    /**
     * The model most recently passed to play; player callbacks carrying any other model are
     * ignored, so late events from a replaced episode do not log or save.
     */
    var playingModel: YTDramaVideoModel? = null

    /**
     * Seconds used by onDestroy to add watch time; loadPlayData resets it for three of its four
     * branches, all but the playData one.
     */
    private var activityStartSeconds = TimeUtil.getTimeInSeconds()
    /**
     * Set by updateDramaData; stays 0 until a drama has loaded, which gates the session log in
     * onDestroy and the posts in onPause.
     */
    var playSessionStart: Long = 0
    /**
     * Reset to false whenever the VIP view is shown and set to true only when its pay handler
     * opens payment.
     */
    var hasLanuchBilling = false
    private var dramaData: UNovel? = null
    private var episodeData: UNovelEpisodeData? = null

    override val viewModel: BillingViewModel by viewModels()

    override fun getViewBinding() = ActivityYtVideoPlayerBinding.inflate(layoutInflater)
    /**
     * Wires every player callback before initPlayData starts loading, so the first progress or
     * completion event already finds its handler.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Adds the status bar height to the top bar's existing top padding so its content sits
        // below the status bar.
        binding.llTopBar.setPadding(
            binding.llTopBar.paddingLeft,
            binding.llTopBar.paddingTop + getStatusBarHeight(),
            binding.llTopBar.paddingRight,
            binding.llTopBar.paddingBottom
        )
        // The activity receives player visibility changes in onVisibilityChanged; the listener is
        // removed again in onDestroy.
        binding.videoPlayer.addVisibilityListener(this)
        binding.topBack.setOnClickListener { finish() }
        binding.videoPlayer.init(isPortrait, lifecycle)
        binding.videoPlayer.failedHandler = YTDramaPlayerActivityOnActivityCreatedClosure3
        binding.videoPlayer.playingOnCompeleteHandler = YTDramaPlayerActivityOnActivityCreatedClosure4
        // Opens the episode menu; it shows nothing until the drama and a fully loaded episode list
        // are stored.
        binding.videoPlayer.dramaInfoHandler = setDramaInfoHandler@{
            showDramaEpisodeMenu()
        }

        // Toggles follow state from the value read before the change, and passes the new state,
        // the negation of that value, to the player. It does nothing before dramaData is set.
        binding.videoPlayer.followHandler = setFollowHandler@{
            dramaData?.let {
                val isFav = AccountManagerService.isFav(it)
                if (!isFav) {
                    AccountManagerService.fav(it)
                    ToastHelper.showToast(appStr(R.string.add_following_tip))
                } else {
                    AccountManagerService.unFav(it)
                    ToastHelper.showToast(appStr(R.string.remove_following_tip))
                }
                binding.videoPlayer.updateFollowStatus(!isFav)
            }
        }

        // Receives the playback position for a model. Only events for playingModel are handled:
        // the position is copied to the player's model, start, 5000 and near-end thresholds are
        // logged, and progress is saved on a throttle.
        binding.videoPlayer.processHandler = setProcessHandler@{ model, duration ->
            if (model == playingModel) {
                binding.videoPlayer.playVideoModel?.seekPosition = duration
                // Positions of 15 or less count as a start. This branch has no once-only check,
                // unlike the two below.
                if (duration <= 15) {
                    binding.videoPlayer.playVideoModel?.let {
                        it.logStart = true
                        UEvt.logMediaStart(it.episodeItem.novel_id, it.episodeItem.episode_id)
                    }
                } else if (duration >= 5000) {
                    binding.videoPlayer.playVideoModel?.let {
                        if (!it.log5S) {
                            it.log5S = true
                            UEvt.logMediaPlay5SPlus(it.episodeItem.novel_id, it.episodeItem.episode_id)
                        }
                    }
                }
                // Counts as fully played when within 1500 of the player's duration, e.g. position
                // 9000 with duration 10000 gives 10500 ≥ 10000. The > 15 test keeps the start case
                // out.
                if (duration > 15 && duration + 1500 >= binding.videoPlayer.duration) {
                    binding.videoPlayer.playVideoModel?.let {
                        if (!it.logFully) {
                            it.logFully = true
                            UEvt.logMediaPlayFullyComplete(it.episodeItem.novel_id, it.episodeItem.episode_id)
                        }
                    }
                }
                // Throttle example: last save at 1000 ms, event at 2200 ms gives 1200 < 1500, so
                // no save; at 2600 ms it saves and moves the stamp.
                if (System.currentTimeMillis() - dramaProgressUpdateTimeStamp >= 1500) {
                    dramaData?.let {
                        model.seekPosition = duration
                        it.lastWatchOffset = duration
                        // The drama, with lastWatchOffset just updated, is handed to a background
                        // block built from it; the timestamp moves only when dramaData exists.
                        viewModel.execute(block = YTDramaPlayerActivityOnActivityCreatedClosure7x4x1(it))

                        dramaProgressUpdateTimeStamp = System.currentTimeMillis()
                    }
                }
            }
        }
        // Chooses what follows a finished episode and returns true on every path. The
        // watched-episode counter is bumped before any check, even for stale models.
        binding.videoPlayer.playVideoAutoCompletedHandler = setPlayVideoAutoCompletedHandler@{
            AppSettings.getInstance().apply {
                userWatchEpisNum += 1
            }
            // Before any episode has been played there is nothing to advance from.
            val currentModel = playingModel ?: return@setPlayVideoAutoCompletedHandler true
            if (currentModel == it) {
                val currentData = episodeData
                // indexOf uses the chapters' equality; -1 means the finished episode is not in the
                // stored list and the first block is skipped.
                val currentData1 = currentData?.data?.indexOf(it.episodeItem) ?: -1
                if (currentData1 >= 0) {
                    val nextEpisode = currentData?.data?.getOrNull(currentData1 + 1)
                    if (nextEpisode != null) {
                        // With a next episode, a review prompt may take over. If triggleUserReview
                        // returns false the next episode plays from 0 here; if true, playing it is
                        // left to the closure built with this activity, drama and episode.
                        dramaData?.let { drama ->
                            if (!triggleUserReview(YTDramaPlayerActivityOnActivityCreatedClosure8x1x1x1(this@YTDramaPlayerActivity, drama, nextEpisode))) {
                                play(drama, nextEpisode, 0)
                            }
                            return@setPlayVideoAutoCompletedHandler true
                        }
                    }

                }
            }
            // Fallback when the first block did not return. Example with list [e1, e2, e3]:
            // finishing e3 gives index 3 ≥ size 3, so showPlayEnd runs. A model not in the list
            // gives index 0, which is neither ≥ size nor > 0, so nothing happens. An empty list
            // gives 0 ≥ 0 and also ends with showPlayEnd.
            dramaData?.let { drama ->
                episodeData?.data?.let { episodes ->
                    val nextEpisode = episodes.indexOf(currentModel.episodeItem) + 1
                    if (nextEpisode >= episodes.size) {
                        showPlayEnd()
                    } else if (nextEpisode > 0) {
                        val episodeItem = episodes.getOrNull(nextEpisode)
                        if (episodeItem != null) {
                            play(drama, episodeItem, 0)
                        }
                    }
                }
            }
            return@setPlayVideoAutoCompletedHandler true
        }

        binding.videoPlayer.orientationHandler = setOrientationHandler@{
            switchScreenOrientation()
        }
        // Same status-bar offset as the top bar, applied to the player's own top container.
        binding.videoPlayer.topContainer.setPadding(
            binding.videoPlayer.topContainer.paddingLeft,
            binding.videoPlayer.topContainer.paddingTop + getStatusBarHeight(),
            binding.videoPlayer.topContainer.paddingRight,
            binding.videoPlayer.topContainer.paddingBottom
        )
        binding.videoPlayer.ivBack.onClickQuickSafely { finish() }
        setNavigationBarColorAuto(Color.BLACK)
        // Loading is started only after all handlers above are attached.
        initPlayData(intent)
        // Both billing observers are lazy singletons, so the same instances are removed in
        // onDestroy.
        raldeRexApp.INSTANCE.billingClientLifecycle?.let {
            it.inAppPurchasesUserData.observe(this@YTDramaPlayerActivity, inAppPayMsgObserver)
            it.subPurchasesLivdData.observe(this@YTDramaPlayerActivity, subsPayMsgObserver)
        }
    }

    /**
     * Detaches listeners and observers, then records watch time and the play session before the
     * base class tears down.
     */
    override fun onDestroy() {
        binding?.videoPlayer?.removeVisibilityListener(this)
        raldeRexApp.INSTANCE.billingClientLifecycle?.inAppPurchasesUserData?.removeObserver(inAppPayMsgObserver)
        raldeRexApp.INSTANCE.billingClientLifecycle?.subPurchasesLivdData?.removeObserver(subsPayMsgObserver)
        // Example: started at second 1000 and destroyed at 1012 adds 12 to the total watch time.
        // Destroyed at 1008, the 8 seconds are below the 10-second floor and are dropped.
        val watchTime = (TimeUtil.getTimeInSeconds() - activityStartSeconds)
        if (watchTime >= 10) {
            AppSettings.getInstance().apply {
                userTotalWatchTime += watchTime.toInt()
            }
        }
        // Only logged after updateDramaData has stamped a session start.
        if (playSessionStart > 0) {
            dramaData?.let { drama ->
                UEvt.logDramaPlaySession(drama.id, TimeUtil.getTimeInSeconds() - playSessionStart)
            }
        }
        super.onDestroy()
    }

    /**
     * Shows a popup flush with the right edge and top of the screen, keeping one popup at a time
     * in showingPopUp.
     */
    fun showPopuWindowAtRight(popup: PopupWindow) {
        if (popup.isShowing) return
        // Any other popup still open is dismissed first, so only one popup is tracked at a time.
        if (showingPopUp != null) {
            showingPopUp?.dismiss()
            showingPopUp = null
        }
        popup.animationStyle = R.style.right_dialog_style
        val ht = Math.max(getNavigationBarHeight(), 48.dp)
        val binding = binding ?: return
        // Example: screen width 1080 and popup width 400 gives x = 680.
        val x = Tools.getScreenWidth(appCtx) - popup.width
        popup.showAtLocation(binding.root, Gravity.NO_GRAVITY, x, 0)
        popup.contentView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right))
        showingPopUp = popup
    }

    /** Loads by drama id again, e.g. from a retry button of the load handlers. */
    internal fun loadDataById(dramaId: String, xdataError: Boolean = true, fromCache: Boolean = true) {
        loadData(dramaId, xdataError, fromCache)
    }

    /**
     * Loads a drama by id. On success it resumes the stored last-watched episode at its saved
     * offset, or starts the first episode at 0 when that episode is no longer in the list.
     */
    private fun loadData(dramaId: String, xdataError: Boolean = true, useCache: Boolean = true) {
        viewModel.execute(block = YTDramaPlayerActivityLoadDataClosure13(dramaId))
            .onStart {
                val binding = binding
                if (binding == null) {
                    return@onStart
                }
                hideRetryView()
                binding.videoPlayer.gone()
                binding.idLoading.visible()
                binding.idLoading.start()
                binding.videoPlayer.hideThumb()
            }
            .onSuccess {
                val binding = binding
                if (binding == null) {
                    return@onSuccess
                }
                val dramaInfo = it["drama"] as UNovel
                val lastWatch = it["episode"] as UNovelEpisodeData
                binding.videoPlayer.visible()
                binding.videoPlayer.showFollowView()
                binding.idLoading.gone()
                binding.idLoading.reset()
                UEvt.logDramaInfoStart(dramaInfo.id, true)
                // Matches the whole stored chapter by equality, unlike the other overloads, which
                // compare only episode_id.
                var lastWatchepisode = lastWatch.data.find { drama ->
                    drama == dramaInfo.lastWatchEpisode
                }
                // When the saved episode is missing the offset is cleared too, so the fallback
                // first episode does not inherit a position from another episode.
                if (lastWatchepisode == null) {
                    dramaInfo.lastWatchOffset = 0
                    lastWatchepisode = lastWatch.data.firstOrNull()
                }
                // This overload is the only one that passes a resume position; the UNovel and
                // UDramaData overloads start at 0 through the default.
                val lastPlay = dramaInfo.lastWatchOffset
                updateDramaData(dramaInfo, lastWatch, lastWatchepisode, lastPlay)
            }
            .onError(block = YTDramaPlayerActivityLoadDataClosure16(dramaId, this))
    }

    /**
     * Loads from a full drama object passed in the launch intent; on error the closure receives
     * the id captured before loading.
     */
    private fun loadData(dramaInfo: UNovel, xdataError: Boolean = true) {
        val id = dramaInfo.id
        viewModel.execute(block = YTDramaPlayerActivityLoadDataClosure(dramaInfo))
            .onStart {
                hideRetryView()
                val binding = binding
                if (binding == null) {
                    return@onStart
                }
                binding.videoPlayer.gone()
                binding.idLoading.visible()
                binding.idLoading.start()
                binding.videoPlayer.hideThumb()
            }
            .onSuccess {
                val binding = binding
                if (binding == null) {
                    return@onSuccess
                }
                val dramaInfo = it["drama"] as UNovel
                val lastWatch = it["episode"] as UNovelEpisodeData
                binding.videoPlayer.visible()
                binding.videoPlayer.showFollowView()
                binding.idLoading.gone()
                binding.idLoading.reset()
                UEvt.logDramaInfoStart(dramaInfo.id, true)
                // Matches the remembered episode by episode_id; with no match, or an empty list,
                // firstOrNull decides, and null leads updateDramaData to the recommendation path.
                val lastWatchepisode = lastWatch.data.find { drama ->
                    drama.episode_id == dramaInfo.lastWatchEpisode?.episode_id
                }
                // No resume position is passed, so the chosen episode starts at 0.
                updateDramaData(dramaInfo, lastWatch, lastWatchepisode ?: lastWatch.data.firstOrNull())
            }
            .onError(block = YTDramaPlayerActivityLoadDataClosure4(id, this))
    }

    /**
     * Loads from a UDramaData launch payload and its id. Success handling mirrors the UNovel
     * overload.
     */
    private fun loadData(data: UDramaData, xdataError: Boolean = true) {
        val id = data.id
        viewModel.execute(block = YTDramaPlayerActivityLoadDataClosure9(id, data))
            .onStart {
                val binding = binding ?: return@onStart
                hideRetryView()
                binding.videoPlayer.gone()
                binding.idLoading.visible()
                binding.idLoading.start()
                binding.videoPlayer.hideThumb()
            }
            .onSuccess {
                // The result map must hold "drama" and "episode" entries of these types; the casts
                // throw otherwise.
                val dramaInfo = it["drama"] as UNovel
                val episodeData = it["episode"] as UNovelEpisodeData
                val binding = binding
                if (binding == null) {
                    return@onSuccess
                }

                binding.videoPlayer.visible()
                binding.videoPlayer.showFollowView()
                binding.idLoading.gone()
                binding.idLoading.reset()
                UEvt.logDramaInfoStart(dramaInfo.id, true)
                val lastWatchepisode = episodeData.data.find { drama ->
                    drama.episode_id == dramaInfo.lastWatchEpisode?.episode_id
                }
                updateDramaData(dramaInfo, episodeData, lastWatchepisode ?: episodeData.data.firstOrNull())
            }
            .onError(block = YTDramaPlayerActivityLoadDataClosure12(id, this))
    }

    private fun loadData(playData: YTDramaPlayData, xdataError: Boolean = true) {
        val dramaInfo = playData.dramaInfo
        val episodeItem = playData.episodeItem
        // Loads for an explicit drama plus episode. Choosing the episode on success is left to the
        // closure built with the episode item and play data.
        viewModel.execute(block = YTDramaPlayerActivityLoadDataClosure5(dramaInfo))
            .onStart {
                hideRetryView()
                val binding = binding
                if (binding == null) {
                    return@onStart
                }
                binding.videoPlayer.gone()
                binding.idLoading.visible()
                binding.idLoading.start()
                binding.videoPlayer.hideThumb()
            }
            .onSuccess(block = YTDramaPlayerActivityLoadDataClosure7(this, episodeItem, playData))
            .onError(block = YTDramaPlayerActivityLoadDataClosure8(dramaInfo, this))
    }

    /**
     * Reads at most one launch extra, checked in the order drama_info, drama_data, drama_id,
     * play_data; the first key present wins even if others exist. The list positions are fixed:
     * id, UDramaData, UNovel, YTDramaPlayData.
     */
    private fun parsePlayData(intent: Intent): ArrayList<Any?> {
        var dramaId: String? = ""
        var dramaInfo: UNovel? = null
        var dramaData: UDramaData? = null
        var playData: YTDramaPlayData? = null

        // A missing or empty string, or a pulled object of the wrong type through as?, leaves that
        // slot null.
        if (intent.hasExtra("drama_info")) {
            val dramaInfoStr = runCatching {
                intent.getStringExtra("drama_info") ?: ""
            }.getOrNull()
            dramaInfo = (if (dramaInfoStr == null) null else if (dramaInfoStr.isEmpty()) null else AppParamUtils.pull(dramaInfoStr)) as? UNovel
        } else if (intent.hasExtra("drama_data")) {
            val dramaDataStr = runCatching {
                intent.getStringExtra("drama_data") ?: ""
            }.getOrNull()
            dramaData = (if (dramaDataStr == null) null else if (dramaDataStr.isEmpty()) null else AppParamUtils.pull(dramaDataStr)) as? UDramaData
        } else if (intent.hasExtra("drama_id")) {
            dramaId = intent.getStringExtra("drama_id")
        } else if (intent.hasExtra("play_data")) {
            val playDataStr = runCatching {
                intent.getStringExtra("play_data") ?: ""
            }.getOrNull()
            playData = (if (playDataStr == null) null else if (playDataStr.isEmpty()) null else AppParamUtils.pull(playDataStr)) as? YTDramaPlayData
        }
        // dramaId stays "" unless the drama_id branch ran; both callers treat "" like a missing
        // id.
        return arrayListOf(dramaId, dramaData, dramaInfo, playData)
    }

    /**
     * Requests notification permission; what the callback runs after depends on the request
     * closure it is wrapped in.
     */
    private fun checkNotificationPermisson(callback: () -> Unit) {
        XXPermissions.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request(YTDramaPlayerActivityCheckNotificationPermissonClosure(callback))
    }


    private fun hideRetryView() {
        val binding = binding
        if (binding == null) {
            return
        }
        binding.txtTipInfo.gone()
        binding.btnRetry.gone()
    }

    /**
     * Swaps the loading indicator for a retry button. The tip is shown localized only when
     * non-empty, and each tap runs the callback.
     */
    fun showRetryView(tip: String?, callback: () -> Unit) {
        val binding = binding
        if (binding == null) {
            return
        }
        binding.idLoading.gone()
        binding.idLoading.reset()
        binding.btnRetry.visible()
        if (!tip.isNullOrEmpty()) {
            binding.txtTipInfo.visible()
            binding.txtTipInfo.text = XMViewUtil.localeString(tip)
        } else {
            binding.txtTipInfo.gone()
        }
        binding.btnRetry.onClickQuickSafely {
            callback()
        }
    }

    /**
     * Builds a model for the episode and either starts playback or, for a VIP episode, saves
     * progress and shows the pay view. It is the single entry point for changing episodes.
     */
    fun play(dramaData: UNovel, episodeItem: UNovelChapter, seekPosition: Long) {
        val binding = binding ?: return
        binding.vipEpisodeTipView.gone()
        // The chapter's lock is set to 0 before the model is built from it.
        episodeItem.lock = 0
        val model = YTDramaVideoModel(dramaData.cover_url ?: "", episodeItem, seekPosition)
        binding.idLoading.gone()
        binding.videoPlayer.showThumb(dramaData.cover_url ?: "")
        // Re-playing the episode already in the player keeps the player's current position instead
        // of the requested one.
        if (model == binding.videoPlayer.playVideoModel) {
            binding.videoPlayer.playVideoModel?.let {
                model.seekPosition = it.seekPosition
            }
        }
        playingModel = model
        // For non-VIP models, setUp must return true before the block built from the drama and
        // model is executed.
        if (!model.isVIP()) {
            if (binding.videoPlayer.setUp(model)) {
                viewModel.execute(block = YTDramaPlayerActivityPlayClosure2(dramaData, model))
            }
        } else {
            // For VIP episodes the drama's last-watched title, episode, offset and time are
            // written and the drama is inserted into the local database before the pay view
            // appears.
            dramaData.apply {
                setLastWatchEpisodeTitle(model.episodeItem.formatTitle())
                lastWatchEpisode = model.episodeItem
                lastWatchOffset = model.seekPosition
                lastTime = TimeUtil.getTimeInSeconds()
            }
            getAppDbV1().getNovelDao().insert(dramaData)
            showVIP(dramaData, model)
        }
    }

    /**
     * Reloads the current drama by id after payment, only once a model has been handed to the
     * player; the third argument is false.
     */
    fun reloadAfterPay() {
        val binding = binding ?: return
        if (binding.videoPlayer.playVideoModel != null) {
            dramaData?.let {
                loadData(it.id, true, false)
            }
        }
    }

    private fun showDramaContent404(dramaInfo: DramaInfo?, episodeItem: EpisodeItem?) {
        ToastHelper.showToast(appStr(R.string.drama_no_episode_video_content))
    }

    /**
     * Opens an episode picker only when the drama and an episode list that isFullLoaded accepts
     * are both stored. It uses a right-side popup in landscape and a bottom popup otherwise.
     */
    private fun showDramaEpisodeMenu() {
        val binding = binding ?: return
        val dramaData = this.dramaData
        val episodeData = this.episodeData
        if (dramaData != null && episodeData != null && episodeData.isFullLoaded(dramaData)) {
            // Picking a coming-soon episode only shows a toast, and picking the one already in the
            // player does nothing. Any other choice plays from 0.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val popupWindow = YTDramaEpisodeHorizontalPopupMenu(
                    this,
                    dramaData,
                    episodeData,
                    binding.videoPlayer.playVideoModel?.episodeItem,
                    { closeDialogs() }
                ) { episode ->
                    closeDialogs()
                    if (episode.isComingSoon) {
                        ToastHelper.showToast(appStr(R.string.drama_status_tip_serial))
                    } else if (episode != binding.videoPlayer.playVideoModel?.episodeItem) {
                        this@YTDramaPlayerActivity.dramaData?.let {
                            play(it, episode, 0)
                        }
                    }
                }
                showPopuWindowAtRight(popupWindow)
            } else {
                val popupWindow = YTDramaEpisodePopupMenu(
                    this,
                    dramaData,
                    episodeData,
                    binding.videoPlayer.playVideoModel?.episodeItem,
                    { closeDialogs() }
                ) { episode ->
                    closeDialogs()
                    if (episode.isComingSoon) {
                        ToastHelper.showToast(appStr(R.string.drama_status_tip_serial))
                    } else if (episode != binding.videoPlayer.playVideoModel?.episodeItem) {
                        this@YTDramaPlayerActivity.dramaData?.let {
                            play(it, episode, 0)
                        }
                    }
                }
                showPopuWindowAtBottom(popupWindow)
            }
        }
    }

    /**
     * Shows the player's VIP state over the episode, and the tip view whose handlers open payment
     * or reload.
     */
    private fun showVIP(dramaInfo: UNovel, videoModel: YTDramaVideoModel) {
        val binding = binding ?: return
        // Cleared on every display, so it reports whether payment was opened from this particular
        // VIP view.
        hasLanuchBilling = false
        binding.videoPlayer.visible()
        binding.videoPlayer.showVIP(dramaInfo, videoModel)
        binding.videoPlayer.showThumb(dramaInfo.cover_url ?: "", true)
        binding.vipEpisodeTipView.visible()
        UEvt.logShowVIPDialog(dramaInfo.id.toString(), 0.toString())
        // The pay tag joins the drama id and part, e.g. id 42 and part 3 give "d_42#3".
        binding.vipEpisodeTipView.vipHandler = { dramaInfo, subsId, part, data ->
            hasLanuchBilling = true
            UEvt.logPayPageOpen("dramaPlayer", dramaInfo.id, part)
            PayHelper.openPay(this, null, "d_" + dramaInfo.id + "#" + part)
        }
        // The consume value is raised to at least 1, so 0 is passed as 1. Both dismissal callbacks
        // close dialogs, ignoring any failure, then reload through reloadAfterPay.
        binding.vipEpisodeTipView.setData(
            dramaInfo,
            videoModel.episodeItem.formatTitle(),
            videoModel.episodeItem.episode_id,
            Math.max(1, videoModel.episodeItem.consume),
            videoModel,
            {
                runCatching {
                    closeDialogs()
                }
                reloadAfterPay()
            },
            {
                runCatching {
                    closeDialogs()
                }
                reloadAfterPay()
            },
            0
        )
    }

    /**
     * Shows an end-of-list dialog; the button actions are closures built with this activity, plus
     * the drama for the follow button.
     */
    private fun showPlayEnd() {
        val drama = dramaData ?: return
        // When iscompleted is 0 the message depends on follow state, and a non-followed drama gets
        // a follow button. Any other value shows a single closing message.
        if (drama.iscompleted == 0) {
            if (AccountManagerService.isFav(drama)) {
                alert(message = appStr(R.string.finish_latest_episode_tip)) {
                    okButton(YTDramaPlayerActivityShowPlayEndClosure1x1x1(this@YTDramaPlayerActivity))
                }.show()
            } else {
                alert(message = appStr(R.string.finish_latest_episode_tip1)) {
                    positiveButton(appStr(R.string.do_follow_drama), YTDramaPlayerActivityShowPlayEndClosure1x2x1(this@YTDramaPlayerActivity, drama))
                    cancelButton(YTDramaPlayerActivityShowPlayEndClosure1x2x2(this@YTDramaPlayerActivity))
                }.show()
            }
        } else {
            alert(message = appStr(R.string.finish_latest_episode_tip2)) {
                okButton(YTDramaPlayerActivityShowPlayEndClosure1x3x1(this@YTDramaPlayerActivity))
            }.show()
        }
    }

    /**
     * Finishes the screen; the id argument is not read.
     */
    fun showRecommendDramas(dramaId: String) {
        finish()
    }

    /**
     * Handles a new launch intent on this running instance. Invalid extras close the screen, the
     * drama already loaded is kept, and anything else clears the player and loads afresh.
     */
    private fun updatePlayData(intent: Intent) {
        var dramaId: String? = ""
        var dramaData: UDramaData? = null
        var dramaInfo: UNovel? = null
        var playData: YTDramaPlayData? = null
        val list = parsePlayData(intent)
        dramaId = list[0] as? String ?: ""
        dramaData = list[1] as? UDramaData
        dramaInfo = list[2] as? UNovel
        playData = list[3] as? YTDramaPlayData
        // All four slots empty means no usable extra, so the screen shows an error toast and
        // closes.
        if (dramaInfo == null && playData == null && dramaId.isNullOrEmpty() && dramaData == null) {
            ToastHelper.showToast(appCtx.getString(R.string.app_params_error))
            finish()
            return
        }
        if (this.dramaData != null) {
            val localDramaId = this.dramaData?.id
            val newDramaId = dramaInfo?.id ?: ""
            val newDramaDataId = dramaData?.id ?: ""
            val newShareDramaId = playData?.dramaInfo?.id ?: ""
            // A match on any of the four candidate ids returns early, so relaunching the current
            // drama does not restart playback.
            if (localDramaId == newDramaId || localDramaId == newDramaDataId || localDramaId == dramaId || localDramaId == newShareDramaId) {
                return
            }
            // dramaData is cleared before loading so handlers that use it do nothing until the new
            // drama arrives.
            this.dramaData = null
            val binding = binding ?: return
            binding.videoPlayer.cleanPlayingData()
            loadPlayData(dramaInfo, dramaData, dramaId, playData)
        } else {
            this.dramaData = null
            binding?.videoPlayer?.cleanPlayingData()
            loadPlayData(dramaInfo, dramaData, dramaId, playData)
        }
    }

    /**
     * Chooses one loader in the order UNovel, play data, UDramaData, id, so a richer payload wins.
     */
    private fun loadPlayData(dramaInfo: UNovel?, dramaData: UDramaData?, dramaId: String?, playData: YTDramaPlayData?) {
        if (dramaInfo != null) {
            loadData(dramaInfo)
            activityStartSeconds = TimeUtil.getTimeInSeconds()
        } else if (playData != null) {
            loadData(playData)
        } else if (dramaData != null) {
            loadData(dramaData)
            activityStartSeconds = TimeUtil.getTimeInSeconds()
        } else if (!dramaId.isNullOrEmpty()) {
            loadData(dramaId)
            activityStartSeconds = TimeUtil.getTimeInSeconds()
        } else {
            ToastHelper.showToast(appCtx.getString(R.string.app_params_error))
            finish()
        }
    }

    /**
     * Stores the loaded drama and episodes, starts the play session clock, and refreshes follow
     * state and drama info on the player. It then plays the given episode, or finishes through
     * showRecommendDramas and logs a 404 when there is none.
     */
    internal fun updateDramaData(drama: UNovel, episodeData: UNovelEpisodeData?, episodeItem: UNovelChapter?, lastWatchPosition: Long = 0) {
        val binding = binding ?: return
        this.dramaData = drama
        this.episodeData = episodeData
        this.playSessionStart = TimeUtil.getTimeInSeconds()
        binding.videoPlayer.updateFollowStatus(AccountManagerService.isFav(drama))
        val size = episodeData?.data?.size ?: 0
        binding.videoPlayer.setDramaInfo(drama)
        // lastWatchPosition reaches play as the seek position; play may still replace it with the
        // player's own position for the same episode.
        if (episodeItem != null) {
            binding.videoPlayer.visible()
            binding.videoPlayer.hideLoading()
            play(drama, episodeItem, lastWatchPosition)

        } else {
            showRecommendDramas(drama.id)
            UEvt.logDrama404(drama.id)
        }
    }

    /**
     * The intent is stored with setIntent before parsing, so getIntent returns the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        updatePlayData(intent)
    }

    /**
     * First load of the screen, with the same empty-extras check as updatePlayData but no
     * comparison against a current drama.
     */
    private fun initPlayData(intent: Intent) {
        val list = parsePlayData(intent)
        val dramaId = list[0] as? String ?: ""
        val dramaData = list[1] as? UDramaData
        val dramaInfo = list[2] as? UNovel
        val playData = list[3] as? YTDramaPlayData
        if (dramaInfo == null && playData == null && dramaId.isNullOrEmpty() && dramaData == null) {
            ToastHelper.showToast(appCtx.getString(R.string.app_params_error))
            finish()
            return
        }
        // 60 * 60 * 24 * 2 = 172800 seconds, two days. The permission is asked only when not
        // granted and at least that long has passed since the stored denial time; otherwise
        // loading starts at once.
        if (!XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS) && TimeUtil.getTimeInSeconds() - AppSettings.getInstance().lastDenyNotificationPermissonTime >= 60 * 60 * 24 * 2) {
            checkNotificationPermisson {
                loadPlayData(dramaInfo, dramaData, dramaId, playData)
            }
        } else {
            loadPlayData(dramaInfo, dramaData, dramaId, playData)
        }
    }

    /**
     * Flips between portrait and landscape. An undefined orientation matches neither branch and
     * changes nothing.
     */
    private fun switchScreenOrientation() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Passes the new orientation to the player after the base class handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setNavigationBarColorAuto(Color.BLACK)
        val binding = binding ?: return
        binding.videoPlayer.updateOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT, true)
    }

    /**
     * Returns true when a review prompt was shown and afterReviewAction was handed to it. False
     * tells the caller to continue itself.
     */
    private fun triggleUserReview(afterReviewAction: () -> Unit): Boolean {
        if (AppReviewManager.getNeedActiveUserReivew()) {
            // When reviewAppMode is 0, or appConfig is null so the check fails, the flow path runs
            // instead.
            if (raldeRexApp.appConfig?.reviewAppMode == 0) {
                TipDialogUtil.showRateUsDialog(this, afterReviewAction)
            } else {
                // If startRequestReviewState returns true, or no review info is cached yet, no
                // prompt is shown and the caller continues.
                if (AppReviewManager.startRequestReviewState()) {
                    return false
                }
                val reviewInfo = AppReviewManager.reviewInfoLiveData.value
                if (reviewInfo == null) {
                    return false
                }
                AppReviewManager.launchReviewFlow(this, reviewInfo, YTDramaPlayerActivityTriggleUserReviewIsLaunchReviewFlowClosure1x1(afterReviewAction))
            }
            return true
        }
        return false
    }

    /**
     * Publishes the current drama id and the playing episode with its position on the event bus,
     * only after a session started and a model exists in the player.
     */
    override fun onPause() {
        super.onPause()
        if (playSessionStart > 0) {
            dramaData?.let { drama ->
                binding?.videoPlayer?.playVideoModel?.let { videoModel ->
                    val playData = YTDramaPlayData(drama, videoModel.episodeItem, videoModel.seekPosition)
                    LiveEventBus.get<String>(APPMSG.DRAMA_PLAY_INFO_UPDATED.toString()).post(drama.id)
                    LiveEventBus.get<YTDramaPlayData>(APPMSG.MSG_PLAYING_YT_DRAMA_CHANGED.toString()).post(playData)
                }
            }
        }
    }

    /**
     * Lazy so the same observer instance is used for observe and removeObserver; removal matches
     * by instance.
     */
    private val inAppPayMsgObserver by lazy {
        YTDramaPlayerActivityInAppPayMsgObserverClosure2x1(this)
    }
    private val subsPayMsgObserver by lazy {
        YTDramaPlayerActivitySubsPayMsgObserverClosure2x1(this)
    }

    /**
     * The top bar is the inverse of the player's visibility, so exactly one of them shows.
     */
    override fun onVisibilityChanged(visibility: Int) {
        val binding = binding ?: return
        if (visibility == View.VISIBLE) {
            binding.llTopBar.gone()
        } else {
            binding.llTopBar.visible()
        }
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    companion object {
        /**
         * Each builder sets NEW_TASK and CLEAR_TOP, logs the open with its source, and stores one
         * extra under the key that parsePlayData checks for that type.
         */
        fun playVideo(context: Context, drama: UNovel, from: String): Intent {
            val intent = Intent(context, YTDramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            UEvt.logOpenPlayer(from, drama.id)
            intent.putExtra("drama_info", AppParamUtils.putParam(drama))
            return intent
        }

        fun playVideo(context: Context, drama: UDramaData, from: String): Intent {
            val intent = Intent(context, YTDramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            UEvt.logOpenPlayer(from, drama.id)
            intent.putExtra("drama_data", AppParamUtils.putParam(drama))
            return intent
        }

        fun playVideo(context: Context, drama_id: String, from: String): Intent {
            val intent = Intent(context, YTDramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("drama_id", drama_id)
            UEvt.logOpenPlayer(from, drama_id)
            return intent
        }

        fun playVideo(context: Context, playData: YTDramaPlayData, from: String): Intent {
            val intent = Intent(context, YTDramaPlayerActivity::class.java)
            intent.addFrom(from)
            UEvt.logOpenPlayer(from, playData.dramaInfo.id)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("play_data", AppParamUtils.putParam(playData))
            return intent
        }
    }

}
