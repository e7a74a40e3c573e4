package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * What the player manager tells the view that currently owns playback (its listener). Called on the
 * main thread.
 */
public interface GSYMediaPlayerListener {

    /** The media is ready to play. */
    void onPrepared();

    /** Playback reached the end of the media. */
    void onAutoCompletion();

    /** This view's playback was ended: another view took the manager over, or it was released. */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    /** Info codes, e.g. 701 buffering started and 702 buffering ended. */
    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    /** The fullscreen copy is being left (sent to the view that went fullscreen). */
    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);

    void onVideoReset();
}
