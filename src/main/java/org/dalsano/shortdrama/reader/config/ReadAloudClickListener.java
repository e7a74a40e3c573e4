/*
 * Dispatches clicks from the read-aloud dialog's buttons to static handlers on ReadAloudDialog,
 * passing the dialog and the clicked view unchanged. The selector is fixed at construction, so the
 * values given by whoever creates these listeners must match the case order below.
 */
package org.dalsano.shortdrama.reader.config;

import android.view.View;

public final class ReadAloudClickListener implements View.OnClickListener {
    /**
     * Chooses the handler; a value outside 0 to 5 still runs a handler, onToBackstageClick, rather
     * than failing.
     */
    public final int selector;
    public final ReadAloudDialog dialog;

    public ReadAloudClickListener(ReadAloudDialog readAloudDialog, int selector) {
        this.selector = selector;
        this.dialog = readAloudDialog;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 5 each name a handler; any other selector reaches onToBackstageClick.
        switch (selector) {
            case 0:
                ReadAloudDialog.onPlayPauseClick(this.dialog, view);
                break;
            case 1:
                ReadAloudDialog.onPrevClick(this.dialog, view);
                break;
            case 2:
                ReadAloudDialog.onNextClick(this.dialog, view);
                break;
            case 3:
                ReadAloudDialog.onStopClick(this.dialog, view);
                break;
            case 4:
                ReadAloudDialog.onChapterListClick(this.dialog, view);
                break;
            case 5:
                ReadAloudDialog.onSettingClick(this.dialog, view);
                break;
            default:
                ReadAloudDialog.onToBackstageClick(this.dialog, view);
                break;
        }
    }
}
