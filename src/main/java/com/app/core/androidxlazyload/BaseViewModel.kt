/*
 * Builds Google Play Billing launch parameters for subscription purchases and gives subclasses
 * coroutine helpers. buildSubscriptionPlansFlowParams looks in the app's subscription purchase
 * list for a token held for the same product, then picks one of two private builders. Both
 * builders start from BillingUtil.newBillingFlowParamsBuilder with the order data and uid, mark
 * the offer as personalized and pass one product and offer pair. Only the second builder adds
 * subscription update params. execute and submit wrap suspend blocks in Coroutine.async, running
 * on viewModelScope and Dispatchers.IO unless told otherwise.
 */
package com.app.core.androidxlazyload

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

import org.dalsano.billing.BillingUtil
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.shortdrama.raldeRexApp

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Resolved on first access to the Application instance, so holding it does not keep any
     * Activity alive.
     */
    val context: Context by lazy {
        getApplication<Application>()
    }
    
    /**
     * Used when no earlier purchase token applies, so Play treats the flow as a fresh
     * subscription.
     */
    private fun billingFlowParamsBuilder(
        orderData: String,
        uid: String,
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams {
        return BillingUtil.newBillingFlowParamsBuilder(orderData, uid)
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            ).build()
    }
    
    /**
     * Same product list as billingFlowParamsBuilder, plus update params so Play replaces the
     * purchase that tokenId names.
     */
    private fun upDowngradeBillingFlowParamsBuilder(
        orderData: String,
        uid: String,
        productDetails: ProductDetails,
        offerToken: String,
        tokenId: String
    ): BillingFlowParams {
        return BillingUtil.newBillingFlowParamsBuilder(orderData, uid)
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(tokenId) // 之前购买的商品Token，用做升级才做的信息传递
                    .setReplaceProrationMode(5) // 升级生效方式设置
                    .build()
            ).build()
    }

    /**
     * Any null along the lookup chain gives a null token and so a new purchase, for example no
     * billing lifecycle or no LiveData value yet.
     */
    fun buildSubscriptionPlansFlowParams(
        order: String,
        uid: String,
        productDetails: ProductDetails,
        offerTokenDetails: ProductDetails.SubscriptionOfferDetails,
        isCurrencySubscription: Boolean,
        productId: String?
    ): BillingFlowParams {
        // 根据商品Id查找原订购的购买Token
        val purchaseToken =  raldeRexApp.INSTANCE.billingClientLifecycle
            ?.subPurchasesLivdData
            ?.value
            ?.firstOrNull {
                // Only each purchase's first product is compared. A null productId therefore
                // matches only a purchase whose product list is empty.
                it.products.firstOrNull() == productId
            }
            ?.purchaseToken

        // Both conditions are needed. A found token with isCurrencySubscription false still leads
        // to a new-purchase flow, and so does an empty token string.
        return if (!purchaseToken.isNullOrEmpty() && isCurrencySubscription) {
            // 升级/降级
            upDowngradeBillingFlowParamsBuilder(
                order,
                uid,
                productDetails,
                offerTokenDetails.offerToken,
                purchaseToken
            )
        } else {
            // 新订单
            billingFlowParamsBuilder(
                order, uid,
                productDetails,
                offerTokenDetails.offerToken
            )
        }
    }

    /**
     * Returns the Coroutine wrapper from Coroutine.async, with the block's result type T passed
     * through.
     */
    fun <T> execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ) = Coroutine.async(scope, context) { block() }

    fun <R> submit(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Deferred<R>
    ): Coroutine<R> {
        // Awaiting the inner Deferred inside the outer coroutine lets callers receive R directly
        // rather than a nested Deferred.
        return Coroutine.async(scope, context) { block().await() }
    }

}
