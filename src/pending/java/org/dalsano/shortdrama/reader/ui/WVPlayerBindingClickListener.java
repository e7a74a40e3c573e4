/*
 * Bundles two player-screen click actions that need both the activity and its layout binding into
 * one listener; which constructor is called fixes the id and thereby the handler.
 */
package org.dalsano.shortdrama.reader.ui;

import android.view.View;

import org.quavitix.app.databinding.WvActPlayerLayoutBinding;

public final class WVPlayerBindingClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to; set by the constructor used
    public final int actionId;
    public final WvActPlayerLayoutBinding binding;
    public final WVPlayerActivity activity;

    /**
     * Binding-first argument order sets id 0, so clicks go to WVPlayerActivity.onReadClick.
     */
    public WVPlayerBindingClickListener(WvActPlayerLayoutBinding wvActPlayerLayoutBinding, WVPlayerActivity wVPlayerActivity) {
        this.actionId = 0;
        this.binding = wvActPlayerLayoutBinding;
        this.activity = wVPlayerActivity;
    }

    /**
     * Activity-first argument order sets id 1, routing clicks to onLookChangeClick; both handlers
     * still take the binding before the activity.
     */
    public WVPlayerBindingClickListener(WVPlayerActivity wVPlayerActivity, WvActPlayerLayoutBinding wvActPlayerLayoutBinding) {
        this.actionId = 1;
        this.activity = wVPlayerActivity;
        this.binding = wvActPlayerLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                WVPlayerActivity.onReadClick(this.binding, this.activity, view);
                return;
            default:
                WVPlayerActivity.onLookChangeClick(this.binding, this.activity, view);
                return;
        }
    }
}
