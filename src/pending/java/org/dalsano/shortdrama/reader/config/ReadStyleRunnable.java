/*
 * Runs one of five static actions, chosen by the selector, with an untyped target. Selectors 0 to
 * 3 call ReadStyleDialog methods g, c, d and h, each with a read-book-style binding. Any other
 * value calls ReadAloudDialog$observeLiveBus$2.a with a ReadAloudDialog.
 */
package org.dalsano.shortdrama.reader.config;

import org.quavitix.app.databinding.LabReadingDialogReadBookStyleBinding;

public final class ReadStyleRunnable implements Runnable {
    public final int selector;
    public final Object target;

    /**
     * The target's type must match the selector, since the cast in run throws ClassCastException
     * otherwise.
     */
    public ReadStyleRunnable(Object target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ReadStyleDialog.g((LabReadingDialogReadBookStyleBinding) this.target);
                return;
            case 1:
                ReadStyleDialog.c((LabReadingDialogReadBookStyleBinding) this.target);
                return;
            case 2:
                ReadStyleDialog.d((LabReadingDialogReadBookStyleBinding) this.target);
                return;
            case 3:
                ReadStyleDialog.h((LabReadingDialogReadBookStyleBinding) this.target);
                return;
            default:
                ReadAloudDialog$observeLiveBus$2.a((ReadAloudDialog) this.target);
                return;
        }
    }
}
