/*
 * Routes clicks from eight player controls through one listener class: the id given at
 * construction selects a static WVPlayerActivity handler, covering speed, shelf, real listen,
 * next, previous, forward, rewind and play, each given the activity and clicked view.
 */
package org.dalsano.shortdrama.reader.ui;

import android.view.View;

public final class WVPlayerClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final WVPlayerActivity activity;

    public WVPlayerClickListener(WVPlayerActivity wVPlayerActivity, int i) {
        this.actionId = i;
        this.activity = wVPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                WVPlayerActivity.onSpeedClick(this.activity, view);
                return;
            case 1:
                WVPlayerActivity.onShelfClick(this.activity, view);
                return;
            case 2:
                WVPlayerActivity.onRealListenClick(this.activity, view);
                return;
            case 3:
                WVPlayerActivity.onNextClick(this.activity, view);
                return;
            case 4:
                WVPlayerActivity.onPrevClick(this.activity, view);
                return;
            case 5:
                WVPlayerActivity.onForwardClick(this.activity, view);
                return;
            case 6:
                WVPlayerActivity.onRewindClick(this.activity, view);
                return;
            // Ids 0 to 6 are matched one by one; 7 and any unmatched value, such as -1 or 8, reach
            // onPlayButtonClick.
            default:
                WVPlayerActivity.onPlayButtonClick(this.activity, view);
                return;
        }
    }
}
