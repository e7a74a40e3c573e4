/*
 * A radio button whose checked state changes only through toggle(), because every setChecked call
 * is dropped.
 */
package org.dalsano.core.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 自定义RadioButton.
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(@NonNull Context context) {
        super(context);
    }

    public CustomRadioButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a call with fromSuper false reaches the real setChecked; with true, the call does
     * nothing.
     */
    public void setCheckedInternal(boolean checked, boolean fromSuper) {
        if (!fromSuper) {
            super.setChecked(checked);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Passing true means outside setChecked calls leave the checked state unchanged.
        setCheckedInternal(checked, true);
    }

    @Override
    public void toggle() {
        boolean checked = isChecked();
        // Flips the state both ways, so a checked button becomes unchecked as well as the reverse.
        setCheckedInternal(!checked, false);
    }
}
