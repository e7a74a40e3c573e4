package org.dalsano.player

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.google.android.material.appbar.AppBarLayout
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.RewardSuccessCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XInterRewardAd
import java.lang.ref.WeakReference
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.player.widget.PlayerCCSettingsLayout
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback, onVisibilityChangedListener, XFBannerV2.BannerAdViewListener {

    override fun titleBar(): AppBarLayout? {
        return null
    }

    override fun onRewardLoadFailed(errorCode: Int) {
    }

    override fun clickForFullScreen() {
    }

    companion object {

        fun playVideo(
            context: Context, drama: UNovel,
            from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            // NEW_TASK lets callers start this from a non-activity context; CLEAR_TOP brings an
            // existing player instance to the top instead of stacking another.
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            // The drama is passed through AppParamUtils rather than put into the intent directly;
            // the screen reads it back under "drama_info".
            intent.putExtra("drama_info", AppParamUtils.putParam(drama))
            UEvt.logOpenPlayer(from, drama.id)
            return intent
        }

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

        fun playVideo(context: Context, dramaId: String, from: String): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("drama_id", dramaId)
            UEvt.logOpenPlayer(from, dramaId)
            return intent
        }

        /**
         * Unlike the other overloads, this one does not log an open-player event.
         */
        fun playVideo(
            context: Context, dramaId: String, episode_id: String,
            from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            // Both the drama and a specific episode id are passed, so playback can start at that
            // episode.
            intent.putExtra("drama_id", dramaId)
            intent.putExtra("episode_id", episode_id)
            return intent
        }

        fun playVideo(
            context: Context,
            playData: UDramaPlayData,
            from: String,
        ): Intent {
            val intent = Intent(context, DramaPlayerActivity::class.java)
            intent.addFrom(from)
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("play_data", AppParamUtils.putParam(playData))
            // The event is logged with the drama id taken from the nested dramaInfo.
            UEvt.logOpenPlayer(from, playData.dramaInfo.id)
            return intent
        }

    }

    /**
     * Bridges subtitle settings callbacks to this activity without holding a strong reference to
     * it.
     */
    class CCPlayerListener(var wr: WeakReference<DramaPlayerActivity>) : PlayerCCSettingsLayout.CCListener {
        override fun onSwitchCCMode(openCC: Boolean) {
            val acContext = wr.get()
            // The listener holds the activity through a weak reference, so a dialog outliving the
            // activity cannot keep it alive or act on it after it is destroyed.
            if (acContext != null && !AndroidP.isActivityDestroyed(acContext)) {
                // Closing dialogs is wrapped so a failure there does not stop the CC mode switch
                // that follows.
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
                // Here the subtitle language is switched first and the dialogs are closed
                // afterwards, the reverse of onSwitchCCMode.
                runCatching {
                    acContext.closeDialogs()
                }
            }
        }
    }

    var episodeData: UNovelEpisodeData? = null

    /**
     * Loads the drama's episode and subtitle data, then starts playback at the resolved episode.
     */
    private fun loadData(dramaData: UDramaData) {
        val dramaId = dramaData.id
        viewModel.execute(block = DramaPlayerActivityLoadDataClosure9(dramaId, dramaData))
            .onStart {
                hideRetryView()
                // While loading, the player is hidden and the loading view is shown; onSuccess
                // reverses both.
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


                    // Resume from the last watched episode when it is still in the list; otherwise
                    // fall back to the first episode. lastChapter is null only when the episode
                    // list is empty.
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
     * Loads a drama by id alone; the episodeId is used only by the success and error handlers.
     */
    private fun loadData(dramaId: String, episodeId: String) {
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
     * Returns true only when the ad was actually shown; otherwise playback is resumed and another
     * ad load is requested.
     */
    private fun showReward(
        reward: XInterRewardAd,
        rewardCallback: RewardSuccessCallback
    ): Boolean {
        if (reward.isLoaded()) {
            binding?.videoPlayer?.onVideoPause()
            // Pause before showing so the player does not keep playing under the ad; if the ad
            // fails to show, resume so playback is not left stuck.
            if (reward.showReward(this, rewardCallback)) {
                return true
            } else {
                binding?.videoPlayer?.onVideoResume()
                // A failed show and an unloaded ad are handled the same way: resume, request a new
                // ad and tell the user, then return false so the caller grants no reward.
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
