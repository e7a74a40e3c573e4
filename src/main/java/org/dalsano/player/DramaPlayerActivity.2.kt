package org.dalsano.player

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import com.hjq.permissions.XXPermissions
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import kotlin.random.Random
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.player.widget.VIPDialogPopup
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback, onVisibilityChangedListener, XFBannerV2.BannerAdViewListener {
    private var dramaInterReward: XInterRewardAd? = null
    private var dramaReward: XRewardAdV2? = null

    /**
     * 当前的播放实体
     */
    var episodeData: UNovelEpisodeData? = null

    var recommends: Pair<String, List<UNovel>>? = null

    var drama_id: String = ""

    private fun onPiPClick(view: View) {
        val player = getGSYVideoPlayer() ?: return
        if (player.isInScreenLocked()) return
        val mPiPSupported = raldeRexApp.INSTANCE().sysPiPSupported
        if (!mPiPSupported) {
            ToastHelper.showToast(appStr(R.string.system_not_support_pip_tip))
            return
        }
        // Picture-in-picture is open to every user in review mode; otherwise only VIP users get
        // it.
        val showPiP = raldeRexApp.appConfig.reviewMode || AccountManagerService.isVIP()
        if (!showPiP) {
            ToastHelper.showToast(appStr(R.string.app_open_pip_tip))
            return
        }
        val state = player.currentState
        // Below API 26 the click does nothing, with no toast. Any exception thrown while
        // scheduling the PiP work is swallowed.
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
        // Slot 0 is a list holding [dramaId, episodeId], and slots 1 to 3 are the drama data,
        // drama info and play data, in the order parsePlayData builds them. Each cast yields null
        // when its slot holds nothing.
        val playVars = parsePlayData(intent)
        val dramaVars = playVars[0] as? List<*>
        val dramaId = dramaVars?.getOrNull(0) as String? ?: ""
        val episodeId = dramaVars?.getOrNull(1) as String?
        val dramaData = playVars[1] as? UDramaData
        val dramaInfo = playVars[2] as? UNovel
        val playData = playVars[3] as? UDramaPlayData
        // The activity is closed only when no source at all was supplied. An empty dramaId counts
        // as missing here.
        if (dramaInfo == null && dramaId.isEmpty() && dramaData == null && playData == null) {
            ToastHelper.showToast(getAppCtx().getString(R.string.app_params_error))
            finishAndRemoveTask()
            return
        }
        val hasPost = XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)
        // 172800 seconds is 48 hours, measured against the stored time of the last denial. Until
        // that has passed, loading goes ahead without asking again.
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

    private fun isShowVIPPopup(): Boolean {
        return (showingPopUp != null && showingPopUp is VIPDialogPopup)
    }

    /**
     * 根据剧集信息加载播放数据
     */
    private fun loadData(dramaInfo: UNovel) {
        val dramaId = dramaInfo.id
        // The loading spinner replaces the player until the request ends. On success the player is
        // shown again and the spinner is reset.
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
                // Playback resumes at the last watched episode when it is still in the list.
                // Otherwise it starts at the first episode, or with null when the list is empty.
                val find = episodeData1.getData().find { it.episode_id == dramaInfo1.lastWatchEpisode?.episode_id }
                updateDramaDataFromCallback(
                    activity, dramaInfo1, episodeData1,
                    find ?: episodeData1.getData().firstOrNull(), prepareData.subTitleData
                )
            }
        }.onError(onError = DramaPlayerActivityLoadDataClosure4(dramaId, this@DramaPlayerActivity))
    }

    internal fun loadDramaRewardAds() {
        val appConfig = raldeRexApp.appConfig

        val dramaInterV1 = appConfig.adConfigV1.dramaInterReward
        val dramaRewardV1 = appConfig.adConfigV1.dramaReward

        // Each ad type is shown for roughly showRate out of 100 calls. A missing config gives a
        // rate of 0, so that ad never loads.
        val showDramaInter = Random(System.currentTimeMillis())
            .nextInt(0, 100) < (dramaInterV1?.showRate ?: 0)
        val showDramaRewardAd = Random(System.currentTimeMillis())
            .nextInt(0, 100) < (dramaRewardV1?.showRate ?: 0)
        if (showDramaInter) {
            // Each ad object is created once and then reused, so the callback is registered only
            // once. Later calls only trigger another load.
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
     * Sources are tried in a fixed priority: dramaInfo, then playData, then dramaData, then
     * dramaId. The first one present wins, and drama_id is set before its load starts.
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
        // This is reached only when no source was usable. It closes the screen only during initial
        // setup.
        if (initFlag) {
            runCatching { finishAndRemoveTask() }
        }
    }

    /**
     * This holds the epoch-seconds time at which the current drama load began. It is not set on
     * the playData path.
     */
    private var startTimeSeconds = 0L

    internal fun loadPlayDataList(
        dramaInfo: UNovel?, episodeItem: UNovelChapter?,
        seekPosition: Long, xdataError: Boolean, useCache: Boolean, autoAdFree: Boolean,
        subtitleData: SubtitleHelper.SubtitleData?
    ) {
        viewModel.execute(
            block = DramaPlayerActivityLoadPlayDataListClosure(
                this, useCache, autoAdFree, dramaInfo, episodeItem, seekPosition
            )
        ).onStart(
            onStart = DramaPlayerActivityLoadPlayDataListClosure2(this, dramaInfo)
        ).onSuccess(
            onSuccess = DramaPlayerActivityLoadPlayDataListClosure3(this, dramaInfo)
        ).onError(
            onError = DramaPlayerActivityLoadPlayDataListClosure4(
                this, dramaInfo, episodeItem, seekPosition,
                xdataError, autoAdFree, subtitleData
            )
        )
    }

    private fun loadRecommends(novel: UNovel) {
        // An existing non-empty result for the same drama id is reused instead of being fetched
        // again.
        recommends?.run {
            if (first == novel.id && second.isNotEmpty()) return
        }
        viewModel.execute(block = DramaPlayerActivityLoadRecommendsClosure(this, novel)).onSuccess {
            // An empty or null result leaves any earlier recommendations untouched. The pair is
            // keyed by drama_id as it stands when the response arrives, not by novel.id.
            if (!it.isNullOrEmpty()) {
                recommends = Pair(drama_id, it)
            }
        }.onError(onError = DramaPlayerActivityLoadRecommendsClosure3(3))
    }

    private fun onBackButtonClick(view: View) {
        doBackPressed()
    }

    private fun onReportErrorClick(view: View) {
        showReportErrorDialog()
    }

    private fun onBackPressedClick(view: View) {
        doBackPressed()
    }

    private fun parsePlayData(intent: Intent): ArrayList<Any?> {
        var dramaInfo: UNovel? = null
        var dramaData: UDramaData? = null
        var dramaId: String? = ""
        var playData: UDramaPlayData? = null
        var episodeId: String? = ""
        // Only the first matching extra is read, in this order: drama_info, drama_data, drama_id,
        // play_data. Later keys are ignored when an earlier one is present.
        if (intent.hasExtra("drama_info")) {
            runCatching { intent.getStringExtra("drama_info") ?: "" }
                .getOrNull()
                ?.let { params ->
                    if (params.isNotEmpty()) {
                        // A payload that cannot be pulled, or that has the wrong type, leaves its
                        // slot null. It is never an error.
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
            // A missing episode_id becomes an empty string rather than null.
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
        // The layout must match the indexes read in initPlayData.
        return arrayListOf(
            listOf<Any?>(dramaId, episodeId),
            dramaData, dramaInfo, playData
        )
    }

    companion object

}
