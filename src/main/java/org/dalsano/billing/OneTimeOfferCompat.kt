package org.dalsano.billing

import com.android.billingclient.api.ProductDetails

/**
 * The one-time purchase offers of a product. Billing library 5.1 (the one served) knows a single
 * one-time offer per product, so the list holds that one, or is null when there is none.
 */
val ProductDetails.oneTimePurchaseOfferDetailsList: List<ProductDetails.OneTimePurchaseOfferDetails>?
    get() = oneTimePurchaseOfferDetails?.let { listOf(it) }
