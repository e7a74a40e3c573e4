package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * The engine behind the manager (here tv.danmaku.ijk.media.exo2.Exo2PlayerManager, over media3
 * ExoPlayer). All calls happen on the main thread; the engine reports back through {@link Events}.
 */
public interface IPlayerManager {

    /** What the engine reports, on the main thread. Info codes as in GSYMediaPlayerListener. */
    interface Events {
        void onPrepared();

        /** The media played to its end. */
        void onCompletion();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        void onError(int what, int extra);

        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    /** Info code: buffering started. */
    int MEDIA_INFO_BUFFERING_START = 701;
    /** Info code: buffering ended. */
    int MEDIA_INFO_BUFFERING_END = 702;

    /** Prepares the media of the model (without starting it); cacheManager is null without caching. */
    void initVideoPlayer(Context context, GSYModel model, ICacheManager cacheManager, Events events);

    void showDisplay(Surface surface);

    void releaseSurface();

    void release();

    void start();

    void stop();

    void pause();

    boolean isPlaying();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getBufferedPercentage();

    void setSpeed(float speed, boolean soundTouch);

    void setNeedMute(boolean needMute);
}
