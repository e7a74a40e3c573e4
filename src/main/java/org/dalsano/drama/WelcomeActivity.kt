/*
 * Acts as the launch screen: it decides whether to show a splash, forward a deeplink or push
 * payload to an already running MainActivity, or start MainActivity. onActivityCreated filters the
 * intent, records deeplinks and install state, then calls initView, which shows either the
 * first-install guide or initDefaultSplashView. initDefaultSplashView starts ad consent and
 * initData, and initData's success path reaches doJump through jumpSafty. The clicked and isClosed
 * flags keep navigation to a single run. Deeplinks are shared through
 * raldeRexApp.INSTANCE.deeplink and announced with MSG_DLINK_EVT, both here and from
 * processDeeplink on every onStart.
 */
package org.dalsano.drama

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.ump.FormError
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.AdManager
import io.ralderex.ad.v2.GoogleMobileAdsConsentManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSplashBinding
import org.quavitix.app.databinding.AppPrivacyTermGuideDialogBinding
import org.quavitix.app.databinding.SplashAdViewPageImageLayoutBinding
import org.quavitix.app.databinding.SplashViewPageUserGuideBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.PushNoti
import org.dalsano.core.app.Tools
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.mainHandler
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.core.web.Urls
import org.dalsano.core.web.WebActivity
import org.dalsano.shortdrama.api.bean.UpdateAppConfig
import org.dalsano.shortdrama.dbv1.SplashData
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.AnimationTextMsg
import splitties.resources.color

/**
 * 欢迎页
 */
