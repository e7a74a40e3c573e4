/*
 * Routes a click from one of the audio player's buttons to a static handler on AudioPlayActivity.
 * Each button gets its own instance, built with a fixed integer, so one class serves every button.
 * Each click hands the stored activity and the clicked view to the chosen handler.
 */
package org.dalsano.shortdrama.reader.audio;

import android.view.View;

public final class AudioPlayClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click to pick the handler.
     */
    public final int selector;
    /**
     * Passed as the first argument to every handler, so the static methods can act on this
     * activity.
     */
    public final AudioPlayActivity activity;

    public AudioPlayClickListener(AudioPlayActivity audioPlayActivity, int selector) {
        this.selector = selector;
        this.activity = audioPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 6 each map to one handler; 7 or any value outside 0 to 6 lands on onBackClick, so a
        // new button needs its own case.
        switch (selector) {
            case 0:
                AudioPlayActivity.onPlayStopClick(this.activity, view);
                break;
            case 1:
                AudioPlayActivity.onSkipPreviousClick(this.activity, view);
                break;
            case 2:
                AudioPlayActivity.onSkipNextClick(this.activity, view);
                break;
            case 3:
                AudioPlayActivity.onFastRewindClick(this.activity, view);
                break;
            case 4:
                AudioPlayActivity.onFastForwardClick(this.activity, view);
                break;
            case 5:
                AudioPlayActivity.onSpeedClick(this.activity, view);
                break;
            case 6:
                AudioPlayActivity.onChapterClick(this.activity, view);
                break;
            default:
                AudioPlayActivity.onBackClick(this.activity, view);
                break;
        }
    }
}
