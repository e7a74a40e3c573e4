/*
 * Shows a VIPDialogCellView in a popup window sized to most of the screen width. The window is
 * configured once in init. setData then fills the cell and wires its close button to an optional
 * dismiss callback, with each close click logged through the companion helper.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import org.quavitix.app.R
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.FixedPopupWindow
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.fire.UEvt
import org.dalsano.player.PlayerVIPOfferConfig
import org.dalsano.player.widget.VIPDialogCellView
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import splitties.init.appCtx
import splitties.resources.color

class VipPagePopup(context: Context) : FixedPopupWindow(context) {
    companion object {
        /**
         * Logs the close event even when no callback was supplied. The view argument is unused.
         */
        private fun onCloseClick(
            function: (() -> Unit)?, from: String, it: View
        ) {
            function?.invoke()
            UEvt.logCloseVIPDialog(from)
        }
    }

    init {
        animationStyle = R.style.bottom_dialog_style
        this.isTouchable = true
        this.isFocusable = true
        this.isOutsideTouchable = true
        // The width is 89% of the screen width, truncated; for a 1080 px screen, 1080 × 0.89 =
        // 961.2, giving 961.
        this.width = (Tools.getScreenWidth(context) * 0.89f).toInt()
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Any throwable from setting the soft input mode is swallowed, so construction still
        // completes.
        try {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        } catch (e: Throwable) {
            // ignored
        }
        setBackgroundDrawable(ColorDrawable(appCtx.color(R.color.transparent)))

        // setData casts contentView back to VIPDialogCellView, so this view type must stay the
        // content.
        contentView = VIPDialogCellView(context)
    }

    fun setData(
        config: PlayerVIPOfferConfig,
        pageFrom: String,
        skuDetails: Map<String, DateProductDetails>,
        gotoPay: (details: DateProductDetails, skuInfo: SimpleSKUInfo, from: String) -> Unit,
        onFinished: (Any?) -> Unit,
        moreRights: (details: DateProductDetails, skuInfo: SimpleSKUInfo, from: String) -> Unit,
        onDismiss: (() -> Unit)?
    ) {
        (contentView as VIPDialogCellView).apply {
            // Without a dismiss callback, the close button is hidden, since it would have nothing
            // to do.
            binding.btnClose.visibility = if (onDismiss == null) View.GONE else View.VISIBLE

            // A close click only invokes the callback and logs; the popup does not dismiss itself
            // here.
            binding.btnClose.onClickQuickSafely(safeClick = ({
                onCloseClick(onDismiss, pageFrom, it)
            }))

            // Forwards the config, source, SKU map and callbacks to the cell view's own setData.
            setData(
                config, pageFrom, skuDetails, gotoPay, moreRights, onFinished,
            )
        }
    }
}
