/*
 * Click listener bound to one PlayerVolumeDialog. On click it calls the dialog's static primary or
 * secondary handler with the dialog and the clicked view, choosing by the variant set in the
 * constructor.
 */
package app.audio.dialog;

import android.view.View;

import org.dalsano.core.audio.player.PlayerVolumeDialog;

public final class PlayerVolumeClickListener implements View.OnClickListener {
    // selects which dialog handler runs on click
    public final int variant;
    public final PlayerVolumeDialog dialog;

    public PlayerVolumeClickListener(PlayerVolumeDialog playerVolumeDialog, int i) {
        this.variant = i;
        this.dialog = playerVolumeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks the primary handler; any other int, such as 1 or -1, goes to the secondary
        // one.
        switch (this.variant) {
            case 0:
                PlayerVolumeDialog.onPrimaryClick(this.dialog, view);
                return;
            default:
                PlayerVolumeDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
