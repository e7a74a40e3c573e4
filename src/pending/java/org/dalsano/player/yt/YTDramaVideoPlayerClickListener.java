/*
 * Click listener for a YTDramaVideoPlayer that forwards each click, with the player and view, to
 * one of five static handlers picked by the kind set at construction.
 */
package org.dalsano.player.yt;

import android.view.View;

public final class YTDramaVideoPlayerClickListener implements View.OnClickListener {
   public final YTDramaVideoPlayer player;
   public final int kind;

   public YTDramaVideoPlayerClickListener(YTDramaVideoPlayer player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 to 3 go to onFollowClick, onDramaInfoClick, onLockScreenClick and
      // onOrientationClick; any other value goes to onShareClick on YTDramaVideoPlayer$listener$1.
      switch(this.kind) {
         case 0:
            YTDramaVideoPlayer.onFollowClick(this.player, view);
            break;
         case 1:
            YTDramaVideoPlayer.onDramaInfoClick(this.player, view);
            break;
         case 2:
            YTDramaVideoPlayer.onLockScreenClick(this.player, view);
            break;
         case 3:
            YTDramaVideoPlayer.onOrientationClick(this.player, view);
            break;
         default:
            YTDramaVideoPlayer$listener$1.onShareClick(this.player, view);
      }

   }
}
