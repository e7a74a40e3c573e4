/*
 * Click listener tied to one row position of a UDramaEpisodeContentPageAdapter; it forwards the
 * click and that position to an adapter handler chosen by kind.
 */
package org.dalsano.player.widget;

import android.view.View;

public final class UDramaEpisodeContentPageClickListener implements View.OnClickListener {
   public final int kind;
   public final UDramaEpisodeContentPageAdapter adapter;
   /**
    * Fixed when the listener is created, so a click always reports the position given at
    * construction.
    */
   public final int position;

   public UDramaEpisodeContentPageClickListener(UDramaEpisodeContentPageAdapter adapter, int position, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      // Kind 0 goes to onSerialRewardsClick; every other value goes to onEpisodeItemClick.
      switch (kind) {
         case 0:
            UDramaEpisodeContentPageAdapter.onSerialRewardsClick(adapter, position, v);
            break;
         default:
            UDramaEpisodeContentPageAdapter.onEpisodeItemClick(adapter, position, v);
            break;
      }
   }
}