open class WelcomeActivity :
    LegdoBaseActivity<ActSplashBinding, BaseViewModel>(true, Theme.Auto, Theme.Auto) {
    companion object {
        /**
         * Copies any extras into the intent and tags it with the "main" source. NEW_TASK lets a
         * non-activity context start it, and CLEAR_TOP removes activities stacked above an
         * existing instance.
         */
        fun Instance(context: Context, bundle: Bundle?): Intent {
            return Intent(context, WelcomeActivity::class.java).also {
                bundle?.run {
                    it.putExtras(this)
                }
                it.addFrom("main")
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

    }

    /**
     * Set only in initData's success callback. processDeeplink checks it before it closes the
     * screen for a late dynamic link.
     */
    var inited = false

    var acid: String = ""
    override val viewModel: BaseViewModel by viewModels()

    @StringRes
    var app_slogon = R.string.app_slogon

    var t = 0L
    /**
     * Cloned after inflation, so this screen owns its own animator instance. onDestroy detaches
     * its target and listeners.
     */
    val loadingAnimator: Animator by lazy {
        AnimatorInflater.loadAnimator(
            this@WelcomeActivity,
            R.animator.coin_flip_animation
        ).clone()
    }

    val initTipMsg by lazy {
        // Reads the version code saved by the app. A positive value equal to the running
        // VERSION_CODE shows the plain loading text; 0 (fresh install) or any other version shows
        // the config-update text.
        val pref = getPrefInt("saveVerCode", 0)
        val strId = if (pref == raldeRexApp.VERSION_CODE && pref > 0) R.string.loading
        else R.string.update_app_config
        AnimationTextMsg(appStr(strId))
    }

    /**
     * Posted on mainHandler; onDestroy removes any pending run so it cannot fire after the
     * activity is gone.
     */
    val updateloadingTipRun = WelcomeActivityUpdateloadingTipRunClosure(this)

    var cdt: CountDownTimer? = null



    override fun getViewBinding(): ActSplashBinding {
        return ActSplashBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        // Runs on every start, so a dynamic link that arrives while the app returns to the
        // foreground is still handled.
        super.onStart()
        processDeeplink()
    }

    var ADState_EMPTY = 0
        private set
    val ADState_IMG_AD = 1
    val ADState_VIDEO_AD = 2
    var splashAdState = ADState_EMPTY

    /**
     * Reset to false just before AdManager.initialize. Set to true by AdManagerInitListener or by
     * initData's success callback, whichever comes first.
     */
    var adInitCallBacked = false

    private var pushBundle: Bundle? = null

    var mImageBinding: SplashAdViewPageImageLayoutBinding? = null


    /**
     * Volatile because callbacks from several sources can race to navigate. Whichever of doJump or
     * doJumpUri sets it first wins, and the other becomes a no-op.
     */
    @Volatile
    private var clicked = false


    /**
     * Marks that doJump has already finished the screen, so processDeeplink will not try to finish
     * it again.
     */
    var isClosed = false

    /**
     * Runs at most once, only while the screen is neither closed nor destroyed.
     */
    private fun doJump() {
        if (!clicked && !isClosed && !AndroidP.isActivityDestroyed(this@WelcomeActivity)) {
            clicked = true
            // When MainActivity is not yet running it is started here; a pending deeplink takes
            // priority, so the push bundle is dropped and MainActivity reads the deeplink from
            // raldeRexApp instead.
            if (!raldeRexApp.INSTANCE.isMainLaunched()) {
                if (raldeRexApp.INSTANCE.deeplink != null) {
                    finish()
                    startActivity(MainActivity.InstanceWithPushData(appCtx, null))
                    isClosed = true
                } else {
                    finish()
                    startActivity(MainActivity.InstanceWithPushData(appCtx, pushBundle))
                    isClosed = true
                }
            } else {
                // MainActivity is already running, so no new activity is started; the push payload
                // is handed over in-process through the event bus.
                pushBundle?.run {
                    processPushBundle(this)
                }
                isClosed = true
                finish()
            }
        }
    }


    override fun onDestroy() {
        // Releases the animator, the pending tip runnable, the ad view binding and the countdown
        // before super.onDestroy, so none of them keeps a reference to this activity.
        loadingAnimator.setTarget(null)
        loadingAnimator.removeAllListeners()
        mainHandler.removeCallbacks(updateloadingTipRun)
        mImageBinding = null
        cdt?.cancel()
        cdt = null
        super.onDestroy()
    }

    override fun titleBar(): AppBarLayout? {
        // The splash has no app bar, so the base class gets null.
        return null
    }

    var isFirstInstall = false
    var isOverideInstall = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When the signature check fails, only an update dialog built from a fixed config is
        // shown. The method returns before any routing, so the splash never continues.
        if (!raldeRexApp.checkSig) {
            val updateinfo = UpdateAppConfig(
                "shortdrama",
                "play",
                25051218,
                "3.0.25051208-offcial",
                "",
                null,
                1,
                1,
                25051208
            ).apply {
                updateLogs = mapOf("zh" to XMViewUtil.localeString(appStr(R.string.update_get_official)))
            }
            TipDialogUtil.showUpdateDialog(this@WelcomeActivity, updateinfo)
            return
        }
        val inData = intent.data
        pushBundle = intent.extras
        // After post-init, a launcher re-entry that only brings the task to the front, with no
        // data or extras, has nothing to deliver and just closes.
        if (raldeRexApp.isPostInited && intent.data == null && intent.extras == null && (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        // pref is the saved version code. Example: 0 means first install; 100 with VERSION_CODE
        // 101 means an over-the-top install; 101 means neither.
        val pref = getPrefInt("saveVerCode", 0)
        isFirstInstall = pref <= 0
        isOverideInstall = raldeRexApp.VERSION_CODE != pref && pref > 0
        // Intent data is always stored as the app deeplink. If MainActivity is running it is
        // notified through MSG_DLINK_EVT and the splash closes at once.
        if (inData != null) {
            raldeRexApp.INSTANCE.deeplink = inData
            if (raldeRexApp.INSTANCE.isMainLaunched()) {
                LiveEventBus.get<Int>(APPMSG.MSG_DLINK_EVT.toString()).post(0)
                if (!AndroidP.isActivityDestroyed(this@WelcomeActivity)) {
                    finish()
                }
                return
            }
        } else if (pushBundle != null && raldeRexApp.INSTANCE.isMainLaunched()) {
            // A push payload with MainActivity already running is forwarded by starting
            // MainActivity with the bundle, and the splash is skipped.
            startActivity(MainActivity.InstanceWithPushData(appCtx, pushBundle))
            if (!AndroidP.isActivityDestroyed(this@WelcomeActivity)) {
                finish()
            }
            return
        }

        // An over-the-top install looks up a welcome URI by the previous version, while a first
        // install uses the current one. Either way the incoming deeplink is kept in bkUri before
        // it is replaced. Lookup errors are ignored only on the upgrade path.
        if (isOverideInstall) {
            //覆盖安装版本
            try {
                raldeRexApp.appConfig.getWelcomeUri(pref)?.let {
                    raldeRexApp.INSTANCE.bkUri = raldeRexApp.INSTANCE.deeplink
                    raldeRexApp.INSTANCE.deeplink = it
                }

            } catch (e: Throwable) {
            }
        } else if (isFirstInstall) {
            raldeRexApp.appConfig.getWelcomeUri(raldeRexApp.VERSION_CODE)?.let {
                raldeRexApp.INSTANCE.bkUri = raldeRexApp.INSTANCE.deeplink
                raldeRexApp.INSTANCE.deeplink = it
            }
        }
        if (pref != raldeRexApp.VERSION_CODE) {
            // Also runs on first install, because pref 0 never matches VERSION_CODE.
            AppSettings.getInstance().resetMainView()
        }
        initView()
    }

    @StringRes
    var app_welcome_slogon = app_slogon

    @SuppressLint("SetTextI18n")
    fun initData(minDelay: Long) {
        t = System.currentTimeMillis()
        try {
            processDeeplink()
        } catch (e: Throwable) {
        }
        val b = binding ?: return
        viewModel.execute(
            block = WelcomeActivityInitDataClosure2(minDelay, b, this@WelcomeActivity)
        ).onSuccess {
            adInitCallBacked = true
            inited = true
            b.loadingProgress.progress = 100
            b.tvProcess.text = "${b.loadingProgress.progress}%"
            jumpSafty()
        }.onStart(block = WelcomeActivityInitDataClosure4(minDelay, b, this@WelcomeActivity))
    }

    /**
     * Tapping the guide area goes straight to the default splash when there is no privacy text;
     * otherwise the privacy dialog is shown first.
     */
    internal fun initFirstGuideView(
        guidebinding: SplashViewPageUserGuideBinding,
        strContent: String
    ) {
        binding?.run {
            clUserGuide.visible()
            guidebinding.flGuide.setOnClickListener {
                if (strContent.isEmpty()) {
                    this@WelcomeActivity.initDefaultSplashView()
                } else {
                    showAppPrivacyGuideDialog(strContent)
                }
            }
        }
    }

    fun jumpSafty() {
        // Posting with a 20 ms delay lets the progress update drawn just before this call reach
        // the screen before doJump finishes the activity.
        mainHandler.postDelayed({
            doJump()
        }, 20)
    }

    /**
     * Each pair is added with appendQueryParameter, which encodes it. Example: "page" with
     * mapOf("k" to "v") gives "page?k=v"; null params return the parsed base unchanged.
     */
    fun buildUrl(baseUrl: String, params: Map<String, String>?): String {
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        if (params != null) {
            for ((key, value) in params) {
                uriBuilder.appendQueryParameter(key, value)
            }
        }
        return uriBuilder.build().toString()
    }

    fun doJumpUri(data: String?) {
        // Shares the clicked guard with doJump but not isClosed. It starts MainActivity only when
        // it is not yet running, opens a non-empty target with the "splash" source, then always
        // finishes.
        if (!clicked && !AndroidP.isActivityDestroyed(this@WelcomeActivity)) {
            clicked = true
            if (!raldeRexApp.INSTANCE.isMainLaunched()) {
                startActivity(
                    MainActivity.InstanceWithPushData(
                        appCtx,
                        pushBundle
                    )
                )
            }
            data?.run {
                if (this.isNotEmpty()) {
                    UriHelper.openUri(
                        this@WelcomeActivity,
                        this,
                        "splash"
                    )
                }
            }
            finish()
        }
    }


    fun initView() {
        // The status and navigation bars take the splash background color so the screen shows as
        // one surface.
        val color = splitties.init.appCtx.color(R.color.welcome_bg_color)
        ATH.setStatusBarColor(this@WelcomeActivity, color, true, true)
        ATH.setNavigationBarColorAuto(this@WelcomeActivity, color)

        val c = binding ?: return
        c.ivRoundLogo.setImageResource(
            LauncherIconHelp.currentLauncher().app_round_logo
        )
        // A first install runs its guide setup closure on the IO dispatcher. Later launches go
        // straight to the default splash.
        if (isFirstInstall) {
            async {
                withContext(Dispatchers.IO, WelcomeActivityInitViewClosure1x1(this@WelcomeActivity, c))
            }
        } else {
            this@WelcomeActivity.initDefaultSplashView()
        }
    }

    fun processDeeplink() {
        // Listeners are registered with the activity, so the Tasks API drops them when it stops.
        // Only a link different from the stored deeplink is applied and broadcast. The screen
        // closes only if loading has finished, doJump has not run, and MainActivity is already
        // running. Failures are ignored.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this@WelcomeActivity) { pendingDynamicLinkData ->
                try {
                    pendingDynamicLinkData?.link?.also {
                        if (raldeRexApp.INSTANCE.deeplink == null || raldeRexApp.INSTANCE.deeplink.toString() != it.toString()) {
                            raldeRexApp.INSTANCE.deeplink = it
                            LiveEventBus.get<Int>(APPMSG.MSG_DLINK_EVT.toString()).post(0)
                            if (inited && !isClosed) {
                                if (raldeRexApp.INSTANCE.isMainLaunched()) {
                                    if (!AndroidP.isActivityDestroyed(this@WelcomeActivity)) {
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                } catch (e1: Throwable) {
                    e1.printStackTraceOnDebug()
                }

            }.addOnFailureListener(this@WelcomeActivity) { e ->
            }
    }


    internal fun initDefaultSplashView() {
        val b = binding ?: return
        try {
            // Clears any first-install guide views before switching to the default layout.
            b.clUserGuide.removeAllViews()
        } catch (e: Throwable) {
        }
        b.clUserGuide.gone()
        b.llDefaultSplash.visible()
        val cachesplash = try {
            // Uses the first SplashData whose image is already cached. Any error while filtering
            // falls back to null, which means the plain logo layout.
            raldeRexApp.INSTANCE.splashData.filter { it.imageCached() }.getOrNull(0)
        } catch (ex: Throwable) {
            null
        }
        if (cachesplash != null) {
            showSplash(cachesplash)
            runOnUI {
                // Cleared before initialization so that only this initialization's callback can
                // mark ads as ready.
                adInitCallBacked = false
                AdManager.initialize(
                    this@WelcomeActivity,
                    15,
                    AdManagerInitListener(WeakReference(this@WelcomeActivity))
                )
                initData(5)
            }
        } else {
            b.clRoundLogo.visible()
            b.ivFullscreenLogo.gone()
            b.txtBottomTip.invisible()
            showAppDefaultSlogan(appStr(R.string.app_slogon))
            runOnUI {
                adInitCallBacked = false
                AdManager.initialize(
                    this@WelcomeActivity,
                    15,
                    AdManagerInitListener(WeakReference(this@WelcomeActivity))
                )
                initData(5)
            }
        }

    }

    private fun showAppDefaultSlogan(title: String) {
        val b = binding ?: return
        b.txtDefaultSlogon.text = title
    }

    open fun showAppPrivacyGuideDialog(strContent: String) {
        // Confirm and close each dismiss the dialog, then run their own closure on the main
        // dispatcher. The privacy link opens WebActivity with the privacy URL in a new task.
        val dialog = Dialog(this, R.style.dialog_noboder)
        val dialogBinding = AppPrivacyTermGuideDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root, ViewGroup.LayoutParams(-1, -1))
        dialogBinding.root.apply {
            dialogBinding.btnConfirm.onClickQuickSafely {
                dialog.dismiss()
                this@WelcomeActivity.async(
                    Dispatchers.Main,
                    block = WelcomeActivityShowAppPrivacyGuideDialogClosure1x1(this@WelcomeActivity)
                )
            }
            dialogBinding.btnClose.onClickQuickSafely {
                dialog.dismiss()
                this@WelcomeActivity.async(
                    Dispatchers.Main,
                    block = WelcomeActivityShowAppPrivacyGuideDialogClosure2x1(this@WelcomeActivity)
                )
            }
            dialogBinding.txtUserPrivacy.onClickQuickSafely {
                val webIntent = Intent(this@WelcomeActivity, WebActivity::class.java)
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                webIntent.putExtra("url", Urls.userPrivayUrl)
                startActivity(webIntent)
            }
        }
        dialogBinding.txtContent.text = XMViewUtil.localeString(strContent)
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        dialogWindow.setWindowAnimations(R.style.dialog_noboder)
        dialogWindow.setGravity(Gravity.CENTER)
        // Width is screen width minus 160 px and height is 80% of screen height. Example: a
        // 1080×2400 screen gives a 920×1920 dialog.
        lp.width = Tools.getScreenWidth(this) - 160;
        lp.height = (Tools.getScreenHeight(this) * 0.80f).toInt();
        dialogWindow.setAttributes(lp);
        showDialogWithRef(dialog)
    }

    /**
     * Holds the activity weakly, so a slow consent callback cannot keep it alive. The callback is
     * ignored once the activity has been collected or destroyed, and the FormError is not
     * inspected.
     */
    class AdManagerInitListener(var wr: WeakReference<WelcomeActivity>) :
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

        override fun consentGatheringComplete(error: FormError?) {
            wr.get()?.apply {
                if (AndroidP.isActivityDestroyed(this)) {
                    return
                }
                adInitCallBacked = true
            }

        }
    }


    @SuppressLint("SetTextI18n")
    fun showSplash(splashData: SplashData) {
        when (splashData.type) {
            1 -> {
                val b = binding ?: return
                b.clRoundLogo.gone()
                b.ivFullscreenLogo.visible()
                val imgpath = splashData.cachedImagePath()
                if (!imgpath.isNullOrEmpty()) {
                    ImageLoader.setImageData(
                        this,
                        b.ivFullscreenLogo,
                        imgpath,
                        R.drawable.ic_round_logo,
                        true,
                        false
                    )
                } else {
                    ImageLoader.setImageData(
                        this,
                        b.ivFullscreenLogo,
                        splashData.imageUrl(),
                        R.drawable.ic_round_logo,
                        true,
                        false
                    )
                }
                b.txtBottomTip.visible()
                // A non-empty subject is localized; otherwise the app slogan is shown.
                b.txtBottomTip.text = if (!splashData.subject.isNullOrEmpty()) {
                    XMViewUtil.localeString(splashData.subject ?: "")
                } else {
                    appStr(R.string.app_slogon)
                }
            }

            0 -> {
                val b = binding ?: return
                b.clRoundLogo.visible()
                b.ivFullscreenLogo.gone()
                b.txtBottomTip.invisible()
                val sloganTips: String = if (!splashData.subject.isNullOrEmpty()) {
                    XMViewUtil.localeString(splashData.subject ?: "")
                } else {
                    appStr(R.string.app_slogon)
                }
                val f = splashData.cachedImagePath()
                if (!f.isNullOrEmpty()) {
                    ImageLoader.setImageData(
                        this,
                        b.ivRoundLogo,
                        f,
                        R.drawable.ic_round_logo,
                        true,
                        true,
                        6.dp
                    )

                } else {
                    ImageLoader.setImageData(
                        this,
                        b.ivRoundLogo,
                        splashData.imageUrl(),
                        R.drawable.ic_round_logo,
                        true,
                        true,
                        6.dp
                    )

                }
                showAppDefaultSlogan(sloganTips)
            }

            else -> {
                showAppDefaultSlogan(appStr(R.string.app_slogon))
            }
        }
    }

    /**
     * A parsed PushNoti is posted as a notification event and push_data is then ignored. Otherwise
     * a non-empty push_data becomes the app deeplink and MSG_DLINK_EVT is posted. An empty
     * push_data does nothing.
     */
    fun processPushBundle(pushBundle: Bundle) {

        val data = pushBundle.getString("push_data") ?: ""

        val pushNoti = PushNoti.fromBundle(pushBundle)
        if (pushNoti != null) {
            LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(pushNoti)
        } else {
            if (data.isNotEmpty()) {
                val parsedUri = try {
                    Uri.parse(data)
                } catch (ex: Throwable) {
                    null
                }
                if (parsedUri != null) {
                    raldeRexApp.INSTANCE.deeplink = parsedUri
                    LiveEventBus.get<Int>(APPMSG.MSG_DLINK_EVT.toString()).post(0)
                }
            }
        }
    }

}
