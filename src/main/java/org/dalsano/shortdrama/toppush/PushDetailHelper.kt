/*
 * Builds and shows in-app push dialogs for an activity from a stored PushDataDetail record, a list
 * of such records, or a PushNoti message, and keeps their image cache and database rows current.
 * Each show method sizes the cover view, sets the content view, wires click listeners to the small
 * handler methods at the top of the object, adjusts the window, and shows the dialog only while
 * the activity is not destroyed. Handlers for PushDataDetail dialogs open its uri, call onClicked
 * and start an async block on the application scope; PushNoti handlers open uriData with the
 * "main_push" source. The preload methods fill the image cache that cachedImagePath reads from,
 * and updates writes records together with their countdown data.
 */
package org.dalsano.shortdrama.toppush

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.async
import org.quavitix.app.R
import org.quavitix.app.databinding.ClubsGroupPushDialogsLayoutBinding
import org.quavitix.app.databinding.ClubsPushDialogStyle1LayoutBinding
import org.quavitix.app.databinding.ClubsPushDialogStyle2DialogBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.PushNoti
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.cloud.PushData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.SplashData
import org.dalsano.shortdrama.raldeRexApp

/**
 * Shows push dialogs and preloads / stores push data.
 */
object PushDetailHelper {

    /**
     * Close button of the style-1 PushDataDetail dialog and cancel button of style 2; the view
     * argument is ignored and the only effect is the dismiss.
     */
    private fun dismissPushDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * runCatching swallows failures from parsing or opening the uri; the dismiss follows it, so
     * even a throwing openUri closes the dialog, which may have no cancel button or back key.
     */
    @JvmStatic fun openPushNotiUri(pushNoti: PushNoti, activity: LegdoBaseActivity<*, *>, dialog: Dialog, v: View) {
        runCatching {
            if (!pushNoti.uriData.isNullOrEmpty()) {
                val uri = Uri.parse(pushNoti.uriData)
                UriHelper.openUri(activity, uri, "main_push")
            }
        }
        dialog.dismiss()
    }

