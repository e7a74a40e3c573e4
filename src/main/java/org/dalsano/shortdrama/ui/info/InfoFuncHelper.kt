package org.dalsano.shortdrama.ui.info

import android.content.Intent
import org.quavitix.app.R
import org.dalsano.billing.PayHelper
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.RedeemsActivity
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.dbv1.InfoUIListItem
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.AboutActivity
import org.dalsano.shortdrama.ui.AppConfigActivity
import org.dalsano.shortdrama.ui.history.DramaHistoryActivity

object InfoFuncHelper {

    /**
     * Each constant is both the uri set on a fixed list item and the key compared in
     * doClickUserInfoFuncItem.
     */
    val rateUs = "app://rateUs"
    val funcHistory = "app://funcHistory"
    val funcFeedBack = "app://funcFeedBack"
    val funcFeedBackChat = "app://funcFeedBackChat"
    val funcFeedBackEmail = "app://funcFeedBackEmail"
    val funcSubMgr = "app://funcSubMgr"
    val funcInviteFriend = "app://invite"
    val funcAbout = "app://about"
    val funcSetttings = "app://settings"
    val funcRedeems = "app://redeems"
    val funcShare = "app://shareApp"

    fun loadFuncListInUserCenter(): List<InfoUIListItem> {
        // Database rows come first, filtered by the current time in UTC seconds, so fixed entries
        // always follow them in the order appended below.
        val basicInfo = appDbV1.funcItemDao.allAvaliables(TimeUtil.getUTCTimeInSeconds())
        val arr : MutableList<InfoUIListItem> = mutableListOf()
        arr.addAll(basicInfo)

        run {
            val redeems = InfoUIListItem()
            redeems.uri = funcRedeems
            arr.add(redeems)
        }

        run {
            val fs = InfoUIListItem()
            fs.uri = funcSubMgr
            arr.add(fs)
        }

        run {
            val history = InfoUIListItem()
            history.uri = funcHistory
            arr.add(history)
        }

        // The rate entry appears only while AppReviewManager reports that a user review is still
        // needed.
        if (AppReviewManager.getNeedActiveUserReivew()) {
            val item = InfoUIListItem()
            item.uri = rateUs
            arr.add(item)
        }

        if (!raldeRexApp.appConfig.fbEmail.isNullOrEmpty()) {
            val fbEmail = InfoUIListItem()
            fbEmail.uri = funcFeedBackEmail
            arr.add(fbEmail)
        }

        // Both fbUriI8 and its data() must be non-null and data() non-empty; a null at either step
        // yields false and hides the entry.
        if (raldeRexApp.appConfig.fbUriI8?.data()?.isNotEmpty() == true) {
            val fs = InfoUIListItem()
            fs.uri = funcFeedBackChat
            arr.add(fs)
        }

        if (raldeRexApp.appConfig.shareDataConfig != null) {
            run {
                val fs = InfoUIListItem()
                fs.uri = funcShare
                arr.add(fs)
            }
        }

        // Settings is appended unconditionally, so it is always the last entry.
        run {
            val fs = InfoUIListItem()
            fs.uri = funcSetttings
            arr.add(fs)
        }

        return arr
    }


    /**
     * Branches test uri equality in order, so the first matching constant decides the action.
     */
    fun doClickUserInfoFuncItem(context: LegdoBaseActivity<*, *>, item: InfoUIListItem) {
        if (item.uri == funcHistory) {
            // The intent is built from appCtx, not from the passed activity.
            context.startActivity(DramaHistoryActivity.InstanceForHistory(appCtx))
        } else if (item.uri == rateUs) {
            TipDialogUtil.showRateUsDialog(context, null)
        } else if(item.uri == funcFeedBackChat) {
            // Chat feedback opens a deep link built from the scheme and host string resources
            // rather than from fbUriI8 itself.
            UriHelper.openUri(
                context,
                "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/feedback",
                "transHelp"
            )
        }  else if(item.uri == funcShare) {
            UriHelper.openUri(
                context,
                "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/openShareApp",
                "shareApp"
            )
        } else if (item.uri == funcFeedBackEmail) {
            UriHelper.sendFeedBackEmail(context, "")
        } else if (item.uri == funcSubMgr) {
            PayHelper.openPay(context, _adSKUs = null, from = "info")
        } else if (item.uri == funcInviteFriend) {
            // invite has no action here
        } else if (item.uri == funcAbout) {
            val intent = Intent(context, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (item.uri == funcSetttings) {
            val intent = Intent(context, AppConfigActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (item.uri == funcRedeems) {
            UriHelper.startActivitySafty(context, RedeemsActivity.Instance(context, "", "info"))
        } else {
            // Database items carry their own uri, which is opened unchanged with "info" as the
            // third argument.
            UriHelper.openUri(context, item.uri, "info")
        }
    }
}
