/*
 * Adapts the activity's dismissPopup to the two-argument details-and-SKU callback shape, ignoring
 * both arguments it receives.
 */
package org.dalsano.core.app

import org.dalsano.billing.DateProductDetails
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class DismissPopupFinishedHandler(private val activity: LegdoBaseActivity<*, *>) : (DateProductDetails, SimpleSKUInfo) -> Unit {
    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo) {
        activity.dismissPopup()
    }
}
