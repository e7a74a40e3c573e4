package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2, com.github.CarGuo.GSYVideoPlayer:gsyVideoPlayer-exo2), which the registry does not serve; built on media3 (served).
 *
 * The player engine: one media3 ExoPlayer per prepare, on the main looper. It reports prepared (the
 * first time the media is ready), buffering start/end (701/702), the end of the media, seeks, size
 * changes and errors (what = the PlaybackException error code) through IPlayerManager.Events.
 * Subclasses can change the MediaItem (buildMediaItem) or listen to the ExoPlayer (getExoPlayer).
 */
public class Exo2PlayerManager implements IPlayerManager, Player.Listener {

    protected ExoPlayer exoPlayer;
    protected Context context;
    protected GSYModel model;
    protected Events events;
    private ExoSourceManager sourceManager;
    private boolean prepared;
    private boolean buffering;
    private boolean needMute;
    private Surface surface;

    @Override
    public void initVideoPlayer(Context context, GSYModel model, ICacheManager cacheManager, Events events) {
        this.context = context.getApplicationContext();
        this.model = model;
        this.events = events;
        prepared = false;
        buffering = false;
        exoPlayer = new ExoPlayer.Builder(this.context).build();
        exoPlayer.addListener(this);
        exoPlayer.setRepeatMode(model.isLooping() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        exoPlayer.setPlaybackParameters(new PlaybackParameters(model.getSpeed() > 0 ? model.getSpeed() : 1f));
        exoPlayer.setVolume(needMute ? 0f : 1f);
        if (surface != null) {
            exoPlayer.setVideoSurface(surface);
        }
        exoPlayer.setPlayWhenReady(false);
        MediaSource source;
        try {
            source = buildMediaSource(model, cacheManager);
        } catch (IllegalStateException e) {
            // A format whose media3 module is not on the class path (HLS, DASH, SmoothStreaming): the
            // player can't open it, which the view hears as a playback error, as from ExoPlayer.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (this.events == events) {
                    events.onError(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
                            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED);
                }
            });
            return;
        }
        exoPlayer.setMediaSource(source);
        exoPlayer.prepare();
    }

    /** The ExoPlayer of the current prepare (null before initVideoPlayer and after release). */
    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    protected MediaSource buildMediaSource(GSYModel model, ICacheManager cacheManager) {
        DataSource.Factory dataSourceFactory;
        if (model.isCache() && cacheManager != null) {
            dataSourceFactory = cacheManager.getDataSourceFactory(context, model.getUrl(), model.getMapHeadData(), model.getCachePath());
        } else {
            sourceManager = ExoSourceManager.newInstance(context, model.getMapHeadData());
            dataSourceFactory = sourceManager.getDataSourceFactory(false, null);
        }
        return new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(buildMediaItem(model));
    }

    /** The media item of the model; an override extension "m3u8", "mpd" or "ism" sets its type. */
    protected MediaItem buildMediaItem(GSYModel model) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(model.getUrl());
        String ext = model.getOverrideExtension();
        if (ext != null) {
            switch (ext.toLowerCase()) {
                case "m3u8":
                    builder.setMimeType(MimeTypes.APPLICATION_M3U8);
                    break;
                case "mpd":
                    builder.setMimeType(MimeTypes.APPLICATION_MPD);
                    break;
                case "ism":
                    builder.setMimeType(MimeTypes.APPLICATION_SS);
                    break;
                default:
                    break;
            }
        }
        return builder.build();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Events e = events;
        if (e == null) {
            return;
        }
        switch (state) {
            case Player.STATE_READY:
                if (!prepared) {
                    prepared = true;
                    e.onPrepared();
                } else if (buffering) {
                    buffering = false;
                    e.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                break;
            case Player.STATE_BUFFERING:
                if (prepared && !buffering) {
                    buffering = true;
                    e.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
                }
                break;
            case Player.STATE_ENDED:
                if (buffering) {
                    buffering = false;
                    e.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                e.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (events != null) {
            events.onError(error.errorCode, error.errorCode);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK && events != null) {
            events.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (events != null) {
            events.onVideoSizeChanged(videoSize.width, videoSize.height);
        }
    }

    @Override
    public void showDisplay(Surface surface) {
        this.surface = surface;
        if (exoPlayer != null) {
            exoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void releaseSurface() {
        if (exoPlayer != null && surface != null) {
            exoPlayer.clearVideoSurface(surface);
        }
        surface = null;
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer = null;
        }
        if (sourceManager != null) {
            sourceManager.release();
            sourceManager = null;
        }
        events = null;
        surface = null;
    }

    @Override
    public void start() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        if (exoPlayer == null) {
            return false;
        }
        int state = exoPlayer.getPlaybackState();
        return exoPlayer.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public void seekTo(long time) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (exoPlayer == null) {
            return 0;
        }
        long d = exoPlayer.getDuration();
        return d < 0 ? 0 : d;
    }

    @Override
    public int getVideoWidth() {
        return exoPlayer == null ? 0 : exoPlayer.getVideoSize().width;
    }

    @Override
    public int getVideoHeight() {
        return exoPlayer == null ? 0 : exoPlayer.getVideoSize().height;
    }

    @Override
    public int getBufferedPercentage() {
        return exoPlayer == null ? 0 : exoPlayer.getBufferedPercentage();
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (exoPlayer != null && speed > 0) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setNeedMute(boolean mute) {
        needMute = mute;
        if (exoPlayer != null) {
            exoPlayer.setVolume(mute ? 0f : 1f);
        }
    }
}
