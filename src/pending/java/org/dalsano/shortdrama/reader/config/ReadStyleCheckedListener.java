/*
 * Forwards radio group changes in the read style dialog to a static ReadStyleDialog method: b for
 * selector 0, e for any other value. The dialog, the group and the checked id are passed
 * unchanged.
 */
package org.dalsano.shortdrama.reader.config;

import android.widget.RadioGroup;

public final class ReadStyleCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int selector;
    public final ReadStyleDialog dialog;

    public ReadStyleCheckedListener(ReadStyleDialog readStyleDialog, int i) {
        this.selector = i;
        this.dialog = readStyleDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (selector) {
            case 0:
                ReadStyleDialog.b(this.dialog, radioGroup, i);
                break;
            default:
                ReadStyleDialog.e(this.dialog, radioGroup, i);
                break;
        }
    }
}
