package org.dalsano.core.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.core.androidxlazyload.CoreBaseActivity
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.shortdrama.api.bean.SKUInfo
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

/**
 * The routes of UriHelper.processAppUri; each one runs the closure that holds its body.
 * The suspend ones are called inside a coroutine launched on the application scope (or on the
 * activity), whose scope they receive.
 */

// downloadShelf: fetch the cloud shelf, optionally clearing the local one first.
internal suspend fun CoroutineScope.downloadBookshelf(clearOld: Boolean, activity: CoreBaseActivity?) =
    UriHelperProcessAppUriClosure5(clearOld, activity).invoke(this)

// bkShelf: upload the local shelf.
internal suspend fun CoroutineScope.syncBookshelf(activity: CoreBaseActivity?) =
    UriHelperProcessAppUriClosure3(activity).invoke(this)

// updateUserInfo with dlg=1: fetch the user behind a loading dialog and report the outcome.
internal suspend fun CoroutineScope.refreshUserInfo(activity: LegdoBaseActivity<*, *>) =
    UriHelperProcessAppUriClosure22(activity).invoke(this)

// updateUserInfo without a dialog.
internal suspend fun CoroutineScope.refreshUserInfoGlobal() =
    UriHelperProcessAppUriClosure23().invoke(this)

// rewardsForDrama with a live activity: credit n free episodes, then show the drama reward dialog.
internal suspend fun CoroutineScope.rewardDrama(n: Int, activity: LegdoBaseActivity<*, *>?, title: String, dramaId: String) =
    UriHelperProcessAppUriClosure12(AtomicReference<Int?>(n), activity, AtomicReference<String?>(title), dramaId).invoke(this)

// rewardsForDrama without an activity: credit only.
internal suspend fun CoroutineScope.rewardDramaGlobal(n: Int) =
    UriHelperProcessAppUriClosure13(AtomicReference<Int?>(n)).invoke(this)

// rewards: credit n free episodes, with a dialog or a toast.
internal fun showRewards(dlg: Boolean, activity: LegdoBaseActivity<*, *>?, n: Int) =
    RewardGrantAction(dlg, activity, Ref.IntRef().apply { element = n }).invoke()

// pushDetail: the detail travels encoded in the uri.
internal suspend fun CoroutineScope.handlePushDetail(uri: Uri) =
    UriHelperProcessAppUriClosure16(uri).invoke(this)

// pushId: the detail is fetched by id.
internal suspend fun CoroutineScope.handlePushId(uri: Uri) =
    UriHelperProcessAppUriClosure17(uri).invoke(this)

// actionConfirm: report the action to the backend.
internal suspend fun CoroutineScope.confirmAction(uri: Uri) =
    UriHelperProcessAppUriClosure46(uri).invoke(this)

// showTipDialog: the dialog config travels encoded in the uri.
internal suspend fun CoroutineScope.openTipDialog(uri: Uri, context: Context) =
    UriHelperProcessAppUriClosure45(uri, context).invoke(this)

// appIcon
internal fun showAppIcon(uri: Uri) = ProcessAppUriIcon(uri).invoke()

// gotoPay
internal fun gotoPayPage(context: Context, sku: SKUInfo, upDowngrade: Boolean, upOrDowngradeBaseProductId: String) =
    ProcessAppUriPay(context, sku, upDowngrade, upOrDowngradeBaseProductId).invoke()

// openSKUV1 without a readable sku.
internal fun showSkuUnavailable() = UriHelperProcessAppUriClosure35x2.invoke()

// openSKUV1: the full detail popup of the sku, switching to the linked one when its countdown
// ends.
internal fun showSku(activity: LegdoBaseActivity<*, *>?, sku: SimpleSKUInfo?, linked: SimpleSKUInfo?) {
    if (sku == null) {
        showSkuUnavailable()
    } else if (linked != null) {
        UriHelperProcessAppUriClosure15(activity, AtomicReference<SimpleSKUInfo?>(sku), linked).invoke()
    } else if (activity != null) {
        activity.showSKUFullDetailDialog(null, sku)
    } else {
        UriHelperProcessAppUriClosure37x2.invoke()
    }
}

// openPayV1
internal fun showPayV1(context: Context) = ProcessAppUriVip(context).invoke()

// openShareApp
internal fun shareApp(context: Context) = UriHelperProcessAppUriClosure49x1(context).invoke()

// openLogin
internal fun openLoginPage(context: Context) = ProcessAppUriLogin(context).invoke()

// mine
internal fun openMinePage(context: Context) = ProcessAppUriMine(context).invoke()

// feedback: confirm before leaving for the feedback page.
internal fun sendFeedback(context: Context, uri: String) = FbTipAction(context, uri).invoke()

internal fun launchActivity(context: Context, intent: Intent) = StartActivityAction(context, intent).invoke()
