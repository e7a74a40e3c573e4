/*
 * Builds and shows the app's modal dialogs: update prompts, a time-sync alert, an in-app web page,
 * reward and promo prompts, a code-entry dialog, rate-us, an image banner and a drama
 * introduction. Each public show method inflates a layout or binding and creates a Dialog in the
 * dialog_noboder style. It centres the window, sizes it as a fraction of screen width, wires the
 * buttons and sets cancel rules. It then hands the dialog to the activity's showDialogWithRef; one
 * path calls show() itself. Clicks go through private on...Click helpers, which mostly dismiss
 * first and then run the caller's callback. The TipDialogConfig overload turns remote config into
 * text and closures and delegates to the explicit-parameter overload, which animates its logo
 * through loadAdLogo. AppIconAdapter is a separate RecyclerView adapter that tracks one selected
 * launcher id.
 */
package org.dalsano.core.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import io.ralderex.ad.v2.XInterRewardAd
import io.ralderex.ad.v2.XRewardAdV2
import java.util.Locale
import kotlinx.coroutines.async
import org.quavitix.Launcher
import org.quavitix.app.R
import org.quavitix.app.databinding.AppAlertTipDialogBinding
import org.quavitix.app.databinding.AppIconItemLayoutBinding
import org.quavitix.app.databinding.AppImageDialogLayoutBinding
import org.quavitix.app.databinding.AppRateUsTipDialogBinding
import org.quavitix.app.databinding.AppReeRewardInputDialogBinding
import org.quavitix.app.databinding.AppRewardDialogLayoutBinding
import org.quavitix.app.databinding.AppUpdateDialogBinding
import org.quavitix.app.databinding.AppWebviewDialogBinding
import org.quavitix.app.databinding.DramaPlayerDramaDetailsDialogBinding
import org.dalsano.IntentHelper
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.imageUrlcachedPath
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.ViewAnimationUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.util.locale.LanguageUtils
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.api.TipDialogConfig
import org.dalsano.shortdrama.api.bean.UpdateAppConfig
import org.dalsano.shortdrama.search
import org.dalsano.shortdrama.toppush.getAdjustFillWidthImageWidth

/**
 * Holds no fields; each dialog's state lives only in the locals its listeners capture, so several
 * dialogs can be open without sharing anything.
 */
object TipDialogUtil {

