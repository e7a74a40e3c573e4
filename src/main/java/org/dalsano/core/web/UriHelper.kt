/*
 * Routes app links to in-app screens and actions. openUri(Uri) first offers a link to
 * AppUriExtHelper, then dispatches by scheme. The app scheme goes to processAppUri. http and https
 * go to processHttpUri, which handles them internally only when the host matches the app host. Any
 * other scheme is opened as an ACTION_VIEW intent. processAppUri picks a branch by the exact uri
 * path and reads query parameters. It then starts an activity, posts UI work through runOnUI, or
 * launches background work on the application coroutine scope. Activity launches go through
 * startActivitySafty, and each openUri(Uri) call that reaches the scheme dispatch logs a success
 * or failure event with the path and source.
 */
package org.dalsano.core.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.IntentHelper
import org.dalsano.app.AppUriExtHelper
import org.dalsano.billing.PLAY_STORE_SUBSCRIPTION_URL
import org.dalsano.billing.PayHelper
import org.dalsano.quavitix.artmoze.mapper.CateData
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.BaseCoreSettings
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.PushNoti
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.fire.UEvt
import org.dalsano.core.fire.UProperty
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.util.locale.LanguageUtils
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.search
import org.dalsano.shortdrama.api.bean.ListConfig
import org.dalsano.shortdrama.api.bean.AdSKU
import org.dalsano.shortdrama.api.bean.SKUInfo
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.api.bean.TheaterPage
import org.dalsano.shortdrama.cloud.PushData
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.PushDetailHelper
import org.dalsano.shortdrama.ui.DynamicNodesListActivity
import org.dalsano.shortdrama.ui.UDramaListActivity
import org.dalsano.shortdrama.ui.app.ranking.CateActivity
import org.dalsano.shortdrama.ui.app.ranking.CateContentFragmentActivity
import org.dalsano.shortdrama.ui.app.ranking.RankActivity

/**
 * Path routes are kept as constants and compared against uri.path by exact string equality. A link
 * whose path is "/rateUs" matches rateUs, while "/rateus" or "/rateUs/" matches no branch, so
 * processAppUri returns false.
 */
object UriHelper {
    /**
     * 处理App的uri链接的常量
     */
    const val bkShelf = "/bkshelf"
    /**
     * 打开给出的url
     */
    const val commonUri = "/uri"

    const val downloadShelf = "/downloadshelf"

    /**
     * 打开登录页面
     */
    const val openLogin = "/openLogin"

    /**
     * Opens the search screen with an empty query; only the numeric t parameter and the source are
     * passed on.
     */
    const val openSearch = "/openSearch"

    /**
     * Runs a search for q straight into the drama list, with the sources taken from the sites
     * parameter.
     */
    const val search = "/search"

    /**
     * Lists dramas for the tag given in q, using the numeric type t.
     */
    const val searchTag = "/searchTag"

    const val subsCenter = "/subsCenter"

    /**
     * 推送详情
     */
    const val pushDetail = "/pushDetail"

    /**
     * Opens the category screen for a version and path; parsing is the same as for mainRank.
     */
    const val mainCate = "/mainCate"

    /**
     * Opens the ranking screen for a non-negative version, a non-empty path and an optional tab
     * index.
     */
    const val mainRank = "/mainRank"

    const val openAppIcon = "/openAppIcon"

    const val appIcon = "/appIcon"

    /**
     * 展示播放页
     */
    const val player = "/player"

    /**
     * v1播放页
     */
    const val playerV1 = "/playerV1"

    /**
     * 刷新用户的信息
     */
    const val updateUserInfo = "/updateUserInfo"

    /**
     * 刷新主页
     */
    const val updateHome = "/updateHome"

    /**
     * 奖励
     */
    const val rewards = "/rewards"

    /**
     * 执行完成动作事件
     */
    const val actionConfirm = "/actionConfirm"

    /**
     * 打开App分享
     */
    const val openShareApp = "/openShareApp"

    /**
     * 打开支付页面
     */
    const val openPay = "/openPay"
    /**
     * 打开v1支付页面
     */
    const val openPayV1 = "/openPayV1"

    /**
     *打开账户页面
     */
    const val mine = "/mine"

    /**
     * 显示提示弹框
     */
    const val showTipDialog = "/showTipDialog"

    /**
     * 内嵌web页
     */
    const val inweb = "/inweb"

    /**
     * 关于页
     */
    const val about = "/about"

    /**
     * 内嵌web页
     */
    const val inwebV1 = "/inwebV1"

