/*
 * Wraps a Play Billing response code in an inline value class and sorts it into categories through
 * boolean properties, so callers can branch on a result without comparing raw codes. The
 * categories overlap. ITEM_NOT_OWNED is both a terrible failure and a graceful one, and
 * FEATURE_NOT_SUPPORTED is also a terrible failure, so the order in which callers test these
 * properties decides the outcome.
 */
package org.dalsano.billing

import com.android.billingclient.api.BillingClient

@JvmInline
internal value class BillingResponse internal constructor(@BillingClient.BillingResponseCode val code: Int) {

    val isOk get() = code == BillingClient.BillingResponseCode.OK

    val isNonrecoverableError get() = code in setOf(
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR
    )

    /**这些错误，我们还可以修复*/
    val isRecoverableError get() = code in setOf(
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    )

    val isTerribleFailure get() = code in setOf(
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
        BillingClient.BillingResponseCode.USER_CANCELED
    )

    val isFeatureNotSupportedFailure get() =
        code == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED

    val canFailGracefully
        get() = code in setOf(
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        )

    val itemNotOwned get() = code == BillingClient.BillingResponseCode.ITEM_NOT_OWNED
}