    /**
     * Close button of the image-only PushNoti dialog.
     */
    private fun dismissPushDialogOnTap(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Used by the cover tap of the image-only PushNoti dialog. Here the dismiss sits inside
     * runCatching, so it runs only when parsing and opening finish without throwing; after a throw
     * the dialog stays open.
     */
    @JvmStatic fun openPushNotiUriOnTap(pushNoti: PushNoti, activity: LegdoBaseActivity<*, *>, dialog: Dialog, v: View) {
        runCatching {
            if (!pushNoti.uriData.isNullOrEmpty()) {
                val uri = Uri.parse(pushNoti.uriData)
                UriHelper.openUri(activity, uri, "main_push")
            }
            dialog.dismiss()
        }
    }

    /**
     * Close button of the group dialog; the container's callback is cleared separately, by the
     * dismiss listener.
     */
    private fun dismissGroupPushDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Cancel button of the text and text-with-image PushNoti branch.
     */
    private fun dismissPushDialogOnPress(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * OK button of the style-2 PushDataDetail dialog. It dismisses before opening the uri and
     * passes from as it is, whereas handlePushDetailTap opens first and falls back to "" for from.
     * An empty or null uri skips only the open; onClicked and the async block still run.
     */
    @JvmStatic fun handlePushDetailClick(dialog: Dialog, pushData: PushDataDetail, activity: LegdoBaseActivity<*, *>, v: View) {
        dialog.dismiss()
        if (!pushData.uri.isNullOrEmpty()) {
            UriHelper.openUri(activity, pushData.uri ?: "", pushData.from)
        }
        pushData.onClicked()
        // The returned Deferred is dropped, and the block runs on the application-wide scope
        // rather than the activity's, so it keeps running after the dialog and activity are gone.
        raldeRexApp.INSTANCE.applicationScope.async(block = PushDetailHelperShowPushDialogClosure6x1(pushData))
    }

    /**
     * Dismiss listener of the group dialog: it drops the callback set on pushContainer, so the
     * container no longer holds it once the dialog is gone.
     */
    private fun clearGroupPushCallBack(di: DialogInterface, binding: ClubsGroupPushDialogsLayoutBinding) {
        binding.pushContainer.callBack = null
    }

    /**
     * OK button of the fallback PushNoti branch; it behaves like openPushNotiUri, with the dismiss
     * outside runCatching so it always runs.
     */
    @JvmStatic fun openPushNotiUriOnClick(pushNoti: PushNoti, activity: LegdoBaseActivity<*, *>, dialog: Dialog, v: View) {
        runCatching {
            if (!pushNoti.uriData.isNullOrEmpty()) {
                val uri = Uri.parse(pushNoti.uriData)
                UriHelper.openUri(activity, uri, "main_push")
            }
        }
        dialog.dismiss()
    }

    /**
     * Cancel button of the fallback PushNoti branch.
     */
    private fun dismissPushDialogByClose(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Tap on the whole style-1 PushDataDetail dialog. onClicked runs before the async block
     * starts, so the block receives pushData after that call.
     */
    @JvmStatic fun handlePushDetailTap(dialog: Dialog, pushData: PushDataDetail, activity: LegdoBaseActivity<*, *>, v: View) {
        if (!pushData.uri.isNullOrEmpty()) {
            UriHelper.openUri(activity, pushData.uri ?: "", pushData.from ?: "")
        }
        dialog.dismiss()
        pushData.onClicked()
        raldeRexApp.INSTANCE.applicationScope.async(block = PushDetailHelperShowPushDialogClosure2x1(pushData))
    }

    /**
     * Collects the image urls that are set but not yet cached; toSet removes duplicates, so two
     * records that share a url cause one load. When nothing is left, preloadImages is not called
     * at all.
     */
    suspend fun preloadPushDetails(pushDatas: List<PushDataDetail>) {
        val urls = pushDatas
            .filter { !it.imageUrl().isNullOrEmpty() && !it.imageCached() }
            .mapNotNull { it.imageUrl() }
            .toSet()
        if (urls.isNotEmpty()) {
            raldeRexApp.INSTANCE.preloadImages(urls)
        }
    }

    /**
     * Same filtering as preloadPushDetails, applied to splash records.
     */
    suspend fun preloadSplashData(splashData: List<SplashData>) {
        val urls = splashData
            .filter { !it.imageUrl().isNullOrEmpty() && !it.imageCached() }
            .mapNotNull { it.imageUrl() }
            .toSet()
        if (urls.isNotEmpty()) {
            raldeRexApp.INSTANCE.preloadImages(urls)
        }
    }

    fun showGroupPushDialogs(activity: LegdoBaseActivity<*, *>, data: List<PushDataDetail>) {
        // An empty list shows nothing and creates no dialog.
        if (data.isEmpty()) {
            return
        }
        val dialog = Dialog(activity, R.style.dialog_noboder)
        val binding = ClubsGroupPushDialogsLayoutBinding.inflate(activity.layoutInflater)
        // Only the first record's ratio sizes the whole container. A missing or unparsable value
        // becomes -1, which selects the fixed-height branch below.
        val dim = kotlin.runCatching {
            data[0].adImageDim.toFloat()
        }.getOrDefault(-1f)

        // Skipped when the container has no layout params. Without a ratio the height is fixed,
        // not wrapped: on a 1080x2340 screen the width is 864 and the height is
        // (2340*0.78).toInt() = 1825.
        binding.pushContainer.layoutParams?.apply {
            width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
            if (dim <= 0f) {
                height = (Tools.getScreenHeight(appCtx) * 0.78f).toInt()
            } else {
                // The helper receives the 80% width, the ratio and the 78% height limit; height is
                // then width*dim, so dim is height per unit of width. For example, if it returns
                // 864 and dim is 1.5, the height is 1296.
                width = getAdjustFillWidthImageWidth(
                    (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                    dim,
                    (Tools.getScreenHeight(appCtx) * 0.78f).toInt(),
                )
                height = (width * dim).toInt()
            }
        }

        // Sizes were changed after inflation, so a new layout pass and redraw are requested once
        // the data is in place.
        binding.pushContainer.setData(PushDetailHelperShowGroupPushDialogsBindingClosure1x2(activity), data)
        binding.pushContainer.requestLayout()
        binding.pushContainer.invalidate()
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(binding.root, params)
        binding.ivClose.setOnClickListener { dismissGroupPushDialog(dialog, it) }
        dialog.window?.let {
            val attrs = it.attributes
            it.setWindowAnimations(R.style.dialog_noboder)
            it.setGravity(Gravity.CENTER)
            // The window width matches the 80% container width; the height is left as the theme
            // sets it.
            attrs.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
            it.attributes = attrs
        }
        // On a destroyed activity the dialog is built but never shown.
        if (!AndroidP.isActivityDestroyed(activity)) {
            dialog.show()
        }
        // The listener is attached after show. That is enough because dismissal comes later, but
        // it never fires when the dialog was not shown.
        dialog.setOnDismissListener { di -> clearGroupPushCallBack(di, binding) }
    }

    fun showPushDialog(activity: LegdoBaseActivity<*, *>, data: PushDataDetail) {
        // A missing or unparsable ratio becomes -1, so the cover keeps its width and wraps its
        // height.
        val imgDim = kotlin.runCatching {
            data.adImageDim.toFloat()
        }.getOrDefault(-1f)
        val dialogWidth = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()

        // With neither ad text nor button text there is nothing to put in the style-2 layout, so
        // the image-only style 1 is forced. Any style other than 1 or 2 matches no branch: nothing
        // is shown and showTimes is not changed.
        val style = if (data.adText.isNullOrEmpty() && data.okText.isNullOrEmpty()) 1 else data.style
        when (style) {
            1 -> {
                val dialog = Dialog(activity, R.style.dialog_noboder)
                val binding = ClubsPushDialogStyle1LayoutBinding.inflate(activity.layoutInflater)
                binding.ivCover.layoutParams?.apply {
                    width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                    // Without a ratio the view wraps to the loaded image's height.
                    if (imgDim <= 0f) {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        width = getAdjustFillWidthImageWidth(
                            (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                            imgDim,
                            (Tools.getScreenHeight(appCtx) * 0.78f).toInt(),
                        )
                        height = (width * imgDim).toInt()
                    }
                }

                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setContentView(binding.root, params)

                // Reads the locally cached file, which preloadPushDetails fills; a null path is
                // passed as "".
                ImageLoader.setCoverData(activity, binding.ivCover, data.cachedImagePath() ?: "", true)
                binding.ivClose.setOnClickListener { dismissPushDialog(dialog, it) }
                // The whole root is clickable, so a tap anywhere except the close button opens the
                // uri.
                binding.vDialogRoot.setOnClickListener { handlePushDetailTap(dialog, data, activity, it) }
                dialog.window?.let {
                    val attrs = it.attributes
                    it.setWindowAnimations(R.style.dialog_noboder)
                    it.setGravity(Gravity.CENTER)
                    attrs.width = dialogWidth
                    attrs.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.attributes = attrs
                }
                if (!AndroidP.isActivityDestroyed(activity)) {
                    dialog.show()
                }
                // The count rises after the destroyed check whatever its outcome, and the async
                // block receives the updated record.
                data.showTimes += 1
                raldeRexApp.INSTANCE.applicationScope.async(block = PushDetailHelperShowPushDialogClosure4(data))
            }
            2 -> {
                val dialog = Dialog(activity, R.style.dialog_noboder)
                val binding = ClubsPushDialogStyle2DialogBinding.inflate(activity.layoutInflater)
                binding.ivCover.layoutParams?.apply {
                    width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                    if (imgDim <= 0f) {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        width = getAdjustFillWidthImageWidth(
                            (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                            imgDim,
                            (Tools.getScreenHeight(appCtx) * 0.78f).toInt(),
                        )
                        height = (width * imgDim).toInt()
                    }
                }

                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setContentView(binding.root, params)

                ImageLoader.setCoverData(activity, binding.ivCover, data.cachedImagePath() ?: "", true)
                // Ad text is rendered as HTML; without it the view is removed from the layout
                // rather than left blank.
                if (!data.adText.isNullOrEmpty()) {
                    binding.adText.visible()
                    XMViewUtil.setText(binding.adText, AndroidP.fromHtml(data.adText))
                } else {
                    binding.adText.gone()
                }
                binding.tvCancel.setOnClickListener { dismissPushDialog(dialog, it) }
                binding.tvOk.setOnClickListener { handlePushDetailClick(dialog, data, activity, it) }
                // Without okText the button keeps the label from its layout.
                if (!data.okText.isNullOrEmpty()) {
                    XMViewUtil.setText(binding.tvOk, data.okText)
                }

                dialog.window?.let {
                    val attrs = it.attributes
                    it.setWindowAnimations(R.style.dialog_noboder)
                    it.setGravity(Gravity.CENTER)
                    attrs.width = dialogWidth
                    attrs.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.attributes = attrs
                }

                // Mode 1 leaves no way out except the OK button: cancel is hidden, and neither
                // back nor an outside touch closes the dialog.
                if (data.dialogmode == 1) {
                    binding.tvCancel.gone()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                }
                if (!AndroidP.isActivityDestroyed(activity)) {
                    // Style 2 goes through the activity's showDialogWithRef, while style 1 calls
                    // dialog.show directly.
                    activity.showDialogWithRef(dialog)
                }
                data.showTimes += 1
                // As in style 1, showTimes rises even when the activity was destroyed, before the
                // async block is started with data.
                raldeRexApp.INSTANCE.applicationScope.async(block = PushDetailHelperShowPushDialogClosure8(data))
            }
        }
    }

    /**
     * Varargs are turned into a list so that both overloads share one write path.
     */
    fun updates(vararg pushDataDetail: PushDataDetail) {
        updates(pushDataDetail.toList())
    }

    /**
     * Push records are written before their countdown rows. Only records whose toCountDownData is
     * non-null produce a countdown row, so an input without any yields an empty insert.
     */
    fun updates(pushDataDetails: List<PushDataDetail>) {
        appDbV1.pushDetailDao.inserts(*pushDataDetails.toTypedArray())
        appDbV1.countDownEvtDao.insert(*pushDataDetails.mapNotNull { it.toCountDownData() }.toTypedArray())
    }

    /**
     * Builds a dialog from a PushNoti message. Its colors come from raldeRexApp.pushUIConfig, with
     * string resources as the fallback.
     */
    fun showPushDialog(activity: LegdoBaseActivity<*, *>, pushNoti: PushNoti) {
        val cover = pushNoti.cover ?: ""
        val dim = kotlin.runCatching {
            pushNoti.img_dim.toFloat()
        }.getOrDefault(-1f)
        val body = pushNoti.body ?: ""
        // A message without body and without cover shows nothing.
        if (body.isEmpty() && cover.isEmpty()) {
            return
        }
        // Text with image, text only and auto all share the style-2 layout. Image-only uses the
        // style-1 layout, and any other value goes to the fallback branch.
        when (pushNoti.dialog_style) {
            PushData.MSG_TYPE_TEXT_IMG, PushData.MSG_TYPE_TEXT_ONLY, PushData.MSG_TYPE_AUTO -> {
                val dialog = Dialog(activity, R.style.dialog_noboder)
                val binding = ClubsPushDialogStyle2DialogBinding.inflate(activity.layoutInflater)
                binding.ivCover.layoutParams?.apply {
                    width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                    if (dim <= 0f) {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        width = getAdjustFillWidthImageWidth(
                            (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                            dim,
                            (Tools.getScreenHeight(appCtx) * 0.78f).toInt(),
                        )
                        height = (width * dim).toInt()
                    }
                }

                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setContentView(binding.root, params)

                // Text-only style hides the cover even when one is set. The text then gets a
                // larger centered block of at least 3 lines; with an image it is cut to 2 lines
                // with an ellipsis.
                if (cover.isEmpty() || pushNoti.dialog_style == PushData.MSG_TYPE_TEXT_ONLY) {
                    binding.ivCover.gone()
                    binding.adText.textSize = 15.5f
                    binding.adText.minLines = 3
                    binding.adText.gravity = Gravity.CENTER
                } else {
                    binding.adText.textSize = 14f
                    binding.adText.ellipsize = TextUtils.TruncateAt.END
                    binding.adText.maxLines = 2
                    binding.adText.minLines = 1
                    binding.adText.gravity = Gravity.LEFT or Gravity.TOP
                    ImageLoader.setImageData(activity, binding.ivCover, cover, R.drawable.push_msg_default_cover)
                }

                // The config value is interpolated into a string, so a missing key gives "null".
                // parseColor throws on that, and runCatching falls back to the resource color; a
                // malformed value such as "#12" is handled the same way.
                binding.adText.setTextColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["content_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_content_clr)) })
                XMViewUtil.setText(binding.adText, AndroidP.fromHtml(body))

                binding.tvCancel.setTextColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["cancel_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_cancel_clr)) })
                binding.tvCancel.setOnClickListener { dismissPushDialogOnPress(dialog, it) }

                binding.tvOk.setTextColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["ok_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_ok_clr)) })
                binding.tvOk.setOnClickListener { openPushNotiUri(pushNoti, activity, dialog, it) }

                binding.llContent.setBackgroundColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["content_bg_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_content_bg_clr)) })
                // A blank okTitle leaves the layout's default button label.
                if ((pushNoti.okTitle ?: "").isNotEmpty()) {
                    XMViewUtil.setText(binding.tvOk, pushNoti.okTitle)
                }

                dialog.window?.let {
                    val attrs = it.attributes
                    it.setWindowAnimations(R.style.dialog_noboder)
                    it.setGravity(Gravity.CENTER)
                    attrs.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                    it.attributes = attrs
                }
                // The cancel button and the back key are tied together. An outside touch never
                // closes the dialog in either case, so a non-cancelable message can be closed only
                // through OK.
                if (pushNoti.cancelable) {
                    binding.tvCancel.visible()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(true)
                } else {
                    binding.tvCancel.gone()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                }
                if (!AndroidP.isActivityDestroyed(activity)) {
                    activity.showDialogWithRef(dialog)
                }
            }
            // Image-only needs a cover; without one it returns even if the body has text, and
            // nothing is shown.
            PushData.MSG_TYPE_IMG_ONLY -> {
                if (cover.isEmpty()) {
                    return
                }
                val dialog = Dialog(activity, R.style.dialog_noboder)
                val binding = ClubsPushDialogStyle1LayoutBinding.inflate(activity.layoutInflater)
                binding.ivCover.layoutParams?.apply {
                    width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                    if (dim <= 0f) {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        width = getAdjustFillWidthImageWidth(
                            (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                            dim,
                            (Tools.getScreenHeight(appCtx) * 0.78f).toInt(),
                        )
                        height = (width * dim).toInt()
                    }
                }

                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setContentView(binding.root, params)

                ImageLoader.setImageData(activity, binding.ivCover, cover, R.drawable.push_msg_default_cover)
                binding.ivClose.setOnClickListener { dismissPushDialogOnTap(dialog, it) }
                // Only the cover opens the uri here, unlike the style-1 PushDataDetail dialog,
                // where the whole root does.
                binding.ivCover.setOnClickListener { openPushNotiUriOnTap(pushNoti, activity, dialog, it) }

                dialog.window?.let {
                    val attrs = it.attributes
                    it.setWindowAnimations(R.style.dialog_noboder)
                    it.setGravity(Gravity.CENTER)
                    // The window is 78% of the screen width while the cover is set to 80%, so the
                    // cover may be clipped at the window edge.
                    attrs.width = (Tools.getScreenWidth(appCtx) * 0.78f).toInt()
                    it.attributes = attrs
                }
                if (!AndroidP.isActivityDestroyed(activity)) {
                    dialog.show()
                }
            }
            else -> {
                // Fallback for any other dialog_style. It matches the text branch, except that
                // only a missing cover hides the image and the window is 78% wide.
                val dialog = Dialog(activity, R.style.dialog_noboder)
                val binding = ClubsPushDialogStyle2DialogBinding.inflate(activity.layoutInflater)
                binding.ivCover.layoutParams?.apply {
                    width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                    if (dim <= 0f) {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        width = getAdjustFillWidthImageWidth(
                            (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                            dim,
                            (Tools.getScreenHeight(appCtx) * 0.78f).toInt(),
                        )
                        height = (width * dim).toInt()
                    }
                }

                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setContentView(binding.root, params)

                if (cover.isEmpty()) {
                    binding.ivCover.gone()
                    binding.adText.textSize = 15.5f
                    binding.adText.minLines = 3
                    binding.adText.gravity = Gravity.CENTER
                } else {
                    binding.adText.textSize = 14f
                    binding.adText.ellipsize = TextUtils.TruncateAt.END
                    binding.adText.maxLines = 2
                    binding.adText.minLines = 1
                    binding.adText.gravity = Gravity.LEFT or Gravity.TOP
                    ImageLoader.setImageData(activity, binding.ivCover, cover, R.drawable.push_msg_default_cover)
                }

                binding.adText.setTextColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["content_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_content_clr)) })
                XMViewUtil.setText(binding.adText, AndroidP.fromHtml(body))

                binding.tvCancel.setTextColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["cancel_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_cancel_clr)) })
                binding.tvCancel.setOnClickListener { dismissPushDialogByClose(dialog, it) }

                binding.tvOk.setTextColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["ok_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_ok_clr)) })
                binding.tvOk.setOnClickListener { openPushNotiUriOnClick(pushNoti, activity, dialog, it) }

                binding.llContent.setBackgroundColor(kotlin.runCatching {
                    Color.parseColor("${raldeRexApp.pushUIConfig["content_bg_clr"]}")
                }.getOrElse { Color.parseColor(appStr(R.string.push_ui_content_bg_clr)) })
                if ((pushNoti.okTitle ?: "").isNotEmpty()) {
                    XMViewUtil.setText(binding.tvOk, pushNoti.okTitle)
                }

                dialog.window?.let {
                    val attrs = it.attributes
                    it.setWindowAnimations(R.style.dialog_noboder)
                    it.setGravity(Gravity.CENTER)
                    attrs.width = (Tools.getScreenWidth(appCtx) * 0.78f).toInt()
                    it.attributes = attrs
                }
                // Same cancel rules as the text branch: the back key closes the dialog only when
                // the message is cancelable, and an outside touch never does.
                if (pushNoti.cancelable) {
                    binding.tvCancel.visible()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(true)
                } else {
                    binding.tvCancel.gone()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                }
                if (!AndroidP.isActivityDestroyed(activity)) {
                    activity.showDialogWithRef(dialog)
                }
            }
        }
    }
}
