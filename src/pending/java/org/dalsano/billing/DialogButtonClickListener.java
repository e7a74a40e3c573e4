package org.dalsano.billing;

import android.app.Dialog;
import android.view.View;

import org.dalsano.core.app.widget.dialog.TipDialogUtil;
import org.dalsano.core.share.ShareUI;
import org.dalsano.core.web.JSCore;
import org.dalsano.shortdrama.toppush.PushDetailHelper;
import org.dalsano.shortdrama.toppush.TopUIMsgHelper;
import org.dalsano.shortdrama.ui.info.InfoFragment;

/// Routes a dialog button click to the handler chosen by {@code selector}.
public final class DialogButtonClickListener implements View.OnClickListener { public final int selector; public final Dialog dialog; public DialogButtonClickListener(Dialog dialog, int n) { this.selector = n; this.dialog = dialog; } @Override public final void onClick(View view) { switch (this.selector) { default: { InfoFragment.onTokenDialogCancelClicked(this.dialog, view); return; } case 16: { TopUIMsgHelper.dismissDialog(this.dialog, view); return; } case 15: { PushDetailHelper.dismissPushDialogOnTap(this.dialog, view); return; } case 14: { PushDetailHelper.dismissPushDialogByClose(this.dialog, view); return; } case 13: { PushDetailHelper.dismissPushDialogOnClick(this.dialog, view); return; } case 12: { PushDetailHelper.dismissPushDialogOnPress(this.dialog, view); return; } case 11: { PushDetailHelper.dismissPushDialog(this.dialog, view); return; } case 10: { PushDetailHelper.dismissGroupPushDialog(this.dialog, view); return; } case 9: { JSCore.dismissDialogSafely(this.dialog, view); return; } case 8: { JSCore.dismissDialog(this.dialog, view); return; } case 7: { ShareUI.onCloseClick(this.dialog, view); return; } case 6: { TipDialogUtil.onDuijiangCloseClick(this.dialog, view); return; } case 5: { TipDialogUtil.onMobileTimeDismissClick(this.dialog, view); return; } case 4: { TipDialogUtil.onUpdateDismissClick(this.dialog, view); return; } case 3: { TipDialogUtil.onBookOffLineCloseClick(this.dialog, view); return; } case 2: { TipDialogUtil.onDismissClick(this.dialog, view); return; } case 1: { SubsMgrActivity.dismissInAppDialog(this.dialog, view); return; } case 0: } SubsMgrActivity.dismissSubsDialog(this.dialog, view); } }
