/*
 * Stateless callback that shows a toast with a string resource rendered from HTML; one shared
 * object serves every caller.
 */
package org.dalsano.player

import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal object DramaPlayerActivityPlayVideoModelClosure15 : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(AndroidP.fromHtml(appStr(R.string.serial_play_offer_tip_2)))
    }
}
