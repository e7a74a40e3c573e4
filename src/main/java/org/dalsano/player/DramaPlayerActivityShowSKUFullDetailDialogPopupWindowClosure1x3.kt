/*
 * Callback for a limited-time offer on the full SKU popup: inside runOnUI it toasts an
 * HTML-formatted offer message, then pulses the popup's pay button with a scale animation. The
 * popup's content view must be a FullSKUItemView, or the cast throws.
 */
package org.dalsano.player

import android.text.Html
import org.quavitix.app.R
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.billing.itemview.FullSKUItemView
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

internal class DramaPlayerActivityShowSKUFullDetailDialogPopupWindowClosure1x3(val popup: FullSKUDetailPopup) : (DateProductDetails, SimpleSKUInfo) -> Unit {
    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo) {
        runOnUI {
            val scaleUtil = ScaleAnimationUtil()
            ToastHelper.showToast(
                Html.fromHtml(String.format(appStr(R.string.offer_limited_to_s), "5" + appStr(R.string.minute_1)))
            )
            val buttonGoToPay =
                (popup.contentView as FullSKUItemView).binding.btnGotopay
            // The pay button scales between 0.95 and 1.18, with 1300 passed as the duration value.
            scaleUtil.applyScaleAnimation(
                buttonGoToPay,
                0.95f,
                1.18f,
                1300
            )
        }
    }
}
