/*
 * A click listener for the video context dialog that acts on one UNovel, either deleting it or
 * clearing its cache, with the choice fixed by which constructor built it.
 */
package org.dalsano.shortdrama.ui.home;

import android.view.View;

import org.dalsano.shortdrama.dbv1.UNovel;

public final class VideoContextClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final UNovel novel;
    public final VideoContextDialog dialog;

    /**
     * Sets caseIndex to 0, so clicks delete the book; the novel-first parameter order is what sets
     * this overload apart.
     */
    public VideoContextClickListener(UNovel novel, VideoContextDialog dialog) {
        caseIndex = 0;
        this.novel = novel;
        this.dialog = dialog;
    }

    // Argument order selects the second handler.
    public VideoContextClickListener(VideoContextDialog dialog, UNovel novel) {
        this.caseIndex = 1;
        this.dialog = dialog;
        this.novel = novel;
    }

    @Override
    public final void onClick(View v) {
        // Both branches pass the same novel and dialog, so this switch is the only behavioural
        // difference between the two constructors.
        switch (caseIndex) {
            case 0:
                VideoContextDialog.onDeleteBookClick(novel, dialog, v);
                return;
            default:
                VideoContextDialog.onClearCacheClick(novel, dialog, v);
                return;
        }
    }

}
