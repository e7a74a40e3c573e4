/*
 * A two-argument last-five-minutes callback for the SKU detail popup. It ignores both arguments
 * and posts Last5MinToastAction4 for the held popup through runOnUI.
 */
package org.dalsano.core.app

import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.itemview.FullSKUDetailPopup
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class LegdoBaseActivityShowSKUFullDetailDialogPopupWindowLast5MinClosure4x1x1(private val popup: FullSKUDetailPopup) : (DateProductDetails, SimpleSKUInfo) -> Unit {
    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo) {
        runOnUI(Last5MinToastAction4(popup))
    }
}
