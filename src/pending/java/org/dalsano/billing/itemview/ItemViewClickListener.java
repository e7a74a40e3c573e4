package org.dalsano.billing.itemview;

import android.view.View;

/// Routes an item view click to the handler chosen by {@code selector}.
public final class ItemViewClickListener implements View.OnClickListener { public final int selector; public final View.OnClickListener listener; public ItemViewClickListener(int n, View.OnClickListener onClickListener) { this.selector = n; this.listener = onClickListener; } @Override public final void onClick(View view) { switch (this.selector) { default: { SKUSubscriptionView.dispatchClick(this.listener, view); return; } case 0: } SKUInAppItemView.dispatchClick(this.listener, view); } }
