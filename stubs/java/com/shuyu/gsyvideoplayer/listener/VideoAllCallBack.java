package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Playback and control events of a player view, each with the view's original url and, in objects,
 * its title and the view itself. Every method has an empty default.
 */
public interface VideoAllCallBack {

    /** Preparing starts. */
    default void onStartPrepared(String url, Object... objects) {
    }

    /** Ready; playback starts now when the view starts after preparing. */
    default void onPrepared(String url, Object... objects) {
    }

    /** The start button was tapped in the normal or error state. */
    default void onClickStartIcon(String url, Object... objects) {
    }

    /** The start button was tapped after an error. */
    default void onClickStartError(String url, Object... objects) {
    }

    /** Paused with the start button. */
    default void onClickStop(String url, Object... objects) {
    }

    default void onClickStopFullscreen(String url, Object... objects) {
    }

    /** Resumed with the start button. */
    default void onClickResume(String url, Object... objects) {
    }

    default void onClickResumeFullscreen(String url, Object... objects) {
    }

    /** Seeked with the seek bar. */
    default void onClickSeekbar(String url, Object... objects) {
    }

    default void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    /** startPlayLogic was called. */
    default void onClickStartThumb(String url, Object... objects) {
    }

    /** Playback reached the end. */
    default void onAutoComplete(String url, Object... objects) {
    }

    /** Playback of this view was ended (another view took over, or it was released). */
    default void onComplete(String url, Object... objects) {
    }

    default void onEnterFullscreen(String url, Object... objects) {
    }

    default void onQuitFullscreen(String url, Object... objects) {
    }

    /** Playback failed. */
    default void onPlayError(String url, Object... objects) {
    }
}
