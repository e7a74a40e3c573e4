package org.dalsano.player

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import io.ralderex.ad.v2.RewardAdCallback
import io.ralderex.ad.v2.RewardSuccessCallback
import io.ralderex.ad.v2.XFBannerV2
import io.ralderex.ad.v2.XRewardAdV2
import java.lang.ref.WeakReference
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.quavitix.app.databinding.AppUnlockticketInfoDialogBinding
import org.quavitix.app.databinding.DramaPlayerRecommendsDialogBinding
import org.quavitix.app.databinding.ReportDramaErrorDialogBinding
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.player.widget.DramaVideoPlayer
import org.dalsano.player.widget.PlayerCCSettingsLayout
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.db.source_drama_id
import org.dalsano.shortdrama.dbv1.UNovel

class DramaPlayerActivity : BaseVideoPlayerActivity<DramaVideoPlayer, ActivityVideoPlayerBinding, BillingViewModel>(),
    RewardAdCallback, onVisibilityChangedListener, XFBannerV2.BannerAdViewListener

{
    var dramaData: UNovel? = null

    override val viewModel: BillingViewModel by viewModels()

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
        // The listener holds the activity through a WeakReference so the dialog view does not keep
        // a finished activity alive.
        ccView.ccListener = CCPlayerListener(WeakReference(activity))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(dialog)
    }

    fun showReportErrorDialog()
    {
        val errors = splitties.init.appCtx.resources.getStringArray(org.quavitix.app.R.array.drama_error_tip_arr)
        // The resource array must hold at least six entries because six radio buttons are labelled
        // from it by index; with fewer, no dialog is shown at all.
        if(errors.size < 6) return
        // An empty id is kept rather than returning early, so the dialog still opens and the
        // failure toast is shown only on submit.
        val dramaId = getBinding()?.videoPlayer?.getPlayVideoModel()?.episodeItem?.episode_id ?: ""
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
            if(id == org.quavitix.app.R.id.rbCheck6)
                dialogBinding.edtInfo.visible()
            else
                dialogBinding.edtInfo.gone()
        }

        dialogBinding.txtOk.onClickQuickSafely {
            val errorInfo = when(dialogBinding.rgReportError.checkedRadioButtonId)
            {
                org.quavitix.app.R.id.rbCheck1 -> errors[0]
                org.quavitix.app.R.id.rbCheck2 -> errors[1]
                org.quavitix.app.R.id.rbCheck3 -> errors[2]
                org.quavitix.app.R.id.rbCheck4 -> errors[3]
                org.quavitix.app.R.id.rbCheck5 -> errors[4]
                // An empty free-text entry falls back to the sixth array label, so choosing the
                // last option never counts as "nothing selected".
                org.quavitix.app.R.id.rbCheck6 -> dialogBinding.edtInfo.text.toString().ifEmpty { errors[5] }
                else -> ""
            }
            // Only the else branch yields an empty string, which means no radio button is checked;
            // the dialog stays open so the user can pick one.
            if(errorInfo.isEmpty())
            {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.select_report_type_tip))
                return@onClickQuickSafely
            }
            // The episode id is read once when the dialog opens, so switching episodes while it is
            // showing does not change which id this check sees.
            if(dramaId.isEmpty())
            {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.feedback_post_failed))
            }
            else
            {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.feedback_post_success))
            }
        }

        // The dialog can be closed only through ivClose, since back-press and outside touches are
        // disabled below.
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

    fun showReward(reward: XRewardAdV2, dd: RewardSuccessCallback): Boolean
    {
        val activity = this
        if(reward.isLoaded)
        {
            // Playback is paused before showing the ad so video and ad audio do not overlap; every
            // path that does not show the ad resumes it.
            activity.getBinding()?.videoPlayer?.onVideoPause()
            if( reward.showReward(activity, dd))
            {
                return true
            }
            // showReward returned false even though the ad reported loaded, so the cached ad is
            // treated as stale: resume playback, fetch a fresh one and tell the user.
            activity.getBinding()?.videoPlayer?.onVideoResume()
            reward.loadAdNow()
            ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
        }else {
            activity.getBinding()?.videoPlayer?.onVideoResume()
            reward.loadAdNow()
            ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
        }
        // False means no ad was shown; callers get the reward only through the callback on the
        // true path.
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
        // The current episode is read before the popup opens so the pay-page event carries the
        // episode id, or an empty string when nothing is playing.
        val currentVideo = getBinding()?.videoPlayer?.getPlayVideoModel()
        DramaPlayerHelper.showPayInfoView()
        val sourceDramaId = dramaData?.source_drama_id ?: ""
        // The Gorse event is sent only when the drama has a source id; the other pay events are
        // logged either way.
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

    // The setter-free getter always reads from the binding, so this is null whenever the binding
    // is gone.
    override var gSYVideoPlayer: DramaVideoPlayer? = null
        get() = getBinding()?.videoPlayer

    private fun loadData(playData: UDramaPlayData, xdataError: Boolean)
    {
        val model = playData.dramaInfo
        val episodeItem = playData.episodeItem
        // onStart hides the player and shows the loading spinner; the success and error closures
        // restore the visible state.
        viewModel.execute(block = DramaPlayerActivityLoadDataClosure5(model))
            .onStart {
                hideRetryView()
                // After the binding is released, the start hook does nothing instead of touching
                // released views.
                val binding = getBinding() ?: return@onStart
                binding.videoPlayer.gone()
                binding.idLoading.visible()
                binding.idLoading.start()
                binding.videoPlayer.hideThumb()
            }
            .onSuccess(block = DramaPlayerActivityLoadDataClosure7(this, episodeItem, playData))
            .onError(block = DramaPlayerActivityLoadDataClosure8(this, model))
    }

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
        // With an empty list the recommendations view is hidden and setData0 is never called.
        binding.recommendsView.isVisible = dramaList.isNotEmpty()
        if(binding.recommendsView.isVisible)
            binding.recommendsView.setData0(dramaList,
                DramaPlayerActivityShowURecommendDramaDialogDialogClosure1x1(playSourceDialog, this))

        playSourceDialog.window?.setGravity(Gravity.CENTER)
        playSourceDialog.window?.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.85f).toInt()
        binding.btnClose.onClickQuickSafely {
            playSourceDialog.dismiss()
        }

        // Cancelling, by back or outside touch, also finishes the activity, while the close button
        // only dismisses the dialog.
        playSourceDialog.setOnCancelListener { finish() }
        playSourceDialog.setCancelable(true)
        context.showDialogWithRef(playSourceDialog)
        // the exit hint is shown at most five times
        val count = AppSettings.instance.exitPlayerBackKeyTipCount()
        // The counter is bumped before the toast, so after five shows, counts 0 to 4, the hint
        // stops appearing.
        if(count < 5)
        {
            AppSettings.instance.exitPlayerBackKeyTipCount(count + 1)
            ToastHelper.showToast(org.quavitix.app.R.string.exit_confirm_tip)
        }
    }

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
            appStr(org.quavitix.app.R.string.watch_ad_unlock_now),Math.max(1,rewardsNum)))
        // The button is enabled from rewardLoaded at creation time only; it is not refreshed while
        // the dialog stays open.
        dialogBinding.tvWatchAd.setEnabled(rewardLoaded)
        dialogBinding.tvWatchAd.onClickQuickSafely {
            showReward(getXRewardAdV2(),this)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        showDialogWithRef(dialog)
    }

    override fun showVIPDialog()
    {
        val dramaData = this.dramaData
        val playVideoModel = getBinding()?.videoPlayer?.getPlayVideoModel()
        // The player VIP dialog needs both the drama and the playing model; if either is missing,
        // the base dialog is used instead.
        if(dramaData != null && playVideoModel != null)
            showPlayerVIPDialog(dramaData, playVideoModel)
        else
            super.showVIPDialog()
    }


}
