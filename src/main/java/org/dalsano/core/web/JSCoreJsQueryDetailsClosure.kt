/*
 * Looks up billing details for one product and builds a map with success, msg and data. It
 * serializes the map with Gson and passes it to the page through JsProductDetailsCall on the UI
 * thread. Failures are written into the shared errorMsg reference, and success is true only when
 * that reference is null or empty.
 */
package org.dalsano.core.web

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

import org.quavitix.app.R
import org.dalsano.billing.availableLeastPriceOffer
import org.dalsano.billing.inAppPriceInfo
import org.dalsano.billing.infoList
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.raldeRexApp

internal class JSCoreJsQueryDetailsClosure(
    private val errorMsg: AtomicReference<String?>,
    private val sku: String,
    private val isInApp: Boolean,
    private val planId: String,
    private val tag: String,
    private val core: JSCore,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        var productDetails: List<ProductDetails>? = null
        try {
            // If the billing lifecycle or its result is null, productDetails stays null and data
            // is empty without any error being set.
            raldeRexApp.INSTANCE().billingClientLifecycle?.queryProductDetails(
                listOf(sku),
                isInApp,
            )?.let { pair ->
                if (pair.first == BillingClient.BillingResponseCode.OK) {
                    @Suppress("UNCHECKED_CAST")
                    productDetails = pair.second as? List<ProductDetails>
                } else {
                    // On a non-OK response code, the second element's string form becomes the
                    // message shown to the page.
                    errorMsg.set(pair.second.toString())
                }
            }
        } catch (t: Throwable) {
            // Any thrown error replaces the message with a generic resource string, overwriting a
            // code-based one.
            errorMsg.set(appStr(R.string.get_sku_details_failed))
        }

        // In-app items carry isSubs "0" and price info. Subscriptions carry "1" and the offer
        // durations for planId and tag, or an empty list.
        val productList: List<Map<String, Any>> =
            (productDetails ?: arrayListOf()).map { pd ->
                if (isInApp)
                    mapOf(
                        "isSubs" to "0",
                        "sku" to pd.productId,
                        "priceInfo" to (pd.inAppPriceInfo() ?: emptyMap<String, Any>()),

                        )
                else
                    mapOf(
                        "isSubs" to "1",
                        "sku" to pd.productId,
                        "durations" to (pd.availableLeastPriceOffer(planId, tag)?.offerDetails?.infoList()
                            ?: arrayListOf()),
                    )
            }

        val json = mapOf(
            "success" to errorMsg.get().isNullOrEmpty(),
            "msg" to (errorMsg.get() ?: ""),
            "data" to productList
        )

        // The Result fails only if serialization or posting throws. Billing errors still return
        // success and are reported inside the JSON.
        return runCatching<Unit> {
            val str = Gson().toJson(json)
            runOnUI(JsProductDetailsCall(core, str))
        }
    }
}
