package org.dalsano.player

import android.os.Build
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import java.io.File
import java.util.LinkedList
import org.jalbelia.module.drama.UDramaApiRepo
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getEnablePreload
import org.dalsano.core.extension.getMainHandler
import org.dalsano.core.extension.getPlayerCacheDir
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.util.TimeUtil
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.shortdrama.db.getSource_drama_id
import org.dalsano.shortdrama.db.setLastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.EpisodeContentHelpler
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1

/**
 * Player screen for a drama: plays unlocked episodes, records watch progress for locked ones, and
 * preloads following episodes for VIP users.
 */
class DramaPlayerActivity :
    BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback,
    onVisibilityChangedListener,
    XFBannerV2.BannerAdViewListener {

    internal var dramaData: UNovel? = null
    internal var episodeData: UNovelEpisodeData? = null
    internal var subTitleData: SubtitleHelper.SubtitleData? = null
    internal val apiRepo = UDramaApiRepo.getApiRepo()
    /**
     * Queue of models already prepared for playback; preloadNext reads its last entry and stops
     * once it holds two or more.
     */
    internal val cacheVideoModels = LinkedList<UDramaVideoModel>()

    /**
     * The player is released and reset before the cover is shown, so the thumbnail of the new
     * drama never sits on top of the previous stream.
     */
    internal fun play(dramaInfo: UNovel, videoModel: UDramaVideoModel) {
        val binding = getBinding() ?: return

        binding.idLoading.gone()
        val optionBuilder = gSYVideoOptionBuilder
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


    private fun playVideoModel(dramaInfo: UNovel, videoModel: UDramaVideoModel) {
        val binding = getBinding() ?: return

        val cachePlay = videoModel.resource.supportCacheWithPlay()
        val seekable = videoModel.resource.seekOnSupported()
        // The cache file is named by the model's cacheId inside the player cache directory, so two
        // models with the same cacheId share one file; it stays null when the resource cannot
        // cache while playing.
        val cacheFile = if (cachePlay) {
            val file = getPlayerCacheDir(appCtx)
            File(file.absolutePath + File.separatorChar + videoModel.cacheId)
        } else {
            null
        }
        // When the same model is replayed, its seek position is taken from the one the player
        // already holds so playback resumes where it was instead of at the value carried in.
        if (videoModel == binding.videoPlayer.getPlayVideoModel()) {
            binding.videoPlayer.getPlayVideoModel()?.let {
                videoModel.seekPosition = it.seekPosition
            }
        }
        // Seek-on-start is only set for resources that support seeking; others always start from
        // the beginning.
        if (seekable) {
            binding.videoPlayer.setSeekOnStart(videoModel.seekPosition)
        }
        binding.videoPlayer.hideRateUp()
        if (videoModel.resource.canPlay()) {
            binding.videoPlayer.showRateUp()
            val hasUps = DramaPlayerHelper.hasRateUps(videoModel.episodeItem)
            binding.videoPlayer.updateRateupStatus(hasUps)

            val dramaId = dramaInfo?.getSource_drama_id()
            DramaPlayerHelper.onChapterPlaySuccess(dramaId ?: "", videoModel.episodeItem)
            // A cache file that is still locked is handled off the main thread first, and setup
            // happens in the finally step instead of here, so a locked file is never handed
            // straight to the player.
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

                // Playback, the background step and preloading only start when setUp reports
                // success; on failure the player is left idle.
                if (isSetupSuccess) {
                    viewModel.execute(block = DramaPlayerActivityPlayVideoModelClosure5(dramaInfo, videoModel))
                    binding.videoPlayer.startPlayLogic()
                    // Preloading runs after playback starts so the next episode is fetched while
                    // the current one plays.
                    preloadNext()
                }
            }

            DramaPlayerHelper.hasContinusWatched(videoModel.episodeItem)
        } else {
            // In picture-in-picture mode a locked episode reopens the full player and this task closes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode && !AccountManagerService.isVIP()) {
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
                // Nothing below runs in picture-in-picture for a locked episode, so no reward or
                // VIP dialog is shown there.
                return
            }

            val rewardCount = DramaPlayerHelper.hasSerialRewards(videoModel.episodeItem)
            DramaPlayerHelper.getFirstOfferUnlocked()
            // A positive reward count offers the serial reward; zero or less skips straight to the
            // toast or VIP dialog branch.
            if (rewardCount > 0) {
                // The watch position is saved before any dialog is shown, so the locked episode
                // and its offset are stored even if the user dismisses the dialog.
                dramaInfo.apply {
                    setLastWatchEpisodeTitle(videoModel.episodeItem.formatTitle())
                    this.lastWatchEpisode = videoModel.episodeItem
                    this.lastWatchOffset = videoModel.seekPosition
                    lastTime = TimeUtil.getTimeInSeconds()
                    // The check count is reset to zero each time a locked episode is reached.
                    this.lastCheckCount = 0

                    appDbV1.novelDao.insert(this)
                }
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
                dramaInfo.apply {
                    setLastWatchEpisodeTitle(videoModel.episodeItem.formatTitle())
                    this.lastWatchEpisode = videoModel.episodeItem
                    this.lastWatchOffset = videoModel.seekPosition
                    lastTime = TimeUtil.getTimeInSeconds()
                    this.lastCheckCount = 0

                    appDbV1.novelDao.insert(this)
                }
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
     * Pauses playback before the reward dialog so the episode does not keep playing behind it.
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
     * Pauses playback before the tip dialog; both buttons are handled with the same binding.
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
        // Returns at once for non-VIP users; for VIP users it currently does nothing either.
        if (!AccountManagerService.isVIP()) return
    }

    /**
     * Preloads only for VIP users with preloading enabled, while fewer than two models are queued,
     * and only when the queue is not empty.
     */
    internal fun preloadNext() {
        if (!AccountManagerService.isVIP()) return
        if (!getEnablePreload(appCtx)) return
        if (cacheVideoModels.size >= 2) return
        val fVideoModel = cacheVideoModels.lastOrNull() ?: return
        viewModel.execute {
            val newModels = mutableListOf<UDramaVideoModel>()
            val novel = dramaData
            val episodeItems = episodeData?.data
            if (novel != null && episodeItems != null) {
                // indexOfFirst returns -1 when the last queued episode is not in the list, which
                // becomes 0 after adding one and stops preloading below.
                val startIdx = episodeItems.indexOfFirst {
                    fVideoModel.episodeItem.episode_id == it.episode_id &&
                            fVideoModel.episodeItem.novel_id == it.novel_id
                } + 1
                if (startIdx > 0) {
                    // At most one episode is preloaded: with the last queued episode at index 4,
                    // startIdx is 5 and endIdx is 6, so only index 5 is taken, and none when 5
                    // equals the list size.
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
                                // Playable resources already stored locally are reused; missing or
                                // unplayable ones are fetched from the API together.
                                if (dResource != null && dResource.canPlay()) resources.add(
                                    dResource
                                )
                                else rejects.add(dItem)
                            }
                            if (rejects.isNotEmpty()) {
                                resources.addAll(apiRepo.dramaContents(novel, rejects.toList(), false))
                            }
                            // Only playable resources are written to storage, but every resource,
                            // including unplayable fetched ones, still becomes a model.
                            EpisodeContentHelpler.insert(*resources.filter { it.canPlay() }
                                .toTypedArray())
                            resources.forEach { dbResource ->
                                val dItem =
                                    episodeItems.first { it.episode_id == dbResource.episodeId }
                                val subUrl = subTitleData?.subTitleItem(dItem.episode_id)
                                add(
                                    UDramaVideoModel(
                                        dramaName = novel.title ?: "",
                                        cover = novel.cover_url ?: "",
                                        episodeItem = dItem,
                                        resource = dbResource,
                                        seekPosition = 0,
                                        subtitleItem = subUrl
                                    )
                                )
                            }
                        }
                        newModels.addAll(models)
                    }
                }
            }
            // The result pairs the sorted new models with 0, and an error is passed to the handler
            // with 3.
            listOf(
                newModels.sortedWith(DramaPlayerActivityPreloadNextInvokeSuspendInlinedSortedByClosure1x1()),
                0
            )
        }.onSuccess(block = DramaPlayerActivityPreloadNextClosure2(this, fVideoModel))
            .onError(block = DramaPlayerActivityPreloadNextClosure3(3))
    }

    /**
     * The queue is cleared first so models prepared before payment are never reused; nothing
     * reloads when no model is playing or no drama is loaded.
     */
    internal fun reloadAfterPay(adFree: Boolean) {
        cacheVideoModels.clear()
        val playVideoModel = getBinding()?.videoPlayer?.getPlayVideoModel() ?: return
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

    private fun showDramaBriefDialog() {
        val dramaData = this.dramaData ?: return
        startActivity(DramaDetailActivity.Instance(this, dramaData.id, "player"))
    }

    internal fun showDramaContent404(tag: String) {
        // Dialogs must be shown on the UI thread, and this may be called from background work.
        runOnUI {
            showRecommendDramaDialog(
                appStr(R.string.drama_no_episode_video_content),
                "player404_$tag",
                DramaPlayerActivityShowDramaContent404Closure1x1(this@DramaPlayerActivity)
            )
        }
    }
}