    /**
     * 发送邮件
     */
    const val openFbEmail = "/openFbEmail"

    /**
     * 支付页
     */
    const val gotoPay = "/gotoPay"

    /**
     * 应用评分
     */
    const val rateUs = "/rateUs"

    /**
     * 设置用户属性
     */
    const val setUserProperty = "/userPproperty"

    /**
     * 反馈
     */
    const val feedback = "/feedback"

    /**
     * 天花板推送调用处理
     */
    const val pushId = "/pushId"

    /**
     * Expects a JSON TheaterPage in the data parameter.
     */
    const val dyNodesPage = "/dyNodesPage"

    /**
     * Expects a JSON ListConfig in the data parameter.
     */
    const val dataList = "/dataList"

    /**
     * Expects a JSON CateData in the data parameter.
     */
    const val cateContent = "/cateContent"

    /**
     * 打开v1 sku配置
     */
    const val openSKUV1 = "/openSKUV1"

    /**
     * 剧集详情页
     */
    const val dramaDetail = "/dramaDetail"

    /**
     * Restarts app configuration loading, with a reboot only when reboot is exactly "1".
     */
    const val appconfig = "/appconfig"

    const val openRedeem = "/openRedeem"

    /**
     * 剧集奖励
     */
    const val rewardsForDrama = "/rewardsDrama"

    /**
     * Parses the string and hands it to the Uri overload. The return inside runCatching leaves
     * this function with that overload's result. Any exception, whether from parsing or from
     * anywhere in the delegated handling, is caught, shown as an open-failed toast, and turns into
     * false.
     */
    @JvmStatic
    fun openUri(context: Context, strUri: String, from: String, other: Map<String, Any>? = null): Boolean {
        kotlin.runCatching {
            val uri = Uri.parse(strUri)
            if (uri != null) {
                return openUri(context, uri, from, other)
            }
        }.onFailure {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
        }
        return false
    }

