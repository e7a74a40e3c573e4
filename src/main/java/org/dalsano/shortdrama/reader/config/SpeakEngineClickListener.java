/*
 * Dispatches clicks in the speech engine dialog to one of three static SpeakEngineDialog handlers,
 * passing the dialog and the clicked view. Each case returns straight away, so exactly one handler
 * runs per click.
 */
package org.dalsano.shortdrama.reader.config;

import android.view.View;

public final class SpeakEngineClickListener implements View.OnClickListener {
    public final int selector;
    public final SpeakEngineDialog dialog;

    public SpeakEngineClickListener(SpeakEngineDialog speakEngineDialog, int selector) {
        this.selector = selector;
        this.dialog = speakEngineDialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 maps to onCancelClick and 1 to onOkClick; any other value maps to onDefaultEngineClick.
        switch (selector) {
            case 0:
                SpeakEngineDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                SpeakEngineDialog.onOkClick(this.dialog, view);
                return;
            default:
                SpeakEngineDialog.onDefaultEngineClick(this.dialog, view);
                return;
        }
    }
}
