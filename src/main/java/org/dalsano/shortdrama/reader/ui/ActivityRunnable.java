/*
 * Packs three deferred actions into one Runnable: the integer chosen at construction picks which
 * static handler run() calls with the stored target, so one class serves both reading-activity
 * callbacks and coroutine cancellation.
 */
package org.dalsano.shortdrama.reader.ui;

import org.dalsano.core.app.coroutine.Coroutine;

public final class ActivityRunnable implements Runnable {

    // Selects which action run() performs on the target
    public final int actionId;
    public final Object target;

    public ActivityRunnable(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ReadBookBaseActivity.onStartReading((ReadBookBaseActivity) this.target);
                return;
            case 1:
                ReadBookBaseActivity.onStopReading((ReadBookBaseActivity) this.target);
                return;
            // Any id other than 0 or 1 casts the target to Coroutine and calls cancel(null); a
            // target of another type throws ClassCastException here.
            default:
                ((Coroutine) this.target).cancel(null);
                return;
        }
    }
}
