/*
 * Relays radio group selection changes to one of two dialogs along with the group and the checked
 * id. Because target is untyped, the selector also fixes its type.
 */
package org.dalsano.shortdrama.reader.config;

import android.widget.RadioGroup;

import org.quavitix.app.databinding.LabReadingDialogTipConfigBinding;

public final class ConfigCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int selector;
    public final Object target;

    public ConfigCheckedListener(Object target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // With selector 0 the target must be an AutoReadDialog; any other value needs a
        // LabReadingDialogTipConfigBinding. A mismatch throws ClassCastException on the first
        // change, not at construction.
        switch (selector) {
            case 0:
                AutoReadDialog.b((AutoReadDialog) this.target, radioGroup, i);
                break;
            default:
                ReaderTipConfigDialog.i((LabReadingDialogTipConfigBinding) this.target, radioGroup, i);
                break;
        }
    }
}
