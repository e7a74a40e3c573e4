/*
 * Turns Play Billing product details into BillingFlowParams and hands them to the UI through
 * buyEvent, rather than launching the purchase flow itself. Purchases and product details come
 * from the application's billing lifecycle object and are read once at construction. For
 * subscriptions, offers are optionally filtered by tag and the cheapest pricing phase picks the
 * offer token. An upgrade or downgrade also names the last known purchase token to replace. Every
 * builder tags the flow with the current user ID as both account and profile ID, and runCatching
 * swallows builder failures, so no event is posted when one occurs.
 */
package org.dalsano.billing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.app.core.androidxlazyload.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import org.dalsano.core.app.AccountManagerService
import org.dalsano.drama.raldeRexApp

class BillingCenterViewModel(application: Application) : BaseViewModel(application) {
    val purchases: StateFlow<List<Purchase>>

    val productsWithProductDetails: MutableLiveData<Map<String, ProductDetails>>

    val buyEvent = SingleLiveEvent<BillingFlowParams>()

    val openPlayStoreSubscriptionsEvent = SingleLiveEvent<String>()
    companion object {
        val TAG = "SubsCenterViewModel"
    }

    init {
        // The application must be an raldeRexApp, or this cast throws.
        val app = application as raldeRexApp
        // Both fields refer to the billing lifecycle's own streams, read once here; the !! throws
        // if billingClientLifecycle is still null when this view model is created.
        purchases = app.billingClientLifecycle!!.subPurchases
        productsWithProductDetails =
            app.billingClientLifecycle!!.subscriptionWithProductDetails
    }


    /**
     * Calculate the lowest priced offer available.
     */
    private fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>): String {
        // Scans every pricing phase of every offer and keeps the offer owning the single cheapest
        // phase; phases are not summed. Example: offer A with phases of 0 and 9990000 micros and
        // offer B with 4990000 gives A, because its 0 phase beats all others. Ties keep the first
        // offer seen because the test is strict, and an empty list returns the empty string.
        var currentToken = ""
        var priceTotal = Int.MAX_VALUE
        if (offerDetails.isNotEmpty()) {
            offerDetails.forEach { offer ->
                offer.pricingPhases.pricingPhaseList.forEach { pricePhase ->
                    if (pricePhase.priceAmountMicros < priceTotal) {
                        priceTotal = pricePhase.priceAmountMicros.toInt()
                        currentToken = offer.offerToken
                    }
                }
            }
        }
        return currentToken
    }

    /**
     * Returns the offers that carry the given tag.
     */
    private fun retrieveEligibleOffers(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
        tag: String
    ): MutableList<ProductDetails.SubscriptionOfferDetails> {
        // Keeps offers in their original order; the result is empty, not null, when no offer
        // carries the tag, which later yields an empty offer token that is still posted.
        val updatedOfferDetails = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        offerDetails.forEach { offerDetail ->
            if (offerDetail.offerTags.contains(tag)) {
                updatedOfferDetails.add(offerDetail)
            }
        }
        return updatedOfferDetails
    }

    /**
     * BillingFlowParams to enable subscription upgrade/downgrade.
     */
    private fun upDowngradeBillingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String,
        purchaseToken: String

    ): BillingFlowParams {

        // Same params as billingFlowParamsBuilder plus SubscriptionUpdateParams naming the
        // purchase being replaced; the replacement mode value 5 is passed through as is.
        return BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(AccountManagerService.currentUserID)
            .setObfuscatedProfileId(AccountManagerService.currentUserID)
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
                    .setOldPurchaseToken(purchaseToken)
                    .setReplaceProrationMode(5)
                    .build()
            )
            .build()
    }

    fun buyInApp(skuDetails: ProductDetails) {
        // One-time product flow, so no offer token is set. Any exception from the builders is
        // caught and discarded, and then nothing is posted.
        runCatching {
            val flowParam = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(AccountManagerService.currentUserID)
                .setObfuscatedProfileId(AccountManagerService.currentUserID)
                .setIsOfferPersonalized(true)
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetails)
                            .build(),
                    )
                )
                .build()
            buyEvent.postValue(flowParam)
        }
    }

    private fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams {
        // Plain new-subscription params; the offer token selects which offer of the product is
        // bought.
        return BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(AccountManagerService.currentUserID)
            .setObfuscatedProfileId(AccountManagerService.currentUserID)
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
    }

    /**
     * @param upDowngrade 判断是否处于升级状态
     */
    fun buySubscriptionPlans(
        tag: String?,
        productDetails: ProductDetails,
        upDowngrade: Boolean
    ) {
        // subscriptionOfferDetails is null for products with no subscription offers; the token
        // then stays null and nothing is posted.
        var eligibleOffers =
            productDetails!!.subscriptionOfferDetails
        // When a tag is given, keep only the offers carrying it.
        if (eligibleOffers != null && !tag.isNullOrBlank()) {
            // Example: tag "intro" with offers tagged [intro], [] and [intro, promo] keeps the
            // first and third before pricing; a null or blank tag leaves every offer eligible.
            eligibleOffers = retrieveEligibleOffers(
                offerDetails = eligibleOffers,
                tag = tag
            )
        }

        var offerToken: String? = null
        if (eligibleOffers != null) {
            offerToken = leastPricedOfferToken(eligibleOffers)
        }


        if (upDowngrade) {
            // The token of the last purchase is the one being replaced.
            var purchaseToken = ""
            // Overwrites on each purchase, so the list order decides which token is used; with no
            // current purchases the token stays empty and is still sent.
            purchases.value.forEach { purchase ->
                purchaseToken = purchase.purchaseToken
            }


            // offerToken is null only when there were no offer details; the chain then stops and
            // no event is posted, and builder exceptions are swallowed the same way.
            runCatching {
                offerToken?.let {
                    upDowngradeBillingFlowParamsBuilder(
                        productDetails = productDetails,
                        offerToken = offerToken,
                        purchaseToken = purchaseToken
                    )

                }?.let { buyEvent.postValue(it) }
            }
        } else {
            runCatching {
                offerToken?.let {
                    billingFlowParamsBuilder(productDetails = productDetails, offerToken = offerToken)
                }?.let {
                    buyEvent.postValue(it)
                }
            }
        }
    }


    fun hasSubscriptionItem(productionId: String): Boolean {
        val foundItem = purchases.value.firstOrNull {
            it.products.contains(productionId)
        }
        return foundItem == null
    }

    fun openPlayStoreSubscriptions(subsProductId: String?) {
        // A null or blank id is sent as an event with no payload through call(); otherwise the id
        // itself is posted.
        if (subsProductId.isNullOrBlank()) {
            openPlayStoreSubscriptionsEvent.call()
        } else {
            openPlayStoreSubscriptionsEvent.postValue(subsProductId)
        }
    }

    /**
     * Behaves the same as passing a null or blank id to the other overload.
     */
    fun openPlayStoreSubscriptions(){
        openPlayStoreSubscriptionsEvent.call()
    }
}
