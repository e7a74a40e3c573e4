/*
 * Bridges the three-argument go-to-pay callback to the activity's doPay. It forwards the details,
 * SKU info and from string, and passes null and false in the remaining slots.
 */
package org.dalsano.core.app

import org.dalsano.billing.DateProductDetails
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class LegdoBaseActivityShowVIPDialogGotoPayClosure4x1(private val activity: LegdoBaseActivity<*, *>) : (DateProductDetails, SimpleSKUInfo, String) -> Unit {
    override fun invoke(details: DateProductDetails, simpleSKUInfo: SimpleSKUInfo, from: String) {
        activity.doPay(null, details, simpleSKUInfo, false, null, from)
    }
}
