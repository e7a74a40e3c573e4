/*
 * Hosts the app's main screen: a ViewPager2 of three to five tab pages and a bottom navigation bar
 * that mirrors them. The page count, menu layout and tab titles, icons and badges all come from
 * TheaterHomeData pages in the app config, so initData runs only once that config is available,
 * either cached or fetched through updateAppConfig. onActivityCreated sets up billing observers
 * and picks between those two paths. onResume then works through pending push data, cached
 * notifications, deeplinks, upgrade prompts and ad consent. Page changes flow from the pager
 * callback or showPos into onPageSelected, which keeps the checked tab, the status bar color and
 * the badges in step.
 */
package org.dalsano.drama

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.FormError
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.AdManager
import io.ralderex.ad.v2.GoogleMobileAdsConsentManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.ActMainBinding
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.GPServiceUtil
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.PushNoti
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.primaryColor
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure2
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.hideSoftInput
import org.dalsano.core.extension.mainHandler
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.putPrefBoolean
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.util.NetworkUtils
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.BottomNavigationViewHelper
import org.dalsano.shortdrama.api.bean.InAppSKUVertifyResult
import org.dalsano.shortdrama.api.bean.TheaterHomeData
import org.dalsano.shortdrama.cloud.PushData
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.PushDetailHelper
import org.dalsano.shortdrama.ui.MainViewModel
import org.dalsano.shortdrama.ui.home.HomeFragment
import org.dalsano.shortdrama.ui.info.InfoFragment
import app.pip.PipPlatformApi
import java.lang.ref.WeakReference

