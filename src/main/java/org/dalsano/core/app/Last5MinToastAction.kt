/*
 * A no-argument action that shows a limited-offer toast and then animates the pay button inside
 * the given popup. The Last5Min closures hand it to runOnUI.
 */
package org.dalsano.core.app

import android.text.Html
import org.quavitix.app.R
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.billing.itemview.FullSKUItemView
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

class Last5MinToastAction(private val popup: FullSKUDetailPopup) : () -> Unit {
    override fun invoke() {
        val scaleAnimationUtil = ScaleAnimationUtil()
        // The minute count is fixed here: "5" plus the minute_1 text fills the offer_limited_to_s
        // template, and the result is parsed as HTML.
        val message = Html.fromHtml(R.string.offer_limited_to_s.appStr().format("5" + R.string.minute_1.appStr()))
        ToastHelper.showToast(message)

        // The cast throws if the popup's content view is not a FullSKUItemView.
        val fullSKUItemView = popup.contentView as FullSKUItemView
        scaleAnimationUtil.applyScaleAnimation(
            fullSKUItemView.binding.btnGotopay,
            0.95f, 1.18f, 1300
        )
    }
}
