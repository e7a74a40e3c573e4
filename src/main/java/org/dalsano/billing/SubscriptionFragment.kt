package org.dalsano.billing

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase

/**
 * DataBinding adapters that merge purchases into the subscription list adapters.
 */
@BindingAdapter("updateOfflineSubsState")
public fun RecyclerView.updateOfflineSubsState(purchases: List<Purchase>?) {
    val adapter = adapter
    // Null purchases or a different adapter type leave the list unchanged rather than failing.
    if (purchases != null && adapter is SubscriptionSettingsFragment.SubscriptionAdapter) adapter.mergePurchases(purchases)
}

@BindingAdapter("updateSubsState")
public fun RecyclerView.updateSubsState(purchases: List<Purchase>?) {
    val adapter = adapter
    // The type check keeps the settings and main subscription lists from receiving each other's
    // updates.
    if (purchases != null && adapter is SubscriptionFragment.SubscriptionAdapter) adapter.mergePurchases(purchases)
}
