package org.quavitix.app

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.InAppBillingService
import org.dalsano.billing.SubsMgrActivity
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.MainActivity
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import org.jalbelia.outsea.core.Booster
import org.dalsano.drama.RedeemsActivity
import android.widget.EditText

/**
 * The app on a device whose Play Store serves billing: the billing service stand-in is the service of
 * com.android.vending that the billing library binds to.
 */
class BillingTestApp : TestApp() {
    override fun onCreate() {
        // Each test is a fresh install: the device id kept in memory goes with the cleared app data, so the backend
        // sees a new visitor (purchases of one test don't carry over).
        UTDIDHelper::class.java.getDeclaredField("cached").apply { isAccessible = true }.set(UTDIDHelper, null)
        store = InAppBillingService(this)
        val component = ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)
        val pm = shadowOf(packageManager)
        pm.addServiceIfNotPresent(component)
        pm.addIntentFilterForService(component, IntentFilter(InAppBillingService.ACTION_BIND))
        shadowOf(this as Application).setComponentNameAndServiceForBindService(component, store)
        super.onCreate()
    }

    companion object {
        lateinit var store: InAppBillingService
    }
}

/** J12 (VIP store and purchases) with the acknowledge/consume branches, and J13 (redeem codes), from the Application class on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BillingTestApp::class)
class BillingTest {

    private val backend get() = TestApp.backend

    @Before
    fun reset() = InAppBillingService.reset()

    /** MainActivity, which connects the billing client, then the store as the /openPay link opens it with ad SKUs. */
    private fun openStore(): SubsMgrActivity {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { raldeRexApp.INSTANCE.billingClientLifecycle?.reConnectState == 1 })
        val data = """[{"skuId":"subs_vip_week","isSubs":1,"adTitle":""},{"skuId":"inapp_coins_100","isSubs":0,"adTitle":""}]"""
        UriHelper.openUri(main, "ralderex://app/openPay?data=" + android.net.Uri.encode(data), "test")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SubsMgrActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SubsMgrActivity::class.java, intent).setup().get()
    }

    private fun SubsMgrActivity.skuList() = findViewById<RecyclerView>(R.id.rl_skus)

    /** Picks the row showing [title], presses buy and confirms in the pay dialog. */
    private fun SubsMgrActivity.buy(title: String) {
        val list = skuList()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in visibleTexts(it) }
        row.performClick()
        findViewById<View>(R.id.btn_goto_sub).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay_now).performClick()
    }

    @Test
    fun storeListsTheSkusAndOnlyAPurchaseTheStoreIssuedMakesTheUserVip() {
        val store = openStore()
        assertTrue(waitFor { store.skuList().adapter?.itemCount == 4 }) // the config's two and the link's two
        assertTrue(store.visibleTexts().containsAll(listOf("VIP week", "100 coins")))
        assertTrue(backend.requests().any { it.path == "/api/adSKUInfosV2" })

        // Unpaid: the store cancels the flow, nothing is granted.
        val acks = { backend.requests().count { it.path == "/api/acknowledgePurchasesV1" } }
        val acksBefore = acks()
        store.buy("VIP week")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == store.getString(R.string.app_pay_cancel_tip) })
        assertTrue(backend.requests().any { it.path == "/api/newOrder" })
        assertEquals(acksBefore, acks())
        assertFalse(AccountManagerService.CURRENT_USER().isVip())

        // A purchase set by the test: the store issues it, the backend grants it when the app reports it.
        // The store's refresh after a purchase reads the user again only when the last read is over 15 s old.
        waitFor(16) { false }
        val token = InAppBillingService.purchaseNext("subs_vip_week")
        backend.recordPurchase(token, "subs_vip_week")
        store.buy("VIP week")
        assertTrue(waitFor { backend.requests().any { it.path == "/api/acknowledgePurchasesV1" && token in it.body } })
        val uid = AccountManagerService.CURRENT_USER().uid
        // The store's refresh may fall in the 15 s after another one (MainActivity's): then the account link reads the user.
        if (!waitFor(10) { AccountManagerService.CURRENT_USER().isVip() }) {
            UriHelper.openUri(store, "ralderex://app/updateUserInfo?dlg=1", "test")
        }
        assertTrue("backend user ${backend.user(uid)}", waitFor(30) { AccountManagerService.CURRENT_USER().isVip() })
    }

    /** A verified in-app purchase is consumed; one the backend doesn't know stays owned; a subscription is reported, not consumed. */
    @Test
    fun purchasesAreConsumedOnlyWhenVerifiedAndSubscriptionsAreReported() {
        val store = openStore()
        assertTrue(waitFor { store.skuList().adapter?.itemCount == 4 }) // the config's two and the link's two
        val device = BillingTestApp.store

        val unknown = InAppBillingService.purchaseNext("inapp_coins_100")
        store.buy("100 coins")
        assertTrue(waitFor { backend.requests().any { it.path == "/api/vertify_inapp_tokenV1" && unknown in it.body } })
        waitFor(2) { false }
        assertFalse(device.isConsumed(unknown))

        val coins = InAppBillingService.purchaseNext("inapp_coins_100")
        backend.recordPurchase(coins, "inapp_coins_100")
        store.buy("100 coins")
        assertTrue(waitFor { device.isConsumed(coins) })
        assertTrue(waitFor { AccountManagerService.CURRENT_USER().diamonds >= 100 })

        val subs = InAppBillingService.purchaseNext("subs_vip_week")
        backend.recordPurchase(subs, "subs_vip_week")
        store.buy("VIP week")
        assertTrue(waitFor { backend.requests().any { it.path == "/api/acknowledgePurchasesV1" && subs in it.body } })
        assertFalse(device.isConsumed(subs))
        assertFalse(backend.requests().any { it.path == "/api/vertify_inapp_tokenV1" && subs in it.body })
    }

    private fun redeemLink(code: String) =
        "ralderex://app/openRedeem?code=" + android.net.Uri.encode(Booster.x1("""{"code":"$code","uid":"anonymous"}"""))

    private fun openRedeem(code: String): RedeemsActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(UriHelper.openUri(app, redeemLink(code), "test"))
        waitFor(1) { false }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RedeemsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(RedeemsActivity::class.java, intent).setup().get()
    }

    @Test
    fun aValidCodeShowsTheResultAndAMalformedOneIsRefused() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val redeems = { backend.requests().count { it.path == "/api/redeemPoints" } }
        val before = redeems()

        // A link with a malformed code opens the screen empty; a short code is refused before any call.
        val bad = openRedeem("WELCOME-2!")
        val input = bad.findViewById<EditText>(R.id.ll_input)
        assertEquals("", input.text.toString())
        input.setText("ABC12")
        bad.findViewById<View>(R.id.btn_ok).performClick()
        waitFor(2) { false }
        assertEquals(before, redeems())

        // A valid code from the link is filled in; confirming redeems it and shows the result.
        val good = openRedeem("WELCOME025")
        good.findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Code redeemed" in visibleTexts(it.window!!.decorView) } == true })
        assertEquals(before + 1, redeems())
        // Its OK button refreshes the user, who now holds the code's coins.
        val coins = AccountManagerService.CURRENT_USER().diamonds
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(waitFor { AccountManagerService.CURRENT_USER().diamonds == coins + 50 })
    }

    /** J8: a locked episode is not played; the player offers the unlock popup with the store's SKUs. */
    @Test
    fun aLockedEpisodeOffersTheUnlockPopup() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitFor { raldeRexApp.INSTANCE.billingClientLifecycle?.reConnectState == 1 })
        assertTrue(UriHelper.openUri(app, "ralderex://app/playerV1?id=apidrama__2&episode_id=202", "test"))
        Robolectric.buildActivity(org.dalsano.player.DramaPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)!!
        val roots = { (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>() }
        fun View.hasLockView(): Boolean = this is org.dalsano.player.widget.DramaPlayerVIPEpisodeLockView ||
            (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasLockView() })
        assertTrue(waitFor(20) { roots().any { it.isShown && it.hasLockView() } })
        assertTrue(backend.requests().none { it.path.startsWith("/media/2/202") })
    }
}
