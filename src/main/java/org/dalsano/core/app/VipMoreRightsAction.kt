/*
 * Callback that opens the activity's full SKU detail dialog for the product details and SKU it
 * receives.
 */
package org.dalsano.core.app

import org.dalsano.billing.DateProductDetails
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class VipMoreRightsAction(val activity: LegdoBaseActivity<*, *>)
    : (DateProductDetails, SimpleSKUInfo, String) -> Unit {
    override fun invoke(
        details: DateProductDetails,
        sku: SimpleSKUInfo,
        from: String
    ) {
        activity.showSKUFullDetailDialog(details, sku)
    }
}
