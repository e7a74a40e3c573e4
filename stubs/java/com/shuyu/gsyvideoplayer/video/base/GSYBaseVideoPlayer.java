package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 *
 * The player view: it keeps the playback state (CURRENT_STATE_*), drives its manager
 * (getGSYVideoManager()) and becomes the manager's listener when it prepares, fires the
 * VideoAllCallBack events (prepared, start/stop/resume clicks, seek, auto-complete, complete, error,
 * fullscreen), reports progress about twice a second to a GSYVideoProgressListener while playing,
 * shows the picture on a TextureView in the layout's surface_container, and handles the seek bar,
 * the start button, the lock button (fullscreen only) and taps on the picture (onClickUiToggle).
 *
 * The layout (getLayoutId()) is searched, by resource name, for the views: start, loading,
 * surface_container, thumb, layout_top, layout_bottom, progress, current, total, fullscreen, back,
 * title, lock_screen, bottom_progressbar; any of them may be missing. How the state shows (the
 * changeUiTo* methods) is StandardGSYVideoPlayer's.
 *
 * Fullscreen (startWindowFullscreen) adds a copy of the view, made with its (Context, boolean)
 * constructor, over the activity's content; the copy takes the manager over until the manager's
 * backFromWindowFull gives playback back to the original (resolveNormalVideoShow).
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** setUp within this time of a view change is ignored (the view is still handing over). */
    protected static final int CHANGE_DELAY_TIME = 2000;

    private static final int PROGRESS_INTERVAL_MS = 500;

    // ---- state ----
    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected int mBackUpPlayingBufferState = -1;
    protected int mDismissControlTime = 2500;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected long mSaveChangeViewTIme;
    protected float mSpeed = 1f;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected boolean mPauseBeforePrepared;
    protected boolean mCache;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mSurfaceErrorPlay = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mLockLand;
    protected boolean mSoundTouch;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mHideKey = true;
    protected boolean mShowDragProgressTextOnSeekBar;
    protected boolean mTouchingProgressBar;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected String mOverrideExtension;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected Context mContext;
    protected AudioManager mAudioManager;
    protected NetInfoModule mNetInfoModule;

    // ---- listeners ----
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected GSYStateUiListener mGSYStateUiListener;

    // ---- views ----
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;

    protected Surface mSurface;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                    || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setTextAndProgress();
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Runnable dismissControlTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mContext != null) {
            hideAllWidget();
            setViewShowState(mLockScreen, GONE);
        }
    };

    /**
     * Audio focus: a permanent loss pauses playback (as the app leaving the foreground would), a
     * transient loss pauses it too; the app decides when to resume.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            mHandler.post(this::onVideoPause);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The view made for fullscreen, with fullFlag true. */
    public GSYBaseVideoPlayer(Context context, boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    // ------------------------------------------------------------------ abstract parts

    /** The layout of the view (0: a bare surface and start button). */
    public abstract int getLayoutId();

    /** The manager that plays for this view. */
    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract int getFullId();

    protected abstract int getSmallId();

    /** Leaves fullscreen through the manager; true when a fullscreen copy was showing. */
    protected abstract boolean backFromFull(Context context);

    /** Ends playback through the manager and releases its engine. */
    protected abstract void releaseVideos();

    /** Shows the controls for a state (StandardGSYVideoPlayer). */
    protected abstract void resolveUIState(int state);

    protected abstract void onClickUiToggle(MotionEvent e);

    protected abstract void hideAllWidget();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void updateStartImage();

    protected abstract void startDismissControlViewTimer();

    protected abstract void cancelDismissControlViewTimer();

    // ------------------------------------------------------------------ set-up

    protected int viewId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findByName(String name) {
        int id = viewId(name);
        return id == 0 ? null : (T) findViewById(id);
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
        mStartButton = findByName("start");
        mLoadingProgressBar = findByName("loading");
        mTextureViewContainer = findByName("surface_container");
        View thumb = findByName("thumb");
        mThumbImageViewLayout = thumb instanceof RelativeLayout ? (RelativeLayout) thumb : null;
        mTopContainer = findByName("layout_top");
        mBottomContainer = findByName("layout_bottom");
        View progress = findByName("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        mCurrentTimeTextView = findByName("current");
        mTotalTimeTextView = findByName("total");
        View fullscreen = findByName("fullscreen");
        mFullscreenButton = fullscreen instanceof ImageView ? (ImageView) fullscreen : null;
        View back = findByName("back");
        mBackButton = back instanceof ImageView ? (ImageView) back : null;
        View title = findByName("title");
        mTitleTextView = title instanceof TextView ? (TextView) title : null;
        View lock = findByName("lock_screen");
        mLockScreen = lock instanceof ImageView ? (ImageView) lock : null;
        View bottomProgress = findByName("bottom_progressbar");
        mBottomProgressBar = bottomProgress instanceof ProgressBar ? (ProgressBar) bottomProgress : null;

        if (mTextureViewContainer == null) {
            FrameLayout surface = new FrameLayout(context);
            addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mTextureViewContainer = surface;
        }
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            mStartButton = start;
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) {
                    return;
                }
                lockTouchLogic();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && mShowDragProgressTextOnSeekBar && mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(stringForTime(progress * getDuration() / 100));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                    cancelProgressTimer();
                    cancelDismissControlViewTimer();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    onSeekBarReleased(seekBar.getProgress());
                }
            });
        }
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                startDismissControlViewTimer();
                return true;
            }
        });
        mTextureViewContainer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return detector.onTouchEvent(event);
        });
        if (mCurrentState == -1) {
            mCurrentState = CURRENT_STATE_NORMAL;
        }
    }

    /**
     * Sets the media: url, whether to cache while playing (into cachePath), title. Ignored (false)
     * while this view is handing playback over; changeState puts the view into the normal state.
     */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) < CHANGE_DELAY_TIME) {
            return false;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title, true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (setUp(url, cacheWithPlay, cachePath, title, true)) {
            mMapHeadData.clear();
            if (mapHeadData != null) {
                mMapHeadData.putAll(mapHeadData);
            }
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ playing

    /** Prepares and plays the media that setUp gave. */
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
        startDismissControlViewTimer();
    }

    protected void prepareVideo() {
        startPrepare();
    }

    /**
     * Takes the manager over (the view that had it completes), asks for audio focus, keeps the
     * screen on and prepares the media.
     */
    protected void startPrepare() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        try {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (RuntimeException ignored) {
            // Focus is a courtesy; playback goes on without it.
        }
        keepScreenOn(true);
        mBackUpPlayingBufferState = -1;
        if (mNetInfoModule == null && mContext != null) {
            mNetInfoModule = new NetInfoModule(mContext);
        }
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostResume();
        }
        manager.prepare(mUrl, mMapHeadData == null ? new HashMap<>() : mMapHeadData, mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected void keepScreenOn(boolean on) {
        Activity activity = mContext == null ? null : GSYVideoManager.scanForActivity(mContext);
        if (activity != null && activity.getWindow() != null) {
            if (on) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /** Starts playing once prepared; seeks to the setSeekOnStart position first. */
    protected void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
            return;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        manager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
        addTextureView();
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    /** The start button: starts, pauses, resumes or replays, by state. */
    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                }
            }
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            manager.pause();
            mCurrentPosition = manager.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            prepareVideo();
        }
    }

    private void onSeekBarReleased(int progress) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (mHadPlay && isCurrentMediaListener()) {
            manager.seekTo((long) progress * getDuration() / 100);
        }
        startProgressTimer();
        startDismissControlViewTimer();
    }

    /** Sets the state and shows it; starts or stops the progress reports to match. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    cancelProgressTimer();
                    cancelDismissControlViewTimer();
                }
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PAUSE:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (isCurrentMediaListener()) {
                    startProgressTimer();
                }
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseMediaPlayer();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                break;
            default:
                break;
        }
        resolveUIState(state);
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    protected void startProgressTimer() {
        mHandler.removeCallbacks(progressTask);
        mHandler.post(progressTask);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(progressTask);
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(0));
        }
    }

    /** Refreshes the seek bar and times and tells the progress listener. */
    protected void setTextAndProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        long progress = duration > 0 ? position * 100 / duration : 0;
        long secProgress = getGSYVideoManager().getBufferedPercentage();
        if (!mTouchingProgressBar) {
            if (mProgressBar != null) {
                mProgressBar.setProgress((int) progress);
                mProgressBar.setSecondaryProgress((int) secProgress);
            }
            if (mCurrentTimeTextView != null && duration > 0) {
                mCurrentTimeTextView.setText(stringForTime(position));
            }
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress((int) progress);
            mBottomProgressBar.setSecondaryProgress((int) secProgress);
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
        }
    }

    /** "mm:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24L * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The playing position in ms (the paused position while paused). */
    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (isCurrentMediaListener()) {
                return getGSYVideoManager().getCurrentPosition();
            }
        }
        return mCurrentPosition;
    }

    /** The media's duration in ms (0 while unknown). */
    public long getDuration() {
        return isCurrentMediaListener() ? getGSYVideoManager().getDuration() : 0;
    }

    /** True while this view is the one its manager plays for. */
    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    // ------------------------------------------------------------------ manager events

    @Override
    public void onPrepared() {
        mHadPrepared = true;
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (mStartAfterPrepared) {
            startAfterPrepared();
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        removeTextureView();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        abandonAudioFocus();
        keepScreenOn(false);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        mHadPrepared = false;
        removeTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
        abandonAudioFocus();
        keepScreenOn(false);
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostPause();
        }
    }

    protected void abandonAudioFocus() {
        try {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        } catch (RuntimeException ignored) {
            // Nothing to give back.
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING && percent != 0) {
            if (mProgressBar != null) {
                mProgressBar.setSecondaryProgress(percent);
            }
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setSecondaryProgress(percent);
            }
        }
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        deleteCacheFileWhenError();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == IPlayerManager.MEDIA_INFO_BUFFERING_START) {
            mBackUpPlayingBufferState = mCurrentState;
            if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            }
        } else if (what == IPlayerManager.MEDIA_INFO_BUFFERING_END) {
            if (mBackUpPlayingBufferState != -1) {
                if (mBackUpPlayingBufferState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                    mBackUpPlayingBufferState = CURRENT_STATE_PLAYING;
                }
                if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                    setStateAndUi(mBackUpPlayingBufferState);
                }
                mBackUpPlayingBufferState = -1;
            }
        }
    }

    @Override
    public void onVideoSizeChanged() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (isCurrentMediaListener() && manager.isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoViewBridge manager = getGSYVideoManager();
            if (mCurrentPosition > 0 && seek) {
                manager.seekTo(mCurrentPosition);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mCurrentPosition = 0;
        }
    }

    @Override
    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** On an error while caching, drops what was cached for the media. */
    protected void deleteCacheFileWhenError() {
        if (mCache && mContext != null) {
            try {
                getGSYVideoManager().clearCache(mContext, mCachePath, mOriginUrl);
            } catch (RuntimeException ignored) {
                // A cache that can't be opened has nothing to drop.
            }
        }
    }

    /** Ends this view's playback (when it plays) and stops its timers. */
    public void release() {
        mSaveChangeViewTIme = 0;
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        if (isCurrentMediaListener()) {
            releaseVideos();
        }
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostPause();
        }
    }

    // ------------------------------------------------------------------ picture

    /** Puts a TextureView into the surface container; its surface goes to the manager. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView != null && mTextureView.getParent() == mTextureViewContainer) {
            return;
        }
        removeTextureView();
        mTextureView = new FitTextureView(getContext(), this);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mSurface = new Surface(surfaceTexture);
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().setDisplay(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseSurface(mSurface);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        int size = getTextureParams();
        mTextureViewContainer.addView(mTextureView, 0,
                new FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER));
    }

    protected void removeTextureView() {
        if (mTextureView != null && mTextureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        mTextureView = null;
    }

    /** The texture's width and height: wrap its content for a non-default show type, else fill. */
    protected int getTextureParams() {
        return GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** Applies a changed show type to the texture. */
    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            int size = getTextureParams();
            ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
            lp.width = size;
            lp.height = size;
            mTextureView.setLayoutParams(lp);
        }
    }

    /**
     * The texture, sized to the video by GSYVideoType's show type: default fits the whole picture,
     * 16:9 and 4:3 force that shape, full covers the view (cropping), match-full stretches.
     */
    private static final class FitTextureView extends TextureView {
        private final GSYBaseVideoPlayer owner;

        FitTextureView(Context context, GSYBaseVideoPlayer owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View parent = (View) getParent();
            int maxW = parent != null && parent.getWidth() > 0 ? parent.getWidth() : MeasureSpec.getSize(widthMeasureSpec);
            int maxH = parent != null && parent.getHeight() > 0 ? parent.getHeight() : MeasureSpec.getSize(heightMeasureSpec);
            GSYVideoViewBridge manager = owner.getGSYVideoManager();
            int vw = manager.getVideoWidth();
            int vh = manager.getVideoHeight();
            int type = GSYVideoType.getShowType();
            float ratio;
            if (type == GSYVideoType.SCREEN_TYPE_16_9) {
                ratio = 16f / 9f;
            } else if (type == GSYVideoType.SCREEN_TYPE_4_3) {
                ratio = 4f / 3f;
            } else if (vw > 0 && vh > 0) {
                ratio = vw / (float) vh;
            } else {
                ratio = 0f;
            }
            if (type == GSYVideoType.SCREEN_MATCH_FULL || ratio <= 0f || maxW <= 0 || maxH <= 0) {
                setMeasuredDimension(maxW, maxH);
                return;
            }
            boolean wider = maxW / (float) maxH > ratio;
            int w;
            int h;
            if (type == GSYVideoType.SCREEN_TYPE_FULL ? wider : !wider) {
                w = maxW;
                h = Math.round(maxW / ratio);
            } else {
                h = maxH;
                w = Math.round(maxH * ratio);
            }
            setMeasuredDimension(w, h);
        }
    }

    // ------------------------------------------------------------------ controls

    /** Shows or hides a view (which may be missing). */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The lock button in fullscreen: locks or unlocks the controls. */
    protected void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockCurScreen = false;
            changeUiToPlayingShow();
        } else {
            mLockCurScreen = true;
            hideAllWidget();
        }
        if (mLockScreen != null) {
            mLockScreen.setSelected(mLockCurScreen);
        }
    }

    /**
     * Hook while a touch drag seeks (delta, seek time text, seek position, total time text, total).
     * The stand-in seeks with the seek bar only, so nothing calls it.
     */
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimePosition) {
    }

    // ------------------------------------------------------------------ fullscreen

    /**
     * Shows a fullscreen copy of this view over the activity's content (made with the (Context,
     * boolean) constructor); the copy plays from now on. actionBar and statusBar: hide those.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) {
            content.removeView(old);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, boolean) constructor for fullscreen", e);
        }
        full.setId(getFullId());
        full.mIfCurrentIsFullscreen = true;
        cloneParams(this, full);
        content.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSaveChangeViewTIme = System.currentTimeMillis();
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(full);
        full.addTextureView();
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves fullscreen: removes the copy and takes playback back (called on the original view). */
    protected void clearFullscreenLayout() {
        Activity activity = mContext == null ? null : GSYVideoManager.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(getFullId());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (full instanceof GSYVideoPlayer) {
            resolveNormalVideoShow(full, content, (GSYVideoPlayer) full);
        } else if (full != null) {
            content.removeView(full);
        }
    }

    /** Back from fullscreen: oldF (the copy) leaves vp, this view takes over from gsyVideoPlayer. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            gsyVideoPlayer.mHandler.removeCallbacksAndMessages(null);
            mCurrentState = gsyVideoPlayer.getCurrentState();
        }
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        manager.setLastListener(null);
        addTextureView();
        setStateAndUi(mCurrentState);
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Copies the media and options from one view to another (to a fullscreen copy and back). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mMapHeadData = from.mMapHeadData;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mSurfaceErrorPlay = from.mSurfaceErrorPlay;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mShowDragProgressTextOnSeekBar = from.mShowDragProgressTextOnSeekBar;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        if (to.mTitleTextView != null && from.mTitle != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    // ------------------------------------------------------------------ getters and options

    public int getCurrentState() {
        return mCurrentState;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    /** Where to start playing, in ms, once prepared. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setSpeed(speed, mSoundTouch);
        }
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        mMapHeadData = mapHeadData == null ? new HashMap<>() : mapHeadData;
    }

    public void setOverrideExtension(String overrideExtension) {
        mOverrideExtension = overrideExtension;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setSurfaceErrorPlay(boolean surfaceErrorPlay) {
        mSurfaceErrorPlay = surfaceErrorPlay;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setShowDragProgressTextOnSeekBar(boolean show) {
        mShowDragProgressTextOnSeekBar = show;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setSoundTouch(boolean soundTouch) {
        mSoundTouch = soundTouch;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setHideKey(boolean hideKey) {
        mHideKey = hideKey;
    }

    /** Runs the dismiss-controls task after mDismissControlTime (for subclasses' timers). */
    protected void postDismissControl() {
        mHandler.removeCallbacks(dismissControlTask);
        mHandler.postDelayed(dismissControlTask, mDismissControlTime);
    }

    protected void removeDismissControl() {
        mHandler.removeCallbacks(dismissControlTask);
    }
}
