/*
 * Pairs a Play Billing subscription offer with an integer index.
 */
package org.dalsano.billing

import com.android.billingclient.api.ProductDetails

data class OfferDetailsExt(
    var index: Int, var offerDetails: ProductDetails.SubscriptionOfferDetails
)
