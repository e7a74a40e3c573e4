/*
 * Exposes methods to JavaScript running in a web view, under the name NAME. Page scripts can use
 * them to query purchase details, show toasts and loading dialogs, close or reload the page, read
 * and write a keyed cache, open URIs, and read user state, app parameters and signed request
 * parameters. The activity and the RefreshWebView are held only through weak references, so each
 * call first checks that its target still exists and, for the activity, that it is not finishing
 * or destroyed. Bridge calls do not arrive on the main thread, so UI work moves there through
 * runOnUI or the main-looper handler. Most results go back to the page through closure classes,
 * while appSign returns its JSON directly.
 */
package org.dalsano.core.web

import android.app.Dialog
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.webkit.JavascriptInterface
import java.util.concurrent.atomic.AtomicReference
import androidx.annotation.Keep
import com.app.core.androidxlazyload.CoreBaseActivity
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.async
import org.jalbelia.outsea.core.Booster
import org.quavitix.app.R
import org.quavitix.app.databinding.AppAlertTipDialogBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppParams
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.mainLooper
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.util.TimeUtil
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.raldeRexApp

@Keep
class JSCore(activity: LegdoBaseActivity<*, *>, actWebRefreshWebView: RefreshWebView) :
    XWebView.IJSInterface,
    Serializable {

    /**
     * Returns a new one-element list holding NAME, the name this object reports to XWebView.
     */
    override fun names() = mutableListOf(NAME)

    /**
     * Posts to the main looper. clear() sets it to null, after which the ?.post calls in jsLogin
     * and jsOpenUri do nothing.
     */
    var handler: Handler? = Handler(mainLooper)

    /**
     * Weak so this bridge does not keep the activity reachable; every use returns early when get()
     * yields null.
     */
    internal val wr = WeakReference<LegdoBaseActivity<*, *>>(activity)

    internal val wrWeb = WeakReference(actWebRefreshWebView)

    /**
     * A null token matches every pending callback and message, so queued jsLogin or jsOpenUri work
     * is dropped before the handler is released.
     */
    override fun clear() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Does nothing when sku is empty or checkSig is false. Otherwise it starts an async coroutine
     * on the activity and lets the closure do the lookup, starting from an empty AtomicReference
     * for its result.
     */
    @JavascriptInterface
    fun jsQueryDetails(sku: String, isInApp: Boolean, planId: String, tag: String) {
        if (sku.isEmpty() || !raldeRexApp.checkSig) return
        val act = wr.get() ?: return
        if (act.isDestroyed || act.isFinishing) return
        act.async {
            JSCoreJsQueryDetailsClosure(AtomicReference<String?>(null), sku, isInApp, planId, tag, this@JSCore).invoke(this)
        }
    }

    @JavascriptInterface
    fun jsToast(toast: String?) {
        // Null or empty text shows nothing; the toast appears on the UI thread only while the
        // activity reference is still set.
        if (toast.isNullOrEmpty()) return
        try {
            runOnUI {
                wr.get()?.apply {
                    ToastHelper.showToast(toast)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * js层调用native层登陆
     */
    @JavascriptInterface
    fun jsLogin() {
        // Posted to the main looper because bridge methods are called off the main thread; skipped
        // if the activity has been collected.
        handler?.post {
            val activity = wr.get() ?: return@post
            OpenDataUtil.login(activity)
        }
    }

    @JavascriptInterface
    fun jsLoading(tipMsg: String? = "", cancelable: Boolean) {
        try {
            runOnUI {
                val act = wr.get() ?: return@runOnUI
                if (act.isDestroyed || act.isFinishing) return@runOnUI
                // A null or empty tipMsg, or a null from fromHtml, falls back to the loading
                // string resource. Otherwise the message is parsed as HTML, so "<b>Paying</b>"
                // shows bold text.
                val tip = if (tipMsg.isNullOrEmpty()) {
                    null
                } else {
                    AndroidP.fromHtml(tipMsg)
                } ?: appStr(R.string.loading)
                act.showLoading(tip, null, cancelable)
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun jsHideLoading() {
        try {
            runOnUI {
                val act = wr.get() ?: return@runOnUI
                if (act.isDestroyed || act.isFinishing) return@runOnUI
                // No handle to the jsLoading dialog is kept here, so hiding goes through
                // closeAllDialogs on the activity.
                act.closeAllDialogs()
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun jsClosePage() {
        try {
            runOnUI {
                val act = wr.get() ?: return@runOnUI
                if (act.isDestroyed || act.isFinishing) return@runOnUI
                act.finish()
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun jsRefresh() {
        try {
            runOnUI {
                // Reloads only if the web view is still referenced.
                wrWeb.get()?.reload()
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun jsLoadCache(key: String) {
        try {
            // Both cache methods add the js_h5_ prefix, so key "history" reads and writes
            // "js_h5_history". A missing entry becomes an empty string.
            var value = CacheHelper.loadCacheString(appCtx, "js_h5_$key").orEmpty()
            if (value.isEmpty()) {
                value = ""
            }
            runOnUI {
                // The value is read on the bridge thread and handed, with the original key, to the
                // closure on the UI thread.
                JSCoreJsLoadCacheClosure1x1(AtomicReference<String?>(value), this@JSCore, key).invoke()
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun jsSaveCache(key: String, json: String) {
        try {
            // The last argument evaluates to 60*60*24*365*2 = 63,072,000. The json string is
            // stored exactly as given.
            CacheHelper.saveCacheString(appCtx, "js_h5_$key", json, 60 * 60 * 24 * 365 * 2)
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun jsOpenUri(params: String?, pos: String?) {
        // Null or empty params are ignored and pos defaults to an empty string. Parsing and
        // opening run on the main looper, and any exception goes only to printStackTraceOnDebug.
        if (params.isNullOrEmpty()) return
        handler?.post {
            val activity = wr.get()
            try {
                if (activity != null && !AndroidP.isActivityDestroyed(activity)) {
                    UriHelper.openUri(activity, Uri.parse(params), pos ?: "")
                }
            } catch (e: Throwable) {
                printStackTraceOnDebug(e)
            }
        }
    }

    /**
     * 经过java层，再到js层
     */
    @JavascriptInterface
    fun jsUserState() {
        runOnUI {
            // The snapshot is built on the UI thread. CURRENT_USER() is called again for each
            // field, and a null login_platform is sent as an empty string.
            val result = GSON.toJson(
                mapOf(
                    "uid" to AccountManagerService.currentUserID,
                    "vip" to AccountManagerService.CURRENT_USER().vip,
                    "vip_expired" to AccountManagerService.CURRENT_USER().vip_expired,
                    "subs_goldvip_expired" to AccountManagerService.CURRENT_USER().subs_goldvip_expired,
                    "platform" to (AccountManagerService.CURRENT_USER().login_platform ?: ""),
                    "isVisitor" to AccountManagerService.isVisitor(),
                    "isVip" to AccountManagerService.CURRENT_USER().isVip(),
                    "isFinalVip" to AccountManagerService.CURRENT_USER().isFinalVIP(),
                    "unlockTickets" to AppSettings.instance.freeEpisodeCount
                )
            )
            try {
                runOnUI {
                    JSCoreJsUserStateClosure1x1x1(this@JSCore, result).invoke()
                }
            } catch (e: Throwable) {
            }
        }
    }


    /**
     * Not exposed to JavaScript. It fills reward and total, in that order, into the tip format
     * string and renders the result as HTML.
     */
    fun showDramaRewardSuccessDialog(activity: CoreBaseActivity, reward: Int, total: Int) {
        val viewBinding = AppAlertTipDialogBinding.inflate(activity.layoutInflater)
        val s = appStr(R.string.reward_success_tip_1)
        val content_Format = s.format(reward, total)

        val dialogVip = Dialog(activity, R.style.dialog_noboder)
        dialogVip.setContentView(viewBinding.root)

        val window = dialogVip.window

        window?.apply {
            setGravity(Gravity.CENTER)
        }

        viewBinding.txtContent.setText(AndroidP.fromHtml(content_Format))
        // The dialog width is 80% of the screen width, so a 1080 px screen gives 864.
        dialogVip.window?.attributes?.width = (Tools.getScreenWidth(appCtx) * 0.8F).toInt()
        // Both buttons only dismiss the dialog. Back press cancels it, but a touch outside does
        // not.
        viewBinding.btnPlayNow.onClickQuickSafely {
            dialogVip.dismiss()
        }
        viewBinding.btnClose.onClickQuickSafely {
            try {
                dialogVip.dismiss()
            } catch (e: Throwable) {
            }
        }

        dialogVip.setCancelable(true)
        dialogVip.setCanceledOnTouchOutside(false)
        activity.showDialogWithRef(dialogVip)
    }

    /**
     * 激励广告
     */
    @JavascriptInterface
    fun jsOpenRewardAd(adId: String) {
        runOnUI {
            // Passes the ad id to the closure on the UI thread.
            JSCoreJsOpenRewardAdClosure(adId, this@JSCore).invoke()
        }
    }

    /**
     * 把签名校验结果回传给H5
     */
    @JavascriptInterface
    fun checkAppRuningtimeEnv(ua: String, strictly: Boolean) {
        // checkSig is read on the bridge thread, and the page receives it as a true or false
        // argument to receiveAppRuningtimeEnv.
        val isOK = raldeRexApp.checkSig
        runOnUI {
            try {
                runOnUI {
                    wrWeb.get()?.evaluateJavascript("javascript:receiveAppRuningtimeEnv($isOK);", null)
                }
            } catch (e: Throwable) {
                printStackTraceOnDebug(e)
            }
        }
    }

    /**
     * 生成带签名的应用参数
     */
    @JavascriptInterface
    fun appSign(path: String): String {
        // Builds a millisecond-style stamp from seconds times 1000 plus a random offset of 100 to
        // 998, because nextInt's upper bound is exclusive. For example, 10 s gives 10,100 to
        // 10,998.
        val time13 = TimeUtil.getUTCTimeInSeconds() * 1000 + Random(System.currentTimeMillis()).nextInt(100, 999)
        // The same time13 is signed and returned as t, so the page gets the exact value that went
        // into sig.
        val sig = Booster.app_sig(path, "shortdrama", time13)
        val resultMap = mapOf(
            "uid" to AccountManagerService.currentUserID,
            "did" to UTDIDHelper.deviceID,
            "verCode" to "25051208",
            "verName" to "3.0.25051208",
            "sig" to sig,
            "pkg" to "org.cc.quavitix.shortdrama",
            "appId" to "shortdrama",
            "channel" to "play",
            "t" to "$time13"
        )
        // Returned synchronously, so the page receives the JSON as the call's return value rather
        // than through a callback.
        return GSON.toJson(resultMap)
    }

    /**
     * js中用到
     */
    @JavascriptInterface
    fun jsUpdateParams(key: String, json_param: String) {
        // Only the ticketCount key is handled. Unparsable values count as 0, values over 20 are
        // rejected, and only positive values are added: "5" adds 5, while "25" and "-3" change
        // nothing.
        if (key.equals("ticketCount")) {
            val ticket = json_param.toIntOrNull() ?: 0
            if (ticket > 20) {
                return
            }
            if (ticket > 0) {
                AppSettings.instance.freeEpisodeCount += ticket
            }
        }
    }

    @JavascriptInterface
    fun jsAppParams() {
        runOnUI {
            // AppParams.DEFAULT() is serialized on the UI thread and passed to the closure, which
            // delivers it.
            val result = GSON.toJson(AppParams.DEFAULT())
            try {
                runOnUI {
                    JSCoreJsAppParamsClosure1x1x1(this@JSCore, result).invoke()
                }
            } catch (e: Throwable) {
            }
        }
    }

    companion object {
        /**
         * The single name that names() reports.
         */
        const val NAME = "jsCore"
    }
}
