/*
 * Opens the share panel for the app itself, starting from a context that must be a
 * LegdoBaseActivity. The activity's view model loads a share-text template while a loading dialog
 * is shown. On success the dialogs close, and the configured share URL gets its drama and episode
 * placeholders blanked and the template id appended before it goes to the share panel. A missing
 * share config, a null template or a load error each end in the open-failed toast.
 */
package org.dalsano.core.web

import android.content.Context
import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.closeAllDialogs
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr
import org.dalsano.core.share.ShareUI
import org.dalsano.core.share.ShareUtil
import org.dalsano.shortdrama.raldeRexApp

internal class UriHelperProcessAppUriClosure49x1(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val activity = context as? LegdoBaseActivity<*, *>

        // Any other context type, or a destroyed activity, returns silently with no toast.
        if (activity == null || AndroidP.isActivityDestroyed(activity)) return

        val appConfig = raldeRexApp.appConfig
        val shareDataCfg = appConfig.shareDataConfig

        if (shareDataCfg != null) {
            activity.viewModel.execute {
                ShareUtil.loadShareAppTextTemplate()
            }.onStart {
                showLoading(activity)
            }.onSuccess { result ->
                try {
                    // A failure while closing the loading dialog is swallowed so the share panel
                    // or toast still follows.
                    closeAllDialogs(activity)
                } catch (t: Throwable) {
                }

                if (result != null) {
                    val shareMsg = result.content
                    var post = shareDataCfg.shareAppUrl.data()
                    post = post.replace("#DRAMAID#", "")
                    post = post.replace("#EPISODE_ID#", "")
                    // '&' is added without checking for '?'; with template id 7, 'x?a=1' becomes
                    // 'x?a=1&templateId=7'.
                    post = "$post&templateId=${result.id}"

                    ShareUI.openSharePanel(
                        activity,
                        "",
                        shareMsg,
                        post,
                        null,
                        null,
                        {}
                    )
                } else {
                    ToastHelper.showToast(appStr(R.string.open_uri_failed))
                }

            }.onError { e ->
                e.printStackTrace()
                try {
                    closeAllDialogs(activity)
                } catch (t: Throwable) {
                }

                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        } else {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
        }
    }

}
