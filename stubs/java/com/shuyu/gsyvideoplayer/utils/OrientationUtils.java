// Stand-in for GSYVideoPlayer's OrientationUtils, which the registry does not serve: written from the
// app's callers (BaseVideoPlayerActivity); it turns the screen back to portrait when a player leaves
// landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class OrientationUtils {

    private final WeakReference<Activity> activityRef;
    private final WeakReference<GSYBaseVideoPlayer> playerRef;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activityRef = new WeakReference<>(activity);
        this.playerRef = new WeakReference<>(player);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Back to portrait when the activity is in landscape; returns the delay (ms) a caller should
     * leave for the turn, 0 when nothing changed.
     */
    public int backToProtVideo() {
        Activity activity = activityRef.get();
        if (activity == null) return 0;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            GSYBaseVideoPlayer player = playerRef.get();
            if (player != null) player.setIfCurrentIsFullscreen(false);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        activityRef.clear();
        playerRef.clear();
    }
}
