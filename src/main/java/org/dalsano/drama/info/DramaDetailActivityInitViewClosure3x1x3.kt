/*
 * Opens the share panel once the template arrives. It closes dialogs, fills the template
 * placeholders from the novel, and builds the link from the share config.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.share.ShareUI
import org.dalsano.shortdrama.api.bean.ShareDataConfig
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaDetailActivityInitViewClosure3x1x3(
    private val novel: UNovel,
    private val config: ShareDataConfig,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope, String?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, template: String?) {
        // runCatching keeps a failure while closing dialogs from stopping the share.
        runCatching { activity.closeDialogs() }
        if (template.isNullOrEmpty()) {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
            return
        }

        // An introduction over 50 characters is cut to 50 plus "...", so 60 characters become 53.
        // A null introduction gives an empty brief.
        val brief = (novel.introduction ?: "").let {
            if (it.length > 50) it.substring(0, 50) + "..." else it
        }
        val title = template
            .replace("#DRAMA_TITLE#", novel.title)
            .replace("#EPISODE_TITLE#", "")
            .replace("#BRIEF#", brief)

        // The share link uses the drama id without its API prefix
        val url = config.detailShareUrl.data()
            .replace("#DRAMAID#", novel.id.replace("apidrama__", ""))
            .replace("#EPISODE_ID#", "")

        ShareUI.openSharePanel(activity, "", title, url, null, null) {}
    }
}
