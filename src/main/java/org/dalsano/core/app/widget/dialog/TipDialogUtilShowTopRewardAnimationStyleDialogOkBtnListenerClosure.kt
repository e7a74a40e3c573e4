/*
 * Opens the config's OK-button URI with its page-from value, turning nulls into empty strings. The
 * log URI is also opened, with an empty page-from, only if that call returns true and
 * okBtnClickedLogUri is non-empty.
 */
package org.dalsano.core.app.widget.dialog

import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.api.TipDialogConfig

/** ok 按钮点击监听 */
internal class TipDialogUtilShowTopRewardAnimationStyleDialogOkBtnListenerClosure(
    private val activity: LegdoBaseActivity<*, *>,
    private val config: TipDialogConfig
) : () -> Unit {
    override fun invoke() {
        val uri = config.onBtnOkUri ?: ""
        val pageFrom = config.pageFrom ?: ""
        if (UriHelper.openUri(activity, uri, pageFrom)) {
            val okBtnClickedLogUri = config.okBtnClickedLogUri
            if (!okBtnClickedLogUri.isNullOrEmpty()) {
                // Exceptions from the log call are swallowed, unlike exceptions from the first
                // call.
                runCatching {
                    UriHelper.openUri(activity, okBtnClickedLogUri, "")
                }
            }
        }
    }
}
