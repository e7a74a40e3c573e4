/*
 * Forwards clicks on the drama history screen to one of two static handlers on the activity held
 * from construction, chosen by caseIndex.
 */
package org.dalsano.shortdrama.ui.history;

import android.view.View;

public final class DramaHistoryClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final DramaHistoryActivity activity;
    public DramaHistoryClickListener(DramaHistoryActivity activity,int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        // Only 0 hides the indicator; every other value, not just 1, finishes the activity.
        switch (caseIndex) {
            case 0:
                DramaHistoryActivity.hideMagicIndicator(activity, v);
                return;
            default:
                DramaHistoryActivity.finishActivity(activity, v);
                return;
        }
    }
}
