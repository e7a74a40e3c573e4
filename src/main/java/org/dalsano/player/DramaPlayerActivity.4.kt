package org.dalsano.player

import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.XFBannerV2
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.showTipDialog
import org.dalsano.core.extension.appStr
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.player.widget.UDramaEpisodePopupMenu
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback,
    onVisibilityChangedListener,
    XFBannerV2.BannerAdViewListener {
    internal var dramaData: UNovel? = null
    internal var episodeData: UNovelEpisodeData? = null
    internal var subTitleData: SubtitleHelper.SubtitleData? = null



    /**
     * Shows the episode picker only when both the drama and its episode data are set.
     */
    internal fun showDramaEpisodeMenu() {
        val novel = dramaData ?: return
        val episodeData = this.episodeData ?: return
        // The menu is not shown until the episode data is fully loaded for this novel.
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
                    // Episodes marked coming soon only show a toast. The menu is already closed,
                    // so nothing else changes.
                    if (newEpisode.isComingSoon) {
                        ToastHelper.showToast(appStr(R.string.drama_status_tip_serial))
                        return@UDramaEpisodePopupMenu
                    }
                    // Choosing the episode that is already playing does nothing, so playback is
                    // not restarted from the beginning.
                    if (newEpisode == binding?.videoPlayer?.playVideoModel?.episodeItem) return@UDramaEpisodePopupMenu
                    // Jumping to an episode blocked by the non-continuous rule stops here and
                    // shows an HTML-formatted tip instead.
                    if (DramaPlayerHelper.isBlockedWithNonContinus(newEpisode)) {
                        ToastHelper.showToast(AndroidP.fromHtml(appStr(R.string.serial_play_offer_tip_2)))
                        return@UDramaEpisodePopupMenu
                    }
                    dramaData?.let { drama ->
                        val freeEpisodes = AppSettings.instance.freeEpisodeCount
                        // Unlock tickets are only consumed automatically when the setting is on
                        // and at least three free episodes are configured; otherwise autoAdFree is
                        // false.
                        val autoAdFree = AppSettings.instance.autoConsumeUnLockTickets && freeEpisodes >= 3
                        loadPlayDataList(drama, newEpisode,0,false, true, autoAdFree,subTitleData)
                    }
                }
            )
        )
    }

    private fun showPlayEnd() {
        val novel = dramaData ?: return
        val fav = AccountManagerService.isFav(novel)
        // A value of 0 means the series is still ongoing. Favourited ongoing series get the
        // "latest episode" dialog, and others first go through the view-model closures.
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

    internal fun showPlayerVIPDialog(novel: UNovel, playVideo: UDramaVideoModel) {
        DramaPlayerHelper.showPayView()
        // Without a billing client the dialog is not shown, but showPayView has already been
        // called above.
        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        val config = DramaPlayerConfigHelper.config()
        val skuList = DramaPlayerConfigHelper.avaliableSKUs()
        val subsSkuList = skuList.filter { it.isSubs == 1 }
        val inAppSkuList = skuList.filter { it.isSubs == 0 }
        // When no SKUs are available, the VIP popup opens straight away with an empty detail list
        // and the billing query is skipped.
        if (subsSkuList.isEmpty() && inAppSkuList.isEmpty()) {
            doShowVIPDialogPopup(config, novel,playVideo, emptyList())
        } else {
            viewModel.execute(
                block = DramaPlayerActivityShowPlayerVIPDialogClosure(subsSkuList, billingClientLifecycle, inAppSkuList)
            ).onStart {
                this@DramaPlayerActivity.showTipDialog(appStr(R.string.get_sku_details_tip))
            }.onError {
                printStackTraceOnDebug(it)
                // The "getting SKU details" tip dialog is closed on both error and success, so it
                // is never left on screen.
                closeDialogs()
                val errorMsg = it.message
                // Falls back to the generic failure text when the exception has no message.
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
}
