package org.dalsano.billing;

import android.view.View;

/// Routes a click on the subscription screen to the handler chosen by {@code selector}.
public final class SubsMgrClickListener implements View.OnClickListener { public final int selector; public final SubsMgrActivity activity; public SubsMgrClickListener(SubsMgrActivity subsMgrActivity, int selector) { this.selector = selector; this.activity = subsMgrActivity; } @Override public final void onClick(View view) { switch (this.selector) { default: { this.activity.onBuyClick(view); return; } case 3: { this.activity.onBackClick(view); return; } case 2: { this.activity.onVipClick(view); return; } case 1: { this.activity.onFeedbackClick(view); return; } case 0: } this.activity.onPayPageClick(view); } }
