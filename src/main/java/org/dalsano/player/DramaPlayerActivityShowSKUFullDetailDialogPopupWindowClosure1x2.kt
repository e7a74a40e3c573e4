/*
 * Callback for an offer that has expired on the full SKU popup: it first shows the
 * limited-offer-expired toast, then closes the activity's dialogs.
 */
package org.dalsano.player

import org.quavitix.app.R
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

/**
 * 商品过期处理
 */
internal class DramaPlayerActivityShowSKUFullDetailDialogPopupWindowClosure1x2(popup: FullSKUDetailPopup, private val activity: DramaPlayerActivity) : (DateProductDetails, SimpleSKUInfo) -> Unit {
    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo) {
        ToastHelper.showToast(appStr(R.string.limited_offer_expired))
        // runCatching keeps an exception from closing the dialogs inside this callback; the toast
        // has already been shown by then.
        kotlin.runCatching {
            activity.closeDialogs()
        }
    }
}