    /**
     * Handles one app route. A non-empty tsource replaces from as the source passed to screens and
     * events: from "home" with tsource "push" gives "push". A null path or an unknown route
     * returns false. Most branches return true as soon as their work is started or queued, whether
     * or not the later asynchronous work succeeds. Errors inside a branch mostly become a toast
     * instead of propagating.
     */
    private fun processAppUri(context: Context, uri: Uri, from: String, tsource: String?): Boolean {
        var resFrom = if (tsource.isNullOrEmpty()) from else tsource
        val router = uri.path ?: return false
        when (router) {
            subsCenter -> {
                kotlin.runCatching {
                    val subURL = PLAY_STORE_SUBSCRIPTION_URL
                    val intent = Intent(Intent.ACTION_VIEW)
                    // CLEAR_TASK combined with NEW_TASK starts the store subscription page in a
                    // fresh task, independent of the caller's back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse(subURL)
                    startActivitySafty(context, intent)
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_subs_manager_failed))
                }
                return true
            }
            cateContent -> {
                kotlin.runCatching {
                    // A missing data value becomes "", which Gson parses to null, so nothing opens
                    // and no toast is shown; malformed JSON also gives null.
                    var data = uri.getQueryParameter("data") ?: ""
                    var cd = kotlin.runCatching {
                        GSON.fromJson(data, CateData::class.java)
                    }.getOrNull()
                    if (cd != null) {
                        startActivitySafty(context, CateContentFragmentActivity.Instance(context,cd))
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            openSearch -> {
                kotlin.runCatching {
                    uri.getQueryParameter("q")
                    // t falls back to 0 when absent or not an integer: "2" gives 2, while "x" or a
                    // missing value gives 0.
                    var t = kotlin.runCatching {
                        (uri.getQueryParameter("t") ?: "").toInt()
                    }.getOrDefault(0)
                    val intent = IntentHelper().search(context, "", t, resFrom)
                    if (intent != null) {
                        startActivitySafty(context, intent)
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.download_data_to_clouding_failed))
                }
                return true
            }
            search -> {
                kotlin.runCatching {
                    val q = uri.getQueryParameter("q")
                    var t = kotlin.runCatching {
                        (uri.getQueryParameter("t") ?: "").toInt()
                    }.getOrDefault(0)
                    // sites is split on ";" with blank entries dropped, so "a;;b" gives [a, b]. An
                    // absent or all-blank value gives an empty list, which the check below
                    // replaces with a default pair chosen by t (0 picks the first pair, anything
                    // else the second).
                    var sites = kotlin.runCatching {
                        (uri.getQueryParameter("sites") ?: "").split(";").filter { it.isNotBlank() }
                    }.getOrElse {
                        if (t == 0) {
                            listOf<String>("fengyun","dramastar")
                        } else {
                            listOf<String>("wv","txs")
                        }

                    }
                    if (sites.isEmpty()) {
                        sites = if (t == 0) { listOf<String>("fengyun","dramastar")  } else { listOf<String>("wv","txs") }
                    }
                    startActivitySafty(context, UDramaListActivity.InstanceForSearch(context, q ?: "", t, sites))
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            searchTag -> {
                kotlin.runCatching {
                    var query = uri.getQueryParameter("q") ?: ""
                    var t = kotlin.runCatching {
                        (uri.getQueryParameter("t") ?: "").toInt()
                    }.getOrDefault(0)
                    startActivitySafty(context, UDramaListActivity.InstanceForTagSearch(context, query, t))
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            downloadShelf -> {
                // A flag of "0" suppresses the loading dialog. Any other value, including a
                // missing one, shows it when the context is a CoreBaseActivity that is not
                // destroyed. Old data is cleared only when clearOld is exactly "1".
                val flag = uri.getQueryParameter("flag") ?: ""
                val clearOld = uri.getQueryParameter("clearOld") ?: "0"
                val clearOldFlags = clearOld == "1"
                var ctx = if(flag != "0" && context is CoreBaseActivity && !AndroidP.isActivityDestroyed(context)) context else null
                runOnUI {
                    ctx?.let {
                        showLoading(it, appStr(R.string.download_config_to_clouding))
                    }
                }
                // The download runs on the application scope, so it is not tied to the activity.
                // ctx is null whenever no loading dialog was shown.
                raldeRexApp.INSTANCE().applicationScope.async {
                    downloadBookshelf(clearOldFlags, ctx)
                }
                return true
            }
            updateHome -> {
                kotlin.runCatching {
                    // The home refresh check is queued on the application scope; failures while
                    // queuing are swallowed and the route still reports handled.
                    raldeRexApp.INSTANCE().applicationScope.async {
                        raldeRexApp.INSTANCE().INST().checkHomeRefresh()
                    }
                }
                return true
            }
            setUserProperty -> {
                try {
                    // Every query parameter becomes a user property of the same name, so
                    // "?vip=1&lang=en" sets vip and lang. An exception stops the loop silently,
                    // leaving earlier keys set, and the route still returns true.
                    val keys = uri.queryParameterNames
                    for (key in keys) {
                        UProperty.setUserProperty(key, uri.getQueryParameter(key))
                    }
                } catch (e: Exception) {
                }
                return true
            }
            dataList -> {
                kotlin.runCatching {
                    val data = uri.getQueryParameter("data") ?: ""
                    var cfg = kotlin.runCatching {
                        GSON.fromJson(data, ListConfig::class.java)
                    }.getOrNull()
                    if (cfg != null) {
                        startActivitySafty(context, UDramaListActivity.InstanceForListConfig(context, cfg))
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            rateUs -> {
                // A review is requested only when AppReviewManager reports one is needed, and the
                // request is made on the UI thread.
                if (AppReviewManager.getNeedActiveUserReivew()) {
                    runOnUI{
                        AppReviewManager.requestReview(context)
                    }
                }
                return true
            }
            updateUserInfo -> {
                val dlg = uri.getQueryParameter("dlg") ?: ""
                // dlg must parse to exactly 1: "1" qualifies, while "true", "01x" or a missing
                // value do not.
                val needDlg = kotlin.runCatching { dlg.toInt()}.getOrDefault(0) == 1
                val ctx = if(context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context))
                    context else null
                // When a dialog is wanted and the context is a live LegdoBaseActivity, the refresh
                // runs in that activity's coroutine scope. Otherwise the global refresh runs on
                // the application scope without any dialog.
                if (ctx != null && needDlg) {
                    ctx?.async {
                        refreshUserInfo(ctx)
                    }
                } else {
                    raldeRexApp.INSTANCE().applicationScope.async {
                        refreshUserInfoGlobal()
                    }
                }
                return true
            }
            rewardsForDrama -> {
                // n must parse to a positive integer, and the title is cut to its first 12
                // characters, so a 16-character title keeps characters 1 to 12. Nothing happens
                // unless n > 0 and dramaId is non-empty, but the route still returns true.
                val num = kotlin.runCatching {
                    val n = uri.getQueryParameter("n") ?: ""
                    n.toInt()
                }.getOrDefault(0)
                val title = kotlin.runCatching {
                    val t = uri.getQueryParameter("title") ?: ""
                    if (t.length > 12) t.substring(0, 12) else t
                }.getOrDefault("")
                val dramaId = kotlin.runCatching {
                    uri.getQueryParameter("dramaId") ?: ""
                }.getOrDefault("")
                val dlg = uri.getQueryParameter("dlg") ?: ""
                val needDlg = kotlin.runCatching { dlg.toInt()}.getOrDefault(0) == 1
                if (num > 0 && dramaId.isNotEmpty()) {
                    val ctx = if(needDlg && context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context))
                        context else null
                    // When ctx is null, the elvis branch runs rewardDramaGlobal with only the
                    // count, so title and dramaId are used only on the activity path. Failures in
                    // either path are absorbed by runCatching.
                    ctx?.async {
                        runCatching {
                            rewardDrama(num, ctx, title, dramaId)
                        }
                    } ?: let {
                        raldeRexApp.INSTANCE.applicationScope.launch {
                            runCatching {
                                rewardDramaGlobal(num)
                            }.onFailure {
                            }
                        }
                    }
                }
                return true
            }
            rewards -> {
                val num = kotlin.runCatching {
                    val n = uri.getQueryParameter("n") ?: ""
                    n.toInt()
                }.getOrDefault(0)
                val dlg = uri.getQueryParameter("dlg") ?: ""
                val needDlg = kotlin.runCatching { dlg.toInt()}.getOrDefault(0) == 1
                // A non-positive or unparsable n ends handling here: "abc" parses to 0 and returns
                // true with no reward shown.
                if (num <= 0) {
                    return true
                }
                // ctx is set only when dlg is 1 and the activity is alive. needDlg is passed
                // separately, so showRewards can receive needDlg true with a null ctx.
                val ctx = if(needDlg && context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context))
                    context else null
                runOnUI {
                    showRewards(needDlg,ctx,num)
                }
                return true
            }
            pushDetail -> {
                // Push detail handling runs on the application scope with the full uri, so every
                // query parameter stays available to it.
                raldeRexApp.INSTANCE().applicationScope.async {
                    handlePushDetail(uri)
                }
                return true
            }

            actionConfirm -> {
                // Action confirmation runs on the application scope with the full uri and is
                // reported as handled before it completes.
                raldeRexApp.INSTANCE().applicationScope.async {
                    confirmAction(uri)
                }
                return true
            }
            playerV1 -> {
                kotlin.runCatching {
                    val vid = uri.getQueryParameter("id") ?: ""
                    val epid = uri.getQueryParameter("episode_id") ?: ""
                    // param is a JSON object of string values; a missing value, invalid JSON or a
                    // null result all give an empty map.
                    val param = kotlin.runCatching {
                        val p = uri.getQueryParameter("param") ?: ""
                        GSON.fromJson<Map<String, String>>(p, object : TypeToken<Map<String, String>>() {}.type) ?: mapOf()
                    }.getOrDefault(mapOf())
                    val dlgstr = param.getOrDefault("dlg","0")
                    // needShowDialog is true when dlg is "0" or absent. The confirmation dialog
                    // appears only when it is false, the context is a LegdoBaseActivity, and both
                    // title and cover are non-empty; every other case plays directly.
                    val needShowDialog = dlgstr == "0"
                    val coverStr = param.getOrDefault("cover","")
                    val titleStr = param.getOrDefault("title","")
                    val ctx = if(!needShowDialog && context is LegdoBaseActivity<*, *>) context else null
                    if (ctx != null && !needShowDialog && !titleStr.isNullOrEmpty() && (!coverStr.isNullOrEmpty())) {
                        val pn = PushNoti();
                        pn.cover = coverStr
                        pn.body = ""
                        pn.title = ""
                        pn.body = titleStr ?: ""
                        pn.img_dim = "1.33"
                        pn.cancelable = true
                        // The dialog's link rebuilds this same playerV1 uri with dlg forced to
                        // "0", so tapping continue plays without another dialog. For example,
                        // id=42 with param {"dlg":"1","title":"T","cover":"C"} yields
                        // ".../playerV1?id=42&param=" followed by the encoded
                        // {"dlg":"0","title":"T","cover":"C"}. The episode_id part is omitted when
                        // the episode id is empty.
                        var replayParam = param.toMutableMap()
                        replayParam.put("dlg","0")
                        var epId =if(epid.isEmpty()) "" else "&episode_id="+URLEncoder.encode(epid)
                        var params =if(replayParam.isEmpty()) "" else "&param="+URLEncoder.encode(GSON.toJson(replayParam))
                        pn.uriData = appStr(R.string.app_scheme) + "://" + appStr(R.string.app_host) + "/playerV1?id="+ URLEncoder.encode(vid)+epId+params
                        pn.okTitle = appStr(R.string.continue_playing)
                        pn.dialog_style = PushData.MSG_TYPE_TEXT_IMG
                        pn.n_style = ""
                        PushDetailHelper.showPushDialog(ctx,pn)
                    } else {
                        // playVideo may return null, in which case no activity is started.
                        OpenDataUtil.playVideo(context, vid, epid, param, resFrom)?.let {
                            startActivitySafty(context, it)
                        }
                    }
                }.onFailure {
                    printStackTraceOnDebug(it)
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            inwebV1 -> {
                kotlin.runCatching {
                    val title = uri.getQueryParameter("title") ?: ""
                    var url = uri.getQueryParameter("url") ?: ""
                    // Language and channel are appended with "&" when the url already has a query
                    // and with "?" otherwise. "page" becomes "page?lan=<code>&channel=play", and
                    // "page?a=1" becomes "page?a=1&lan=<code>&channel=play".
                    url = if (url.contains("?")) {
                        "$url&lan=${LanguageUtils.getLanguageCode()}&channel=play"
                    } else {
                        "$url?lan=${LanguageUtils.getLanguageCode()}&channel=play"
                    }
                    // The literal "$Xparams" marker is removed, and the current user's id is
                    // appended URL-encoded as uid, using the same "?" or "&" choice.
                    if (url.contains("\$Xparams")) {
                        url = url.replace("\$Xparams","")
                        val uid = AccountManagerService.CURRENT_USER()._id.toString()
                        url = if (url.contains("?")) {
                            "$url&uid=${URLEncoder.encode(uid)}"
                        } else {
                            "$url?uid=${URLEncoder.encode(uid)}"
                        }
                    }
                    // The web activity is started from the UI thread; exceptions thrown before
                    // that point are swallowed and the route still returns true.
                    runOnUI {
                        startActivitySafty(context, WebActivity.Instance(context, title, url,resFrom))
                    }
                }
                return true
            }
            openPay -> {
                // Invalid or missing data gives a null SKU list, which is still handed to
                // PayHelper.openPay. The page-open event is logged before the page opens.
                val data = uri.getQueryParameter("data") ?: ""
                val pds = kotlin.runCatching {
                    GSON.fromJson<List<AdSKU>>(data, object : TypeToken<List<AdSKU>>() {}.type)
                }.getOrElse {
                    printStackTraceOnDebug(it)
                    null
                }
                UEvt.logPayPageOpen(resFrom,"","")
                PayHelper.openPay(context, pds, resFrom)
                return true
            }
            appIcon -> {
                runOnUI {
                    showAppIcon(uri)
                }
            }
            openAppIcon -> {
                // 不处理，返回false
            }
            gotoPay -> {
                val data = uri.getQueryParameter("data") ?: ""
                val upgradeV = uri.getQueryParameter("UpOrDowngradeBaseProductId") ?: ""
                var upgrade =  uri.getQueryParameter("upDowngrade")
                // An upgrade or downgrade is requested only when upDowngrade is exactly "true" and
                // a base product id is present; "True" or "1" do not count.
                val needUpdowngrade = upgrade == "true" && upgradeV.isNotEmpty()
                var sku = kotlin.runCatching {
                    GSON.fromJson(data, SKUInfo::class.java)
                }.getOrNull()
                // When the SKU JSON is missing or invalid, nothing opens, but the route still
                // reports handled.
                sku?.let {
                    runOnUI {
                        gotoPayPage(context, it, needUpdowngrade, upgradeV)
                    }
                }
                return true
            }
            inweb -> {
                kotlin.runCatching {
                    val title = ""
                    var url = uri.getQueryParameter("url") ?: ""
                    // Only urls containing the literal "$XparamsUrl" marker are changed. The
                    // marker is removed, then uid and channel are appended, followed by lancode
                    // "t" in translated-language mode and "s" otherwise. "page$XparamsUrl" becomes
                    // "page?uid=<id>&channel=play&lancode=s". Without the marker the url is used
                    // unchanged, and the page title is always empty.
                    if (url.contains("\$XparamsUrl")) {
                        url = url.replace("\$XparamsUrl","")
                        val uid = AccountManagerService.currentUserID
                        url = if (url.contains("?")) {
                            "$url&uid=${uid}&channel=play"
                        } else {
                            "$url?uid=${uid}&channel=play"
                        }
                        url = "$url&lancode=${if(BaseCoreSettings.isTransLanMode) "t" else "s"}"
                    }
                    startActivitySafty(context, WebActivity.Instance(context, title, url, resFrom))
                }
                return true
            }
            appconfig -> {
                // A missing reboot parameter gives null, which is not "1", so the reboot flag is
                // false; the "0" default applies only if reading the parameter throws.
                val reboot = kotlin.runCatching { uri.getQueryParameter("reboot") }.getOrDefault("0") == "1"
                raldeRexApp.INSTANCE().applicationScope.async {
                    raldeRexApp.INSTANCE().INST().beginAppConfig(reboot)
                }
                return true
            }
            about -> {
                startActivitySafty(context, OpenDataUtil.openAbout(context))
                return true
            }
            mainRank -> {
                kotlin.runCatching {
                    // A missing index yields the text "null" from toString, which fails toInt and
                    // falls back to 0; version falls back to 0L the same way. A negative version
                    // or an empty path shows a toast instead of opening the screen.
                    val index = kotlin.runCatching { uri.getQueryParameter("index").toString().toInt() }.getOrDefault(0)
                    val version = kotlin.runCatching { uri.getQueryParameter("version").toString().toLong() }.getOrDefault(0L)
                    val path = kotlin.runCatching { uri.getQueryParameter("path")?: "" }.getOrNull() ?: ""
                    if (version >= 0 && path.isNotEmpty()) {
                        startActivitySafty(context, RankActivity.Instance(context, version, path, index))
                    } else {
                        ToastHelper.showToast(appStr(R.string.open_uri_failed))
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }

            mainCate -> {
                kotlin.runCatching {
                    val index = kotlin.runCatching { uri.getQueryParameter("index").toString().toInt() }.getOrDefault(0)
                    val version = kotlin.runCatching { uri.getQueryParameter("version").toString().toLong() }.getOrDefault(0L)
                    val path = kotlin.runCatching { uri.getQueryParameter("path")?: "" }.getOrNull() ?: ""
                    if (version >= 0 && path.isNotEmpty()) {
                        startActivitySafty(context, CateActivity.Instance(context, version, path, index))
                    } else {
                        ToastHelper.showToast(appStr(R.string.open_uri_failed))
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }

            openSKUV1 -> {
                val data = uri.getQueryParameter("data") ?: ""
                // data holds the SKU to show and linked an optional previously owned SKU. Each is
                // parsed independently, and a parse failure only makes that value null.
                var newSKuInfo = kotlin.runCatching { GSON.fromJson(data, SimpleSKUInfo::class.java) }.onFailure {
                    printStackTraceOnDebug(it)
                }.getOrNull()
                var oldSkuInfo: SimpleSKUInfo? = null
                val linked = uri.getQueryParameter("linked") ?: ""
                if (linked.isNotEmpty()) {
                    oldSkuInfo = kotlin.runCatching {
                        GSON.fromJson(linked, SimpleSKUInfo::class.java)
                    }.onFailure {
                        printStackTraceOnDebug(it)
                    }.getOrNull()
                }
                // Without a valid data SKU, an unavailable message is shown and no SKU screen
                // opens.
                if (newSKuInfo == null) {
                    runOnUI { showSkuUnavailable() }
                    return true
                }
                // ctx is null when the context is not a live LegdoBaseActivity, and showSku
                // receives it as is.
                val ctx = if(context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context))
                    context else null
                runOnUI {
                    showSku(ctx, newSKuInfo, oldSkuInfo)
                }
                return true
            }
            openPayV1 -> {
                runOnUI {
                    showPayV1(context)
                }
                return true
            }
            showTipDialog -> {
                // The tip dialog is prepared on the application scope from the uri, with the
                // original context passed along for display.
                raldeRexApp.INSTANCE().applicationScope.async {
                    openTipDialog(uri, context)
                }
                return true
            }
            openShareApp -> {
                kotlin.runCatching {
                    runOnUI {
                        shareApp(context)
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            openFbEmail -> {
                // A missing title becomes "", which makes sendFeedBackEmail build its default
                // subject.
                val title = kotlin.runCatching {
                    uri.getQueryParameter("title") ?: ""
                }.getOrNull() ?: ""
                sendFeedBackEmail(context, title)
            }
            openLogin -> {
                kotlin.runCatching {
                    runOnUI {
                        openLoginPage(context)
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            mine -> {
                runOnUI {
                    openMinePage(context)
                }
                return true
            }
            dramaDetail -> {
                kotlin.runCatching {
                    val dramaId = uri.getQueryParameter("dramaId") ?: ""
                    val dramaFrom = uri.getQueryParameter("from") ?: ""
                    if (dramaId.isEmpty()) {
                        ToastHelper.showToast(appStr(R.string.open_uri_failed))
                    } else {
                        startActivitySafty(context, DramaDetailActivity.Instance(context, dramaId, dramaFrom))
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
            feedback -> {
                // The feedback target comes from app configuration. When it is absent or empty,
                // nothing happens, but the route still reports handled.
                val fbUri = raldeRexApp.appConfig.fbUriI8?.data() ?: ""
                if (fbUri.isEmpty()) {
                    return true
                }
                runOnUI {
                    sendFeedback(context, fbUri)
                }
                return true
            }
            commonUri -> {
                kotlin.runCatching {
                    // The marker handling is the same as for inweb, but the resulting url is
                    // opened with an ACTION_VIEW intent through startActivityForUri instead of the
                    // in-app web page.
                    var url = uri.getQueryParameter("url") ?: ""
                    if (url.contains("\$XparamsUrl")) {
                        url = url.replace("\$XparamsUrl","")
                        val uid = AccountManagerService.currentUserID
                        url = if (url.contains("?")) {
                            "$url&uid=${uid}&channel=play"
                        } else {
                            "$url?uid=${uid}&channel=play"
                        }
                        url = "$url&lancode=${if(BaseCoreSettings.isTransLanMode) "t" else "s"}"
                    }
                    runOnUI {
                        startActivityForUri(context, url)
                    }
                }
                return true
            }
            bkShelf -> {
                // The flag follows the same rule as downloadShelf: "0" suppresses the loading
                // dialog, which here uses the upload message before the sync starts on the
                // application scope.
                val flag = uri.getQueryParameter("flag") ?: ""
                var ctx = if(flag != "0" && context is CoreBaseActivity && !AndroidP.isActivityDestroyed(context)) context else null
                runCatching {
                    ctx?.let {
                        showLoading(it, appStr(R.string.upload_data_to_clouding))
                    }
                }

               raldeRexApp.INSTANCE().applicationScope.async {
                   syncBookshelf(ctx)
               }
            }
            pushId -> {
                raldeRexApp.INSTANCE().applicationScope.async {
                    handlePushId(uri)
                }
                return true
            }
            dyNodesPage -> {
                runCatching {
                    // A missing or invalid TheaterPage JSON gives null, so nothing opens and no
                    // toast is shown.
                    val data = uri.getQueryParameter("data") ?: ""
                    var page = kotlin.runCatching {
                        GSON.fromJson(data, TheaterPage::class.java)
                    }.getOrElse {
                        printStackTraceOnDebug(it)
                        null
                    }

                    if (page != null) {
                        startActivitySafty(context, DynamicNodesListActivity.Instance(context, page))
                    }
                }.onFailure {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }
                return true
            }
        }
        // Returning false lets openUri log a failure event and lets processHttpUri fall back to an
        // external viewer.
        return false
    }

    private fun processHttpUri(context: Context, uri: Uri, from: String, tsource: String?): Boolean {
        // An http or https link is handled internally only when its host equals the app host,
        // ignoring case, and processAppUri recognises its path. A matching host with path
        // "/rateUs" is handled in-app, while any other host or unknown path is opened as an
        // ACTION_VIEW intent.
        if (!appStr(R.string.app_host).equals(uri.host, ignoreCase = true) || !processAppUri(context, uri, from, tsource)) {
            return openUriInActionView(context, uri.toString(), null, from)
        }
        return true
    }

    /**
     * Builds the playback intent from the drama data through OpenDataUtil.playVideo and starts it
     * through startActivitySafty.
     */
    fun openDrama(context: Context, dramaData: UDramaData, from: String): Boolean {
        startActivitySafty(context, OpenDataUtil.playVideo(context, dramaData, from))
        return true
    }

    @JvmStatic
    fun openUri(context: Context, uri: Uri, from: String, other: Map<String, Any>? = null): Boolean {
        // tsource is read from every uri and is "" when absent, so the plain from source is used
        // in that case.
        val tsource = uri.getQueryParameter("tsource") ?: ""
        val app_scheme = appStr(R.string.app_scheme)
        val http_scheme = appStr(R.string.http_scheme)
        val https_scheme = appStr(R.string.https_scheme)
        // AppUriExtHelper gets the first chance at every uri. When it handles one, this method
        // returns immediately and no uri event is logged.
        var handled = AppUriExtHelper.openUri(context, uri, from, tsource)
        if (handled) {
            return true
        }
        // Schemes are matched by exact string equality with the resource values. A uri with no
        // scheme falls into the else branch and is opened as a plain ACTION_VIEW intent.
        handled = when(uri.scheme) {
            app_scheme -> processAppUri(context, uri, from, tsource)
            http_scheme,https_scheme -> processHttpUri(context, uri, from, tsource)
            else ->  startActivityForUri(context, uri.toString())
        }
        // The event records only the path, without the query, together with the original from
        // value rather than tsource.
        val u = uri.path ?: ""
        val xp= HashMap<String, String>()
        xp.put("uri",u)
        xp.put("from",from)
        UEvt.logEvent(if (handled) "evt_uri_ok" else "evt_uri_failed", xp)
        return handled
    }

    fun openUriInActionView(context: Context, strUri: String, other: Map<String, Any>? = null, from: String): Boolean {
        // A null or empty string returns false. Otherwise a bare ACTION_VIEW intent goes through
        // startActivitySafty, which adds NEW_TASK for non-activity contexts.
        if (strUri.isNullOrEmpty()) {
            return false
        }
        val uri = kotlin.runCatching { Uri.parse(strUri) }.getOrNull()
        if (uri != null) {
            return startActivitySafty(context, Intent(Intent.ACTION_VIEW, uri))
        }
        return false
    }

    fun sendFeedBackEmail(context: Context, title: String?): Boolean {
        val to = raldeRexApp.appConfig.fbEmail
        // Falls back to a built-in address when the configured feedback address is null or empty.
        val email = if (to.isNullOrEmpty()) "feedback@mail.example" else to
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare "mailto:" data uri limits the chooser to email apps, and the
        // recipient is supplied through EXTRA_EMAIL.
        sendIntent.data = Uri.parse("mailto:")
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // The default subject formats feedback_subject with the current launcher icon's app name.
        // Any subject is passed through localeString and capped at 300 characters, so a
        // 350-character title keeps its first 300.
        var subject = if (title.isNullOrEmpty()) XMViewUtil.localeString(appStr(R.string.feedback_subject, appStr(LauncherIconHelp.currentLauncher().app_name_res))) else title
        subject = XMViewUtil.localeString(subject)
        if (subject.length>300) { subject = subject.substring(0,300) }
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sendIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or  Intent.FLAG_ACTIVITY_NEW_TASK
        // The body places the keep-information note above the app parameters from strAppParam,
        // between separator lines; trimIndent removes the common leading indentation.
        val text = """
                    ${appStr(R.string.feedback_keep_info)}
                     -------------------------------------------------------
                    ${raldeRexApp.INSTANCE.strAppParam()}
                    "-------------------------------------------------------"
                    """.trimIndent()
        sendIntent.putExtra(Intent.EXTRA_TEXT, XMViewUtil.localeString(text))
        return startActivitySafty(context, sendIntent)
    }

    /**
     * Same behaviour as openUriInActionView without a source: empty input or a failed parse
     * returns false, otherwise an ACTION_VIEW intent is started.
     */
    fun startActivityForUri(context: Context, strUri: String): Boolean {
        if (strUri.isNullOrEmpty()) {
            return false
        }
        val uri = kotlin.runCatching { Uri.parse(strUri) }.getOrNull()
        if (uri != null) {
            return startActivitySafty(context, Intent(Intent.ACTION_VIEW, uri))
        }
        return false
    }

    /**
     * Starts an intent defensively. Null context or intent returns false, and true means the
     * launch was handed to runOnUI without an exception in this call.
     */
    fun startActivitySafty(context: Context?, intent: Intent?): Boolean {
        if (context != null && intent != null) {
            return kotlin.runCatching {
                // Starting an activity from a non-Activity context such as the application
                // requires FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's intent object
                // itself.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                runOnUI {
                    launchActivity(context, intent)
                }
                true
            }.onFailure {
                // Only ActivityNotFoundException shows the open-failed toast and is recorded to
                // Crashlytics, wrapped in a new Throwable. Other failures just make the call
                // return false.
                if (it is ActivityNotFoundException) {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                    FirebaseCrashlytics.getInstance().recordException(Throwable(it))
                }
            }.getOrDefault(false)
        }
        return false
    }
}
