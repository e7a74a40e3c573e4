package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 *
 * The default manager, one per process (instance()), with the view ids its fullscreen and small
 * window copies take.
 */
public class GSYVideoManager extends GSYVideoBaseManager {

    /** Id of the fullscreen copy of a player view (added to the activity's content); outside aapt's and generateViewId's ranges in use. */
    public static final int FULLSCREEN_ID = 0x00FF0FA1;
    /** Id of the small-window copy of a player view. */
    public static final int SMALL_ID = 0x00FF0FA2;

    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Leaves fullscreen if a fullscreen copy is showing in the context's activity (its original view
     * takes playback back); true when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        return backFromWindowFull(context, FULLSCREEN_ID, instance());
    }

    /** The work of backFromWindowFull for any manager and fullscreen id (for subclasses). */
    public static boolean backFromWindowFull(Context context, int fullscreenId, GSYVideoBaseManager manager) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(fullscreenId);
        if (full == null) {
            return false;
        }
        GSYMediaPlayerListener original = manager.lastListener();
        if (original != null) {
            original.onBackFullscreen();
        } else {
            content.removeView(full);
        }
        return true;
    }

    /** Ends the playing view's playback and releases the engine. */
    public static void releaseAllVideos() {
        releaseAllVideos(instance());
    }

    public static void releaseAllVideos(GSYVideoBaseManager manager) {
        GSYMediaPlayerListener l = manager.listener();
        if (l != null) {
            l.onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    /** Pauses the playing view. */
    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) {
            l.onVideoPause();
        }
    }

    /** Resumes the paused view. */
    public static void onResume() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) {
            l.onVideoResume();
        }
    }

    /** The Activity behind a context, or null. */
    public static Activity scanForActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                if (base == c) {
                    return null;
                }
                c = base;
            } else {
                return null;
            }
        }
        return null;
    }
}
