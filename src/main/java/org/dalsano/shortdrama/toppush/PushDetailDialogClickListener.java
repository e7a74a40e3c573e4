/*
 * Carries a push notice, activity and dialog into one click listener and, by the id passed at
 * construction, hands them with the clicked view to one of three PushDetailHelper methods that all
 * take the same argument order.
 */
package org.dalsano.shortdrama.toppush;

import android.app.Dialog;
import android.view.View;

import org.dalsano.core.app.LegdoBaseActivity;
import org.dalsano.core.app.PushNoti;

public final class PushDetailDialogClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int actionId;
    public final Dialog dialog;
    public final LegdoBaseActivity activity;
    public final PushNoti pushNoti;

    public PushDetailDialogClickListener(PushNoti pushNoti, LegdoBaseActivity legdoBaseActivity, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.pushNoti = pushNoti;
        this.activity = legdoBaseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PushDetailHelper.openPushNotiUriOnClick(this.pushNoti, this.activity, this.dialog, view);
                return;
            case 1:
                PushDetailHelper.openPushNotiUri(this.pushNoti, this.activity, this.dialog, view);
                return;
            // Id 2 and any other unmatched value, including negatives, reach openPushNotiUriOnTap.
            default:
                PushDetailHelper.openPushNotiUriOnTap(this.pushNoti, this.activity, this.dialog, view);
                return;
        }
    }
}
