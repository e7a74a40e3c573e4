/*
 * Base activity for screens built from a view binding and a view model. It applies the theme, the
 * secure-window flag and the system bars before and after the content view is set, and then calls
 * the subclass hooks in a fixed order. It is also where purchases start: a SKU or cached product
 * details become current Play Billing product details, fetched through the view model when they
 * are missing, expired or have no order. The billing flow is then launched with purchase observers
 * attached to the billing client's LiveData. Those observers, the purchase listener, popups,
 * dialogs and the coroutine scope are released in onDestroy, and the popup helpers track one shown
 * popup at a time.
 */
package org.dalsano.core.app

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.quavitix.app.R
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.BillingUtil
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.availableLeastPriceOffer
import org.dalsano.billing.isInApp
import org.dalsano.billing.oneTimePurchaseOfferDetailsList
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.billing.itemview.VipPagePopup
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.constant.Theme
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.ThemeConfig
import org.dalsano.core.app.theme.ThemeStore
import org.dalsano.core.app.theme.getBackgroundColor
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.widget.TitleBar
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.app.widget.dialog.showTipDialog
import org.dalsano.core.extension.applyOpenTint
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.disableAutoFill
import org.dalsano.core.extension.getNavigationBarHeight
import org.dalsano.core.extension.getWindowSize
import org.dalsano.core.extension.hideSoftInput
import org.dalsano.core.extension.observeEvent
import org.dalsano.core.extension.setNavigationBarColorAuto
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.fire.UEvt
import org.dalsano.player.DramaPlayerConfigHelper
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyResult
import org.dalsano.shortdrama.api.bean.SKUInfo
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.TopUIMsg
import org.dalsano.shortdrama.toppush.TopUIMsgHelper

/**
 * The constructor flags are read later rather than at construction. theme is used in initTheme,
 * toolBarTheme for the status bar and menu tint, and imageBg decides whether a window background
 * image is loaded. The class is also a MainScope, so the async blocks started by the purchase
 * observers run on the main thread and are cancelled in onDestroy.
 */
