/*
 * Shows one SKU offer as a focusable popup whose content is a FullSKUItemView built in the
 * constructor. setData must run after construction, because it casts contentView back to that view
 * to reach its close button and hand over the data and callbacks. The close button, the Back key
 * and touches outside the popup all dismiss it, and every dismissal runs the optional onClose.
 * Pressing close also records the SKU id as a user property.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import org.quavitix.app.R
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.FixedPopupWindow
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.fire.UProperty
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import splitties.init.appCtx
import splitties.resources.color

class FullSKUDetailPopup(context: Context) : FixedPopupWindow(context) {
    init {
        setAnimationStyle(R.style.bottom_dialog_style)
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        // Width is 89% of the screen, truncated by toInt; for example a 1080 px screen gives 961
        // px.
        width = (Tools.getScreenWidth(context) * 0.89f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // An exception from setting the soft input mode is swallowed so construction still
        // finishes.
        runCatching {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // A transparent background leaves only the content view's own drawing visible.
        val drawable = ColorDrawable(appCtx.color(R.color.transparent))
        setBackgroundDrawable(drawable)
        contentView = FullSKUItemView(context).also {
            it.isFocusable = true
            // The content view must be focusable to get key events; Back dismisses and consumes
            // the event, and other keys return false so they pass on.
            it.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    this.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    fun setData(
        pageFrom: String, details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo,
        onClose: (() -> Unit)?,
        gotoPay: ((DateProductDetails, SimpleSKUInfo) -> Unit),
        onFinished: ((DateProductDetails, SimpleSKUInfo) -> Unit),
        last5Min: ((DateProductDetails, SimpleSKUInfo) -> Unit)
    ) {
        // This throws ClassCastException if contentView has been replaced by something other than
        // the FullSKUItemView set in init.
        val skuItemView = contentView as FullSKUItemView
        val btnClose = skuItemView.binding.btnClose
        btnClose.onClickQuickSafely {
            onCancelPayClicked(this, simpleSKUInfo, it)
        }
        skuItemView.setData(details, simpleSKUInfo, gotoPay, onFinished, last5Min)
        // Set after the close button is wired. Because dismiss() fires this listener, onClose runs
        // for the close button, Back and outside touches alike.
        setOnDismissListener { onClose?.invoke() }
    }

    companion object {
        /**
         * Dismisses first, which runs the popup's dismiss listener, then stores the SKU id under
         * the cancel_pay user property.
         */
        private fun onCancelPayClicked(
            popup: FullSKUDetailPopup,
            simpleSKUInfo: SimpleSKUInfo,
            v: View
        ) {
            popup.dismiss()

            val propertyValue = simpleSKUInfo.skuId
            UProperty.setUserProperty("cancel_pay", propertyValue)
        }
    }
}
