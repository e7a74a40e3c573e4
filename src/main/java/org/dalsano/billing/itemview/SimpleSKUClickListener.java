package org.dalsano.billing.itemview;

import android.view.View;

import kotlin.jvm.functions.Function3;

import org.dalsano.billing.DateProductDetails;
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo;

/// Routes a click on a simple SKU item to the handler chosen by {@code selector}.
public final class SimpleSKUClickListener implements View.OnClickListener { public final int selector; public final Function3 handler; public final DateProductDetails details; public final SimpleSKUInfo info; public final String skuId; public SimpleSKUClickListener(Function3 handler, DateProductDetails dateProductDetails, SimpleSKUInfo simpleSKUInfo, String skuId, int selector) { this.selector = selector; this.handler = handler; this.details = dateProductDetails; this.info = simpleSKUInfo; this.skuId = skuId; } @Override public final void onClick(View view) { switch (this.selector) { default: { SimpleSKUItemView.onMoreRightsClick(this.handler, this.details, this.info, this.skuId, view); return; } case 0: } SimpleSKUItemView.onGotoPayClick(this.handler, this.details, this.info, this.skuId, view); } }
