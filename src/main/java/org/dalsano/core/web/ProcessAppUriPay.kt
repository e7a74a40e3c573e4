/*
 * Calls gotoPay on the context with the stored SKU, the up/downgrade flag and the base product id.
 * It does this only when the context is a LegdoBaseActivity for which AndroidP.isActivityDestroyed
 * returns false, and runCatching discards any exception.
 */
package org.dalsano.core.web

import android.content.Context
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.shortdrama.api.bean.SKUInfo

internal class ProcessAppUriPay(private val context: Context, private val skuData: SKUInfo, private val upDowngrade: Boolean, private val upOrDowngradeBaseProductId: String) : () -> Unit {
    override fun invoke() {
        kotlin.runCatching {
            if (context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context)) {
                context.gotoPay(skuData, upDowngrade, upOrDowngradeBaseProductId)
            }
        }
    }
}
