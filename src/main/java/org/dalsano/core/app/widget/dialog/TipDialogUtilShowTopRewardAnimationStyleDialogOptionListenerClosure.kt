/*
 * When invoked, opens the config's option-button URI with its page-from value, using empty strings
 * for null fields, and ignores whether the open succeeded.
 */
package org.dalsano.core.app.widget.dialog

import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.api.TipDialogConfig

/** 选项点击监听 */
internal class TipDialogUtilShowTopRewardAnimationStyleDialogOptionListenerClosure(
    private val activity: LegdoBaseActivity<*, *>,
    private val config: TipDialogConfig
) : () -> Unit {
    override fun invoke() {
        val uri = config.optionBtnClickUri ?: ""
        val pageFrom = config.pageFrom ?: ""
        UriHelper.openUri(activity, uri, pageFrom)
    }
}
