package org.dalsano.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend forms of the billing client's callback calls that BillingClientLifecycle awaits
 * (the billing library served here, 5.1.0, has only the callback forms).
 */
class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?
)

/** queryProductDetailsAsync, resumed with the client's answer. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (cont.isActive) cont.resume(ProductDetailsResult(billingResult, productDetailsList))
        }
    }

/** consumeAsync, resumed with the client's answer. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { cont ->
        consumeAsync(params) { billingResult, purchaseToken ->
            if (cont.isActive) cont.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
