package org.dalsano.shortdrama.reader.audio;

import android.view.View;

/**
 * Shared click listener for the audio player screen, with the selector fixed at construction.
 */
public final class AudioPlayClickListener implements View.OnClickListener {
    public final int selector;
    public final AudioPlayActivity activity;

    public AudioPlayClickListener(AudioPlayActivity audioPlayActivity, int i) {
        this.selector = i;
        this.activity = audioPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 6 each map to one handler; 7 or any value outside 0 to 6 lands on l, so a
        // new button needs its own case.
        switch (selector) {
            case 0:
                AudioPlayActivity.s(this.activity, view);
                break;
            case 1:
                AudioPlayActivity.n(this.activity, view);
                break;
            case 2:
                AudioPlayActivity.q(this.activity, view);
                break;
            case 3:
                AudioPlayActivity.p(this.activity, view);
                break;
            case 4:
                AudioPlayActivity.o(this.activity, view);
                break;
            case 5:
                AudioPlayActivity.k(this.activity, view);
                break;
            case 6:
                AudioPlayActivity.r(this.activity, view);
                break;
            default:
                AudioPlayActivity.l(this.activity, view);
                break;
        }
    }
}
