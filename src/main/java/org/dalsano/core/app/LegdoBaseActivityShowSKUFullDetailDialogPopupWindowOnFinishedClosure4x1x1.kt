/*
 * Handles the end of a limited offer shown in the SKU detail popup. It always toasts the expired
 * message, then either refills the same popup or dismisses it. The popup, activity and the close,
 * pay and finished callbacks are captured at construction. The arguments passed to invoke are
 * unused, so only the captured skuInfo and dateDetails decide the branch.
 */
package org.dalsano.core.app

import org.quavitix.app.R
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class LegdoBaseActivityShowSKUFullDetailDialogPopupWindowOnFinishedClosure4x1x1(
        private val skuInfo: SimpleSKUInfo?,
        private val dateDetails: DateProductDetails?,
        private val popup: FullSKUDetailPopup,
        private val activity: LegdoBaseActivity<*, *>,
        private val onClose: () -> Unit,
        private val onPay: (DateProductDetails, SimpleSKUInfo) -> Unit,
        private val onFinished: (DateProductDetails, SimpleSKUInfo) -> Unit
) : (DateProductDetails, SimpleSKUInfo) -> Unit {
    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo) {
        ToastHelper.showToast(R.string.limited_offer_expired.appStr())
        // A refill needs both captured values; a null in either leads to dismissal. Because both
        // are vals, the smart cast lets them pass to setData as non-null.
        if (this.skuInfo != null && this.dateDetails != null) {
            // The refill passes this dismiss-only handler in the slot just before the captured
            // onFinished.
            val finished = DismissPopupFinishedHandler4(activity)
            popup.setData(
                activity.pageFrom, this.dateDetails, this.skuInfo,
                onClose, onPay, finished, onFinished
            )
        } else {
            activity.dismissPopup()
        }
    }
}
