/*
 * Forwards a click to one of three zoom-choice methods on a PlayerZoomSettingsDialog, chosen by
 * the kind fixed at construction.
 */
package org.dalsano.player.widget;

import android.view.View;

public final class PlayerZoomSettingsDialogClickListener implements View.OnClickListener {
   public final PlayerZoomSettingsDialog dialog;
   public final int kind;

   public PlayerZoomSettingsDialogClickListener(PlayerZoomSettingsDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 goes to onZoomDefaultSelected and 1 to onZoomStretchSelected; any other value, not
      // just 2, goes to onZoomCropSelected.
      switch(this.kind) {
         case 0:
            this.dialog.onZoomDefaultSelected(view);
            break;
         case 1:
            this.dialog.onZoomStretchSelected(view);
            break;
         default:
            this.dialog.onZoomCropSelected(view);
      }

   }
}
