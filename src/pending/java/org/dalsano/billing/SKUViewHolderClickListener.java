package org.dalsano.billing;

import android.view.View;

/// Routes a click on a SKU row to the handler chosen by {@code selector}.
public final class SKUViewHolderClickListener implements View.OnClickListener { public final int selector; public final SubsMgrActivity activity; public final SubsMgrActivity.SKUData skuData; public final SubsMgrActivity.SKUAdapter.ViewHolder holder; public SKUViewHolderClickListener(SubsMgrActivity subsMgrActivity, SubsMgrActivity.SKUData skuData, SubsMgrActivity.SKUAdapter.ViewHolder viewHolder, int n) { this.selector = n; this.activity = subsMgrActivity; this.skuData = skuData; this.holder = viewHolder; } @Override public final void onClick(View view) { switch (this.selector) { default: { SubsMgrActivity.SKUAdapter.ViewHolder.onCheckClick(this.activity, this.skuData, this.holder, view); return; } case 0: } SubsMgrActivity.SKUAdapter.ViewHolder.onItemClick(this.activity, this.skuData, this.holder, view); } }
