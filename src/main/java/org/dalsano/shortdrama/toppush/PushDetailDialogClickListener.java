package org.dalsano.shortdrama.toppush;

import android.app.Dialog;
import android.view.View;

import org.dalsano.core.app.LegdoBaseActivity;
import org.dalsano.core.app.PushNoti;

/**
 * Three push-detail actions share one listener; each receives the same notification, activity and
 * dialog, differing only in which helper method is called.
 */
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
                PushNoti pushNoti = this.pushNoti;
                LegdoBaseActivity legdoBaseActivity = this.activity;
                Dialog dialog = this.dialog;
                PushDetailHelper.openPushNotiUriOnClick(pushNoti, legdoBaseActivity, dialog, view);
                return;
            case 1:
                PushNoti pushNoti2 = this.pushNoti;
                LegdoBaseActivity legdoBaseActivity2 = this.activity;
                Dialog dialog2 = this.dialog;
                PushDetailHelper.openPushNotiUri(pushNoti2, legdoBaseActivity2, dialog2, view);
                return;
            // Ids other than 0 and 1 fall to openPushNotiUriOnTap.
            default:
                PushNoti pushNoti3 = this.pushNoti;
                LegdoBaseActivity legdoBaseActivity3 = this.activity;
                Dialog dialog3 = this.dialog;
                PushDetailHelper.openPushNotiUriOnTap(pushNoti3, legdoBaseActivity3, dialog3, view);
                return;
        }
    }
}
