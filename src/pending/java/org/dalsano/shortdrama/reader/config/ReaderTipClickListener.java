/*
 * Routes clicks in the reader tip configuration dialog to static ReaderTipConfigDialog methods.
 * The selector picks the method, and each method receives the dialog, its view binding and the
 * clicked view.
 */
package org.dalsano.shortdrama.reader.config;

import android.view.View;

import org.quavitix.app.databinding.LabReadingDialogTipConfigBinding;

public final class ReaderTipClickListener implements View.OnClickListener {
    public final int selector;
    public final LabReadingDialogTipConfigBinding binding;
    public final ReaderTipConfigDialog dialog;

    /**
     * The constructor takes the dialog before the binding; each handler call passes them in that
     * same order.
     */
    public ReaderTipClickListener(ReaderTipConfigDialog readerTipConfigDialog, LabReadingDialogTipConfigBinding labReadingDialogTipConfigBinding, int i) {
        this.selector = i;
        this.dialog = readerTipConfigDialog;
        this.binding = labReadingDialogTipConfigBinding;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 6 map in order to c, d, h, e, j, f and g; 7 or any other value goes to k.
        // Each case returns, so only one method runs.
        switch (selector) {
            case 0:
                ReaderTipConfigDialog.c(this.dialog, this.binding, view);
                return;
            case 1:
                ReaderTipConfigDialog.d(this.dialog, this.binding, view);
                return;
            case 2:
                ReaderTipConfigDialog.h(this.dialog, this.binding, view);
                return;
            case 3:
                ReaderTipConfigDialog.e(this.dialog, this.binding, view);
                return;
            case 4:
                ReaderTipConfigDialog.j(this.dialog, this.binding, view);
                return;
            case 5:
                ReaderTipConfigDialog.f(this.dialog, this.binding, view);
                return;
            case 6:
                ReaderTipConfigDialog.g(this.dialog, this.binding, view);
                return;
            default:
                ReaderTipConfigDialog.k(this.dialog, this.binding, view);
                return;
        }
    }
}