open class MainActivity : LegdoBaseActivity<ActMainBinding, MainViewModel>(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Filled by TabFragmentPageAdapter.createFragment and keyed by page position, so
     * clearFragments can remove the adapter-created fragments from the fragment manager.
     */
    private val fragmentMap: MutableMap<Int, Fragment> by lazy { HashMap() }

    /**
     * Pending push detail; onResume shows it in a dialog once, then clears it.
     */
    private var pushData: PushDataDetail? = null

    /**
     * True until the end of the first onResume that gets past the time-sync check, so the
     * push-dialog and upgrade branches are skipped on the first resume.
     */
    var isFirstShow = true

    /**
     * Push bundle taken from the launch intent by parseIntent and handled by the next onResume
     * that gets past the time-sync check.
     */
    private var pushBundle: Bundle? = null

    private var appConfigOk = false

    /**
     * Last page passed to onPageSelected; the back key uses it to decide between returning to page
     * 0 and moving the task to the back.
     */
    private var pagePosition = 0

    /**
     * Inflated from errorViewStub on first use and reused afterwards, because the stub can be
     * inflated only once.
     */
    internal var errorViewRoot: View? = null

    internal var progressViewRoot: View? = null

    private var billingClientLifecycle: BillingClientLifecycle? = null

    private var startJob: Job? = null

    private var reCreate = false

    /**
     * Guards the push_data read in parseIntent so one intent is processed at most once;
     * onNewIntent resets it for the new intent.
     */
    private var dataProcessed = false

    private var pageAdapter: TabFragmentPageAdapter? = null

    override val viewModel: MainViewModel by viewModels()

    private var bookshelfReselectedTime = 0L

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Returns true only when the update dialog was actually shown. It returns false when another
     * dialog is already visible, when there is no update config, when the offered versionCode is
     * not newer (for example 118 against an installed 118), or when showing the dialog throws.
     * onResume uses false to go on to its time check.
     */
    fun checkUpgrade(): Boolean {
        val upgradeApp = raldeRexApp.appConfig.updateConfig
        if (isShowingDialog()) {
            return false
        }
        if (upgradeApp == null || upgradeApp.versionCode <= raldeRexApp.VERSION_CODE) {
            return false
        }
        return try {
            TipDialogUtil.showUpdateDialog(this, upgradeApp)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Each fragment is removed in its own synchronous transaction that allows state loss, so this
     * works even after state is saved; a failure on one fragment does not stop the rest.
     */
    private fun clearFragments() {
        fragmentMap.values.forEach { tmpFragment ->
            try {
                if (tmpFragment.isAdded && !tmpFragment.isDetached) {
                    supportFragmentManager.beginTransaction().remove(tmpFragment)
                        .commitNowAllowingStateLoss()
                }
            } catch (e: Throwable) {
            }
        }
        fragmentMap.clear()
    }

    /**
     * Builds the tab layout from the config pages. homeData always backs the theater tab;
     * homeData2 and homeData3 add tabs only when isOK(). Any previous adapter has its extra pages
     * dropped before being replaced, and initData then attaches the pager and listeners, consumes
     * any pending deeplink or push bundle, and selects the first page.
     */
    fun initData(
            homeData: TheaterHomeData, homeData2: TheaterHomeData?, homeData3: TheaterHomeData?
        ) {
        // Without a binding the view is gone, so nothing is built and appConfigOk stays unchanged.
        val bindingV: ActMainBinding = binding ?: return

        appConfigOk = true

        val frameLayout = bindingV.bottomNavigationView

        pageAdapter?.apply {
            this.homeData2 = null
            this.homeData3 = null
        }

        pageAdapter = null

        pageAdapter = TabFragmentPageAdapter(this, homeData, homeData2, homeData3)

        // Menu choice by how many extra pages are usable: neither gives act_main_nav_menu_3,
        // exactly one gives act_main_nav_menu_4, both give act_main_nav_menu_5. These must match
        // TabFragmentPageAdapter.itemsCount and createFragment.
        if ((homeData2 == null || !homeData2.isOK()) && (homeData3 == null || !homeData3.isOK())) {
            frameLayout.inflateMenu(R.menu.act_main_nav_menu_3)

            var item = frameLayout.menu.findItem(R.id.app_menu_theater)
            var title = ""
            val home1Title = homeData.title()
            // Config title wins; if it is null or empty the tab falls back to the built-in home
            // string.
            if (!home1Title.isNullOrEmpty()) {
                title = homeData.title() ?: ""
            } else {
                title = appStr(R.string.quavitix_store_tab_home)
            }

            // A remote icon is loaded only when the page gives a URL; otherwise the menu's own
            // icon stays.
            if (!homeData.pageIcon.isNullOrEmpty()) {
                setBottomNavigationItemIcon(
                    R.id.app_menu_theater, homeData.pageIcon ?: "",
                    R.drawable.ic_main_tab_juchang
                )
            }

            item.title = title

            if (!homeData.hotDots.isNullOrEmpty()) {
                BottomNavigationViewHelper.attachBadgeWithTextView(
                    frameLayout, R.id.app_menu_theater, homeData.hotDots ?: ""
                )
            }

        } else if ((homeData2 != null && homeData2.isOK()) != (homeData3 != null && homeData3.isOK())) {
            frameLayout.inflateMenu(R.menu.act_main_nav_menu_4)

            var item = frameLayout.menu.findItem(R.id.app_menu_theater)
            var title = ""
            val home1Title = homeData.title()
            if (!home1Title.isNullOrEmpty()) {
                title = homeData.title() ?: ""
            } else {
                title = appStr(R.string.quavitix_store_tab_home)
            }

            item.title = title
            if (!homeData.pageIcon.isNullOrEmpty()) {
                setBottomNavigationItemIcon(
                    R.id.app_menu_theater, homeData.pageIcon ?: "",
                    R.drawable.ic_main_tab_juchang
                )
            }

            if (!homeData.hotDots.isNullOrEmpty()) {
                BottomNavigationViewHelper.attachBadgeWithTextView(
                    frameLayout, R.id.app_menu_theater, homeData.hotDots ?: ""
                )
            }

            // The !! holds here: when homeData2 is not usable, the exclusive-or above guarantees
            // homeData3 is.
            val homeDataNotNull = if (homeData2 != null && homeData2.isOK()) homeData2 else homeData3!!

            item = frameLayout.menu.findItem(R.id.app_menu_hot)
            // The title fallback and default icon depend on which page fills the hot slot:
            // homeData3 gets the foli title and the tickets icon, and homeData2 gets the novel
            // title and the hot icon.
            val titleRes =
                if (homeDataNotNull == homeData3) org.quavitix.app.R.string.app_tab_title_foli else R.string.quavitix_store_tab_novel
            title = ""
            val homeap2Title = homeDataNotNull.title()
            if (!homeap2Title.isNullOrEmpty()) {
                title = homeDataNotNull.title() ?: ""
            } else {
                title = appStr(titleRes)
            }

            item.title = title
            if (!homeDataNotNull.pageIcon.isNullOrEmpty()) {
                val c =
                    if (homeDataNotNull == homeData2) R.drawable.ic_main_tab_hot else R.drawable.app_ic_tickets
                setBottomNavigationItemIcon(
                    R.id.app_menu_hot, homeDataNotNull.pageIcon ?: "", c
                )
            }
            if (!homeDataNotNull.hotDots.isNullOrEmpty()) {
                BottomNavigationViewHelper.attachBadgeWithTextView(
                    frameLayout, R.id.app_menu_hot, homeDataNotNull.hotDots ?: ""
                )
            }
        } else {
            frameLayout.inflateMenu(R.menu.act_main_nav_menu_5)

            var item = frameLayout.menu.findItem(R.id.app_menu_theater)

            var title = ""
            val home1Title = homeData.title()
            if (!home1Title.isNullOrEmpty()) {
                title = homeData.title() ?: ""
            } else {
                title = appStr(R.string.quavitix_store_tab_home)
            }

            item.title = title
            if (!homeData.hotDots.isNullOrEmpty()) {
                BottomNavigationViewHelper.attachBadgeWithTextView(
                    frameLayout, R.id.app_menu_theater, homeData.hotDots ?: ""
                )
            }
            if (!homeData.pageIcon.isNullOrEmpty()) {
                setBottomNavigationItemIcon(
                    R.id.app_menu_theater, homeData.pageIcon ?: "", R.drawable.ic_main_tab_juchang
                )
            }

            item = frameLayout.menu.findItem(R.id.app_menu_hot)
            title = ""
            // In this branch both extra pages passed isOK(), so homeData2 is non-null.
            val homeap2Title = homeData2!!.title()
            if (!homeap2Title.isNullOrEmpty()) {
                title = homeData2.title() ?: ""
            } else {
                title = appStr(R.string.quavitix_store_tab_novel)
            }

            item.title = title
            if (!homeData2.hotDots.isNullOrEmpty()) {
                BottomNavigationViewHelper.attachBadgeWithTextView(
                    frameLayout, R.id.app_menu_hot, homeData2.hotDots ?: ""
                )
            }
            if (!homeData2.pageIcon.isNullOrEmpty()) {
                setBottomNavigationItemIcon(
                    R.id.app_menu_hot, homeData2.pageIcon ?: "", R.drawable.ic_main_tab_hot
                )
            }

            item = frameLayout.menu.findItem(R.id.app_menu_money)
            if (homeData3 != null) {
                var title3: String? = homeData3.title()
                // An empty config title is turned into null so that the elvis below falls back to
                // the foli string.
                if (title3 != null && title3.isEmpty()) {
                    title3 = null
                }

                item.title = title3 ?: getString(R.string.app_tab_title_foli)

                if (!homeData3.hotDots.isNullOrEmpty()) {
                    BottomNavigationViewHelper.attachBadgeWithTextView(
                        frameLayout, R.id.app_menu_money, homeData3.hotDots ?: ""
                    )
                }

                // Tint is cleared both on the item (API 26+) and on a mutated copy of the
                // drawable, so the money icon keeps its own colors instead of the bar's tint.
                // Mutating first keeps other users of the same drawable unaffected.
                if (Build.VERSION.SDK_INT >= 26) {
                    PipPlatformApi.clearIconTint(item)
                }

                val d = item.icon!!.mutate()
                d.clearColorFilter()
                d.setTintList(null)
                item.icon = d
            }
        }

        // 个人数据
        val num = AppSettings.getInstance().infoHotDots
        // The badge appears only for a positive count; for example 5 shows "5" and 150 shows
        // "99+".
        if (num > 0) {
            val label = if (num > 100) "99+" else "$num"
            BottomNavigationViewHelper.attachBadgeWithTextView(
                frameLayout, R.id.app_menu_me, label
            )
        }

        bindingV.mainViewPager.apply {
            // Setting null first forces the pager to drop fragments from a previous adapter before
            // the new one is attached.
            adapter = null
            adapter = pageAdapter
            offscreenPageLimit = 3
            // The callback is kept in a field so onDestroy can unregister it.
            pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@MainActivity.onPageSelected(position)
                }
            }
            bindingV.mainViewPager.registerOnPageChangeCallback(pageChangeCallback!!)
            offscreenPageLimit = 1
            isUserInputEnabled = true
        }

        // 刷新adapter
        pageAdapter?.notifyDataSetChanged()

        frameLayout.elevation = 4f.dp
        // The activity handles both selection and reselection; the pager, not the menu click,
        // drives which item is shown as checked.
        frameLayout.setOnNavigationItemSelectedListener(this)
        frameLayout.setOnNavigationItemReselectedListener(this)

        putPrefBoolean("debugMode", false)

        raldeRexApp.INSTANCE().startLogAppTime()

        // The deeplink and push bundle are consumed only after the adapter exists, so any
        // navigation they trigger has pages to land on.
        parseIntent()

        // The very first visit after the flag is set opens page 1 once; later launches open page
        // 0.
        if (AppConfigHelper.firstJuChang) {
            showPos(1)
            AppConfigHelper.firstJuChang = false
        } else {
            // 默认显示追剧
            showPos(0)
        }
    }

    /**
     * Returns true only when a pending app-wide deeplink was opened. The deeplink is cleared
     * before opening so it is handled once even if opening throws. Otherwise, once per intent, the
     * push_data bundle is stashed for onResume, and false is returned.
     */
    private fun parseIntent(): Boolean {
        val uri: Uri? = raldeRexApp.INSTANCE.deeplink
        if (uri != null) {
            raldeRexApp.INSTANCE.deeplink = null
            try {
                return UriHelper.openUri(this, uri, "mainActivity")
            } catch (_: Throwable) {
            }
        }

        if (dataProcessed) {
            return false
        }

        dataProcessed = true

        val pushBundleData = intent.getBundleExtra("push_data")

        if (pushBundleData != null) {
            pushBundle = pushBundleData
        }

        return false
    }

    /**
     * Swaps the content for an error panel showing tipMsg: pager, bottom bar and progress view are
     * hidden, and the error view is inflated on first call and only shown again afterwards.
     */
    fun showUpdateConfigFailedTipMessage(tipMsg: String) {
        val binding: ActMainBinding = binding ?: return

        binding.mainViewPager.gone()
        binding.bottomNavigationView.gone()
        progressViewRoot?.gone()

        if (errorViewRoot == null) {
            val uiRoot: View = binding.errorViewStub.inflate()
            val tvBtn: TextView? = uiRoot.findViewById(R.id.btn_error_retry)
            if (tvBtn != null) {
                tvBtn.textSize = 16.5f

                // The retry listener holds the activity weakly, so a click that arrives after the
                // activity is gone does nothing.
                tvBtn.onClickQuickSafely {
                    RetryLoadConfigListener(WeakReference(this@MainActivity)).onClick(it)
                }
            }

            errorViewRoot = uiRoot
        }

        errorViewRoot?.findViewById<TextView>(R.id.tv_error_message)?.text = tipMsg
        errorViewRoot?.visible()

    }

    /**
     * Runs the config fetch through the view model; the start, cancel and success closures receive
     * the binding and the activity. On error the trace is printed and the timeout message is shown
     * with a retry button.
     */
    private fun updateAppConfig() {
        val _binding: ActMainBinding = binding ?: return

        val job = viewModel.execute(block = MainActivityUpdateAppConfigJobClosure())

        job.onStart(block = MainActivityUpdateAppConfigClosure(_binding, this))
            .onCancel(block = MainActivityUpdateAppConfigClosure2())
            .onError {
                it.printStackTrace()
                val msg = appStr(R.string.app_neterror_timeout)

                showUpdateConfigFailedTipMessage(msg)

            }.onSuccess(block = MainActivityUpdateAppConfigClosure4(_binding, this))

    }

    override fun getViewBinding(): ActMainBinding {
        return ActMainBinding.inflate(layoutInflater)
    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop with it. Tab events map
     * to showPos: MINE passes 99, which showPos clamps to the last page (the me tab); SHELF
     * selects 0 and STORE selects 1.
     */
    override fun observeLiveBus() {
        LiveEventBus.get(APPMSG.RECREATE.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2(MainActivityObserveLiveBusClosure(this)))

        LiveEventBus.get(APPMSG.APP_CONFIG_CHANGED.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2(MainActivityObserveLiveBusClosure2))

        LiveEventBus.get(APPMSG.MSG_SYS_UTC_TIME.toString(), Int::class.javaObjectType)
            .observe(this) { TipDialogUtil.showUpdateMobileTimeAlertDialog(this) }

        LiveEventBus.get(APPMSG.MSG_MAIN_TO_TAB_MINE.toString(), Int::class.javaObjectType)
            .observe(this) { showPos(99) }

        LiveEventBus.get(APPMSG.MSG_MAIN_TO_TAB_SHELF.toString(), Int::class.javaObjectType)
            .observe(this) { showPos(0) }

        LiveEventBus.get(APPMSG.MSG_MAIN_TO_TAB_STORE.toString(), Int::class.javaObjectType)
            .observe(this) { showPos(1) }

        LiveEventBus.get(APPMSG.MSG_DLINK_EVT.toString(), Int::class.javaObjectType)
            .observe(this, EventBusExtensionsObserveEventOClosure2(MainActivityObserveLiveBusClosure7))

        // Push notifications and push data are handed to runOnUI with closures that receive this
        // activity and the payload.
        LiveEventBus.get(APPMSG.MSG_PUSH_NOTICATION.toString(), PushNoti::class.java)
            .observe(this) { noti ->
                runOnUI(MainActivityObserveLiveBusClosure8x1(this, noti))
            }

        LiveEventBus.get(APPMSG.MSG_PUSH_DATA.toString(), PushData::class.java)
            .observe(this) { pushData ->
                runOnUI(MainActivityObserveLiveBusClosure9x1(this, pushData))
            }

        LiveEventBus.get(APPMSG.MSG_APP_INFO_UPDATED.toString(), Int::class.javaObjectType)
            .observe(this) {
                runOnUI(MainActivityObserveLiveBusClosure10x1(this))
            }
    }

    /**
     * Steps here run in a fixed order: the billing lifecycle is wired up before the content is
     * built, and only then is the start job launched.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val _binding: ActMainBinding = binding ?: return

        AppSettings.getInstance().increaseMainView()

        NetworkUtils.registerNetStateChangeReceiver()

        ATH.applyEdgeEffectColor(_binding.mainViewPager)

        // A new billing client replaces any app-wide one: the old one is removed from this
        // lifecycle before the new one is added and published globally.
        val billing = BillingClientLifecycle.build()
        raldeRexApp.INSTANCE.billingClientLifecycle?.let {
            lifecycle.removeObserver(it)
        }
        lifecycle.addObserver(billing)
        raldeRexApp.INSTANCE.billingClientLifecycle = billing

        // Observers are created in the init block, so they already exist here; they watch in-app
        // and subscription purchase data for as long as this activity is alive.
        inAppPayMsgObserver?.let {
            billing.inAppPurchasesUserData.observe(this@MainActivity, it)
        }

        subsPayMsgObserver?.let {
            billing.subPurchasesLivdData.observe(this@MainActivity, it)
        }

        billingClientLifecycle = billing

        val appConfig = raldeRexApp.appConfig
        val theaterHome1 = appConfig.theaterHome1

        // Cached config is used directly only when the theater home page exists, no refresh is
        // required and no re-authentication is pending; otherwise the config is fetched first and
        // initData runs later.
        if (theaterHome1 != null && !appConfig.isNeedUpdate() && !AccountManagerService.needAuth) {
            initData(theaterHome1, appConfig.theaterHome2, appConfig.theaterHome3)
        } else {
            updateAppConfig()
        }

        startJob = launch(block = MainActivityOnActivityCreatedClosure2(this))

    }

    /**
     * Teardown releases everything that refers back to this activity: the start job, view
     * listeners, billing observers and the global billing lifecycle, the page callback, the
     * adapter, fragments, pending handler messages and the binding.
     */
    final override fun onDestroy() {

        startJob?.let {
            try {
                if (it.isActive) {
                    it.cancel()
                }
            } catch (e: Throwable) {
            }
        }
        startJob = null

        binding?.mainViewPager?.apply {
            setOnTouchListener(null)
            adapter = null
        }

        binding?.bottomNavigationView?.apply {
            setOnNavigationItemSelectedListener(null)
            setOnNavigationItemReselectedListener(null)
            setOnTouchListener(null)
        }

        inAppPayMsgObserver?.let {
            billingClientLifecycle?.inAppPurchasesUserData?.removeObserver(it)
        }

        subsPayMsgObserver?.let {
            billingClientLifecycle?.subPurchasesLivdData?.removeObserver(it)
        }

        raldeRexApp.INSTANCE.billingClientLifecycle?.let {
            lifecycle.removeObserver(it)
        }

        raldeRexApp.INSTANCE.billingClientLifecycle = null

        // Must run while binding is still set, since the callback is unregistered from the pager
        // inside it.
        pageChangeCallback?.let {
            binding?.mainViewPager?.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null

        pushData = null
        pushBundle = null

        NetworkUtils.unRegisterNetStateChangeReceiver()

        fragmentMap.clear()

        pageAdapter?.apply {
            homeData2 = null
            homeData3 = null
        }

        pageAdapter = null

        clearFragments()
        inAppPayMsgObserver = null
        subsPayMsgObserver = null

        binding?.mainViewPager?.apply {
            adapter = null
        }

        binding?.bottomNavigationView?.apply {
            setOnNavigationItemSelectedListener(null)
            setOnNavigationItemReselectedListener(null)
        }

        try {
            binding?.root?.setOnTouchListener(null)
        } catch (e: Throwable) {
        }

        errorViewRoot = null
        progressViewRoot = null

        try {
            val manager: InputMethodManager? = (applicationContext?.getSystemService(INPUT_METHOD_SERVICE)) as? InputMethodManager
            manager?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
        } catch (_: Throwable) {}

        // Drops every pending runnable and message on mainHandler, including the delayed deeplink
        // opening posted by onResume.
        mainHandler.removeCallbacksAndMessages(null)

        // Cleared before super.onDestroy, so later callbacks that read binding take their
        // early-return paths.
        binding = null

        System.gc()
        
        super.onDestroy()
    }

    /**
     * A completed back press (tracked, not canceled) on any page but the first returns to page 0.
     * On page 0 it moves the task to the back instead of finishing the activity. Exceptions fall
     * through to the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                if (event.isTracking && !event.isCanceled) {
                    if (pagePosition != 0) {
                        binding?.mainViewPager?.setCurrentItem(0)

                        return true
                    }

                    moveTaskToBack(true)
                    return true
                }
            }
        } catch (e: Throwable) {
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Reselecting a tab only reapplies the status bar color; the page is not reloaded or scrolled.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        if (pageAdapter == null) {
            return
        }

        val color = primaryColor
        ATH.setStatusBarColor(this@MainActivity, color, true, true)
    }

    /**
     * Menu ids are mapped to pager positions by page count, so for example app_menu_me is page 2
     * with three pages, 3 with four and 4 with five. Returning false stops BottomNavigationView
     * from checking the item itself; onPageSelected checks it when the pager moves. With no
     * binding it returns true, and with no adapter it returns false without moving.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bindingV = binding ?: return true

        val mainAdapter: TabFragmentPageAdapter = pageAdapter ?: return false

        var color = primaryColor

        // The four-page layout has no app_menu_money item, and the three-page layout uses the else
        // branch with only follow, theater and me.
        when (mainAdapter.itemsCount) {
            4 -> when (item.itemId) {
                R.id.app_menu_follow -> {
                    bindingV.mainViewPager.setCurrentItem(0, false)
                    color = primaryColor
                }

                R.id.app_menu_theater -> {
                    color = primaryColor
                    bindingV.mainViewPager.setCurrentItem(1, false)
                }

                R.id.app_menu_hot -> {
                    bindingV.mainViewPager.setCurrentItem(2, false)
                    color = primaryColor
                }

                R.id.app_menu_me -> {
                    bindingV.mainViewPager.setCurrentItem(3, false)
                    color = primaryColor
                }
            }

            5 -> when (item.itemId) {
                R.id.app_menu_follow -> {
                    bindingV.mainViewPager.setCurrentItem(0, false)
                    color = primaryColor
                }

                R.id.app_menu_theater -> {
                    color = primaryColor
                    bindingV.mainViewPager.setCurrentItem(1, false)
                }

                R.id.app_menu_hot -> {
                    bindingV.mainViewPager.setCurrentItem(2, false)
                    color = primaryColor
                }

                R.id.app_menu_money -> {
                    bindingV.mainViewPager.setCurrentItem(3, false)
                    color = primaryColor
                }

                R.id.app_menu_me -> {
                    bindingV.mainViewPager.setCurrentItem(4, false)
                    color = primaryColor
                }
            }

            else -> when (item.itemId) {
                R.id.app_menu_follow -> {
                    bindingV.mainViewPager.setCurrentItem(0, false)
                    color = primaryColor
                }

                R.id.app_menu_theater -> {
                    color = primaryColor
                    bindingV.mainViewPager.setCurrentItem(1, false)
                }

                R.id.app_menu_me -> {
                    bindingV.mainViewPager.setCurrentItem(2, false)
                    color = primaryColor
                }
            }
        }

        ATH.setStatusBarColor(this@MainActivity, color, true, true)

        return false
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * The new intent replaces getIntent so parseIntent reads its extras. pos defaults to 0, so an
     * intent with no pos returns to the first page, and dataProcessed is reset so this intent's
     * push_data is read.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        val pos = intent.getIntExtra("pos", 0)
        val subPos = getIntent().getIntExtra("subPos", -1)
        showPos(pos)

        dataProcessed = false

        parseIntent()
    }

    /**
     * Central place for page-change side effects, called by the pager callback and by showPos. It
     * hides the keyboard, records the position, clears the visited page's hot-dot text (and
     * persists it with saveHot) or resets the info counter for the me page, checks the matching
     * menu item, updates the status bar and removes the tab's badge.
     */
    fun onPageSelected(position: Int) {
        val bindingV = binding ?: return
        val adapter = pageAdapter ?: return

        bindingV.mainViewPager.hideSoftInput()

        pagePosition = position

        val itemsCount = adapter.itemsCount
        val _homeData: TheaterHomeData? = adapter.homeData
        val _homeData2: TheaterHomeData? = adapter.homeData2
        val _homeData3: TheaterHomeData? = adapter.homeData3

        var color: Int

        val hitId = when (itemsCount) {
            // In the three-page layout any position past 1 is treated as the me page, matching the
            // else branch of createFragment.
            3 -> when (position) {
                0 -> {
                    color = primaryColor
                    R.id.app_menu_follow
                }

                1 -> {
                    color = primaryColor
                    if (!_homeData?.hotDots.isNullOrEmpty()) {
                        _homeData?.hotDots = ""
                        _homeData?.saveHot()
                    }
                    R.id.app_menu_theater
                }

                else -> {
                    color = primaryColor
                    AppSettings.getInstance().infoHotDots = 0
                    R.id.app_menu_me
                }
            }

            4 -> when (position) {
                0 -> {
                    color = primaryColor
                    R.id.app_menu_follow
                }

                1 -> {
                    color = primaryColor
                    if (!_homeData?.hotDots.isNullOrEmpty()) {
                        _homeData?.hotDots = ""
                        _homeData?.saveHot()
                    }
                    R.id.app_menu_theater
                }

                2 -> {
                    color = primaryColor
                    if (!_homeData2?.hotDots.isNullOrEmpty()) {
                        _homeData2?.hotDots = ""
                        _homeData2?.saveHot()
                    }
                    R.id.app_menu_hot
                }

                else -> {
                    color = primaryColor
                    AppSettings.getInstance().infoHotDots = 0
                    R.id.app_menu_me
                }
            }

            else -> when (position) {
                0 -> {
                    color = primaryColor
                    R.id.app_menu_follow
                }

                1 -> {
                    color = primaryColor
                    if (!_homeData?.hotDots.isNullOrEmpty()) {
                        _homeData?.hotDots = ""
                        _homeData?.saveHot()
                    }
                    R.id.app_menu_theater
                }

                2 -> {
                    color = primaryColor
                    if (!_homeData2?.hotDots.isNullOrEmpty()) {
                        _homeData2?.hotDots = ""
                        _homeData2?.saveHot()
                    }
                    R.id.app_menu_hot
                }

                3 -> {
                    color = primaryColor
                    if (!_homeData3?.hotDots.isNullOrEmpty()) {
                        _homeData3?.hotDots = ""
                        _homeData3?.saveHot()
                    }
                    R.id.app_menu_money
                }

                else -> {
                    color = primaryColor
                    AppSettings.getInstance().infoHotDots = 0
                    R.id.app_menu_me
                }
            }
        }

        // Relies on the menu items being in the same order as the pager pages.
        bindingV.bottomNavigationView.menu.getItem(position).isChecked = true

        ATH.setStatusBarColor(this@MainActivity, color, true, true)

        if (hitId > 0) {
            BottomNavigationViewHelper.removeBadgeFromMenuItem(
                bindingV.bottomNavigationView, hitId
            )
        }

    }

    /**
     * Opens a deeplink that is still pending at this point and clears it first so it is opened
     * only once.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)

        val uri: Uri? = raldeRexApp.INSTANCE().deeplink
        if (uri != null) {
            raldeRexApp.INSTANCE().deeplink = null
            try {
                UriHelper.openUri(this@MainActivity, uri, "mainActivity")
            } catch (e: Throwable) {
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        // When a UTC time sync is pending, the time check runs instead and the method returns
        // early, so push handling, ad initialization and the isFirstShow update wait for a later
        // resume.
        if (raldeRexApp.syncUtcTime) {// 先检测时间同步
            async(block = MainActivityOnResumeClosure(this))
            return
        }

        // Only one pending item is handled per resume, in this order: the push bundle, then a
        // cached notification (re-posted on the bus so the normal observer handles it), then the
        // background deeplink.
        if (pushBundle != null) {
            processPushBundle(pushBundle!!)
            pushBundle = null
        } else if (raldeRexApp.INSTANCE.cachePushNoti != null) {
            raldeRexApp.INSTANCE.cachePushNoti?.let {
                LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(it)
            }
            raldeRexApp.INSTANCE.cachePushNoti = null
        } else {
            val bkUri = raldeRexApp.INSTANCE.bkUri
            if (bkUri != null) {
                // Opening is delayed by 50 ms and posted on mainHandler; onDestroy cancels it if
                // the activity goes away first.
                mainHandler.postDelayed({
                    UriHelper.openUri(this@MainActivity, bkUri, "mainActivity")
                }, 50)
            } else if (!isShowingDialog() && !isFirstShow) {
                if (this.pushData != null) {
                    PushDetailHelper.showPushDialog(this@MainActivity, pushData!!)
                    this.pushData = null
                } else if (!checkUpgrade()) {
                    // The current UTC seconds are passed to the view model job; its success
                    // closure gets this activity.
                    val timeSS = TimeUtil.getUTCTimeInSeconds()
                    viewModel.execute(block = MainActivityOnResumeClosure6x1(timeSS))
                        .onSuccess(block = MainActivityOnResumeClosure6x2(this))
                }
            }
        }

        // Ad initialization with consent runs on every resume that reaches this point; the
        // listener holds the activity weakly.
        AdManager.initialize(
            this,
            15L,
            OnConsentGatheringCompleteListener(WeakReference(this)),
        )
        isFirstShow = false
    }

    /**
     * Consent completion ignores the error and the activity reference, and only posts a closure to
     * the UI thread.
     */
    class OnConsentGatheringCompleteListener(
        var wr: WeakReference<MainActivity>
    ) : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

        override fun consentGatheringComplete(error: FormError?) {
            runOnUI(MainActivityOnConsentGatheringCompleteListenerConsentGatheringCompleteClosure)
        }
    }

    /**
     * Passes the config's forced-validity status, the result code and the possibly already cleared
     * activity to a closure on the UI thread.
     */
    class CheckGooglePlayStatus(val wr: WeakReference<MainActivity>) :
        GPServiceUtil.GPUpdateLister {
        override fun onResult(code: Int) {
            val gpForce = raldeRexApp.appConfig.gpForceValidStatus

            val c = wr.get()

            runOnUI(MainActivityCheckGooglePlayStatusOnResultClosure(c, gpForce, code))
        }
    }

    class RetryLoadConfigListener(var wr: WeakReference<MainActivity>) : View.OnClickListener {

        override fun onClick(v: View?) {
            wr.get()?.updateAppConfig()
        }
    }

    /**
     * Clears any tint on the item's current icon so that a remote icon shows in its own colors,
     * then loads iconUrl with Glide into a target that knows the item id and the fallback
     * resource.
     */
    fun setBottomNavigationItemIcon(
            menuItemId: Int,
            iconUrl: String,
            defaultResId: Int,
    ) {
        binding?.bottomNavigationView?.apply {
            menu.findItem(menuItemId)?.let {
                if (Build.VERSION.SDK_INT >= 26) {
                    PipPlatformApi.clearIconTint(it)
                }

                it.icon?.let {
                    it.mutate().apply {
                        clearColorFilter()
                        setTintList(null)
                    }
                }
            }
        }

        Glide.with(this).asDrawable().load(iconUrl)
            .into(onBottomNavigationDrawableListener(this, iconUrl, menuItemId, defaultResId))
    }

    /**
     * Glide target that holds the activity weakly; both callbacks do nothing once the activity is
     * collected, and otherwise hand the work to the UI thread.
     */
    class onBottomNavigationDrawableListener(
            activity: MainActivity,
            var url: String,
            var menuItemId: Int,
            var defaultResId: Int,
    ) : CustomTarget<Drawable>() {

        var wr: WeakReference<MainActivity> = WeakReference(activity)

        override fun onLoadCleared(placeholder: Drawable?) {
            val activity = wr.get() ?: return
            runOnUI(MainActivityOnBottomNavigationDrawableListenerOnLoadClearedClosure(activity, this))
        }

        override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
            val activity = wr.get() ?: return
            runOnUI(MainActivityOnBottomNavigationDrawableListenerOnResourceReadyClosure(activity, this, drawable))
        }
    }

    /**
     * Ignores null results and results that arrive after the activity is collected or destroyed;
     * the closure posted to the UI thread receives only the verification result.
     */
    class InAppPayMsgObserver(activity: MainActivity) : Observer<InAppSKUVertifyResult?> {

        val wr: WeakReference<MainActivity> = WeakReference(activity)

        override fun onChanged(value: InAppSKUVertifyResult?) {
            if (value == null) {
                return
            }

            val activity = wr.get() ?: return
            if (AndroidP.isActivityDestroyed(activity)) {
                return
            }

            runOnUI(MainActivityInAppPayMsgObserverOnChangedClosure1x1x1(value))
        }
    }

    /**
     * Reacts to any subscription purchase update, while the activity is still alive, by starting
     * an async job on the activity; the purchase list itself is not passed on.
     */
    class SubsPayMsgObserver(activity: MainActivity) : Observer<List<Purchase>> {

        val wr: WeakReference<MainActivity> = WeakReference(activity)

        override fun onChanged(value: List<Purchase>) {
            val activity = wr.get() ?: return
            if (AndroidP.isActivityDestroyed(activity)) {
                return
            }

            activity.async(block = MainActivitySubsPayMsgObserverOnChangedClosure1x1())
        }
    }

    /**
     * Clamps pos into the adapter's page range, for example 99 becomes 2 with three pages and -1
     * becomes 0. It then runs onPageSelected directly so the tab state updates even if the pager
     * is already on that page, and jumps without animation. Nothing happens before initData has
     * set the adapter.
     */
    fun showPos(pos: Int) {
        val binding = binding ?: return
        val adapter = pageAdapter ?: return

        var newPos = pos
        if (newPos >= adapter.getItemCount()) {
            newPos = adapter.getItemCount() - 1
        } else if (newPos < 0) {
            newPos = 0
        }

        onPageSelected(newPos)

        binding.mainViewPager.setCurrentItem(newPos, false)

    }

    /**
     * Opens the push payload as a URI only for non-ad pushes with non-empty data, and only while
     * the activity is not destroyed.
     */
    fun processPushData(pd: PushData?) {
        if (pd != null && !AndroidP.isActivityDestroyed(this) && !pd.isADType() && !TextUtils.isEmpty(pd.data)) {
            val uri = Uri.parse(pd.data)
            UriHelper.openUri(this, uri, "push")
        }
    }

    /**
     * A bundle that parses as a PushNoti is posted on the bus, so it takes the same path as a live
     * notification. Otherwise a non-empty push_data string is stored as the app-wide deeplink,
     * which parseIntent or onPostCreate open and clear later.
     */
    fun processPushBundle(pushBundle: Bundle) {
        val dataJson = pushBundle.getString("push_data") ?: ""

        val pushNoti = PushNoti.fromBundle(pushBundle)

        if (pushNoti != null) {
            LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(pushNoti)
        } else if (dataJson.isNotEmpty()) {
            // 处理deeplink
            val uriResult = runCatching { Uri.parse(dataJson) }
            if (uriResult.isSuccess) {
                raldeRexApp.INSTANCE.deeplink = uriResult.getOrNull()
                com.google.android.gms.internal.cast.a_2.y(APPMSG.MSG_DLINK_EVT, 0)
            }
        }
    }

    fun getBillingClientLifecycle(): BillingClientLifecycle? {
        return this.billingClientLifecycle
    }

    fun setBillingClientLifecycle(newValue: BillingClientLifecycle?) {
        billingClientLifecycle = newValue
    }

    /**
     * Launch intents all start a new task and clear activities above this one. The pos extra is
     * read only in onNewIntent; a fresh launch picks its page in initData.
     */
    companion object {
        fun Instance(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFrom("main")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        fun InstanceToMine(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFrom("main")
                // 99 is larger than any page count, so showPos clamps it to the last page, which
                // is always the me tab.
                putExtra("pos", 99)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /**
         * With a bundle, the push payload rides under push_data for parseIntent; without one, the
         * intent asks for page 1 instead.
         */
        fun InstanceWithPushData(context: Context, bundle: Bundle?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFrom("push")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                if (bundle != null) {
                    putExtra("push_data", bundle)
                } else {
                    putExtra("pos", 1)
                }
            }
        }
    }

    /**
     * These accessors expose private state to code outside the class.
     */
    fun getPushData(): PushDataDetail? = pushData
    fun getPushBundle(): Bundle? = pushBundle
    fun getAppConfigOk(): Boolean = appConfigOk
    fun setAppConfigOk(newValue: Boolean) {
        appConfigOk = newValue
    }

    fun getReCreate() = reCreate
    fun setReCreate(newValue: Boolean) {
        reCreate = newValue
    }

    fun getStartJob() = startJob
    fun setStartJob(newValue: Job?) {
        startJob = newValue
    }

    fun setPushData(newValue: PushDataDetail?) {
        pushData = newValue
    }

    fun setPushBundle(newValue: Bundle?) {
        pushBundle = newValue
    }

    fun getPageAdapter(): TabFragmentPageAdapter? = pageAdapter
    fun setPageAdapter(newValue: TabFragmentPageAdapter?) {
        pageAdapter = newValue
    }


    /**
     * Supplies the pages behind the bottom bar: page 0 is HomeFragment, the last page is
     * InfoFragment, and the theater pages sit between them in the same order as the menu that
     * initData inflates.
     */
    class TabFragmentPageAdapter(
            activity: MainActivity, var homeData: TheaterHomeData,
            var homeData2: TheaterHomeData?, var homeData3: TheaterHomeData?
    ) : FragmentStateAdapter(activity) {

        /**
         * The activity is held weakly so the adapter does not keep it alive; fragment bookkeeping
         * and native theater fragments need it to still exist.
         */
        private val wr: WeakReference<MainActivity> = WeakReference(activity)

        /**
         * Computed once on first access: 5 when both extra pages are OK, 4 when exactly one is,
         * otherwise 3. Nulling homeData2 or homeData3 later does not change the count.
         */
        val itemsCount: Int by lazy {
            val _homeData2 = homeData2
            val _homeData3 = homeData3
            if ((_homeData2 != null && _homeData2.isOK()) && (_homeData3 != null && _homeData3.isOK())) {
                5
            } else if ((_homeData2 != null && _homeData2.isOK()) || (_homeData3 != null && _homeData3.isOK())) {
                4
            } else {
                3
            }
        }

        /**
         * A config title overrides defaultTitle. A page with no webUrl becomes a native
         * TheaterHomeFragment while the activity is still alive; otherwise a TheaterWebFragment is
         * created with the URL, which may be empty.
         */
        private fun createTheaterFragment(
                data: TheaterHomeData,
                defaultTitle: String,
        ): Fragment {

            var title = defaultTitle
            if (data.title()?.isNotEmpty() == true) {
                title = data.title() ?: ""
            }

            val url = data.webUrl ?: ""
            val activity = wr.get()
            return if (url.isEmpty() && activity != null) {
                TheaterHomeFragment.create(activity, title, data)
                TheaterHomeFragment.create(activity, title, data)
            } else {
                TheaterWebFragment.create(activity, title, url)
            }

        }

        /**
         * Picks the layout with the same isOK() tests as itemsCount, then records the fragment in
         * the activity's fragmentMap under its position.
         */
        override fun createFragment(position: Int): Fragment {
            val _homeData = homeData
            val _homeData2 = homeData2
            var _homeData3 = homeData3

            val fragment = if ((_homeData2 != null && _homeData2.isOK()) && (_homeData3 != null && _homeData3.isOK())) {
                when (position) {
                    0 -> HomeFragment()
                    1 -> createTheaterFragment(
                        _homeData, appStr(R.string.quavitix_store_tab_home)
                    )
                    2 -> createTheaterFragment(
                        _homeData2, appStr(R.string.quavitix_store_tab_novel)
                    )
                    3 -> createTheaterFragment(
                        _homeData3, appStr(R.string.app_tab_title_foli)
                    )
                    else -> InfoFragment()
                }
            } else if ((_homeData2 != null && _homeData2.isOK()) || (_homeData3 != null && _homeData3.isOK())) {
                // With exactly one extra page OK, homeData2 wins when it is OK. Otherwise
                // homeData3 is used and the tab takes the foli title.
                val appHomeData = if (_homeData2 != null && _homeData2.isOK()) _homeData2 else _homeData3!!

                val title = appStr(
                    if (_homeData2 == null || !_homeData2.isOK()) org.quavitix.app.R.string.app_tab_title_foli else R.string.quavitix_store_tab_novel,
                )

                when (position) {
                    0 -> HomeFragment()
                    1 -> createTheaterFragment(
                        _homeData, appStr(R.string.quavitix_store_tab_home)
                    )
                    2 -> createTheaterFragment(appHomeData, title)
                    else -> InfoFragment()
                }
            } else when (position) {
                0 -> HomeFragment()
                1 -> createTheaterFragment(
                    _homeData, appStr(R.string.quavitix_store_tab_home)
                )
                else -> InfoFragment()
            }

            wr.get()?.fragmentMap?.put(position, fragment)

            return fragment
        }

        override fun getItemCount(): Int = itemsCount
    }

    /**
     * Kept in fields so onActivityCreated can attach them and onDestroy can detach them from the
     * same billing LiveData.
     */
    private var inAppPayMsgObserver: InAppPayMsgObserver? = null
    private var subsPayMsgObserver: SubsPayMsgObserver? = null

    /**
     * Runs during construction, before onActivityCreated, so both observers exist when billing is
     * wired up.
     */
    init {
        inAppPayMsgObserver = InAppPayMsgObserver(this)
        subsPayMsgObserver = SubsPayMsgObserver(this)
    }
}
