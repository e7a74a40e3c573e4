package org.dalsano.shortdrama.reader.config;

import android.view.View;

/**
 * Click listener for the speech-engine dialog buttons.
 */
public final class SpeakEngineClickListener implements View.OnClickListener {
    public final int selector;
    public final SpeakEngineDialog dialog;

    public SpeakEngineClickListener(SpeakEngineDialog speakEngineDialog, int i) {
        this.selector = i;
        this.dialog = speakEngineDialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 maps to b and 1 to c; any other value maps to d.
        switch (selector) {
            case 0:
                SpeakEngineDialog.b(this.dialog, view);
                return;
            case 1:
                SpeakEngineDialog.c(this.dialog, view);
                return;
            default:
                SpeakEngineDialog.d(this.dialog, view);
                return;
        }
    }
}