abstract class LegdoBaseActivity< VB: ViewBinding, VM : BaseViewModel>(
        fullScreen: Boolean = true,
        private val theme: Theme = Theme.Auto,
        private val toolBarTheme: Theme = Theme.Auto,
        private val transparent: Boolean = false,
        private val imageBg: Boolean = true,
    ) :
    DiagnosableActivity(fullScreen), CoroutineScope by MainScope() {

    /**
     * Assigned only after setContentView succeeds in onCreate and reset to null in onDestroy.
     * Subclasses must treat it as null outside that window.
     */
    var binding: VB? = null

    abstract fun getViewBinding():VB
    abstract val viewModel: VM

    //对于支付结果的处理,可能需要加上Activity可见性检查
    private var inAppPayMsgObserver: InAppPayMsgObserver? = InAppPayMsgObserver(this)
    /**
     * Both observers are created eagerly but attached only by registerPayObserver. They are nulled
     * in onDestroy so they cannot be registered again afterwards.
     */
    private var subsPayMsgObserver: SubsPayMsgObserver? = SubsPayMsgObserver(this)

    /**
     * Uses reflection to set the activity's private ActivityInfo orientation to unspecified. It
     * returns false and changes nothing if the field cannot be read. It is called only from
     * onCreate, on API 26, for translucent or floating windows, because that platform release
     * rejects a fixed orientation for such activities.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field =
                Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
        return false
    }

    /**
     * Lazy, so one listener instance is shared by every launchBillingFlow call from this activity.
     * The same instance is removed from the billing client in onDestroy.
     */
    val basePurchaseResultListener: BillingClientLifecycle.PurchaseResultListener by lazy {
        BasePurchaseResultListener(this)
    }

    /**
     * Runs before super.onCreate, because setTheme must be applied before any view is inflated.
     * Transparent gets no background tint. Auto picks Light when the primary colour is light and
     * Dark otherwise, so a near-white primary gives AppTheme_Light.
     */
    private fun initTheme() {
        when (theme) {
            Theme.Transparent -> setTheme(R.style.AppTheme_Transparent)
            Theme.Dark -> {
                setTheme(R.style.AppTheme_Dark)
                window.decorView.applyBackgroundTint(getBackgroundColor())
            }
            Theme.Light -> {
                setTheme(R.style.AppTheme_Light)
                window.decorView.applyBackgroundTint(getBackgroundColor())
            }
            else -> {
                if (ColorUtils.isColorLight(getPrimaryColor())) {
                    setTheme(R.style.AppTheme_Light)
                } else {
                    setTheme(R.style.AppTheme_Dark)
                }
                window.decorView.applyBackgroundTint(
                    getBackgroundColor()
                )
            }
        }
        // The optional background image is decoded at the window size and replaces the tinted
        // background. An OutOfMemoryError is reported and skipped, so the activity keeps the plain
        // tinted background instead of crashing.
        if (imageBg) {
            try {
                ThemeConfig.getBgImage(this, getWindowSize(this))?.let {
                    window.decorView.background = BitmapDrawable(resources, it)
                }
            } catch (e: OutOfMemoryError) {
                UEvt.reportError(e)
            } catch (e: Exception) {
                e.printStackTraceOnDebug()
            }
        }
    }


    /**
     * Reads the internal Window styleable and calls the hidden
     * ActivityInfo.isTranslucentOrFloating through reflection. Any failure along the way leaves
     * the result false, which then skips fixOrientation.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                .getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
        return isTranslucentOrFloating
    }

    /**
     * Set to true just before each billing flow is launched from doPay. Nothing in this class
     * clears it.
     */
    var hasPayStarted = false
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The measured navigation bar height is stored globally each time a window gains
            // focus, so the value follows rotation and multi-window changes.
            raldeRexApp.navigationBarHeight = getNavigationBarHeight()
        }
    }

    /**
     * Full-screen layout is applied only outside multi-window mode. The status bar icon style is
     * forced only for explicit Dark or Light toolbar themes. With Auto, whatever
     * setStatusBarColorAuto chose is kept.
     */
    private fun setupSystemBar() {
        if (fullScreen && !isInMultiWindow()) {
            ATH.fullScreen(this)
        }
        ATH.setStatusBarColorAuto(this, fullScreen)
        if (toolBarTheme == Theme.Dark) {
            ATH.setLightStatusBar(this, false)
        } else if (toolBarTheme == Theme.Light) {
            ATH.setLightStatusBar(this, true)
        }
        upNavigationBarColor()
    }


    open fun upNavigationBarColor() {
        // In immersive navigation mode the theme's navigation bar colour is used as is. Otherwise
        // a darkened copy is used so the bar stands apart from the content.
        if (AppConfigHelper.immNavigationBar) {
            setNavigationBarColorAuto(ThemeStore.navigationBarColor(this))
        } else {
            setNavigationBarColorAuto(ColorUtils.darkenColor(ThemeStore.navigationBarColor(this)))
        }
    }


    /**
     * Configuration changes can move the activity in or out of multi-window mode, so the title bar
     * and system bars are refreshed here as well as in onMultiWindowModeChanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        findViewById<View>(R.id.title_bar)?.let {
            if (it is TitleBar) {
                it.onMultiWindowModeChanged(isInMultiWindow(), fullScreen)
            }
        }
        setupSystemBar()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.disableAutoFill()
        // The translucent check and orientation reset apply only to API 26 exactly. Other versions
        // skip both reflective calls.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation()
            }
        }
        initTheme()
        super.onCreate(savedInstanceState)
        // Release builds mark the window secure, which blocks screenshots and screen recording.
        // Debug builds clear the flag explicitly.
        if (!raldeRexApp.DEBUG_MODE) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The order is a contract for subclasses. onActivityPreSetContentView runs before
        // getViewBinding, setupSystemBar runs after the content exists, and onActivityCreated runs
        // before observeLiveBus, so subclass views are ready when bus events start arriving.
        onActivityPreSetContentView(savedInstanceState)
        val viewBinding = getViewBinding()
        setContentView(viewBinding.root)
        binding = viewBinding
        setupSystemBar()
        // isInMultiWindowMode exists only from API 24. Older devices keep the title bar's default
        // layout at creation time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleBar()?.let {
                if (it is TitleBar) {
                    it.onMultiWindowModeChanged(isInMultiWindowMode, fullScreen)
                }
            }
        }
        onActivityCreated(savedInstanceState)
        observeLiveBus()
        // Top UI messages arrive on the event bus keyed by the enum's string form. Each one is
        // forwarded to the UI thread and passed to processTopUIMsg, which subclasses may override.
        val msgType: String = APPMSG.MSG_TOP_UI_MSG.toString()
        observeEvent<TopUIMsg>(msgType) {
            runOnUI { processTopUIMsg(it) }
        }
    }

    /**
     * Teardown runs before super.onDestroy. Each dismiss step is wrapped in runCatching, so a
     * failure in one does not stop the others.
     */
    public override fun onDestroy() {
        raldeRexApp.INSTANCE.billingClientLifecycle?.removePurchaseResultListener(basePurchaseResultListener)
        runCatching {
            dismissPopup()
        }
        runCatching {
            dismissLoading()
        }
        runCatching {
            closeAllDialogs()
        }
        // The observers are removed by hand as well as through the lifecycle, because the billing
        // LiveData belongs to the app-wide billing client.
        runCatching {
            inAppPayMsgObserver?.let {
                raldeRexApp.INSTANCE.billingClientLifecycle?.inAppPurchasesUserData?.removeObserver(it)
            }
            subsPayMsgObserver?.let {
            raldeRexApp.INSTANCE.billingClientLifecycle?.subPurchasesLivdData?.removeObserver(it)
            }
        }
        inAppPayMsgObserver = null
        subsPayMsgObserver = null
        // Cancelling the MainScope stops any async work still running from the purchase observers.
        cancel()
        binding = null
        super.onDestroy()
    }

    public override fun attachBaseContext(newBase: Context) {
        // Every activity context is passed through AppContextWrapper before the framework uses it.
        super.attachBaseContext(AppContextWrapper.wrap(newBase))
    }

    /**
     * Hook called in onCreate after the theme and window flags are applied but before the binding
     * is created.
     */
    open fun onActivityPreSetContentView(savedInstanceState: Bundle?) {

    }

    abstract fun titleBar(): AppBarLayout?
    abstract fun onActivityCreated(savedInstanceState: Bundle?)
    open fun observeLiveBus() {

    }

    /**
     * A message is shown only when TopUIMsgHelper allows it. Subclasses can override this to
     * filter or reroute messages.
     */
    open fun processTopUIMsg(topMsg: TopUIMsg) {
        if (TopUIMsgHelper.canShow(topMsg)) {
            TopUIMsgHelper.showTopUIMsg(this, topMsg)
        }
    }

    /**
     * 创建menu
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Final, so subclasses build menus in onCompatCreateOptionsMenu. The toolbar-theme tint is
        // then always applied to whatever they added.
        val result = onCompatCreateOptionsMenu(menu)
        menu.applyTint(this, toolBarTheme)
        return result
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // For menu views whose names are in AppConst.menuViewNames, the grandparent is painted
        // with the theme background, and only when it is a FrameLayout. Inflation itself is still
        // left to the superclass.
        if (AppConst.menuViewNames.contains(name)) {
            val lin = parent?.parent as? FrameLayout
            lin?.setBackgroundColor(getBackgroundColor())
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * 菜单、返回键响应
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button always finishes with the shared-element transition. Every other
        // item goes to onCompatOptionsItemSelected.
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }
        return onCompatOptionsItemSelected(item)
    }

    /**
     * 菜单打开
     */
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        menu.applyOpenTint(this)
        return super.onMenuOpened(featureId, menu)
    }

    override fun finish() {
        // The soft keyboard is hidden while the focused view is still attached, before the
        // activity finishes.
        currentFocus?.hideSoftInput()
        super.finish()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)

    fun hideTitleBar() {
        // Removes the support action bar. The AppBarLayout returned by titleBar() stays in the
        // layout.
        setSupportActionBar(null)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        // The two-argument superclass callback exists only from API 26, so older versions skip it.
        // The title bar and system bars are refreshed on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        }
        findViewById<View>(R.id.title_bar)?.let {
            if (it is TitleBar) {
                it.onMultiWindowModeChanged(isInMultiWindowMode, fullScreen)
            }
        }

        setupSystemBar()
    }

    /**
     * Converts a SKUInfo into the generic doPay. isSubs == 0 marks an in-app product. There is no
     * order and no cached details, so doPay always looks the product details up. A null pageFrom
     * becomes an empty string.
     */
    fun gotoPay(skuItem: SKUInfo, upDowngrade: Boolean, s: String?, pageFrom: String? = "") {
        doPay(
            order = null, skuDetails = null,
            skuItem.skuId,
            skuItem.isSubs == 0,
            skuItem.planId,
            skuItem.planTag,
            upDowngrade,
            s, pageFrom ?: ""
        )
    }

    /**
     * Same conversion as gotoPay, but keeps the caller's order and cached details so doPay can
     * skip the lookup when both are usable.
     */
    open fun doPay(
        order: String?,
        skuDetails: DateProductDetails?,
        simpleSKUInfo: SimpleSKUInfo, upDowngrade: Boolean, s: String?, pageFrom: String
    ) {
        doPay(
            order, skuDetails,
            simpleSKUInfo.skuId,
            simpleSKUInfo.isSubs == 0,
            simpleSKUInfo.planId,
            simpleSKUInfo.planTag,
            upDowngrade,
            s, pageFrom
        )
    }

    /**
     * Resolves the details needed by the final doPay. Expired cached details count as absent. If
     * details are missing or the order is null or empty, the matching in-app or subscription
     * details are fetched by productId, showing a loading dialog meanwhile. Otherwise the call
     * goes straight through. Example: valid details with order "abc" go to the direct path, while
     * valid details with a null order still trigger a fetch. Without a billing client nothing
     * happens.
     */
    open fun doPay(
        order: String? = null,
        skuDetails: DateProductDetails?,
        skuId: String,
        isInApp: Boolean,
        subsPlanId: String?,
        subsPlanTag: String?,
        upDowngrade: Boolean,
        s: String?,
        pageFrom: String
    ) {
        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        runCatching {
            UEvt.logPayItemStartPay(skuId, pageFrom)
        }
        val finalSkuDetails: ProductDetails? =
            if (skuDetails == null || skuDetails.isExpired) {
                null
            } else {
                skuDetails.details
            }
        // A failed lookup, where no details match, only dismisses the loading dialog. Nothing is
        // shown and no flow is launched.
        if (finalSkuDetails == null || order.isNullOrEmpty()) {
            if (isInApp)
                viewModel
                    .execute {
                        val inAppSKUDetail =
                            billingClientLifecycle.getSupportedInAppDetailsByFilter { item ->
                                item.details.productType == ProductType.INAPP &&
                                        item.details.productId == skuId
                            }.firstOrNull()
                        if (inAppSKUDetail == null) {
                            null
                        } else {
                            Pair(inAppSKUDetail, order)
                        }
                    }
                    .onStart {
                        showTipDialog(fromHtml(appStr(R.string.get_sku_details_tip)))
                    }
                    .onSuccess {
                        dismissLoading()
                        if (it == null) return@onSuccess
                        // The fetched order is null whenever this branch ran because no order was
                        // given. An empty string is then passed on as the order.
                        doPay(it.second ?: "", AccountManagerService.currentUserID, it.first.details, subsPlanId, subsPlanTag, upDowngrade, s, pageFrom)
                    }
                    .onError {
                        dismissLoading()
                        ToastHelper.showToast(
                            if (it.message.isNullOrEmpty()) appStr(R.string.get_sku_details_failed) else (it.message
                                ?: "")
                        )
                    }
            else
                viewModel.execute {
                    val subsSKUDetail = billingClientLifecycle.getSupportedSubsDetailsByFilter { item ->
                            item.details.productType == ProductType.SUBS &&
                                    item.details.productId == skuId
                        }.firstOrNull()
                    if(subsSKUDetail == null){
                        null
                    }else{
                        Pair(subsSKUDetail,order)
                    }
                }.onStart {
                    showTipDialog(fromHtml(appStr(R.string.get_sku_details_tip)))
                }.onSuccess {
                    dismissLoading()
                    if (it == null) return@onSuccess
                    doPay(it.second ?: "", AccountManagerService.currentUserID, it.first.details, subsPlanId, subsPlanTag, upDowngrade, s, pageFrom)

                }.onError {
                    dismissLoading()
                    ToastHelper.showToast(
                        if (it.message.isNullOrEmpty()) appStr(R.string.get_subs_details_failed) else (it.message
                            ?: "")
                    )
                }
        } else {
            // The non-null assertion holds here, because this branch runs only when the order is
            // neither null nor empty.
            doPay(order!!, AccountManagerService.currentUserID, finalSkuDetails, subsPlanId, subsPlanTag, upDowngrade, s, pageFrom)
        }
    }

    /**
     * Builds the Play Billing flow parameters and launches the flow with the current user ID. A
     * subscription needs an offer picked by availableLeastPriceOffer for the plan ID and tag
     * (empty when null). If no offer is found, loading is dismissed and the method returns without
     * launching. In-app products use a single ProductDetailsParams marked as a personalised offer.
     */
    open fun doPay(
        order: String, uid: String, skuDetails: ProductDetails,
        subsPlanId: String?,
        subsPlanTag: String?,
        upDowngrade: Boolean,
        s: String?,
        pageFrom: String
    ) {
        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        runCatching {
            UEvt.logPayItemStartPay(skuDetails.productId, pageFrom)
        }
        if (!skuDetails.isInApp) {
            val offerDetails =
                skuDetails.availableLeastPriceOffer(subsPlanId ?: "", subsPlanTag ?: "")
                    ?.offerDetails
            if (offerDetails == null) {
                dismissLoading()
                return
            }
            val params = viewModel.buildSubscriptionPlansFlowParams(
                order,
                uid,
                skuDetails,
                offerDetails,
                upDowngrade,
                s
            )
            // The observers are registered before the flow is launched, so the activity is already
            // listening when purchase results update the billing LiveData.
            registerPayObserver()
            hasPayStarted = true
            billingClientLifecycle.launchBillingFlow(this, params, basePurchaseResultListener)

        } else {
            val params = BillingUtil.newBillingFlowParamsBuilder(order, uid)
                .setIsOfferPersonalized(true)
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build()
                    )
                )
                .build()
            registerPayObserver()
            hasPayStarted = true
            billingClientLifecycle.launchBillingFlow(this, params, basePurchaseResultListener)
        }
    }

    /**
     * Both observers are lifecycle-bound to this activity. Earlier in-app observers for this owner
     * are cleared first, so repeated payments leave one in-app observer. Observing the
     * subscription LiveData again with the same observer and owner is ignored by LiveData.
     */
    fun registerPayObserver() {
        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        billingClientLifecycle.inAppPurchasesUserData.removeObservers(this)
        inAppPayMsgObserver?.let {
            billingClientLifecycle.inAppPurchasesUserData.observe(this, it)
        }
        subsPayMsgObserver?.let {
            billingClientLifecycle.subPurchasesLivdData.observe(this, it)
        }
    }

    /**
     * Holds the activity weakly, because the billing LiveData outlives it. Null results, and
     * results arriving after the activity is destroyed, are dropped.
     */
    class InAppPayMsgObserver(activity: LegdoBaseActivity<*, *>) : Observer<InAppSKUVertifyResult?> {
        val wr = WeakReference<LegdoBaseActivity<*, *>>(activity)
        override fun onChanged(value: InAppSKUVertifyResult?) {
            if (value == null)
                return
            val activity = wr.get() ?: return
            if (activity.isActivityDestroyed()) {
                return
            }
            //更新用户信息
            AccountManagerService.currentUser = value.userInfo
            BaseCoreSettings.loginUID = value.userInfo.uid
            LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
            activity.async {
                LegdoBaseActivityInAppPayMsgObserverOnChangedClosure1x1x1(activity).invoke(this)
            }
        }
    }

    /**
     * Same weak-reference and destroyed checks as the in-app observer. Every subscription purchase
     * list update, including an empty one, starts the follow-up work in the activity's scope.
     */
    class SubsPayMsgObserver(activity: LegdoBaseActivity<*, *>) : Observer<List<Purchase>> {
        val wr = WeakReference<LegdoBaseActivity<*, *>>(activity)
        override fun onChanged(value: List<Purchase>) {
            val activity = wr.get() ?: return
            if (activity.isActivityDestroyed()) {
                return
            }
            activity.async {
                LegdoBaseActivitySubsPayMsgObserverOnChangedClosure1x1(activity).invoke(this)
            }
        }
    }


    //=========================================================================================
    fun showPopuWindowAtCenter(popup: PopupWindow) {
        if (popup.isShowing)
            return
        runCatching {
            showingPopUp?.dismiss()
            showingPopUp = null
        }
        popup.showAtLocation(this.window.decorView, Gravity.CENTER, 0, 0)
        showingPopUp = popup
    }

    /**
     * Same as the centred version but anchored to the bottom. showingPopUp is cleared only when a
     * popup was being tracked.
     */
    fun showPopuWindowAtBottom(popup: PopupWindow) {
        if (popup.isShowing)
            return
        runCatching {
            showingPopUp?.let {
                it.dismiss()
                showingPopUp = null
            }
        }
        popup.showAtLocation(this.window.decorView, Gravity.BOTTOM, 0, 0)
        showingPopUp = popup
    }

    /**
     * Builds the VIP page from the configured SKUs. isSubs 1 marks subscriptions and 0 in-app
     * products, and the page is skipped when both lists are empty. The fetch keeps unexpired
     * subscriptions that have offers, plus unexpired in-app products with a one-time offer, and
     * only those whose productId is configured. Example: configured ids A (subs) and B (in-app),
     * where the store only returns A, give a page with A alone.
     */
    open fun showVIPDialog() {
        val billingClientLifecycle =
            raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        val config = DramaPlayerConfigHelper.config()
        val avaliableSKUs = DramaPlayerConfigHelper.avaliableSKUs()

        val subsSKUInfos =  avaliableSKUs.filter { item ->
            item.isSubs == 1
        }.toMutableList()
        val inAppSKUInfos =  avaliableSKUs.filter { item ->
            item.isSubs == 0
        }
        if(subsSKUInfos.isEmpty() && inAppSKUInfos.isEmpty())
            return
        viewModel
            .execute {
                val resultList = billingClientLifecycle.getSupportedSubsDetailsByFilter {
                    skuDetails -> skuDetails.isSubs
                            && skuDetails.details.subscriptionOfferDetails?.isNotEmpty() ?: false
                }.filter {
                    //过滤过期,有效子的
                    !it.isExpired
                }.filter  {list ->
                    subsSKUInfos.any {
                        list.details.productId == it.skuId
                    }
                }.toMutableList()
                resultList.addAll(billingClientLifecycle.getSupportedInAppDetailsByFilter {
                    skuDetails -> !skuDetails.isSubs
                            && skuDetails.details.productType == ProductType.INAPP
                            && (skuDetails.details.oneTimePurchaseOfferDetails != null || skuDetails.details.oneTimePurchaseOfferDetailsList != null)
                }.filter {
                    //过滤过期,有效子的
                    !it.isExpired
                }.filter { skuDetails ->
                    inAppSKUInfos.any {
                        skuDetails.details.productId == it.skuId
                    }
                })
                resultList
            }
            .onStart {
                showTipDialog(appStr(R.string.get_sku_details_tip))
            }
            .onSuccess {
                dismissLoading()
                val gotoPay = LegdoBaseActivityShowVIPDialogGotoPayClosure4x1(this@LegdoBaseActivity)
                // associateBy keeps the last entry for a repeated productId, so each product
                // appears once in the map given to the popup.
                val skuDetailsMap = it.associateBy { item -> item.details.productId }
                //record plays for expose
                UEvt.logPayPageOpen(pageFrom, "", "")
                // The popup gets the config, the details map and separate actions for paying,
                // expiry, more rights and dismissal, then replaces any tracked popup.
                val popup = VipPagePopup(this@LegdoBaseActivity)
                val vipPageOnDismiss = VipDismissAction(this@LegdoBaseActivity)
                val vipPageMoreRights = VipMoreRightsAction(this@LegdoBaseActivity)
                val vipOnFinish = VipExpiredAction(this@LegdoBaseActivity)
                popup.setData(
                    config,
                    pageFrom,
                    skuDetailsMap,
                    gotoPay,
                    vipOnFinish,
                    vipPageMoreRights,
                    vipPageOnDismiss
                )
                showPopuWindowAtCenter(popup)
            }
            .onError {
                it.printStackTraceOnDebug()
                dismissLoading()
                ToastHelper.showToast(
                    if (it.message.isNullOrEmpty()) appStr(R.string.get_subs_details_failed) else (it.message
                        ?: "")
                )
            }
    }

    /**
     * Shows the full detail popup for one SKU and an optional linked offer SKU. Details are
     * refetched when the main details are missing or expired, or when a linked SKU is given but
     * its details are missing or expired. Example: valid main details with no linked SKU go
     * straight to the popup.
     */
    fun showSKUFullDetailDialog(
        skuDetails: DateProductDetails?,
        simpleSKUInfo: SimpleSKUInfo,
        offeLinkeDetails: DateProductDetails? = null,
        offerLinkSKUInfo: SimpleSKUInfo? = null
    ) {
        val billingClientLifecycle =
            raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        // Otherwise the fetch keeps unexpired subscriptions with offers and unexpired one-time
        // in-app products, and matches only the main or linked skuId.
        if (skuDetails == null || skuDetails.isExpired || (offerLinkSKUInfo != null && (offeLinkeDetails == null || offeLinkeDetails.isExpired))) {
            viewModel
                .execute {
                    val resultList = billingClientLifecycle.getSupportedSubsDetailsByFilter {
                            item -> item.isSubs
                                        && item.details.subscriptionOfferDetails?.isNotEmpty() ?: false
                    }.filter {
                        //过滤过期,有效子的
                        !it.isExpired
                    }.filter  {list ->
                        list.details.productId == simpleSKUInfo.skuId
                                || list.details.productId == offerLinkSKUInfo?.skuId
                    }.toMutableList()
                    resultList.addAll(billingClientLifecycle.getSupportedInAppDetailsByFilter {
                        item ->  !item.isSubs
                                        && item.details.productType == ProductType.INAPP
                                        && (item.details.oneTimePurchaseOfferDetails != null || item.details.oneTimePurchaseOfferDetailsList != null)
                    }.filter {
                        //过滤过期,有效子的
                        !it.isExpired
                    }.filter { list ->
                        list.details.productId == simpleSKUInfo.skuId
                                || list.details.productId == offerLinkSKUInfo?.skuId
                    })
                    resultList
                }
                .onStart {
                    showTipDialog(fromHtml(appStr(R.string.get_sku_details_tip)))
                }
                .onSuccess {
                    dismissLoading()
                    // Freshly fetched details take priority. When the main SKU is not in the
                    // result, the caller's details are used, even if they are expired. Only a null
                    // result there stops with a failure toast.
                    val details = it.firstOrNull { item ->
                        item.details.productId == simpleSKUInfo.skuId
                    } ?: skuDetails
                    val offerLinkDetails = offerLinkSKUInfo?.let { info ->
                        it.firstOrNull { item ->
                            item.details.productId == info.skuId
                        }
                    }
                    // Payments from this popup always pass a null order, so doPay fetches the
                    // details again, with upDowngrade false.
                    val gotoPay: (DateProductDetails, SimpleSKUInfo) -> Unit = { payDetails, payInfo ->
                        doPay(null, payDetails, payInfo, false, null, pageFrom)
                    }
                    UEvt.logPayPageOpen("skudetail_${simpleSKUInfo.skuId}", "" ,"")
                    if (details == null) {
                        ToastHelper.showToast(appStr(R.string.get_sku_details_failed))
                        return@onSuccess
                    }
                    val popup = FullSKUDetailPopup(this@LegdoBaseActivity)
                    val onClose: () -> Unit = { dismissPopup() }
                    // The countdown callbacks get the popup, the linked SKU and its details, the
                    // close action and the pay action, so the popup can move to the linked offer
                    // when time runs out.
                    val last5Min = LegdoBaseActivityShowSKUFullDetailDialogPopupWindowLast5MinClosure1x1(popup)
                    // when the countdown ends, switch to the linked offer if there is one
                    val onFinished = LegdoBaseActivityShowSKUFullDetailDialogPopupWindowOnFinishedClosure1x1(
                        offerLinkSKUInfo, offerLinkDetails, popup, this@LegdoBaseActivity, onClose, gotoPay, last5Min
                    )
                    popup.setData(
                        pageFrom,
                        details,
                        simpleSKUInfo,
                        onClose,
                        gotoPay,
                        onFinished,
                        last5Min,
                    )
                    showPopuWindowAtCenter(popup)
                }.onError {
                    dismissLoading()
                    ToastHelper.showToast(
                        if (it.message.isNullOrEmpty()) appStr(R.string.get_sku_details_failed) else (it.message
                            ?: "")
                    )
            }
        } else {
            // Cached details are valid here, so the popup is built immediately with the caller's
            // linked details and no loading dialog.
            val gotoPay: (DateProductDetails, SimpleSKUInfo) -> Unit = { payDetails, payInfo ->
                doPay(null, payDetails, payInfo, false, null, pageFrom)
            }
            UEvt.logPayPageOpen("skudetail_${simpleSKUInfo.skuId}", "", "")
            val popup = FullSKUDetailPopup(this)
            val onClose: () -> Unit = { dismissPopup() }
            val last5Min = LegdoBaseActivityShowSKUFullDetailDialogPopupWindowLast5MinClosure4x1x1(popup)
            // when the countdown ends, switch to the linked offer if there is one
            val onFinished = LegdoBaseActivityShowSKUFullDetailDialogPopupWindowOnFinishedClosure4x1x1(
                offerLinkSKUInfo, offeLinkeDetails, popup, this, onClose, gotoPay, last5Min
            )
            popup.setData(pageFrom, skuDetails, simpleSKUInfo, onClose, gotoPay, onFinished, last5Min)
            showPopuWindowAtCenter(popup)
        }
    }

}
