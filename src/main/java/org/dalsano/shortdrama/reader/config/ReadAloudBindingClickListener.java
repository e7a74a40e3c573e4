/*
 * Forwards clicks on the read-aloud dialog's speech reduce and add controls to one of two static
 * ReadAloudDialog handlers, chosen by the selector. The handler receives the stored binding, the
 * dialog and the clicked view together.
 */
package org.dalsano.shortdrama.reader.config;

import android.view.View;

import org.quavitix.app.databinding.LabReadingDialogReadAloudBinding;

public final class ReadAloudBindingClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * The dialog's generated view binding, kept so the handler can reach the dialog's widgets
     * directly.
     */
    public final LabReadingDialogReadAloudBinding binding;
    public final ReadAloudDialog dialog;

    public ReadAloudBindingClickListener(LabReadingDialogReadAloudBinding labReadingDialogReadAloudBinding, ReadAloudDialog readAloudDialog, int selector) {
        this.selector = selector;
        this.binding = labReadingDialogReadAloudBinding;
        this.dialog = readAloudDialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onSpeechReduceClick; every other value calls onSpeechAddClick.
        switch (selector) {
            case 0:
                ReadAloudDialog.onSpeechReduceClick(this.binding, this.dialog, view);
                break;
            default:
                ReadAloudDialog.onSpeechAddClick(this.binding, this.dialog, view);
                break;
        }
    }
}
