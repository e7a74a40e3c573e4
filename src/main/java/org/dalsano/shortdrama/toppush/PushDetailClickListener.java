/*
 * Wraps two push-detail click actions in one listener whose id is fixed by which constructor runs,
 * not by an argument. Both actions hand the same dialog, push detail and activity, plus the
 * clicked view, to a static PushDetailHelper method.
 */
package org.dalsano.shortdrama.toppush;

import android.app.Dialog;
import android.view.View;

import org.dalsano.core.app.LegdoBaseActivity;
import org.dalsano.shortdrama.dbv1.PushDataDetail;

public final class PushDetailClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to; set by the constructor used
    public final int actionId;
    public final Dialog dialog;
    public final PushDataDetail detail;
    public final LegdoBaseActivity activity;

    /**
     * Dialog-first argument order selects id 1, which routes clicks to handlePushDetailClick.
     */
    public PushDetailClickListener(Dialog dialog, PushDataDetail pushDataDetail, LegdoBaseActivity legdoBaseActivity) {
        this.actionId = 1;
        this.dialog = dialog;
        this.detail = pushDataDetail;
        this.activity = legdoBaseActivity;
    }

    /**
     * Detail-first argument order selects id 0, routing clicks to handlePushDetailTap, so swapping
     * the argument order changes which handler runs.
     */
    public PushDetailClickListener(PushDataDetail pushDataDetail, LegdoBaseActivity legdoBaseActivity, Dialog dialog) {
        this.actionId = 0;
        this.detail = pushDataDetail;
        this.activity = legdoBaseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PushDetailHelper.handlePushDetailTap(this.dialog, this.detail, this.activity, view);
                return;
            default:
                PushDetailHelper.handlePushDetailClick(this.dialog, this.detail, this.activity, view);
                return;
        }
    }
}
