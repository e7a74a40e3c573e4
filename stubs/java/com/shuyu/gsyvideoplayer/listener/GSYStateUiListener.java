package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Told of every state a player view enters (GSYBaseVideoPlayer.CURRENT_STATE_*).
 */
public interface GSYStateUiListener {

    void onStateChanged(int state);
}
