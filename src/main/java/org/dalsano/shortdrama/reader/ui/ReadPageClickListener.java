/*
 * Dispatches clicks for three reader page widgets from one class, with the id chosen at
 * construction selecting the handler.
 */
package org.dalsano.shortdrama.reader.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ReadPageClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    /**
     * Held as Object because its type depends on the id: a Function1 for 0, a ReadMidPage for 1
     * and a TextActionMenu otherwise; a mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ReadPageClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ReadMenuTitleBar.onTitleBarClick((Function1) this.target, view);
                return;
            case 1:
                ReadMidPage.onMidPageClick((ReadMidPage) this.target, view);
                return;
            default:
                TextActionMenu.onTextActionClick((TextActionMenu) this.target, view);
                return;
        }
    }
}
