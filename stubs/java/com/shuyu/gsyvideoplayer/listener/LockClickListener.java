package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Told when the fullscreen lock button is tapped, with the lock state after the tap.
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
