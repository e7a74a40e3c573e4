package org.dalsano.billing;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

import org.dalsano.core.app.widget.dialog.TipDialogUtil;
import org.dalsano.player.DramaPlayerActivity;

/// Routes a dialog click with a callback to the handler chosen by {@code selector}.
public final class DialogCallbackClickListener implements View.OnClickListener { public final int selector; public final Dialog dialog; public final Function0 callback; public DialogCallbackClickListener(Function0 callback, Dialog dialog) { this.selector = 8; this.callback = callback; this.dialog = dialog; } public DialogCallbackClickListener(Dialog dialog, Function0 callback, int n) { this.selector = n; this.dialog = dialog; this.callback = callback; } @Override public final void onClick(View view) { switch (this.selector) { default: { DramaPlayerActivity.onRewardDialogClick(this.dialog, this.callback, view); return; } case 12: { DramaPlayerActivity.onRewardSuccessDialogClick(this.dialog, this.callback, view); return; } case 11: { TipDialogUtil.onGooglePlayUpdateClick(this.dialog, this.callback, view); return; } case 10: { TipDialogUtil.onFullRewardViewVideoClick(this.dialog, this.callback, view); return; } case 9: { TipDialogUtil.onFullRewardCloseClick(this.dialog, this.callback, view); return; } case 8: { TipDialogUtil.onDramaBriefCloseClick(this.dialog, this.callback, view); return; } case 7: { TipDialogUtil.onTopRewardDismissNullableClick(this.dialog, this.callback, view); return; } case 6: { TipDialogUtil.onTopRewardOkClick(this.dialog, this.callback, view); return; } case 5: { TipDialogUtil.onDismissAndInvoke(this.dialog, this.callback, view); return; } case 4: { TipDialogUtil.onRewardTipOkClick(this.dialog, this.callback, view); return; } case 3: { TipDialogUtil.onRewardTipCancelClick(this.dialog, this.callback, view); return; } case 2: { TipDialogUtil.onImageDialogCloseClick(this.dialog, this.callback, view); return; } case 1: { SubsMgrActivity.onInAppPayConfirm(this.dialog, this.callback, view); return; } case 0: } SubsMgrActivity.onSubsPayConfirm(this.dialog, this.callback, view); } }
