/*
 * Runs one of two DramaVideoPlayer routines on each global layout pass of the view tree, picked by
 * the kind given at construction.
 */
package org.dalsano.player.widget;

import android.view.ViewTreeObserver;

public final class DramaVideoPlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final DramaVideoPlayer player;
   public final int kind;

   public DramaVideoPlayerLayoutListener(DramaVideoPlayer player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void onGlobalLayout() {
      // Kind 0 calls hideRateUpAndPipMode; any other value calls refreshPipModeVisibility.
      switch(this.kind) {
         case 0:
            DramaVideoPlayer.hideRateUpAndPipMode(this.player);
            break;
         default:
            DramaVideoPlayer.refreshPipModeVisibility(this.player);
      }

   }
}
