/*
 * Hosts an embedded YouTube iframe player inside a FrameLayout and draws its own overlay of
 * controls for playing drama episodes. The init block inflates the layout, sets up a
 * FadeViewHelper that switches the overlay between a collapsed state and an expanded one, sends
 * clicks to the nullable handler properties, and initializes the YouTube view by hand with custom
 * iframe options. A caller calls init to register lifecycle observers, then setUp to store an
 * episode; setUp loads the episode only once youTubePlayer is set. Player states reported through
 * updateState keep isPlaying and the play/pause icon in step. The lock toggle in the companion
 * object enables or disables every overlay control from a single selected flag.
 */
package org.dalsano.player.yt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.YtDramaPlayerWidgetLayoutBinding
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.onVisibilityChangedListener
import org.dalsano.shortdrama.dbv1.UNovel

class YTDramaVideoPlayer @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleEventObserver {
    // The layout is inflated with attachToParent true, so its views become children of this
    // FrameLayout. Because this property is declared before the init block, binding is already set
    // when init runs.
    val binding: YtDramaPlayerWidgetLayoutBinding = YtDramaPlayerWidgetLayoutBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )
    // This is assigned once in init. The lock toggle calls its fadeOut and fadeIn.
    internal val fadeControlsContainer: FadeViewHelper

    // These handlers are set by the host and invoked with ?., so a tap does nothing while its
    // handler is unset. clear() sets every one of them back to null.
    var playVideoAutoCompletedHandler: ((video: YTDramaVideoModel) -> Boolean)? = null
    var playingOnCompeleteHandler: ((video: YTDramaVideoModel) -> Unit)? = null
    var failedHandler: ((video: YTDramaVideoModel) -> Boolean)? = null
    var dramaInfoHandler: (() -> Unit)? = null
    var followHandler: (() -> Unit)? = null
    var processHandler: ((video: YTDramaVideoModel, seekTime: Long) -> Unit)? = null
    var orientationHandler: (() -> Unit)? = null
    var playVideoModel: YTDramaVideoModel? = null
        set(value) {
            field = value
        }

    var dataLoaded = false
    var isPortaitMode = false
    val topContainer: ViewGroup
    val ivBack: ImageView
    private var isScreendLocked = false

    init {
        fadeControlsContainer = FadeViewHelper(
            binding.panel,
            collapseView = {
                binding.llEpisodeInfoContainer.invisible()
                binding.layoutBottom.visible()
                binding.start.gone()
                binding.loading.gone()
                binding.layoutTop.gone()
                binding.llDramaInfo.gone()
            },
            expandView = {
                binding.llEpisodeInfoContainer.visible()
                binding.layoutBottom.invisible()
                binding.layoutTop.visible()
                binding.start.visible()
                binding.llDramaInfo.visible()
            })
        binding.apply {
            llFollowDrama.setOnClickListener {
                followHandler?.invoke()
            }
            llDramaInfo.setOnClickListener {
                dramaInfoHandler?.invoke()
            }
            // This is evaluated only once, at construction, when dataLoaded is still false, so the
            // panel starts disabled whatever the lock state is.
            panel.isEnabled = dataLoaded && !lockScreen.isSelected
            lockScreen.setImageResource(if (lockScreen.isSelected) com.shuyu.gsyvideoplayer.R.drawable.lock else com.shuyu.gsyvideoplayer.R.drawable.unlock)
            // Lock taps go to the shared companion function, which also handles the icon and the
            // fading.
            llLockScreen.setOnClickListener { onLockScreenClick(this@YTDramaVideoPlayer, it) }
            ivCc.setOnClickListener {

            }
            ivSettings.setOnClickListener {

            }
            ytPlayerLandscape.setOnClickListener {
                orientationHandler?.invoke()
            }
            // The settings icon is made invisible, so it keeps its space in the layout, while the
            // CC icon is gone and takes no space.
            binding.ivSettings.invisible()
            binding.ivCc.gone()
        }

        // Automatic initialization is switched off so that the initialize call below, with custom
        // IFramePlayerOptions, is the one that sets up the player.
        binding.youtubePlayerView.enableAutomaticInitialization = false
        // On entering fullscreen, the library's fullscreen view is moved into fullPlayerContainer
        // and the inline view is hidden. On exit, the inline view is shown again and the container
        // is emptied.
        binding.youtubePlayerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                binding.youtubePlayerView.gone()
                binding.fullPlayerContainer.visible()
                binding.fullPlayerContainer.addView(fullscreenView)
            }

            override fun onExitFullscreen() {
                binding.youtubePlayerView.visible()
                binding.fullPlayerContainer.gone()
                binding.fullPlayerContainer.removeAllViews()
            }
        })
        val listener = YTDramaVideoPlayerListener(this, context)
        // The native controls and native fullscreen button are turned off, which leaves the
        // overlay in this layout as the only controls the user sees.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)//player 控件控制
            .fullscreen(0)//全屏按键
            .rel(0)//设置 0 时，播放结束时显示的视频缩略图中将不显示相关视频。
            .ivLoadPolicy(3)//设置为 3 时，视频注释将不会显示。
            .ccLoadPolicy(1)//设置为 1 时，将显示闭路字幕。
            .build()
        binding.youtubePlayerView.initialize(listener, iFramePlayerOptions)

        // This is only a starting value; init(isPortait, lifecycle) overwrites it through
        // updateOrientation.
        isPortaitMode = true
        topContainer = binding.layoutTop
        ivBack = binding.ivBack
    }

    // The lock state is read from the lock icon's selected flag, which onLockScreenClick flips,
    // and not from the isScreendLocked field.
    private fun isScreendLocked() = binding.lockScreen.isSelected
    internal fun updatePlayPauseButtonIcon(playing: Boolean) {
        binding.start.setImageResource(
            if (playing) com.shuyu.gsyvideoplayer.R.drawable.video_click_pause_selector else com.shuyu.gsyvideoplayer.R.drawable.video_click_play_selector
        )
    }

    internal fun updateState(state: PlayerConstants.PlayerState) {
        when (state) {
            // Example: if the player goes PLAYING and then BUFFERING, isPlaying stays true, so the
            // pause icon stays shown.
            PlayerConstants.PlayerState.ENDED -> {
                isPlaying = false

            }

            PlayerConstants.PlayerState.PAUSED -> {
                isPlaying = false
            }

            PlayerConstants.PlayerState.PLAYING -> {
                isPlaying = true
            }

            else -> {}
        }
        // The icon follows isPlaying, so while playing the button shows the pause
        // selector and while paused it shows the play selector; ENDED and PAUSED both clear
        // isPlaying, and any other state keeps the previous value.
        updatePlayPauseButtonIcon(isPlaying)
    }

    internal val youTubePlayerStateListener = YTDramaVideoPlayerStateListener(this)
    // A set is used, so adding the same listener twice registers it once and it is notified once.
    val visibilityListeners = mutableSetOf<onVisibilityChangedListener>()

    fun addVisibilityListener(l: onVisibilityChangedListener) {
        visibilityListeners.add(l)
    }

    fun cleanPlayingData() {
        playVideoModel = null
    }

    // Only the handlers are reset; playVideoModel and the visibility listeners are kept.
    fun clear() {
        playVideoAutoCompletedHandler = null
        playingOnCompeleteHandler = null
        failedHandler = null
        dramaInfoHandler = null
        followHandler = null
        processHandler = null
        orientationHandler = null
    }

    fun hideFollowView() {
        binding.llFollowDrama.invisible()
    }

    // The animation is reset before the view is hidden; showLoading resets it again before
    // starting it, so each showing starts from the beginning.
    fun hideLoading() {
        binding.loading.reset()
        binding.loading.gone()
    }

    fun hideThumb() {
        binding.ivCover.gone()
    }

    // Registers this view for ON_DESTROY, ON_RESUME and ON_STOP, and registers the YouTube view so
    // it gets the same lifecycle events. updateOrientation is called without
    // processOrientationView, so only the mode flag changes and no views are moved.
    fun init(isPortait: Boolean, lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        lifecycle.addObserver(binding.youtubePlayerView)
        updateOrientation(isPortait)
    }

    // ON_DESTROY releases the YouTube view. ON_STOP hides the start button. ON_RESUME calls
    // onResume, which has an empty body.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }

            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }

            Lifecycle.Event.ON_STOP -> {
                onStop()
            }

            else -> {}
        }
    }

    fun onResume() {
    }

    fun onStop() {
        binding.start.gone()
    }

    // onVisibilityChanged is also called when an ancestor's visibility changes, with that ancestor
    // as changedView. The check means listeners hear only about changes to this player itself.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            visibilityListeners.forEach { it.onVisibilityChanged(visibility) }
        }
    }

    var playingYouTubePlayer: YouTubePlayer? = null

    // The panel is disabled and dataLoaded is cleared before the load. loadVideo takes its start
    // time in seconds, so seekTime is read as seconds; for example, 90 starts playback at 1:30.
    fun playYTVideo(youTubePlayer: YouTubePlayer, playingVideoId: String, seekTime: Long) {
        dataLoaded = false
        binding.panel.isEnabled = false
        youTubePlayer.loadVideo(playingVideoId, seekTime.toFloat())
    }

    fun release() {
        binding.youtubePlayerView.release()

    }

    fun removeVisibilityListener(l: onVisibilityChangedListener) {
        visibilityListeners.remove(l)
    }

    // A null title becomes an empty string before localization. The same title fills both the top
    // bar and the description row.
    fun setDramaInfo(dramaInfo: UNovel) {
        val title = XMViewUtil.localeString(dramaInfo.title ?: "")
        binding.txtTitle.text = title
        binding.txtVideoDesc1.text = title
        // The episode row is clickable only for series with more than one episode. For example,
        // total_episodes 12 formats the string resource with 12 and shows an arrow. In LTR the
        // arrow is set as the right drawable, and in RTL as the left one, so it always sits at the
        // end of the text.
        if (dramaInfo.total_episodes > 1) {
            binding.llDramaInfo.isEnabled = true
            binding.txtVideoDesc2.text =
                appStr(R.string.total_episodes_title_formatter).format(dramaInfo.total_episodes)
            // 箭头放在文字末尾一侧，随布局方向切换
            binding.txtVideoDesc2.setCompoundDrawablesWithIntrinsicBounds(
                if (binding.txtVideoDesc2.layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else R.drawable.quavitix_video_desc_more,
                0,
                if (binding.txtVideoDesc2.layoutDirection == View.LAYOUT_DIRECTION_LTR) R.drawable.quavitix_video_desc_more else 0,
                0
            )
        } else {
            binding.llDramaInfo.isEnabled = false
            binding.txtVideoDesc2.text = ""
            // For single-episode dramas, the text and any arrow left over from an earlier drama
            // are cleared.
            binding.txtVideoDesc2.setCompoundDrawables(null, null, null, null)
        }
    }

    // The value is computed once, on first read, and then cached. Later tracker updates, or
    // assigning a new videoPlayerTracker, do not change it.
    val duration by lazy {
        videoPlayerTracker.videoDuration.toLong()
    }

    // Kotlin runs property initializers and init blocks in textual order, so these initializers
    // run after the init block. A value stored in them during init would be overwritten here.
    var videoPlayerTracker = YouTubePlayerTracker()
    internal var isPlaying = false

    var youTubePlayer: YouTubePlayer? = null

    // The model is always stored. A video loads only if youTubePlayer is already set and ytVideoId
    // is non-null and non-empty. The result is true in every case.
    fun setUp(videoModel: YTDramaVideoModel): Boolean {
        val seekPosition = videoModel.seekPosition

        playVideoModel = videoModel
        youTubePlayer?.let {
            val playingVideoId = videoModel.ytVideoId ?: ""
            if (playingVideoId.isNotEmpty()) {
                playYTVideo(it, playingVideoId, seekPosition)
            }
        }
        return true
    }

    fun showFollowView() {
        binding.llFollowDrama.visible()
    }

    fun showLoading() {
        binding.loading.visible()
        binding.loading.reset()
        binding.loading.start()
    }

    fun showThumb(cover_url: String, mask: Boolean = false) {
        binding.ivCover.visible()
        // When mask is true, the cover is blurred with radius 28. Otherwise no extra
        // transformation is passed.
        val trans = if (mask) listOf(BlurTransformation(28)) else null
        ImageLoader.setCoverData(
            context, binding.ivCover,
            coverUrl = cover_url,
            withoutAni = false,
            crop = true,
            radius = 0,
            cornerType = RoundedCornersTransformation.CornerType.ALL,
            extralAnimations = trans
        )
    }

    // The episode and drama info are shown, but nothing is loaded. The start, lock and follow
    // controls are disabled. The lock itself is disabled, so the user cannot re-enable the others
    // through a lock toggle.
    fun showVIP(dramaInfo: UNovel, videoModel: YTDramaVideoModel) {
        playVideoModel = videoModel
        setDramaInfo(dramaInfo)
        binding.start.gone()
        binding.lockScreen.isEnabled = false
        binding.llFollowDrama.isEnabled = false
    }

    fun updateFollowStatus(favStatus: Boolean) {
        binding.llFollowDrama.isSelected = favStatus
    }

    // The orientation flag is always updated. The views are rearranged only when
    // processOrientationView is true.
    fun updateOrientation(isPortait: Boolean, processOrientationView: Boolean = false) {
        isPortaitMode = isPortait
        // A view that already has a parent cannot be added to another one, so the landscape button
        // and the lock button are detached first and then re-added to root with new constraints.
        if (processOrientationView) {
            (binding.ytPlayerLandscape.parent as? ViewGroup)?.removeView(binding.ytPlayerLandscape)
            (binding.llLockScreen.parent as? ViewGroup)?.removeView(binding.llLockScreen)
            binding.apply {
                val isFollowViewInDragView = llFollowDrama.parent is ViewGroup
                if (isPortaitMode) {
                    // 锁屏按键
                    ConstraintLayout.LayoutParams(29.getDp(), 33.getDp()).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        // 可选：设置边距
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        rightMargin = 20.getDp()
                        root.addView(binding.llLockScreen, this)
                    }
                    // 横竖屏按键
                    ConstraintLayout.LayoutParams(27.getDp(), 27.getDp())
                        .apply {
                            bottomToTop = org.quavitix.app.R.id.yt_player_quality_dialog
                            endToEnd = R.id.ll_lock_screen
                            startToStart = R.id.ll_lock_screen
                            // 可选：设置边距
                            bottomMargin = 12.getDp()
                            root.addView(binding.ytPlayerLandscape, this)
                        }
                    // 播放封面
                    ConstraintLayout.LayoutParams(0, 0).apply {
                        // "H,1:1.32" sets the height from the width (ratio width:height). For
                        // example, a 1000px-wide cover gets 1320px of height.
                        dimensionRatio = "H,1:1.32"
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        binding.ivCover.layoutParams = this
                    }
                    // 竖屏收藏
                    (llFollowDrama.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topToBottom = R.id.ll_lock_screen
                        startToStart = R.id.ll_lock_screen
                        endToEnd = R.id.ll_lock_screen
                        binding.llFollowDrama.layoutParams = this
                    }
                } else {
                    // In landscape, the lock button is vertically centred at the start edge. Its
                    // margin is the status bar height plus 20dp.
                    ConstraintLayout.LayoutParams(29.getDp(), 33.getDp()).apply {
                        // 添加约束到底部和左边
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        // 可选：设置边距
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        leftMargin = context.getStatusBarHeight() + 20.getDp()
                        root.addView(binding.llLockScreen, this)
                    }
                    // 横竖屏
                    ConstraintLayout.LayoutParams(27.getDp(), 27.getDp())
                        .apply {
                            // 添加约束到底部和右侧
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            // 可选：设置边距
                            rightMargin = 20.getDp()
                            // This is a separate LayoutParams for the cover and does not depend on
                            // the button params around it. "W,1:1.32" sets the width from the
                            // height, so a 1320px-tall cover gets 1000px of width.
                            ConstraintLayout.LayoutParams(0, 0).apply {
                                dimensionRatio = "W,1:1.32"
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                binding.ivCover.layoutParams = this
                            }
                            root.addView(binding.ytPlayerLandscape, this)
                        }
                    // 横屏收藏
                    (llFollowDrama.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topToBottom = R.id.yt_player_landscape
                        startToStart = R.id.yt_player_landscape
                        endToEnd = R.id.yt_player_landscape
                        binding.llFollowDrama.layoutParams = this
                    }
                }
                // The icon shows the orientation a tap would switch to: the landscape icon in
                // portrait, and the portrait icon in landscape.
                ytPlayerLandscape.setImageResource(
                    if (isPortait)
                        org.quavitix.app.R.drawable.ic_player_landscape
                    else
                        org.quavitix.app.R.drawable.ic_player_portait
                )
            }
        }
    }

    companion object {
        /**
         * The lock button: toggling the lock flips lockScreen's selected state; every other control is
         * then enabled or disabled from it, and the controls fade out when locking and back in when
         * unlocking.
         */
        @JvmStatic
        fun onLockScreenClick(player: YTDramaVideoPlayer, view: View) = with(player) {
            with(binding) {
                    // The selected flag is flipped first, because every line below reads the new
                    // state, either directly or through isScreendLocked().
                    lockScreen.isSelected = !lockScreen.isSelected
                    lockScreen.setImageResource(if (lockScreen.isSelected) com.shuyu.gsyvideoplayer.R.drawable.lock else com.shuyu.gsyvideoplayer.R.drawable.unlock)
                    panel.isEnabled = !lockScreen.isSelected
                    llDramaInfo.isEnabled = !lockScreen.isSelected
                    llFollowDrama.isEnabled = !isScreendLocked()
                    ivBack.isEnabled = !isScreendLocked()
                    ivCc.isEnabled = !isScreendLocked()
                    ivSettings.isEnabled = !isScreendLocked()
                    ytPlayerLandscape.isEnabled = !isScreendLocked()
                    // The episode info container is told about the lock through its own locked
                    // flag instead of isEnabled.
                    llEpisodeInfoContainer.locked = isScreendLocked()
                    start.isEnabled = !isScreendLocked()
                    // Locking fades the overlay out. Unlocking brings it back with fadeIn.
                    if (isScreendLocked()) {
                        fadeControlsContainer.fadeOut()
                    } else {
                        fadeControlsContainer.fadeIn()
                    }
            }
        }

        /**
         * These companion functions send a tap to the matching handler on the given player. The
         * view argument is not read, and a tap does nothing while the handler is null.
         */
        @JvmStatic
        fun onFollowClick(player: YTDramaVideoPlayer, view: View) {
            player.followHandler?.invoke()
        }

        @JvmStatic
        fun onDramaInfoClick(player: YTDramaVideoPlayer, view: View) {
            player.dramaInfoHandler?.invoke()
        }

        @JvmStatic
        fun onOrientationClick(player: YTDramaVideoPlayer, view: View) {
            player.orientationHandler?.invoke()
        }

        /** The settings button, hidden in this player: a click does nothing. */
        @JvmStatic
        fun onSettingsClick(view: View) {
        }

        /** The subtitle button, gone in this player: a click does nothing. */
        @JvmStatic
        fun onCcClick(view: View) {
        }
    }
}
