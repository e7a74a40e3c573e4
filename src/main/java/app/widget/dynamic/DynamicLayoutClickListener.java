/*
 * Click listener bound to one DynamicFrameLayout. On each click it forwards that layout and the
 * clicked view to one of two static DynamicFrameLayout handlers, picked by the variant fixed at
 * construction.
 */
package app.widget.dynamic;

import android.view.View;

import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class DynamicLayoutClickListener implements View.OnClickListener {
    // selects which layout handler runs on click
    public final int variant;
    public final DynamicFrameLayout layout;

    public DynamicLayoutClickListener(DynamicFrameLayout layout, int variant) {
        this.variant = variant;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only variant 0 reaches the primary handler. Every other value, such as 1 or -1, falls to
        // the secondary one, so no variant is ever ignored.
        switch (this.variant) {
            case 0:
                DynamicFrameLayout.onPrimaryClick(this.layout, view);
                return;
            default:
                DynamicFrameLayout.onSecondaryClick(this.layout, view);
                return;
        }
    }
}