    /**
     * OK dismisses and then runs updateListener. Back and outside touches are disabled, so when
     * forceUpdate hides the close button, OK is the only way out.
     */
    fun showUpdateGooglePlayServiceAlertDialog(
        activity: LegdoBaseActivity<*, *>,
        forceUpdate: Boolean,
        updateListener: () -> Unit
    ) {
        val binding = AppAlertTipDialogBinding.inflate(activity.layoutInflater)

        val tipString = R.string.update_google_service_tip.appStr()
        val app_dialog = Dialog(activity, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        // The tip string is treated as HTML, so markup in the resource is rendered rather than
        // shown literally.
        binding.txtContent.text = AndroidP.fromHtml(tipString)
        val attributes = app_dialog.window?.attributes
        // Window width is 80% of screen width, for example 864 px on a 1080 px screen; the same
        // rule is reused by most dialogs below.
        attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        binding.btnPlayNow.text = R.string.ok.appStr()
        binding.btnPlayNow.onClickQuickSafely {
            TipDialogUtil.onGooglePlayUpdateClick(
                app_dialog,
                updateListener
            )
        }

        // The close button appears only for a non-forced update and simply dismisses without
        // calling updateListener.
        binding.btnClose.visibility = if (!forceUpdate) View.VISIBLE else View.GONE
        binding.btnClose.onClickQuickSafely { TipDialogUtil.onDismissClick(app_dialog) }
        app_dialog.setCancelable(false)
        app_dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(app_dialog)
    }

    /**
     * Alert with a single OK button that only dismisses; the close button is hidden and cancelling
     * is disabled.
     */
    fun showUpdateMobileTimeAlertDialog(activity: LegdoBaseActivity<*, *>) {
        val binding = AppAlertTipDialogBinding.inflate(activity.layoutInflater)
        val tipString = R.string.sync_mobile_time_alert_tip.appStr()
        val app_dialog = Dialog(activity, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        binding.txtContent.text = AndroidP.fromHtml(tipString)
        val attributes = app_dialog.window?.attributes
        attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        binding.btnPlayNow.text = R.string.ok.appStr()
        binding.btnPlayNow.onClickQuickSafely {
            TipDialogUtil.onDismissClick(
                app_dialog
            )
        }
        binding.btnClose.gone()
        // Runs on every dismissal, so syncUtcTime is cleared once the user acknowledges the alert.
        app_dialog.setOnDismissListener { raldeRexApp.syncUtcTime = false }
        app_dialog.setCancelable(false)
        app_dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(app_dialog)
    }

    /**
     * Shows a URL in a WebView sized to 80% of screen width and height; appParam decides whether
     * user and locale query parameters are appended.
     */
    fun showWebViewDialog(
        context: LegdoBaseActivity<*, *>,
        url: String,
        appParam: Boolean = true
    ) {
        val binding = AppWebviewDialogBinding.inflate(context.layoutInflater)
        var urlString = url
        if (appParam) {
            // Picks "&" or "?" depending on whether the URL already has a query, e.g. "page"
            // becomes "page?uid=42&channel=play" and "page?a=1" becomes
            // "page?a=1&uid=42&channel=play".
            urlString =
                (if (url.contains("?")) ("$url&uid=") else ("$url?uid=")) + AccountManagerService.currentUserID + "&channel=play"
            // lancode is "t" for Traditional Chinese (zh-TW) and "s" for every other language, so
            // the full example ends "...&channel=play&lancode=s".
            urlString =
                "$urlString&lancode=${if (LanguageUtils.isZH_TW()) "t" else "s"}"
        }
        val app_dialog = Dialog(context, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        val attributes = app_dialog.window?.attributes
        attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        val attributes2 = app_dialog.window?.attributes
        attributes2?.height = (Tools.getScreenHeight(appCtx) * 0.8f).toInt()
        // Tears the WebView down on any dismissal (close button or back press), so a later dialog
        // never reuses this instance.
        app_dialog.setOnDismissListener { TipDialogUtil.onWebViewDismiss(binding) }
        val btnClose = binding.btnClose
        btnClose.visible()
        btnClose.onClickQuickSafely { TipDialogUtil.onWebViewCloseClick(btnClose, app_dialog) }
        // Loading starts before the dialog is shown, so the page may already be rendering when it
        // appears.
        binding.contentLayout.loadUrl(urlString)
        // Back press closes the page, but a touch outside the window does not.
        app_dialog.setCancelable(true)
        app_dialog.setCanceledOnTouchOutside(false)
        context.showDialogWithRef(app_dialog)
    }

    /**
     * Update prompt built from UpdateAppConfig; whether it can be closed depends on updateMode and
     * on forceMinVercode relative to the running version.
     */
    fun showUpdateDialog(context: LegdoBaseActivity<*, *>, appInfoDao: UpdateAppConfig) {
        val binding = AppUpdateDialogBinding.inflate(context.layoutInflater)
        val app_dialog = Dialog(context, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        // An empty or null versionName hides the version line instead of formatting an empty value
        // into version_info_tip.
        if (appInfoDao.versionName.isNullOrEmpty()) {
            binding.txtVersion.gone()
        } else {
            binding.txtVersion.visible()
            val versionString = String.format(
                R.string.version_info_tip.appStr(),
                appInfoDao.versionName
            )
            binding.txtVersion.text = versionString
        }

        // Empty release notes fall back to a run of line breaks, so the content area still shows
        // blank lines instead of nothing.
        binding.txtUpdateContent.text = AndroidP.fromHtml(
            if (appInfoDao.appLog.isNullOrEmpty()) ("<br/><br/><br/><br/>") else appInfoDao.appLog
        )

        val attributes = app_dialog.window?.attributes
        attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()

        val attributes2 = app_dialog.window?.attributes
        // Height is fixed at 55% of screen height, e.g. 1320 px on a 2400 px screen, while width
        // follows the 80% rule.
        attributes2?.height = (Tools.getScreenHeight(appCtx) * 0.55f).toInt()

        // The update button opens the store or web URL but leaves the dialog open.
        binding.btnUpdateNow.onClickQuickSafely { onUpdateNowClick(appInfoDao, app_dialog, context) }
        // Closable only when updateMode is 0 and the running VERSION_CODE is above
        // forceMinVercode. Example: forceMinVercode 120 with version 125 shows close; 125 with 125
        // is forced, with no close button and no back press.
        if (appInfoDao.updateMode == 0 && appInfoDao.forceMinVercode < raldeRexApp.VERSION_CODE) {
            binding.btnClose.onClickQuickSafely { TipDialogUtil.onUpdateDismissClick(app_dialog) }
            binding.btnClose.visible()
            app_dialog.setCancelable(true)
            app_dialog.setCanceledOnTouchOutside(false)
        } else {
            binding.btnClose.gone()
            app_dialog.setCancelable(false)
            app_dialog.setCanceledOnTouchOutside(false)
        }
        context.showDialogWithRef(app_dialog)
    }

    /**
     * Shows the drama's introduction text; onClose is reported whether the user taps close or
     * presses back.
     */
    fun showDramaBriefDialog(
        context: LegdoBaseActivity<*, *>,
        drama: UNovel,
        onClose: () -> Unit
    ) {
        val binding = DramaPlayerDramaDetailsDialogBinding.inflate(context.layoutInflater)
        val app_dialog = Dialog(context, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        // The close button reaches onClose through onDramaBriefCloseClick. Dialog.dismiss() does
        // not fire the cancel listener, so onClose runs once on this path.
        binding.btnClose.onClickQuickSafely {
            TipDialogUtil.onDramaBriefCloseClick(app_dialog, onClose)
        }
        // A null introduction shows as empty text.
        binding.tvTip.text = drama.introduction ?: ""
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        val attributes = app_dialog.window?.attributes
        attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        // Back press cancels the dialog, which fires this listener and reports onClose once.
        app_dialog.setOnCancelListener { TipDialogUtil.onDramaBriefDismiss(onClose) }
        app_dialog.setCancelable(true)
        app_dialog.setCanceledOnTouchOutside(false)
        context.showDialogWithRef(app_dialog)
    }

    /**
     * Code-entry dialog. It starts in input mode with the confirm area hidden and the OK button in
     * its selected state, which onDuijiangConfirmClick treats as "do not submit".
     */
    fun showDuijiangDialog(activity: LegdoBaseActivity<*, *>) {
        val tipText =
            AndroidP.fromHtml(R.string.btn_redeem_reward_tip.appStr())
        val binding = AppReeRewardInputDialogBinding.inflate(activity.layoutInflater)
        // Passes animation type 0 and duration 0; loadAdLogo turns any duration of 0 or less into
        // 1000 ms.
        loadAdLogo(activity, binding.ivAdLogo, binding.btnBgLogo, "res://R.drawable.ic_redeem_rewards", 0)
        // Upper-cases the input and keeps only letters, digits and '-'
        binding.llInput.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            val regex = Regex("^[A-Z0-9-]*$")
            // Each character is upper-cased with Locale.ROOT, which avoids locale-specific
            // mappings, and then checked on its own, e.g. typed "ab-1 x" is inserted as "AB-1X".
            source.toString().uppercase(Locale.ROOT).filter { regex.matches(it.toString()) }
        })
        binding.btnReinput.invisible()
        binding.llContent.invisible()
        binding.tvConfirmTip.invisible()
        // Selected here acts as a disabled flag for OK: confirm clicks return early while it is
        // set.
        binding.btnOk.isSelected = true
        binding.llInput.visible()
        binding.tvTxtTip.text = tipText
        binding.btnReinput.onClickQuickSafely {
            TipDialogUtil.onDuijiangReinputClick(binding)
        }
        binding.llInput.addTextChangedListener(TipDialogUtilShowDuijiangDialogBindingClosure1x2(binding))
        val app_dialog = Dialog(activity, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        val attributes = app_dialog.window?.attributes
        // Wider than the other dialogs: 90% of screen width, e.g. 972 px on a 1080 px screen.
        attributes?.width = (Tools.getScreenWidth(appCtx) * 0.9f).toInt()
        // Stops the logo animations that loadAdLogo started, whichever button closed the dialog.
        app_dialog.setOnDismissListener { TipDialogUtil.onDuijiangDismiss(binding) }

        binding.btnOk.onClickQuickSafely {
            TipDialogUtil.onDuijiangConfirmClick(binding, app_dialog, activity)
        }
        binding.btnClose.onClickQuickSafely {
            TipDialogUtil.onDuijiangCloseClick(app_dialog)
        }
        // Neither back nor an outside touch closes it; only the close button or a successful
        // confirm does.
        app_dialog.setCancelable(false)
        app_dialog.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(app_dialog)
    }

    /**
     * Tip for a book that is no longer available. When a book name is given, OK searches for other
     * books and then reports onOkListener.
     */
    fun showBookOffLineTipDialog(
        activity: LegdoBaseActivity<*, *>,
        bookName: String?,
        pos: String,
        onOkListener: Runnable?
    ) {
        val bundle = hashMapOf<String, String>().apply {
            put("id", bookName ?: "null")
            put("msg", "chapter-content-error")
            put("pos", pos)
        }
        val app_dialog = Dialog(activity, R.style.dialog_noboder)
        // Inflated without a parent, so explicit MATCH_PARENT × WRAP_CONTENT params are passed to
        // setContentView.
        val dialog_view = activity.layoutInflater.inflate(R.layout.reader_copyright_tip_dialog, null)
        app_dialog.setContentView(dialog_view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val dialog_ok_btn = dialog_view.findViewById<TextView>(R.id.txt_ok)
        if (bookName.isNullOrEmpty()) {
            dialog_ok_btn.setText(R.string.ok)
            dialog_ok_btn.setOnClickListener {
                onBookOffLineCloseClick(app_dialog)
            }
        } else {
            dialog_ok_btn.setOnClickListener {
                // Searches with at most the first six characters of the name, e.g. "ABCDEFGHIJ"
                // becomes "ABCDEF", under the "bookoff" source.
                var keyword: String = bookName
                if (keyword.length > 6) {
                    keyword = keyword.substring(0, 6)
                }
                val intent = IntentHelper().search(activity, keyword, 1, "bookoff")
                // Any exception while starting the search activity is swallowed, so the dialog is
                // still dismissed and onOkListener still runs.
                runCatching {
                    if (intent != null) {
                        activity.startActivity(intent)
                    }
                }
                app_dialog.dismiss()
                onOkListener?.run()
                dialog_ok_btn.text = R.string.reader_find_other_novels.appStr()
            }
            // The close icon also dismisses and runs onOkListener, so the caller is notified the
            // same way as after OK.
            dialog_view.findViewById<View>(R.id.iv_close).visibility = View.VISIBLE
            dialog_view.findViewById<View>(R.id.iv_close)
                .setOnClickListener { onBookOffLineOkClick(app_dialog, onOkListener) }
            val txt_tip_msg = dialog_view.findViewById<TextView>(R.id.txt_tip)
            txt_tip_msg.text = AndroidP.fromHtml(R.string.book_offline_tip.appStr())
            // Asserts the dialog has a window; Dialog creates one in its constructor.
            val window = app_dialog.window!!
            val attr = window.attributes
            window.setWindowAnimations(R.style.dialog_noboder)
            window.setGravity(Gravity.CENTER)
            // Width is the display width minus 80 px, e.g. 1000 px on a 1080 px display, written
            // back through window.attributes.
            attr.width = activity.windowManager.defaultDisplay.width - 80
            window.attributes = attr
            // Shown directly rather than through showDialogWithRef, and only while the activity is
            // not destroyed.
            if (!AndroidP.isActivityDestroyed(activity)) app_dialog.show()
        }
    }

    /**
     * 提示有广告可看
     */
    fun showRewardTipDialog(
        activity: LegdoBaseActivity<*, *>,
        reward: XRewardAdV2,
        viewVideo: (() -> Unit)?,
        cancel: (() -> Unit)?
    ) {
        // rewardType picks the message: "noad" uses view_reward_video_ad_tip, any other value uses
        // the unlock-tickets string; amount fills the format placeholder in both.
        val rewardType = reward.adDoc.rewardType
        val amount = reward.amount
        val app_dialog = Dialog(activity, R.style.dialog_noboder)
        val dialog_view = activity.layoutInflater.inflate(R.layout.reward_tip_alert_dialog, null)
        app_dialog.setContentView(dialog_view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val dialog_cancel_btn = dialog_view.findViewById<View>(R.id.txt_cancel)
        // Cancel and OK both dismiss first and then run their nullable callback, so a null
        // callback just closes the dialog.
        dialog_cancel_btn.setOnClickListener {
            onRewardTipCancelClick(
                app_dialog,
                cancel
            )
        }
        val dialog_ok_btn = dialog_view.findViewById<TextView>(R.id.txt_ok)
        dialog_ok_btn.setText(R.string.view_video)
        dialog_ok_btn.setOnClickListener { onRewardTipOkClick(app_dialog, viewVideo) }
        val txt_tip_msg = dialog_view.findViewById<TextView>(R.id.txt_tip)
        if ("noad" == rewardType) {
            val tipString = String.format(R.string.view_reward_video_ad_tip.appStr(), amount)
            txt_tip_msg.text = AndroidP.fromHtml(tipString)
        } else {
            val tipString =
                String.format(R.string.view_reward_video_unlock_tickets_tip.appStr(), amount)
            txt_tip_msg.text = AndroidP.fromHtml(tipString)
        }
        val window = app_dialog.window!!
        val attr = window.attributes
        window.setWindowAnimations(R.style.dialog_noboder)
        window.setGravity(Gravity.CENTER)
        // Width is 90% of the activity's screen width, e.g. 972 px on a 1080 px screen.
        attr.width = (Tools.getScreenWidth(activity) * 0.9f).toInt()
        window.attributes = attr
        activity.showDialogWithRef(app_dialog)
    }

    /**
     * 提示有广告可看
     */
    fun showFullRewardTipDialog(
        activity: LegdoBaseActivity<*, *>,
        reward: XInterRewardAd,
        viewVideo: (() -> Unit)?,
        cancel: (() -> Unit)?
    ) {
        // Same layout, message choice and button flow as showRewardTipDialog, driven by an
        // XInterRewardAd instead of an XRewardAdV2.
        val rewardType = reward.adDoc.rewardType
        val amount = reward.amount
        val app_dialog = Dialog(activity, R.style.dialog_noboder)
        val dialog_view = activity.layoutInflater.inflate(R.layout.reward_tip_alert_dialog, null)
        app_dialog.setContentView(dialog_view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val dialog_cancel_btn = dialog_view.findViewById<View>(R.id.txt_cancel)
        dialog_cancel_btn.setOnClickListener {
            onRewardTipCancelClick(
                app_dialog,
                cancel
            )
        }
        val dialog_ok_btn = dialog_view.findViewById<TextView>(R.id.txt_ok)
        dialog_ok_btn.setText(R.string.view_video)
        dialog_ok_btn.setOnClickListener { onRewardTipOkClick(app_dialog, viewVideo) }
        val txt_tip_msg = dialog_view.findViewById<TextView>(R.id.txt_tip)
        if ("noad" == rewardType) {
            val tipString = String.format(R.string.view_reward_video_ad_tip.appStr(), amount)
            txt_tip_msg.text = AndroidP.fromHtml(tipString)
        } else {
            val tipString =
                String.format(R.string.view_reward_video_unlock_tickets_tip.appStr(), amount)
            txt_tip_msg.text = AndroidP.fromHtml(tipString)
        }
        val window = app_dialog.window!!
        val attr = window.attributes
        window.setWindowAnimations(R.style.dialog_noboder)
        window.setGravity(Gravity.CENTER)
        attr.width = (Tools.getScreenWidth(activity) * 0.9f).toInt()
        window.attributes = attr
        activity.showDialogWithRef(app_dialog)
    }

    /**
     * Turns a TipDialogConfig into the texts and click closures the explicit overload needs;
     * nothing is shown when the content is missing.
     */
    fun showTopRewardAnimationStyleDialog(context: LegdoBaseActivity<*, *>, dialogConfig: TipDialogConfig) {
        // A missing title or a fromHtml failure both give an empty title, which hides the title
        // view later.
        val title = runCatching {
            if (dialogConfig.title?.data().isNullOrEmpty()) "" else AndroidP.fromHtml(dialogConfig.title?.data())
        }.onFailure {
            it.printStackTraceOnDebug()
        }.getOrDefault("")
        val content = runCatching {
            if (dialogConfig.content?.data().isNullOrEmpty()) "" else AndroidP.fromHtml(dialogConfig.content?.data())
        }.onFailure {
            it.printStackTraceOnDebug()
        }.getOrDefault("")
        // Content is required: no content means no dialog.
        if (content.isEmpty()) return
        // The OK label falls back to the ok string resource when the config gives none.
        val okBtn =
            if (dialogConfig.okBtn?.data().isNullOrEmpty()) R.string.ok.appStr() else AndroidP.fromHtml(
                dialogConfig.okBtn?.data()
            )
        // OK gets a closure only when onBtnOkUri is set; a null closure hides the OK button in the
        // other overload.
        val btnOk = if (dialogConfig.onBtnOkUri.isNullOrEmpty()) null else TipDialogUtilShowTopRewardAnimationStyleDialogOkBtnListenerClosure(
            context,
            dialogConfig
        )
        // Without closeUri the close closure is null, but the close button still shows when
        // hasClose is true and then only dismisses.
        val close = if (dialogConfig.closeUri.isNullOrEmpty()) null else TipDialogUtilShowTopRewardAnimationStyleDialogCloseListenerClosure(
            context,
            dialogConfig
        )
        // The option button needs both a label and optionBtnClickUri; if either is missing it
        // stays hidden.
        val optionBtn =
            if (dialogConfig.optionBtn.isNullOrEmpty()) null else
                AndroidP.fromHtml(dialogConfig.optionBtn)
        val optionClick =
            if (dialogConfig.optionBtnClickUri.isNullOrEmpty()) null else
                TipDialogUtilShowTopRewardAnimationStyleDialogOptionListenerClosure(context, dialogConfig)
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            context,
            title,
            content,
            okBtn,
            dialogConfig.adLogo?.data(),
            dialogConfig.adAnimType,
            dialogConfig.adAniDuration,
            btnOk,
            close,
            dialogConfig.hasClose,
            dialogConfig.pageFrom ?: "",
            optionBtn = optionBtn,
            optionBtnClick = optionClick
        )
    }

    /**
     * Explicit-parameter version. Each button is hidden when its callback or text is absent, and
     * the logo is animated while the dialog is open.
     */
    fun showTopRewardAnimationStyleDialog(
        context: LegdoBaseActivity<*, *>,
        title: CharSequence?,
        content: CharSequence,
        okBtn: CharSequence,
        adLogo: String?,
        adAnimType: Int = -1,
        adAniDurtion: Int = -1, onBtnOk: (() -> Unit)?, close: (() -> Unit)?,
        hasClose: Boolean = true,
        pageFrom: String = "",
        optionBtn: CharSequence? = null,
        optionBtnClick: (() -> Unit)? = null
    ) {
        val binding = AppRewardDialogLayoutBinding.inflate(context.layoutInflater)
        val app_dialog = Dialog(context, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        // Clears both logo animations on any dismissal so they do not keep running on detached
        // views.
        app_dialog.setOnDismissListener {
            ViewAnimationUtil.clearAnimation(binding.ivAdLogo)
            ViewAnimationUtil.clearAnimation(binding.btnBgLogo)
        }
        // adAniDurtion is widened to Long; the default -1 becomes 1000 ms inside loadAdLogo.
        loadAdLogo(
            context,
            binding.ivAdLogo,
            binding.btnBgLogo,
            adLogo,
            adAnimType,
            adAniDurtion.toLong()
        )
        if (title.isNullOrEmpty()) {
            binding.tvTitle.gone()
            // Without a title, the description gets a 24 dp top margin when its params are
            // ConstraintLayout params.
            val params = binding.tvDesc.layoutParams as? ConstraintLayout.LayoutParams
            params?.topMargin = 24.dp
            binding.tvDesc.layoutParams = params
        } else {
            binding.tvTitle.visible()
            binding.tvTitle.text = title
        }
        if (content.isEmpty()) binding.tvDesc.gone() else {
            binding.tvDesc.visible()
            binding.tvDesc.text = content
        }
        // okBtn text is only used when onBtnOk is non-null.
        if (onBtnOk == null) binding.btnOk.gone() else {
            binding.btnOk.visible()
            binding.btnOk.text = okBtn
            binding.btnOk.onClickQuickSafely {
                // Dismiss errors are swallowed so onBtnOk still runs; errors thrown by onBtnOk
                // itself are not caught.
                TipDialogUtil.onTopRewardOkClick(app_dialog, onBtnOk)
            }
        }


        // Shown only with a non-null click handler and a non-empty label.
        if (optionBtnClick == null || optionBtn == null || optionBtn.isEmpty()) {
            binding.btnOption.gone()
        } else {
            binding.btnOption.visible()
            binding.btnOption.text = optionBtn
            binding.btnOption.onClickQuickSafely {
                TipDialogUtil.onTopRewardDismissNullableClick(app_dialog, optionBtnClick)
            }
        }

        // Close is visible when hasClose is true or a close callback exists; its click dismisses
        // and runs close only if it is non-null.
        binding.btnClose.visibility = if (hasClose || close != null) View.VISIBLE else View.GONE
        binding.btnClose.onClickQuickSafely {
            TipDialogUtil.onTopRewardDismissNullableClick(
                app_dialog,
                close
            )
        }
        val attrs = app_dialog.window?.attributes
        attrs?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        app_dialog.setCancelable(true)
        app_dialog.setCanceledOnTouchOutside(false)
        context.showDialogWithRef(app_dialog)
    }

    /**
     * Loads a logo into ivAdLogo and starts its animation; a null or empty adLogo hides the view
     * and starts nothing.
     */
    fun loadAdLogo(
        context: Context,
        ivAdLogo: ImageView,
        btnAdLogo: ImageView,
        adLogo: String? = "res://R.drawable.ic_reward_tip",
        adAnimType: Int = -1,
        adAniDurtion: Long = -1
    ) {
        if (adLogo.isNullOrEmpty()) {
            ivAdLogo.gone()
        } else {
            ivAdLogo.visible()
            // The logo string is mapped through imageUrlcachedPath before loading.
            ImageLoader.setCoverData(context, ivAdLogo, adLogo.imageUrlcachedPath())
            // Non-positive durations fall back to 1000 ms, e.g. -1 → 1000 and 800 → 800.
            val duration = if (adAniDurtion <= 0) 1000L else adAniDurtion
            ViewAnimationUtil.applyAnimation(ivAdLogo, adAnimType, duration)
            // Only animation type 3 also animates btnAdLogo, with the same type and duration.
            if (adAnimType == 3) {
                ViewAnimationUtil.applyAnimation(btnAdLogo, adAnimType, duration)
            }
        }
    }

    fun showAddFreeTipDialog(context: LegdoBaseActivity<*, *>, n: Int, total: Int) {
    }

    /**
     * Rate-us prompt whose texts, event id and optional reward line come from the "rateConfig"
     * remote-config JSON, with resource defaults.
     */
    fun showRateUsDialog(
        context: LegdoBaseActivity<*, *>,
        afterReviewAction: (() -> Unit)?
    ) {
        val binding = AppRateUsTipDialogBinding.inflate(context.layoutInflater)
        // An empty or unparsable remote value gives null, either from Gson or through the caught
        // exception, and the built-in map with id "app" is used instead.
        val config = runCatching {
            GSON.fromJson<Map<String, Any?>>(
                Firebase.remoteConfig.getString("rateConfig"),
                TipDialogUtilShowRateUsDialogRateConfigMapTypeClosure1x1().type
            )
        }.getOrNull() ?: (
            kotlin.collections.mapOf<String, Any>(
                "id" to "app",
                "tip" to R.string.rateus_tip.appStr(),
                "rate_btn" to R.string.rate_btn.appStr(),
            )
        )
        // Each key falls back on its own, e.g. a config with only "tip" keeps id "app" and the
        // default button label.
        val adId = config.getOrDefault("id", "app").toString()
        val tip = config.getOrDefault("tip", R.string.rateus_tip.appStr()).toString()
        val rate_btn = config.getOrDefault("rate_btn", R.string.rate_btn.appStr()).toString()
        val app_dialog = Dialog(context, R.style.dialog_noboder)
        app_dialog.setContentView(binding.root)
        val window = app_dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
        }
        binding.btnReviewNow.text = rate_btn
        binding.txtUpdateContent.text = AndroidP.fromHtml(tip)
        var rateAdTxt = config.getOrDefault("rateRewardAdTxt", "").toString()
        // The reward text goes through XMViewUtil.localeString before its emptiness is checked.
        rateAdTxt = XMViewUtil.localeString(rateAdTxt)
        val rateRewardUriRaw = config.getOrDefault("rateRewardUri", "").toString()
        val rateRewardUri = runCatching { Uri.parse(rateRewardUriRaw) }.getOrNull()
        // The reward line is shown only when the localized text is non-empty and parsing produced
        // a Uri.
        if (rateRewardUri == null || rateAdTxt.isNullOrEmpty()) {
            binding.txtReviewReward.gone()
        } else {
            binding.txtReviewReward.visible()
            binding.txtReviewReward.text = AndroidP.fromHtml(rateAdTxt)
        }
        val attributes2 = app_dialog.window?.attributes
        attributes2?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
        // Review click records the review, runs the callback and logs the event before it
        // dismisses and opens the reward Uri.
        binding.btnReviewNow.onClickQuickSafely {
            TipDialogUtil.onRateUsReviewClick(
                context,
                afterReviewAction,
                adId,
                app_dialog,
                rateRewardUri
            )
        }
        binding.btnClose.visible()
        binding.btnClose.onClickQuickSafely {
            TipDialogUtil.onRateUsCancelClick(
                app_dialog,
                afterReviewAction,
                adId
            )
        }
        // Back closes the dialog without calling onRateUsCancelClick, so no cancel time or event
        // is recorded on that path.
        app_dialog.setCancelable(true)
        app_dialog.setCanceledOnTouchOutside(false)
        context.showDialogWithRef(app_dialog)
    }

    /**
     * 弹出图片弹框
     * @param context 上下文LegdoBaseActivity
     * @param imageUrl 图片url
     * @param uri 点击事件url
     * @param pageFrom 点击事件埋点上报pageFrom来源
     * @param close 关闭弹框事件，可为空
     */
    fun showImageDialog(
        context: LegdoBaseActivity<*, *>,
        imageUrl: String,
        imgDim: String? = "-1",
        uri: String,
        close: (() -> Unit)?,
        pageFrom: String
    ) {
        // Both the image and the click target are required; either empty means no dialog.
        if (imageUrl.isEmpty() || uri.isEmpty()) return
        // imgDim is read as a height-to-width ratio; null or non-numeric text becomes -1, which
        // keeps the natural image height.
        val rate = runCatching { (imgDim ?: "").toFloat() }.getOrDefault(-1.0f)
        val dialog = Dialog(context, R.style.dialog_noboder)
        val binding = AppImageDialogLayoutBinding.inflate(context.layoutInflater)
        binding.ivCover.layoutParams?.let {
            it.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
            if (rate <= 0.0f) {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // The fit width comes from 80% of screen width, the ratio and a cap of 78% of
                // screen height. Height then follows the ratio, e.g. width 800 and ratio 1.25 give
                // height 1000.
                it.width = getAdjustFillWidthImageWidth(
                    (Tools.getScreenWidth(appCtx) * 0.8f).toInt(),
                    rate,
                    (Tools.getScreenHeight(appCtx) * 0.78f).toInt()
                )
                it.height = (it.width * rate).toInt()
            }
        }

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the close icon runs close; back press and a tap on the image dismiss without it.
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            close?.invoke()
        }
        // A tap anywhere on the dialog root opens uri with pageFrom and then dismisses.
        binding.vDialogRoot.setOnClickListener {
            UriHelper.openUri(context, uri, pageFrom)
            dialog.dismiss()
        }

        dialog.setContentView(binding.root, params)
        dialog.window?.let { window ->
            window.attributes?.let { attrs ->
                window.setWindowAnimations(R.style.dialog_noboder)
                window.setGravity(Gravity.CENTER)
                // Width is set on the live attributes object, which is the same attrs assigned
                // back on the next line.
                window.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8f).toInt()
                window.attributes = attrs
            }
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        context.showDialogWithRef(dialog)
    }

    /**
     * Shared dismiss step for the click helpers below.
     */
    private fun onDismissClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Dismisses before invoking, so the callback runs with the dialog already closed.
     */
    private fun onRewardTipOkClick(dialog: Dialog, function: (() -> Unit)?) {
        onDismissClick(dialog)
        function?.invoke()
    }

    private fun onRewardTipCancelClick(dialog: Dialog, function: (() -> Unit)?) {
        onDismissClick(dialog)
        function?.invoke()
    }

    private fun onGooglePlayUpdateClick(dialog: Dialog, updateListener: () -> Unit) {
        onDismissClick(dialog)
        updateListener.invoke()
    }

    /**
     * Order matters: loading is stopped and the page cleared before child views are removed and
     * the WebView is destroyed; it must not be touched after destroy().
     */
    private fun onWebViewDismiss(binding: AppWebviewDialogBinding) {
        binding.contentLayout.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
            removeAllViews()
            destroy()
        }
    }

    /**
     * Any exception from dismissing is swallowed so a close click never crashes.
     */
    private fun onWebViewCloseClick(view: ImageView, dialog: Dialog) {
        runCatching {
            onDismissClick(dialog)
        }
    }

    private fun onUpdateDismissClick(dialog: Dialog) {
        runCatching {
            onDismissClick(dialog)
        }
    }

    /**
     * urlMode 0 passes the raw string to openUri as the play source; urlMode 1 parses it into a
     * Uri first; any other mode does nothing.
     */
    private fun onUpdateNowClick(
        appInfo: UpdateAppConfig,
        dialog: Dialog,
        activity: LegdoBaseActivity<*, *>
    ) {
        val urlstr = appInfo.updateUrl
        if (appInfo.urlMode == 0) {
            runCatching {
                UriHelper.openUri(activity, urlstr, "update-dialog-play")
                // Logged inside runCatching after openUri, so the event is recorded only when
                // opening did not throw.
                UEvt.logEvent("evt_user_upgrade_ok_gp")
            }
        } else if (appInfo.urlMode == 1) {
            runCatching {
                val uri = Uri.parse(urlstr)
                UriHelper.openUri(
                    activity,
                    uri,
                    "appUpdate"
                )
                UEvt.logEvent("evt_user_upgrade_ok_web")
            }
        }
    }

    /**
     * Opens a fixed store details page, then sets the review flag and time in seconds, syncs them
     * to the account and runs afterReviewAction. It logs rate_us_ok, dismisses and finally opens
     * the reward Uri if one was parsed.
     */
    private fun onRateUsReviewClick(
        context: LegdoBaseActivity<*, *>,
        afterReviewAction: (() -> Unit)?,
        id: String,
        dialog: Dialog,
        uri: Uri?
    ) {
        UriHelper.openUriInActionView(context, "market://details?id=org.cc.quavitix.shortdrama", null, "reward")
        AppSettings.instance.userReviewState = true
        AppSettings.instance.userLastReviewTime = TimeUtil.timeInSeconds
        AccountManagerService.updateUserReviewState()
        afterReviewAction?.invoke()
        UEvt.rate_us_ok(id)
        dialog.dismiss()
        if (uri != null) {
            UriHelper.openUri(context, uri, "rate")
        }
    }

    /**
     * Records only the prompt time, not the review flag, before dismissing and reporting.
     * Everything runs inside runCatching, so a failing callback or log call is swallowed.
     */
    private fun onRateUsCancelClick(
        dialog: Dialog,
        afterReviewAction: (() -> Unit)?,
        id: String
    ) {
        runCatching {
            AppSettings.instance.userLastReviewTime = TimeUtil.timeInSeconds
            dialog.dismiss()
            afterReviewAction?.invoke()
            UEvt.rate_us_cancel(id)
        }
    }

    /**
     * The dismiss is guarded, but the callback runs outside runCatching, so its exceptions reach
     * the caller.
     */
    private fun onTopRewardOkClick(dialog: Dialog, function: () -> Unit) {
        runCatching {
            dialog.dismiss()
        }
        function.invoke()
    }

    private fun onTopRewardDismissNullableClick(dialog: Dialog, function: (() -> Unit)?) {
        runCatching {
            dialog.dismiss()
        }
        function?.invoke()
    }

    private fun onDuijiangCloseClick(dialog: Dialog) {
        onDismissClick(dialog)
    }

    /**
     * Counterpart of loadAdLogo for the code dialog; runs from its dismiss listener.
     */
    private fun onDuijiangDismiss(binding: AppReeRewardInputDialogBinding) {
        ViewAnimationUtil.clearAnimation(binding.ivAdLogo)
        ViewAnimationUtil.clearAnimation(binding.btnBgLogo)
    }

    /**
     * Returns the dialog to its initial input state: clears the field and the ten character views
     * and sets OK back to selected.
     */
    private fun onDuijiangReinputClick(binding: AppReeRewardInputDialogBinding) {
        binding.btnReinput.invisible()
        binding.llContent.invisible()
        binding.btnOk.isSelected = true
        binding.tvConfirmTip.invisible()
        binding.llInput.setText("")
        binding.llInput.visible()
        binding.tv1.text = ""
        binding.tv2.text = ""
        binding.tv3.text = ""
        binding.tv4.text = ""
        binding.tv5.text = ""
        binding.tv6.text = ""
        binding.tv7.text = ""
        binding.tv8.text = ""
        binding.tv9.text = ""
        binding.tv10.text = ""
    }

    private fun onBookOffLineCloseClick(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun onBookOffLineOkClick(dialog: Dialog, runnable: Runnable?) {
        dialog.dismiss()
        runnable?.run()
    }

    private fun onDuijiangConfirmClick(
        binding: AppReeRewardInputDialogBinding,
        dialog: Dialog,
        activity: LegdoBaseActivity<*, *>
    ) {
        // While OK is selected, clicks do nothing and the dialog stays open.
        if (binding.btnOk.isSelected) return
        onDismissClick(dialog)
        val code = runCatching {
            val input = binding.llInput.editableText.toString()
            // Removes dashes, upper-cases and keeps exactly 12 characters, e.g. "ABCD-EFGH-IJKL" →
            // "ABCDEFGHIJKL". Fewer than 12 make substring throw, so the code becomes "".
            input.replace("-", "").uppercase(Locale.ROOT).substring(0, 12)
        }.getOrDefault("")
        // The dialog is already dismissed; the code is handed to the closure, which runs with the
        // activity as its coroutine scope.
        activity.async(block = TipDialogUtilShowDuijiangDialogDialogClosure1x2x1(activity, code))
    }

    /**
     * Single-choice icon list: selected holds one launcher id, and each bind marks the matching
     * item.
     */
    class AppIconAdapter(
        var context: Context,
        var data: List<Launcher>,
        var selected: String
    ) : RecyclerView.Adapter<AppIconAdapter.VH>() {

        inner class VH(val binding: AppIconItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(launcher: Launcher, position: Int) {
                binding.ivAppIcon.onClickQuickSafely {
                    onIconClick(launcher)
                }
                binding.ivAppIcon.isSelected =
                    (selected == launcher.id)
            }

            /**
             * Stores the new id and rebinds every row, so the previously selected icon loses its
             * selected state.
             */
            private fun onIconClick(launcher: Launcher) {
                selected = launcher.id
                notifyDataSetChanged()
            }

        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: VH, position: Int) {
           holder.bind(data[position], position)
        }

        /**
         * Inflates with the parent but attachToRoot false, as RecyclerView adds the item view
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
            AppIconItemLayoutBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
        )

    }

    /**
     * Runs onClose before dismissing, the reverse of the other helpers.
     */
    private fun onDramaBriefCloseClick(
        dialog: Dialog,
        onClose: (() -> Unit)
    ) {
        onClose.invoke()
        dialog.dismiss()
    }

    /**
     * Cancel path from back press; dismiss() alone never reaches it, so onClose is not reported
     * twice.
     */
    private fun onDramaBriefDismiss(onClose: (() -> Unit)) {
        onClose.invoke()
    }

}
