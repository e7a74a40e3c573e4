/*
 * Turns a TopUIMsg into an on-screen dialog. canShow accepts PushDataDetail or CountDownEvent
 * data, and showTopUIMsg sends push details to PushDetailHelper.showPushDialog and countdown
 * events to a private builder. That builder inflates the countdown tip layout and sizes the cover
 * image from the event's ratio within 80% of the screen width. It then fills the title and time
 * text, wires the goto and close buttons, and shows a non-cancelable dialog through the activity.
 */
package org.dalsano.shortdrama.toppush

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import org.quavitix.app.R
import org.quavitix.app.databinding.AppCountdownWillExpiredTipDialogBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.app.widget.gradientextview.Orientation
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.PushDataDetail

object TopUIMsgHelper {
    /**
     * 展示倒计时活动弹窗 */
    private fun showCountDownEventPushDialog(
        activity: LegdoBaseActivity<*, *>,
        countDownData: CountDownEvent,
    ) {
        // Banner and dialog width is 80% of the screen, truncated; a 1080 px screen gives 864.
        val maxBannerWidth = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        // 取出图片
        val image = countDownData.adImage ?: ""
        val binding: AppCountdownWillExpiredTipDialogBinding
        binding = AppCountdownWillExpiredTipDialogBinding.inflate(activity.layoutInflater)

        // 没有图片就需要在内容位多留些位置
        if (image.isEmpty()) {
            // 内容位至少展示3行
            binding.txtContent.setMinLines(3)
            binding.ivCover.gone()
        }
        // 有图片
        else {
            // 最多展示2行
            binding.txtContent.setMaxLines(2)
            binding.txtContent.ellipsize = TextUtils.TruncateAt.END
            binding.ivCover.visible()
            // 把图片完全展示
            val params = binding.ivCover.layoutParams
            // If the cover has no layout params, its size is left as inflated.
            params?.let { itParams ->
                val wh = runCatching {
                    // adImageDim is treated as a height-to-width ratio; a failed conversion yields
                    // -1, which selects wrap-content height.
                    countDownData.adImageDim.toFloat()
                }.getOrDefault(-1f)
                // 宽度先取最大宽度
                itParams.width = maxBannerWidth
                // A zero or negative ratio keeps the full banner width and lets the height follow
                // the loaded image.
                if (wh <= 0f) {
                    itParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // Passing maxBannerWidth as maxHeight keeps the cover inside a square: ratio
                    // 1.5 at 864 gives width 576 and height 864.
                    val newBannerWidth =
                        getAdjustFillWidthImageWidth(
                            width = maxBannerWidth,
                            wh_Ratio = wh,
                            maxHeight = maxBannerWidth,
                        )
                    itParams.width = newBannerWidth
                    itParams.height = (newBannerWidth * wh).toInt()
                }
            }
            // 直接获取本地图片
            if (countDownData.imageCached()) {
                // Loads the cached local copy when imageCached reports one, otherwise the remote
                // adImage.
                val imagePath = countDownData.cachedImagePath() ?: ""
                ImageLoader.setCoverData(activity, binding.ivCover, imagePath, true)
            } else {
                ImageLoader.setCoverData(activity, binding.ivCover, image, true)
            }
        }
        val dialog = Dialog(activity, R.style.dialog_noboder)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.CENTER)

        binding.run {
            txtTitle.setText(countDownData.formatTitleStr())
            txtContent.start(Orientation.LEFT_TO_RIGHT, 800L)
            txtContent.setText(countDownData.formatTimeStr())
        }

        // 添加内容缩放动画
        ScaleAnimationUtil().applyScaleAnimation(binding.txtContent, 0.94f, 1.1f)

        // 设置弹窗宽度
        val params = dialog.window?.attributes
        // Writes the banner width into the window attributes so the dialog is as wide as the
        // cover.
        params?.width = maxBannerWidth

        // 设置跳转按钮点击
        binding.btnGoto.onClickQuickSafely {
            // The goto button opens the event's uri with the "countdown" tag and then dismisses
            // the dialog.
            UriHelper.openUri(activity, countDownData.uri, "countdown")
            // 关闭弹窗
            dialog.dismiss()
        }
        // 设置关闭按钮点击
        binding.btnClose.onClickQuickSafely {
            // 关闭弹窗
            dialog.dismiss()
        }
        // The back key and outside touches cannot dismiss the dialog, so only the two buttons
        // close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(dialog)
    }

    /**
     * True only for the two data types that showTopUIMsg can render.
     */
    fun canShow(msg: TopUIMsg) = msg.data is PushDataDetail || msg.data is CountDownEvent

    /**
     * 展示弹窗消息 */
    fun showTopUIMsg(
        activity: LegdoBaseActivity<*, *>,
        msg: TopUIMsg,
    ): Boolean {
        // Data of any other type matches neither branch, so no dialog is shown.
        when(val obj = msg.data) {
            is PushDataDetail -> {
                PushDetailHelper.showPushDialog(activity, obj)
            }
            is CountDownEvent -> {
                showCountDownEventPushDialog(activity, obj)
            }
        }
        // Returns true for every input, including data that matched neither branch; canShow is
        // what tells the types apart.
        return true
    }
}
