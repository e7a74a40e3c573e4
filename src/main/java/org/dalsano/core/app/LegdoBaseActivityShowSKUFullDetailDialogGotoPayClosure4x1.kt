package org.dalsano.core.app

import org.dalsano.billing.DateProductDetails
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

// Starts the payment for the SKU picked in the detail dialog.
internal class LegdoBaseActivityShowSKUFullDetailDialogGotoPayClosure4x1(private val activity: LegdoBaseActivity<*, *>) : (DateProductDetails, SimpleSKUInfo) -> Unit {

    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo) {
        // The detail dialog passes "sku_detail" as the source and false for the flag in fourth
        // position.
        activity.doPay(null,details,simpleSKUInfo, false,null,"sku_detail")
    }
}
