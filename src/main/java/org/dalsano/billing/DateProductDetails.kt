package org.dalsano.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import org.dalsano.core.util.TimeUtil

data class DateProductDetails(
    var requiredTime: Long,
    var details: ProductDetails
) {
    // Considered expired 30 minutes after requiredTime
    var isExpired = false
        get() = TimeUtil.getTimeInSeconds() > requiredTime + 30 * 60

    val isSubs: Boolean
        get() = details.productType == BillingClient.ProductType.SUBS

    companion object {
        fun from(details: ProductDetails): DateProductDetails {
            return DateProductDetails(
                TimeUtil.getTimeInSeconds(),
                details
            )
        }
    }
}
