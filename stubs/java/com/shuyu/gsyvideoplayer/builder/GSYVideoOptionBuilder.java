package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Collects a player view's options and listeners; build(player) applies them (and, with a url set,
 * the media through setUp).
 */
public class GSYVideoOptionBuilder {

    protected boolean rotateViewAuto = true;
    protected boolean rotateWithSystem = true;
    protected boolean lockLand;
    protected boolean soundTouch;
    protected boolean isTouchWiget = true;
    protected boolean isTouchWigetFull = true;
    protected boolean startAfterPrepared = true;
    protected boolean autoFullWithSize;
    protected boolean showFullAnimation = true;
    protected boolean needLockFull;
    protected boolean surfaceErrorPlay = true;
    protected boolean hideKey = true;
    protected boolean showDragProgressTextOnSeekBar;
    protected boolean looping;
    protected boolean cacheWithPlay;
    protected int dismissControlTime = 2500;
    protected int playPosition = -22;
    protected long seekOnStart = -1;
    protected float speed = 1f;
    protected String url;
    protected String videoTitle;
    protected String playTag;
    protected String overrideExtension;
    protected File cachePath;
    protected Map<String, String> mapHeadData;
    protected VideoAllCallBack videoAllCallBack;
    protected LockClickListener lockClickListener;
    protected GSYVideoProgressListener gsyVideoProgressListener;
    protected GSYStateUiListener gsyStateUiListener;

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) {
        rotateViewAuto = value;
        return this;
    }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean value) {
        rotateWithSystem = value;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean value) {
        lockLand = value;
        return this;
    }

    public GSYVideoOptionBuilder setSoundTouch(boolean value) {
        soundTouch = value;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) {
        isTouchWiget = value;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean value) {
        isTouchWigetFull = value;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean value) {
        startAfterPrepared = value;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) {
        autoFullWithSize = value;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) {
        showFullAnimation = value;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) {
        needLockFull = value;
        return this;
    }

    public GSYVideoOptionBuilder setSurfaceErrorPlay(boolean value) {
        surfaceErrorPlay = value;
        return this;
    }

    public GSYVideoOptionBuilder setHideKey(boolean value) {
        hideKey = value;
        return this;
    }

    public GSYVideoOptionBuilder setDismissControlTime(int value) {
        dismissControlTime = value;
        return this;
    }

    public GSYVideoOptionBuilder setShowDragProgressTextOnSeekBar(boolean value) {
        showDragProgressTextOnSeekBar = value;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean value) {
        looping = value;
        return this;
    }

    public GSYVideoOptionBuilder setSpeed(float value) {
        speed = value;
        return this;
    }

    public GSYVideoOptionBuilder setSeekOnStart(long value) {
        seekOnStart = value;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int value) {
        playPosition = value;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String value) {
        playTag = value;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String value) {
        url = value;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String value) {
        videoTitle = value;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) {
        cacheWithPlay = value;
        return this;
    }

    public GSYVideoOptionBuilder setCachePath(File value) {
        cachePath = value;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> value) {
        mapHeadData = value;
        return this;
    }

    public GSYVideoOptionBuilder setOverrideExtension(String value) {
        overrideExtension = value;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack value) {
        videoAllCallBack = value;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener value) {
        lockClickListener = value;
        return this;
    }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener value) {
        gsyVideoProgressListener = value;
        return this;
    }

    public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener value) {
        gsyStateUiListener = value;
        return this;
    }

    /** Applies the options to the player view (and sets its media up when a url was given). */
    public void build(GSYBaseVideoPlayer player) {
        player.setRotateViewAuto(rotateViewAuto);
        player.setRotateWithSystem(rotateWithSystem);
        player.setLockLand(lockLand);
        player.setSoundTouch(soundTouch);
        player.setIsTouchWiget(isTouchWiget);
        player.setIsTouchWigetFull(isTouchWigetFull);
        player.setStartAfterPrepared(startAfterPrepared);
        player.setAutoFullWithSize(autoFullWithSize);
        player.setShowFullAnimation(showFullAnimation);
        player.setNeedLockFull(needLockFull);
        player.setSurfaceErrorPlay(surfaceErrorPlay);
        player.setHideKey(hideKey);
        player.setDismissControlTime(dismissControlTime);
        player.setShowDragProgressTextOnSeekBar(showDragProgressTextOnSeekBar);
        player.setLooping(looping);
        player.setSpeed(speed);
        player.setPlayPosition(playPosition);
        if (playTag != null) {
            player.setPlayTag(playTag);
        }
        if (seekOnStart > 0) {
            player.setSeekOnStart(seekOnStart);
        }
        if (overrideExtension != null) {
            player.setOverrideExtension(overrideExtension);
        }
        if (mapHeadData != null) {
            player.setMapHeadData(mapHeadData);
        }
        if (videoAllCallBack != null) player.setVideoAllCallBack(videoAllCallBack); // a build without one keeps the player's (the activity set it in initVideoBuilderMode)
        player.setLockClickListener(lockClickListener);
        player.setGSYVideoProgressListener(gsyVideoProgressListener);
        player.setGSYStateUiListener(gsyStateUiListener);
        if (url != null) {
            player.setUp(url, cacheWithPlay, cachePath, mapHeadData, videoTitle);
        }
    }
}
