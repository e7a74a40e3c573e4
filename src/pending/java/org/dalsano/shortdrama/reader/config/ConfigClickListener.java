/*
 * Routes clicks to AutoReadDialog, ChineseConverter or ReaderTipConfigDialog by selector. The
 * selector also decides how the untyped target is cast: 0, 1 and anything else each need the
 * matching class. Otherwise the click throws ClassCastException.
 */
package org.dalsano.shortdrama.reader.config;

import android.view.View;

public final class ConfigClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public ConfigClickListener(Object target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AutoReadDialog.c((AutoReadDialog) this.target, view);
                return;
            case 1:
                ChineseConverter.a((ChineseConverter) this.target, view);
                return;
            default:
                ReaderTipConfigDialog.b((ReaderTipConfigDialog) this.target, view);
                return;
        }
    }
}
