package org.dalsano.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/// Forwards a purchases query response to the lifecycle handler chosen by {@code selector}.
public final class PurchasesListener implements PurchasesResponseListener { public final int selector; public final BillingClientLifecycle lifecycle; public PurchasesListener(BillingClientLifecycle billingClientLifecycle, int selector) { this.selector = selector; this.lifecycle = billingClientLifecycle; } @Override public void onQueryPurchasesResponse(BillingResult billingResult, List list) { switch (selector) { default : { this.lifecycle.onInAppPurchasesResult(billingResult, list); return; } case 0: } this.lifecycle.onSubsPurchasesResult(billingResult, list); } }
