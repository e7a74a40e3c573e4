/*
 * Routes a view click to one of the player's static click handlers, chosen by the integer kind
 * fixed at construction, so one listener class can serve several buttons of a DramaVideoPlayer.
 */
package org.dalsano.player.widget;

import android.view.View;

public final class DramaVideoPlayerClickListener implements View.OnClickListener {
   public final DramaVideoPlayer player;
   /**
    * Selects the handler in onClick: values 0 to 7 each map to a named handler, and any other
    * value, including negatives, falls through to onCcSettingsClick.
    */
   public final int kind;

   public DramaVideoPlayerClickListener(DramaVideoPlayer player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void onClick(View view) {
      // The player and the clicked view are passed on unchanged to whichever handler runs.
      switch(this.kind) {
         case 0:
            DramaVideoPlayer.onDramaInfoClick(this.player, view);
            break;
         case 1:
            DramaVideoPlayer.onUnlockTicketsClick(this.player, view);
            break;
         case 2:
            DramaVideoPlayer.onReportErrorClick(this.player, view);
            break;
         case 3:
            DramaVideoPlayer.onFollowClick(this.player, view);
            break;
         case 4:
            DramaVideoPlayer.onShareClick(this.player, view);
            break;
         case 5:
            DramaVideoPlayer.onDramaBriefClick(this.player, view);
            break;
         case 6:
            DramaVideoPlayer.onRateUpClick(this.player, view);
            break;
         case 7:
            DramaVideoPlayer.toggleZoomDialog(this.player, view);
            break;
         default:
            DramaVideoPlayer.onCcSettingsClick(this.player, view);
      }

   }
}
