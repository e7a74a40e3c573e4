package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * How the video picture is fitted into the player, for every player view.
 */
public final class GSYVideoType {

    /** Whole picture shown, aspect kept (letterboxed). */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Picture forced to 16:9 inside the view. */
    public static final int SCREEN_TYPE_16_9 = 1;
    /** Picture forced to 4:3 inside the view. */
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Picture covers the view, aspect kept (cropped). */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Picture stretched to the view. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
