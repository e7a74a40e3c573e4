package org.dalsano.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/// Forwards a product details response to the lifecycle handler chosen by {@code selector}.
public final class ProductDetailsListener implements ProductDetailsResponseListener { public final int selector; public final List skuList; public final BillingClientLifecycle lifecycle; public ProductDetailsListener(List list, BillingClientLifecycle billingClientLifecycle, int selector) { this.selector = selector; this.skuList = list; this.lifecycle = billingClientLifecycle; } @Override public void onProductDetailsResponse(BillingResult billingResult, List list) { switch (selector) { default : { this.lifecycle.onInAppProductDetailsResult(billingResult, list); return; } case 0: } this.lifecycle.onSubsProductDetailsResult(billingResult, list); } }
