package org.dalsano.billing;

import android.view.View;

/// Routes a click on the subscription screen to the handler chosen by {@code selector}.
public final class SubsMgrClickListener implements View.OnClickListener { public final int selector; public final SubsMgrActivity activity; public SubsMgrClickListener(SubsMgrActivity subsMgrActivity, int n) { this.selector = n; this.activity = subsMgrActivity; } @Override public final void onClick(View view) { switch (this.selector) { default: { SubsMgrActivity.onBuyClick(this.activity, view); return; } case 3: { SubsMgrActivity.onBackClick(this.activity, view); return; } case 2: { SubsMgrActivity.onVipClick(this.activity, view); return; } case 1: { SubsMgrActivity.onFeedbackClick(this.activity, view); return; } case 0: } SubsMgrActivity.onPayPageClick(this.activity, view); } }
