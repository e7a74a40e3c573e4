package org.dalsano.player

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.RewardSuccessCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.quavitix.app.databinding.AppUnlockticketInfoDialogBinding
import org.quavitix.app.databinding.DramaPlayerRecommendsDialogBinding
import org.quavitix.app.databinding.ReportDramaErrorDialogBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.extension.appCtx
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.db.source_drama_id
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.EpisodeContentHelpler
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

class DramaPlayerActivity :
    BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback,
    onVisibilityChangedListener, XFBannerV2.BannerAdViewListener {
    var episodeData: UNovelEpisodeData? = null
    var dramaData: UNovel? = null
    var subTitleData: SubtitleHelper.SubtitleData? = null
    private var startTimeSeconds = 0L
    private var playSessionStart = 0L

    var recommends: Pair<String, List<UNovel>>? = null
        private set

    /**
     * 保存当前正在使用的缓存实体类对象。
     */
    private val cacheVideoModels = mutableListOf<UDramaVideoModel>()

    private var dramaInterReward: XInterRewardAd? = null
    private var dramaReward: XRewardAdV2? = null


    /**
     * Closes any open dialogs, pauses playback while loading, then hands the resulting list to the
     * dialog closure. The list never contains the current drama_id; on any failure it is an empty
     * list, and onNoRecommendData goes to the closure for that case.
     */
    fun showRecommendDramaDialog(tip: String?, from: String, onNoRecommendData: () -> Unit) {
        runCatching { closeDialogs() }
        viewModel.execute {
            // A null recommends pair and a list with only the current drama both fall through to
            // the cached defaults below.
            val list = recommends?.second?.filter {
                it.id != drama_id
            }
            runCatching {
                if (list.isNullOrEmpty()) {
                    // 没有推荐数据时使用缓存的默认推荐列表
                    val defaults = arrayListOf<UNovel>()
                    // If the cache is missing or unreadable, the call either yields null data
                    // (empty defaults) or throws, which getOrElse turns into an empty list.
                    val data = CacheHelper.loadGsonCache(
                        appCtx, "u_drama_default_recommends", URecommendsDramaListBean::class.java
                    )?.data
                    if (!data.isNullOrEmpty()) {
                        defaults.addAll(data.filter { it.id != drama_id })
                    }
                    // Returns a read-only copy, so both branches yield the same List<UNovel> type.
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
            block = DramaPlayerActivityShowRecommendDramaDialogClosure4(onNoRecommendData, this, tip, from)
        )
    }

    private fun showReportErrorDialogRadio(
        binding: ReportDramaErrorDialogBinding, group: RadioGroup, i: Int
    ) {
        // Only the rb_check6 choice shows the free-text input. invisible rather than gone keeps
        // the dialog layout from shifting when the choice changes.
        if (i == R.id.rb_check6) {
            binding.tvInput.visible()
        } else {
            binding.tvInput.invisible()
        }
    }

    private fun onReportSubmitClick(
        binding: ReportDramaErrorDialogBinding, arr: Array<String>, episodeId: String, view: View
    ) {
        // Dialogs are closed before the request starts, so the report dialog is gone before the
        // onStart/onError/onSuccess closures run.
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

    private fun onReportCloseClick(thisApply: ReportDramaErrorDialogBinding, dialog: Dialog, view: View) {
        runCatching { dialog.dismiss() }
    }

    fun showRetryView(tip: String?, callback: () -> Unit) {
        binding?.apply {
            idLoading.gone()
            // Resets the loading view as well as hiding it, so the next time it is shown it starts
            // fresh.
            idLoading.reset()
            btnRetry.visible()
            if (tip.isNullOrEmpty()) {
                txtTipInfo.gone()
            } else {
                txtTipInfo.visible()
                txtTipInfo.text = XMViewUtil.localeString(tip)
            }
            // Each call replaces the retry click handler, so only the latest callback runs.
            btnRetry.onClickQuickSafely {
                callback.invoke()
            }
        }
    }

    /**
     * Returns true only if a loaded ad was handed to showReward and that call returned true. It
     * returns false when neither ad is loaded, and the caller must then handle the unlock another
     * way.
     */
    private fun showRewardView(dd: RewardSuccessCallback): Boolean {
        // 优先显示插屏激励广告，其次显示激励广告
        dramaInterReward?.takeIf {
            it.isLoaded()
        }?.let {
            return showReward(it, dd)
        }
        dramaReward?.takeIf {
            it.isLoaded()
        }?.let {
            return showReward(it, dd)
        }
        return false
    }


    private fun onRecommendCloseClick(
        thisApply: DramaPlayerRecommendsDialogBinding, dialog: Dialog, activity: DramaPlayerActivity, view: View
    ) {
        runCatching {
            dialog.dismiss()
        }
        runCatching {
            activity.binding?.videoPlayer?.onVideoResume()
        }
    }

    /**
     * Dismissing the recommend dialog by any route, including the close button, finishes the
     * player.
     */
    private fun onRecommendDismiss(activity: DramaPlayerActivity, di: DialogInterface) {
        activity.finishAndExitPlayer()
    }

    private fun onUnlockCloseClick(thisApply: AppUnlockticketInfoDialogBinding, dialog: Dialog, view: View) {
        runCatching { dialog.dismiss() }
    }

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
        // When no review is needed, it returns false straight away and afterReviewAction is not
        // passed anywhere.
        if (AppReviewManager.needActiveUserReivew) {
            var result = false
            // reviewAppMode 0 uses the in-app rate dialog. Any other value uses the store review
            // flow, which needs a ReviewInfo that was already requested.
            if (raldeRexApp.appConfig.reviewAppMode == 0) {
                result = true
                TipDialogUtil.showRateUsDialog(this, afterReviewAction)
            } else {
                // A review request already in progress counts as not launched (false), so the
                // caller falls back to its own flow.
                if (AppReviewManager.startRequestReviewState()) {
                    //正在展示评分
                    return result
                } else {
                    // With no ReviewInfo available yet, it returns false and does not start a
                    // request here.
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
        this.dramaData = drama
        // The IO work is started before the UI null check below, so it still runs after the
        // binding is gone. The same holds for the first-watched log call.
        launch(Dispatchers.IO, block = DramaPlayerActivityUpdateDramaDataClosure(drama))
        drama.source_drama_id.takeIf {
            it.isNotEmpty()
        }?.also {
            DramaPlayerHelper.logGorseDramaFirstWatched(it)
        }
        this.episodeData = episodeData
        this.subTitleData = subtitleData
        // Without a binding, dramaData, episodeData and subTitleData are still stored, but nothing
        // is played and no recommendations are loaded.
        val binding = binding ?: return
        playSessionStart = TimeUtil.getTimeInSeconds()
        binding.videoPlayer.updateFollowStatus(AccountManagerService.isFav(drama))
        binding.videoPlayer.updateCCState(subTitleData?.isOK() == true)
        binding.videoPlayer.setDramaInfo(drama.title, episodeData.data.size)
        episodeItem?.let { episodeItem ->
            dramaResource?.let { dramaResource ->
                //有播放地址
                dramaResource.takeIf {
                    // Only playable resources are written to the content cache. A resource that
                    // can't be played is still used to build the model.
                    it.canPlay()
                }?.let {
                    EpisodeContentHelpler.insert(it)
                }
                val subtitle = subtitleData?.subTitleItem(episodeItem.episode_id)
                val videoModel = UDramaVideoModel(
                    drama.title,
                    drama.cover_url ?: "",
                    dramaResource,
                    episodeItem,
                    drama.lastWatchOffset,
                    subtitle
                )
                // The resume offset is passed to the constructor and also set as the seek
                // position. Playback resumes at lastWatchOffset.
                videoModel.setSeekPosition(drama.lastWatchOffset)
                listOf(videoModel)
            }?.let {
                binding.videoPlayer.visible()
                binding.videoPlayer.hideLoading()
                // The cache list always holds exactly one model after this step, so first() cannot
                // throw.
                this.cacheVideoModels.clear()
                this.cacheVideoModels.addAll(it)
                val videoModel = this.cacheVideoModels.first()
                play(drama, videoModel)
                preloadCache(videoModel)
            } ?: run {
                // Automatic ad-free unlocking needs auto-consume turned on and freeEpisodeCount of
                // at least 3. For example, a count of 2 gives false even with auto-consume on.
                val autoAdFree = AppSettings.instance.freeEpisodeCount.let { freeEpisodeCount ->
                    AppSettings.instance.autoConsumeUnLockTickets && freeEpisodeCount >= 3
                }
                loadPlayDataList(
                    drama, episodeItem, drama.lastWatchOffset, false, true, autoAdFree, this@DramaPlayerActivity.subTitleData
                )
            }
        } ?: run {
            showDramaContent404(drama.id)
            UEvt.logDrama404(drama.id)
        }
        // Runs in every branch, including the 404 case.
        loadRecommends(drama)
    }


}
