/*
 * Radio group listener that forwards each checked-change event, with the group and the new checked
 * id, to a static handler on either PlayerSpeedDialog or SegmentSectionTitleView, depending on the
 * variant.
 */
package app.audio.dialog;

import android.widget.RadioGroup;

import org.dalsano.quavitix.artmoze.cells.SegmentSectionTitleView;
import org.dalsano.core.audio.player.PlayerSpeedDialog;

public final class SpeedRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    // selects which handler runs and how target is cast
    public final int variant;
    /**
     * Typed Object so one class can serve both handlers. Variant 0 needs a PlayerSpeedDialog and
     * any other value needs a SegmentSectionTitleView, or the cast throws ClassCastException when
     * the selection changes.
     */
    public final Object target;

    public SpeedRadioCheckListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.variant) {
            case 0:
                PlayerSpeedDialog.onSpeedChecked((PlayerSpeedDialog) this.target, radioGroup, i);
                return;
            default:
                SegmentSectionTitleView.onSegmentChecked((SegmentSectionTitleView) this.target, radioGroup, i);
                return;
        }
    }
}
