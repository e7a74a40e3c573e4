package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 *
 * The manager shared by the player views: one engine (IPlayerManager) plays one media at a time,
 * for the view that is its listener. prepare() releases the previous engine and prepares the new
 * media with a new one (getPlayManager(), Exo2PlayerManager unless a subclass says otherwise,
 * reading through getCacheManager() when caching); what the engine reports goes to the listener on
 * the main thread. Everything runs on the main thread.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge, IPlayerManager.Events {

    protected Context context;
    protected final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    protected IPlayerManager playerManager;
    protected ICacheManager cacheManager;
    protected WeakReference<GSYMediaPlayerListener> listener;
    protected WeakReference<GSYMediaPlayerListener> lastListener;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int bufferPoint;
    protected boolean needMute;

    /** Keeps the application context of context (the engines are made with it). */
    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A new engine for a prepare. */
    protected IPlayerManager getPlayManager() {
        return new Exo2PlayerManager();
    }

    /** A new cache manager for a prepare that caches. */
    protected ICacheManager getCacheManager() {
        return CacheFactory.getCacheManager();
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        prepare(new GSYModel(url, mapHeadData, loop, speed, cache, cachePath, overrideExtension));
    }

    /** Releases the previous engine and prepares the model's media with a new one. */
    protected void prepare(GSYModel model) {
        releaseMediaPlayer();
        if (context == null) {
            throw new IllegalStateException("initContext was not called");
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        bufferPoint = 0;
        playerManager = getPlayManager();
        playerManager.setNeedMute(needMute);
        cacheManager = model.isCache() ? getCacheManager() : null;
        playerManager.initVideoPlayer(context, model, cacheManager, this);
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        if (cacheManager != null) {
            cacheManager.release();
            cacheManager = null;
        }
        bufferPoint = 0;
    }

    // ---- engine events, passed to the listener ----

    private void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainThreadHandler.post(r);
        }
    }

    @Override
    public void onPrepared() {
        post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion() {
        post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onAutoCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(int percent) {
        post(() -> {
            bufferPoint = percent;
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onBufferingUpdate(percent);
            }
        });
    }

    @Override
    public void onSeekComplete() {
        post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onSeekComplete();
            }
        });
    }

    @Override
    public void onError(int what, int extra) {
        post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onError(what, extra);
            }
        });
    }

    @Override
    public void onInfo(int what, int extra) {
        post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onInfo(what, extra);
            }
        });
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        post(() -> {
            currentVideoWidth = width;
            currentVideoHeight = height;
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onVideoSizeChanged();
            }
        });
    }

    // ---- bridge ----

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void stop() {
        if (playerManager != null) {
            playerManager.stop();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerManager == null ? 0 : playerManager.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return playerManager == null ? currentVideoWidth : playerManager.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return playerManager == null ? currentVideoHeight : playerManager.getVideoHeight();
    }

    @Override
    public int getBufferedPercentage() {
        return playerManager == null ? bufferPoint : playerManager.getBufferedPercentage();
    }

    @Override
    public void setDisplay(Surface surface) {
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    @Override
    public void releaseSurface(Surface surface) {
        if (playerManager != null) {
            playerManager.releaseSurface();
        }
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (playerManager != null) {
            playerManager.setSpeed(speed, soundTouch);
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    @Override
    public void clearCache(Context context, File cacheDir, String url) {
        ICacheManager manager = cacheManager != null ? cacheManager : getCacheManager();
        manager.clearCache(context, cacheDir, url);
    }
}
