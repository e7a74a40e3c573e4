package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * The standard player with the plain layout: the app's "video_layout_normal" if it has one.
 */
public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalGSYVideoPlayer(Context context, boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_normal", "layout", getContext().getPackageName());
    }
}
