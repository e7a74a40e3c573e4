/*
 * Plays one short-drama episode at a time, built on GSYVideoPlayer's NormalGSYVideoPlayer and the
 * shared GSYExoSubTitleVideoManager singleton, with subtitles, episode info,
 * follow/share/rate-up/CC/unlock buttons, a zoom-mode dialog and picture-in-picture handling.
 * setUp stores the UDramaVideoModel, merges request headers and resolves the subtitle URL into
 * mSubTitle. startPrepare hands the URL and mSubTitle to the manager, and cues come back through
 * onCues into subTitleView. Button taps go through companion functions that usually ignore input
 * while fullscreen is locked and then call lambdas supplied by the host. Most changeUiTo*
 * overrides do nothing while inPipMode is set, and destroy must run to drop the host lambdas and
 * detach this view from the manager.
 */
package org.dalsano.player.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.CaptionStyleCompat

import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import moe.codeest.enviews.ENDownloadView

import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixDramaVideoLayoutBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.UDramaVideoModel
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.player.exosubtitle.GSYExoSubTitlePlayerManager
import org.dalsano.player.exosubtitle.GSYExoSubTitleVideoManager
import org.dalsano.player.exosubtitle.GSYExoSubTitleVideoView
import org.dalsano.player.onVisibilityChangedListener
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp

/**
 * Of Player.Listener only onCues is overridden, so this view receives subtitle cues once a
 * GSYExoSubTitlePlayerManager registers it as a text output (openCC, startWindowFullscreen).
 */
open class DramaVideoPlayer : NormalGSYVideoPlayer, Player.Listener {
   /**
    * Bound in init from cl_player_root, so any access before init throws
    * UninitializedPropertyAccessException.
    */
   lateinit var binding: QuavitixDramaVideoLayoutBinding

    /**
     * Starts from the saved setting; applyPlayerZoomModeChanged compares against it, so passing
     * the current value does nothing, and this class never writes a new value back to AppSettings.
     */
    var playerZoomMode = AppSettings.getInstance().playerZoomMode

    /**
     * Episode being shown. setUp and showVIP set it, cleanPlayingData and release clear it, and
     * cloneParams copies it to the fullscreen copy; completion, error and loading logic all skip
     * their extra work while it is null.
     */
    var playVideoModel: UDramaVideoModel? = null

    /**
     * Subtitle resource URL built from the saved CC language in setUp or from switchSubTitle, and
     * passed to the manager's prepare in startPrepare.
     */
    var mSubTitle: String? = null

    /**
     * Set only by the two PiP callbacks; while true the changeUiTo* overrides return early so
     * state changes in the base player cannot reveal controls in the small window.
     */
    var inPipMode = false
    /**
     * Computed from the three lock flags; the same test guards the companion click handlers.
     */
    var isInScreenLocked = false
        get() = mNeedLockFull && mIfCurrentIsFullscreen && mLockCurScreen

    /**
     * Cover image inside the thumbnail layout; init binds it to iv_cover and showThumb loads into
     * it.
     */
    private var ivCoverView: ImageView? = null
    /**
     * Filled by setDramaInfo with the drama title and the formatted episode count.
     */
    var txtVideoDesc1: TextView? = null
    var txtVideoDesc2: TextView? = null
    var ivPlayerMode: ImageView? = null

    /**
     * Episode title block; the UI state methods show it when the control bars are cleared and hide
     * it when they are shown.
     */
    var mVideoInfoContainer: ViewGroup? = null
    var mTxtVideoTitle: TextView? = null
    var mTxtVideoTitleSubTitle: TextView? = null

    /**
     * Asked in onAutoCompletion; returning true means the host handled the end of the episode and
     * the base completion logic is skipped.
     */
    private var playVideoAutoCompletedHandler: ((UDramaVideoModel) -> Boolean)? = null
    /**
     * Called from onCompletion after the base player has finished its own handling.
     */
    private var playingOnCompeleteHandler: ((UDramaVideoModel) -> Unit)? = null
    private var failedHandler: ((UDramaVideoModel) -> Boolean)? = null

    /**
     * These lambdas are invoked from the companion click functions and are all set to null in
     * destroy.
     */
    private var dramaInfoHandler: (() -> Unit)? = null
    private var onDramaRateUpHandler: ((Boolean) -> Unit)? = null
    private var onDramaBriefHandler: (() -> Unit)? = null
    private var followHandler: (() -> Unit)? = null
    private var shareHandler: (() -> Unit)? = null
    private var reportErrorHandler: (() -> Unit)? = null
    private var showCCSettingsDialog: (() -> Unit)? = null
    /**
     * Invoked by clickStartIcon instead of starting playback when the current model is locked for
     * VIP.
     */
    private var vipDramaHandler: ((UDramaVideoModel) -> Unit)? = null
    private var showUnlockTickets: (() -> Unit)? = null

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    /**
     * Setters built with apply return this, so a host can chain several handler assignments.
     */
    fun setPlayingOnCompeleteHandler(handler: ((UDramaVideoModel) -> Unit)?) = apply {
        this.playingOnCompeleteHandler = handler
    }

    fun getPlayingOnCompeleteHandler() = playingOnCompeleteHandler

    fun setIvCoverView(ivCoverView: ImageView?){
        this.ivCoverView = ivCoverView
    }

    fun getIvCoverView() = ivCoverView

    fun setPlayVideoAutoCompletedHandler(handler: ((UDramaVideoModel) -> Boolean)?) = apply {
        this.playVideoAutoCompletedHandler = handler
    }

    fun getPlayVideoAutoCompletedHandler() = playVideoAutoCompletedHandler

    fun setFailedHandler(handler: ((UDramaVideoModel) -> Boolean)?) = apply {
        this.failedHandler = handler
    }

    fun getFailedHandler() = failedHandler

    /**
     * Assigned in init from the binding or by id lookup.
     */
    lateinit var btnShare: View
    lateinit var btnPiP: View
    lateinit var ivBack: ImageView
    lateinit var ivUnlockTickets: View
    /**
     * Created in init; added to the view tree on attach and removed on detach.
     */
    private lateinit var rateUpLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var pipLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * The layout must contain cl_player_root, iv_unticket and ll_drama_info, because init looks
     * them up with !! and would throw a NullPointerException without them.
     */
    override fun getLayoutId(): Int {
        return R.layout.quavitix_drama_video_layout
    }

    /**
     * Both ids come from GSYExoSubTitleVideoManager, so this view and the manager use the same ids
     * to find the small-window and fullscreen copies.
     */
    override fun getSmallId(): Int {
        return GSYExoSubTitleVideoManager.SMALL_ID
    }

    override fun getFullId(): Int {
        return GSYExoSubTitleVideoManager.FULLSCREEN_ID
    }

    /**
     * Result comes straight from the manager's backFromWindowFull; final, so subclasses cannot
     * change how fullscreen is left.
     */
    final override fun backFromFull(context: Context?): Boolean {
        return GSYExoSubTitleVideoManager.backFromWindowFull(context)
    }

    /**
     * super.init runs first so that the layout from getLayoutId exists before the binding and the
     * findViewById lookups.
     */
    final override fun init(context: Context) {
        super.init(context)
        binding = QuavitixDramaVideoLayoutBinding.bind(findViewById<View>(R.id.cl_player_root)!!)
        ivBack = binding.ivBack
        this.ivPlayerMode = findViewById(R.id.iv_player_mode)
        mVideoInfoContainer = findViewById(R.id.ll_episode_info_container)
        mTxtVideoTitle = findViewById(R.id.txt_video_title)
        mTxtVideoTitleSubTitle = findViewById(R.id.txt_video_sub_title)
        txtVideoDesc1 = findViewById(R.id.txt_video_desc1)
        txtVideoDesc2 = findViewById(R.id.txt_video_desc2)
        ivCoverView = findViewById(R.id.iv_cover)
        ivUnlockTickets = findViewById<View>(R.id.iv_unticket)!!
        btnShare = binding.ivShare
        btnPiP = binding.ivPlayerPipMode
        // Subtitle view starts visible only when the saved CC choice is on; openCC and closeCC
        // change it later.
        binding.subTitleView.visibility = if (AppSettings.getInstance().showPlayerCCMode) View.VISIBLE else View.GONE
        binding.subTitleView.apply {
            // White text, transparent background and window, black drop-shadow edge, default
            // typeface, at a fixed 19.5sp whatever the cue's own size.
            setStyle(CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.BLACK, null))
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f)
        }
        // Every tap goes through onClickQuickSafely and then through a companion function that
        // receives this player.
        findViewById<View>(R.id.ll_drama_info)!!.onClickQuickSafely { onDramaInfoClick(this, it) }
        binding.llFollowDrama.onClickQuickSafely { onFollowClick(this, it) }
        // Share is hidden when the app config's reviewMode flag is on; showFollowView and
        // onExitPictureInPictureMode apply the same rule.
        binding.ivShare.visibility = if (!raldeRexApp.appConfig.reviewMode) View.VISIBLE else View.GONE
        binding.ivShare.onClickQuickSafely { onShareClick(this, it) }
        binding.llVideoBrief.onClickQuickSafely { onDramaBriefClick(this, it) }
        binding.llRateup.onClickQuickSafely { onRateUpClick(this, it) }
        binding.ivPlayerMode.onClickQuickSafely { toggleZoomDialog(this, it) }
        // On every layout pass the rate-up view is hidden. The PiP button is also hidden whenever
        // the zoom-mode button is not visible.
        // Both listen while the view is in a window (onAttachedToWindow to onDetachedFromWindow).
        rateUpLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { hideRateUpAndPipMode(this) }
        pipLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { refreshPipModeVisibility(this) }
        binding.playerZoomDialog.onZoomModeChangedHandler = DramaVideoPlayerInitClosure10(this)
        // CC row is shown only when the app config's featureCC flag is on.
        binding.llCcInfo.visibility = if (raldeRexApp.appConfig.featureCC) View.VISIBLE else View.GONE
        binding.llCcInfo.onClickQuickSafely { onCcSettingsClick(this, it) }
        binding.llUnticketInfo.onClickQuickSafely { onUnlockTicketsClick(this, it) }
        binding.llReport.onClickQuickSafely { onReportErrorClick(this, it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the removal in onDetachedFromWindow, so each attach adds both listeners once.
        viewTreeObserver.addOnGlobalLayoutListener(rateUpLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(pipLayoutListener)
    }

    /**
     * The window's observer outlives this view (a fullscreen copy leaves, the window stays), so the
     * layout listeners leave it with the view.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(rateUpLayoutListener)
        viewTreeObserver.removeOnGlobalLayoutListener(pipLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Copies the episode and position between the normal and fullscreen copies so titles and
     * handlers on the copy see the same episode; both players must be DramaVideoPlayer or the
     * casts throw ClassCastException.
     */
    final override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        val sf = from as DramaVideoPlayer
        val st = to as DramaVideoPlayer
        st.mPlayPosition = sf.mPlayPosition
        st.playVideoModel = sf.playVideoModel
    }

    /**
     * With no model, prepareVideo and changeUiToNormal stop showing the loading spinner.
     */
    fun cleanPlayingData(){
        playVideoModel = null
        mPlayPosition = 0
    }

    /**
     * A VIP-locked episode never starts here; with no vipDramaHandler set the tap simply does
     * nothing.
     */
    public override fun clickStartIcon() {
        val mod = playVideoModel
        if(mod!=null && mod.isLockedForVIP()){
            vipDramaHandler?.invoke(mod)
        }else{
            super.clickStartIcon()
        }
    }

    /**
     * Turns subtitles off, saves that choice, and stops this view from receiving cues. With no
     * GSYExoSubTitlePlayerManager engine yet there are no cues to stop.
     */
    fun closeCC(){
        binding.subTitleView.gone()
        AppSettings.getInstance().showPlayerCCMode=false
        (GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager)?.removeTextOutput(this)
    }

    /**
     * Tears the view down for good: host lambdas, visibility listeners and the base callback are
     * dropped, the view leaves the manager's text outputs and listener slot, and mContext is
     * nulled.
     */
    fun destroy(){
        onDramaBriefHandler = null
        onDramaRateUpHandler = null
        reportErrorHandler = null
        failedHandler = null
        playingOnCompeleteHandler = null
        playVideoAutoCompletedHandler = null
        dramaInfoHandler = null
        showUnlockTickets = null
        showCCSettingsDialog = null
        followHandler = null
        shareHandler = null
        vipDramaHandler = null
        visibilityListeners.clear()
        this.mVideoAllCallBack = null
        // An exception from onHostPause is swallowed so the remaining teardown still runs.
        runCatching {
            this.mNetInfoModule?.onHostPause()
        }
        binding.playerZoomDialog.clearAnimation()
        mNetInfoModule = null
        GSYExoSubTitleVideoManager.instance().player?.let {
            (it as? GSYExoSubTitlePlayerManager)?.removeTextOutput(this)
        }

        // The listener slot is cleared only if it still points here, so a registration made by
        // another player is left alone.
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setListener(null)
        this.mContext = null
        binding.playerZoomDialog.onZoomModeChangedHandler = null
    }

    override fun getBackButton(): ImageView? {
        return this.mBackButton
    }

    override fun getTitleTextView(): TextView? {
        return this.mTitleTextView
    }

    fun getTopContainer(): ViewGroup? {
        return this.mTopContainer
    }

    /**
     * initContext runs on every access, so the singleton has a context before any call made
     * through this method.
     */
    override fun getGSYVideoManager(): GSYExoSubTitleVideoManager {
        GSYExoSubTitleVideoManager.instance().initContext(appCtx)
        return GSYExoSubTitleVideoManager.instance()
    }

    /**
     * After the base hides everything, the episode info is shown again and the zoom controls
     * hidden, so a cleared screen still shows the title.
     */
    final override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
        binding.playerZoomDialog.invisible()
        binding.ivPlayerMode.gone()
    }

    /**
     * invisible rather than gone, so the layout keeps their space.
     */
    fun hideFollowView() {
        binding.llFollowDrama.invisible()
        binding.ivShare.invisible()
    }

    fun hideLoading() {
        this.mStartButton.gone()
        this.mLoadingProgressBar.gone()
        (this.mLoadingProgressBar as? ENDownloadView)?.reset()
    }

    /**
     * Slides the dialog out to the right; it only becomes invisible when the animation ends, so
     * until then refreshPipModeVisibility still keeps the PiP button hidden.
     */
    fun hidePlayerZoomDialog(){
        val playerZoomDialog = binding.playerZoomDialog
        val animation = AnimationUtils.makeOutAnimation(context, true)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(ani: Animation?) {
                binding.playerZoomDialog.invisible()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
        playerZoomDialog.startAnimation(animation)
    }

    fun hideRateUp() {
        binding.llRateup.gone()
    }

    fun hideThumb() {
        thumbImageViewLayout?.gone()
    }

    /**
     * Toggles the lock: locking sets the lock icon and hides all widgets, and unlocking sets the
     * unlock icon and shows the playing controls.
     */
    final override fun lockTouchLogic() {
        if (mLockCurScreen) {
            this.mLockScreen.setImageResource(com.shuyu.gsyvideoplayer.R.drawable.unlock)
            mLockCurScreen = false
            changeUiToPlayingShow()
        } else {
            this.mLockScreen.setImageResource(com.shuyu.gsyvideoplayer.R.drawable.lock)
            mLockCurScreen = true
            hideAllWidget()
        }
    }

    /**
     * logComplete is shared with onCompletion, so each model reports completion once even if both
     * callbacks fire. A handler that returns true (for example after moving to the next episode)
     * stops the base auto-completion from running.
     */
    override fun onAutoCompletion() {
        playVideoModel?.also{ mod ->
            if(!mod.logComplete){
                mod.logComplete = true
                UEvt.logMediaPlayComplete(mod.resource.novel_id, mod.resource.episodeId)
            }
            if(playVideoAutoCompletedHandler?.invoke(mod) == true){
                return
            }
        }
        super.onAutoCompletion()
    }

    /**
     * While fullscreen is locked a tap only reveals the lock button. Otherwise the current state
     * picks a Clear/Show pair, decided by whether the bottom bar is visible: visible clears,
     * hidden shows. Pause always shows, and any state not listed, such as error outside
     * fullscreen, ignores the tap.
     */
    final override fun onClickUiToggle(e: MotionEvent) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        if (mIfCurrentIsFullscreen && !mSurfaceErrorPlay && mCurrentState == CURRENT_STATE_ERROR) {
            mBottomContainer?.also {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mBottomContainer?.also {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPrepareingClear()
                } else {
                    changeUiToPreparingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mBottomContainer?.also {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow()
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            mBottomContainer?.also {
                if (it.visibility == View.VISIBLE) {
                    changeUiToCompleteClear()
                } else {
                    changeUiToCompleteShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mBottomContainer?.also {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPlayingBufferingClear()
                } else {
                    changeUiToPlayingBufferingShow()
                }
            }
        }
    }

    /**
     * Runs the base handling first, then logs completion once per model and tells the host through
     * playingOnCompeleteHandler.
     */
    override fun onCompletion() {
        super.onCompletion()
        playVideoModel?.also{ mod ->
            // playingOnCompeleteHandler作为GSYVideo基类播放是否真正停止(或结束)回调
            if(!mod.logComplete) {
                mod.logComplete = true
                UEvt.logMediaPlayComplete(mod.resource.novel_id, mod.resource.episodeId)
            }
            playingOnCompeleteHandler?.invoke(mod)
        }
    }

    /**
     * When the model's resource reports expired(), the base error handling is replaced: the error
     * state is set, the cache file deleted, the callback told (title "" if null), and a locked
     * fullscreen is unlocked with its lock button hidden. The load failure is logged in both
     * branches, but only when a model exists.
     */
    override fun onError(what: Int, extra: Int) {
        playVideoModel?.also {
            if(it.resource.expired()){
                setStateAndUi(CURRENT_STATE_ERROR)
                deleteCacheFileWhenError()
                mVideoAllCallBack?.onPlayError(mOriginUrl, mTitle?:"", this, what, extra)
                // full only
                if (mLockCurScreen) {
                    lockTouchLogic()
                    mLockScreen?.gone()
                }
            }else {
                super.onError(what, extra)
            }
            UEvt.logMedialLoadFailed(it.resource.novel_id, it.resource.episodeId)
        }?:run {
            super.onError(what, extra)
        }
    }

    /**
     * Clears the flag first so later changeUiTo* calls work again. The PiP button is left to
     * pipLayoutListener on the next layout pass, and share follows the reviewMode rule.
     */
    fun onExitPictureInPictureMode() {
        inPipMode = false
        binding.ivPlayerMode.visible()
        binding.clEpisodeInfo.visible()
        binding.llBottom.visible()
        binding.llLockScreen.visible()
        binding.llFollowDrama.visible()
        binding.ivShare.visibility = if(raldeRexApp.appConfig.reviewMode) GONE else VISIBLE
        binding.layoutTop.visible()
    }

    /**
     * The flag is set before hiding, so state changes in the base player during PiP cannot reveal
     * these views again; only the bottom bar is removed from layout (gone), the rest keep their
     * space.
     */
    fun onInPictureInPictureMode() {
        inPipMode = true
        binding.ivPlayerMode.invisible()
        binding.playerZoomDialog.invisible()
        binding.ivPlayerPipMode.invisible()
        binding.clEpisodeInfo.invisible()
        binding.llBottom.gone()
        binding.llLockScreen.invisible()
        binding.llFollowDrama.invisible()
        binding.ivShare.invisible()
        binding.start.invisible()
        binding.loading.invisible()
        binding.layoutTop.invisible()
    }

    /**
     * A set, so adding the same listener twice still gives one notification; destroy empties it.
     */
    val visibilityListeners = mutableSetOf<onVisibilityChangedListener>()

    fun addVisibilityListener(l: onVisibilityChangedListener){
        visibilityListeners += l
    }

    fun removeVisibilityListener(l: onVisibilityChangedListener){
        visibilityListeners -= l
    }

    /**
     * onVisibilityChanged also fires when an ancestor changes, so listeners hear only about
     * changes to this view itself.
     */
    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (changedView != this) return
        visibilityListeners.forEach {
            it.onVisibilityChanged(visibility)
        }
    }

    /**
     * 打开字幕
     */
    fun openCC(){
        binding.subTitleView.visible()
        AppSettings.getInstance().showPlayerCCMode= true
        val mgr = GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager
        mgr?.removeTextOutput(this)
        mgr?.addTextOutputPlaying(this)
    }

    /**
     * On a player that has played before, a new episode shows the spinning loading view instead of
     * the start button while preparing.
     */
    final override fun prepareVideo() {
        super.prepareVideo()
        if (mHadPlay && playVideoModel!=null) {
            setViewShowState(this.mLoadingProgressBar, VISIBLE)
            (this.mLoadingProgressBar as? ENDownloadView)?.start()
        }
    }

    /**
     * The model is cleared first, and each cleanup step is wrapped in runCatching so one failure
     * cannot stop super.release.
     */
    override fun release() {
        playVideoModel = null
        runCatching{
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
        runCatching{
            (this.mLoadingProgressBar as? ENDownloadView)?.release()
        }
        runCatching{
            releaseVideos()
        }
        super.release()
    }

    /**
     * Detaches this view from cue delivery, then releases through the manager's static
     * releaseAllVideos, which is not limited to this player.
     */
    final override fun releaseVideos() {
        GSYExoSubTitleVideoManager.instance().player?.let {
            (it as? GSYExoSubTitlePlayerManager)?.removeTextOutput(this)
        }
        GSYExoSubTitleVideoManager.releaseAllVideos()
    }

    /**
     * Runs when the fullscreen copy is dismissed: that copy stops receiving cues (the safe cast
     * yields null if it is not a GSYExoSubTitleVideoView), and the title is restored from the
     * model.
     */
    final override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        val mgr = GSYExoSubTitleVideoManager.instance().player
        (mgr as? GSYExoSubTitlePlayerManager)?.removeTextOutput((gsyVideoPlayer as? GSYExoSubTitleVideoView))
        playVideoModel?.also{ mod->
            if(!TextUtils.isEmpty(mod.title)){
                mTitleTextView?.text = XMViewUtil.localeString(mod.title)
            }
        }
    }

    /**
     * Entering the playing state shows the controls and then hides them at once, so playback
     * starts with bars hidden and the episode info showing.
     */
    final override fun resolveUIState(state: Int) {
        if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow()
            hideAllWidget()
        } else {
            super.resolveUIState(state)
        }
    }

    /**
     * Used for both width and height in changeTextureViewShowType: any show type other than
     * SCREEN_TYPE_DEFAULT wraps content, while the default fills the parent.
     */
    override fun getTextureParams(): Int {
        return if (GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * On a player that already played with a model present, resetting to normal shows the loading
     * spinner and bottom progress instead of the thumbnail and start button.
     */
    final override fun changeUiToNormal() {
        if(inPipMode) return
        super.changeUiToNormal()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
        binding.playerZoomDialog.invisible()
        if (mHadPlay && playVideoModel!=null) {
            setViewShowState(mThumbImageViewLayout, GONE)
            setViewShowState(mTopContainer, INVISIBLE)
            binding.ivPlayerMode.gone()
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, GONE)
            setViewShowState(mLoadingProgressBar, VISIBLE)
            setViewShowState(mBottomProgressBar, VISIBLE)
            setViewShowState(mLockScreen, View.GONE)
            (mLoadingProgressBar as? ENDownloadView)?.start()
        }
    }

    /**
     * The fullscreen copy gets the localized title and is added as a text output, so subtitles
     * keep rendering after the copy replaces this view; the result is cast to DramaVideoPlayer.
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        if (player != null) {
            val flp = player as DramaVideoPlayer
            playVideoModel?.also{ mod->
                if(!mod.title.isNullOrEmpty() && mTitleTextView!=null){
                    flp.mTitleTextView.text = XMViewUtil.localeString(mod.title)
                }
            }
            // 旋转屏幕重新设置字幕
            val mgr = GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager
            mgr?.addTextOutputPlaying(flp)
        }
        return player
    }

    /**
     * Left empty so that dragging to seek shows no progress dialog.
     */
    final override fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Long,
        totalTime: String?,
        totalTimePosition: Long
    ) {

    }

    /**
     * Same as the full overload with changeState set to true.
     */
    fun setUp(gsyVideoModel: UDramaVideoModel, cacheWithPlay: Boolean, position: Int, cachePath: File?, mapHeadData: Map<String, String>): Boolean {
        return this.setUp(gsyVideoModel, cacheWithPlay, position, cachePath, mapHeadData, true)
    }

    /**
     * Headers build up in one map: what it already holds, then the caller's, then the model's,
     * with later puts overwriting equal keys. Caller {Referer=a} and model {Referer=b} give
     * Referer=b. The map is never cleared, so keys from earlier episodes stay. The UI refresh runs
     * only when the base setUp returns true, but mSubTitle is updated either way.
     */
    fun setUp(videoModel: UDramaVideoModel, cacheWithPlay: Boolean, position: Int, cachePath: File?, mapHeadData: Map<String, String>, changeState: Boolean): Boolean {
        playVideoModel = videoModel
        mPlayPosition = position
        if (mMapHeadData == null) {
            mMapHeadData = LinkedHashMap<String, String>()
        }
        mMapHeadData?.putAll(mapHeadData)
        videoModel.headers?.let { headers ->
            mMapHeadData?.putAll(headers)
        }
        val setUp = setUp(videoModel.url, cacheWithPlay, cachePath, videoModel.title, changeState)
        if (!TextUtils.isEmpty(videoModel.title)) {
            mTitleTextView?.text = XMViewUtil.localeString(videoModel.title)
        }
        if (setUp) {
            binding.ivPlayerMode.visible()
            binding.playerZoomDialog.invisible()
            binding.lockScreen.isEnabled = true
            binding.llFollowDrama.isEnabled = true
            val cover = videoModel.cover
            if (!cover.isNullOrEmpty()) {
                showThumb(cover)
            }
            setVideoInfo(videoModel.dramaTitle, videoModel.episodeItem.formatTitle())
        }
        val ccLanCode = AppSettings.getInstance().ccLanCode
        mSubTitle = SubtitleHelper.subTitleResUrl(ccLanCode, videoModel.subTitle)
        return setUp
    }

    /**
     * Recomputes the subtitle URL for lanCode and returns if it equals the current one. With no
     * model the URL is null, and a null mSubTitle also counts as equal, so nothing happens.
     * Otherwise CC is switched on if needed and the manager switches the track.
     */
    fun switchSubTitle(lanCode:String){
        val subTitleUrl = playVideoModel?.run{
            SubtitleHelper.subTitleResUrl(lanCode,this.subTitle)
        }
        if(mSubTitle.equals(subTitleUrl)){
            return
        }
        if(!AppSettings.getInstance().showPlayerCCMode){
            AppSettings.getInstance().showPlayerCCMode = true
            openCC()
        }
        mSubTitle = subTitleUrl
        val mgr = GSYExoSubTitleVideoManager.instance().player
        (mgr as? GSYExoSubTitlePlayerManager)?.switchSubTitle(mSubTitle)
        raldeRexApp.appConfig.ccLanguages?.find {
            it.lanCode==lanCode
        }?.name?.data()
    }

    /**
     * 设置视频标题和描述
     */
    fun setVideoInfo(title: String?, subTitle:String?){
        mVideoInfoContainer?.visible()
        mTxtVideoTitle?.text = XMViewUtil.localeString(title?:"")
        mTxtVideoTitleSubTitle?.text = XMViewUtil.localeString(subTitle?:"")
    }

    /**
     * Always makes the thumbnail layout visible; the cover loads with rounded corners and the
     * default cover as placeholder, and a blur is added only when maskBg is true.
     */
    fun showThumb(cover_url: String, maskBg: Boolean = false) {
        thumbImageViewLayout?.visible()
        ivCoverView?.also { iv ->
            ImageLoader.setImageData(
                context, iv, cover_url, R.drawable.ic_default_cover, false, true, 0,
                RoundedCornersTransformation.CornerType.ALL,
                if(maskBg) listOf(BlurTransformation(28)) else null
            )
        }
    }

    /**
     * The count goes into the string resource with String.format; a template containing %d and a
     * count of 12 put "12" at that spot. The same title goes to the top bar, and the unlock row's
     * visibility is refreshed.
     */
    fun setDramaInfo(dramaTitle:String,episodeCount:Int){
        val tipsTemplate = appStr(R.string.total_episodes_title_formatter)
        val tips = String.format(tipsTemplate, episodeCount)
        txtVideoDesc1?.text = XMViewUtil.localeString(dramaTitle)
        txtVideoDesc2?.text = XMViewUtil.localeString(tips)

        binding.txtTitle.text = XMViewUtil.localeString(dramaTitle)
        updateUserVIPStatus()
    }

    fun setDramaInfoHandler(handler: (() -> Unit)?) = apply {
        this.dramaInfoHandler = handler
    }

    fun getDramaInfoHandler() = dramaInfoHandler

    fun setFollowHandler(handler: (() -> Unit)?) = apply {
        this.followHandler = handler
    }

    fun getFollowHandler() = followHandler

    fun setOnDramaBriefHandler(handler: (() -> Unit)?) = apply {
        this.onDramaBriefHandler = handler
    }

    fun getOnDramaBriefHandler() = onDramaBriefHandler

    fun setOnDramaRateUpHandler(handler: ((Boolean) -> Unit)?) = apply {
        this.onDramaRateUpHandler = handler
    }

    fun getOnDramaRateUpHandler() = onDramaRateUpHandler

    fun setReportErrorHandler(handler: (() -> Unit)?) = apply {
        this.reportErrorHandler = handler
    }

    fun getReportErrorHandler() = reportErrorHandler

    fun setShareHandler(handler: (() -> Unit)?) = apply {
        this.shareHandler = handler
    }

    fun getShareHandler() = shareHandler

    fun setShowUnlockTickets(handler: (() -> Unit)?){
        this.showUnlockTickets = handler
    }

    fun getShowUnlockTickets() = showUnlockTickets

    /**
     * Null views are ignored, so calls on containers that may be missing never throw.
     */
    final override fun setViewShowState(view: View?, visibility: Int) {
        if (view != null) {
            view.visibility = visibility
        }
    }

    fun showRateUp() {
        binding.llRateup.gone()
    }

    fun setShowCCSettingsDialog(handler: (() -> Unit)?){
        this.showCCSettingsDialog = handler
    }

    fun getShowCCSettingsDialog() = showCCSettingsDialog

    fun setVipDramaHandler(handler: ((UDramaVideoModel)->Unit)?) = apply {
        this.vipDramaHandler = handler
    }

    fun getVipDramaHandler() = vipDramaHandler

    /**
     * Acts only on a changed value, e.g. 1 to 2; it sets GSYVideoType's global show type, which
     * every player reads through getTextureParams, and then resizes this view's texture.
     */
    fun applyPlayerZoomModeChanged(newV: Int){
        if(playerZoomMode != newV){
            playerZoomMode = newV
            GSYVideoType.setShowType(newV)
            changeTextureViewShowType()
        }
    }

    /**
     * Width and height both take the getTextureParams value, then a layout pass is requested so
     * the new size applies.
     */
    final override fun changeTextureViewShowType() {
        mTextureView?.also { v ->
            val vw = this.textureParams
            v.layoutParams = v.layoutParams.apply {
                width = vw
                height = vw
            }
            v.requestLayout()
        }
    }

    /**
     * Hides the zoom-mode button and keeps the episode info visible on the error screen.
     */
    final override fun changeUiToError() {
        if(inPipMode) return
        super.changeUiToError()
        binding.ivPlayerMode.gone()
        if(inPipMode) return
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    /**
     * The base clear and the button hiding run even in PiP; only showing the info container is
     * skipped there.
     */
    final override fun changeUiToClear() {
        super.changeUiToClear()
        binding.ivPlayerMode.gone()
        if(inPipMode) return
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    /**
     * Clearing the paused controls also closes the zoom dialog and shows the episode info.
     */
    final override fun changeUiToPauseClear() {
        if(inPipMode) return
        super.changeUiToPauseClear()
        binding.playerZoomDialog.invisible()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    final override fun changeUiToPlayingBufferingClear() {
        if(inPipMode) return
        super.changeUiToPlayingBufferingClear()
        binding.ivPlayerMode.gone()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    final override fun changeUiToCompleteClear() {
        if(inPipMode) return
        super.changeUiToCompleteClear()
        binding.ivPlayerMode.gone()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    /**
     * Replaces the base method entirely: bars, start button and mode button are shown and the
     * episode info hidden. The lock button shows only in fullscreen when locking is needed, and is
     * forced visible while the screen is locked.
     */
    final override fun changeUiToPlayingShow() {
        if(inPipMode) return
        setViewShowState(mTopContainer, View.VISIBLE)
        binding.ivPlayerMode.visible()
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mVideoInfoContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(ivPlayerMode, View.VISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        (mLoadingProgressBar as? ENDownloadView)?.reset()
        updateStartImage()
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
        }
        binding.ivPlayerMode.visible()
    }

    /**
     * Clearing the controls during playback also closes the zoom dialog and brings back the
     * episode info.
     */
    final override fun changeUiToPlayingClear() {
        if(inPipMode) return
        super.changeUiToPlayingClear()
        binding.playerZoomDialog.invisible()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    final override fun changeUiToPlayingBufferingShow() {
        if(inPipMode) return
        super.changeUiToPlayingBufferingShow()
        binding.ivPlayerMode.visible()
        setViewShowState(mVideoInfoContainer, View.INVISIBLE)
    }

    /**
     * While preparing the bottom bar stays hidden even when controls are shown.
     */
    final override fun changeUiToPreparingShow() {
        if(inPipMode) return
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mVideoInfoContainer, View.INVISIBLE)
        binding.ivPlayerMode.visible()
    }

    final override fun changeUiToPrepareingClear() {
        if(inPipMode) return
        super.changeUiToPrepareingClear()
        binding.ivPlayerMode.gone()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    final override fun changeUiToPauseShow() {
        if(inPipMode) return
        super.changeUiToPauseShow()
        setViewShowState(mVideoInfoContainer, View.INVISIBLE)
        binding.ivPlayerMode.visible()
    }
    /**
     * Replaces the base prepare. The previous listener is told it completed before this view takes
     * the listener slot, then tag, position, transient audio focus and keep-screen-on are set, and
     * the manager prepares with mSubTitle (an empty map if there are no headers) before the state
     * becomes preparing.
     */
    final override fun startPrepare() {
        getGSYVideoManager().listener()?.onCompletion()
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack?.onStartPrepared(mOriginUrl, mTitle, this)
        }
        getGSYVideoManager().setListener(this)
        getGSYVideoManager().setPlayTag(mPlayTag)
        getGSYVideoManager().setPlayPosition(mPlayPosition)
        runCatching{mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)}
        try {
            (mContext as? Activity)?.apply {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBackUpPlayingBufferState = -1
        getGSYVideoManager()
            .prepare(mUrl, mSubTitle, this, mMapHeadData?:HashMap(), mLooping, mSpeed, mCache, mCachePath, mOverrideExtension)
        setStateAndUi(CURRENT_STATE_PREPAREING)
    }

    /**
     * Unlike the playing and pause variants, the completed screen shows the episode info together
     * with the controls.
     */
    final override fun changeUiToCompleteShow() {
        if(inPipMode) return
        super.changeUiToCompleteShow()
        binding.ivPlayerMode.visible()
        setViewShowState(mVideoInfoContainer, View.VISIBLE)
    }

    fun showFollowView() {
        binding.llFollowDrama.visible()
        binding.ivShare.visibility = if(raldeRexApp.appConfig.reviewMode) GONE else VISIBLE
    }

    /**
     * Starts the ENDownloadView animation when the loading view is of that type; hideLoading
     * resets it.
     */
    fun showLoading() {
        this.mStartButton.gone()
        this.mLoadingProgressBar.visible()
        (this.mLoadingProgressBar as? ENDownloadView)?.start()
    }

    /**
     * Made visible before the animation so the layout listeners hide the PiP button at once; it
     * slides in from the right, and hidePlayerZoomDialog slides it out the same side.
     */
    fun showPlayerZoomDialog() {
        binding.playerZoomDialog.visible()
        val playerZoomDialog = binding.playerZoomDialog
        val animation = AnimationUtils.makeInAnimation(context, false)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.playerZoomDialog.visible()
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        playerZoomDialog.startAnimation(animation)
    }

    /**
     * Shows a VIP-locked episode without playing it: the model and titles are set, start and zoom
     * controls hidden, and lock and follow disabled until a later successful setUp enables them
     * again.
     */
    fun showVIP(drama:UNovel,vdm: UDramaVideoModel) {
        playVideoModel = vdm
        setVideoInfo(drama.title,vdm.episodeItem.formatTitle())
        startButton?.gone()
        binding.ivPlayerMode.invisible()
        binding.playerZoomDialog.invisible()
        binding.lockScreen.isEnabled = false
        binding.llFollowDrama.isEnabled = false
    }

    fun updateCCState(hasCC:Boolean){
        binding.ivCc.setImageResource(if(hasCC) R.drawable.ic_player_cc else R.drawable.ic_player_nocc)
    }

    /**
     * The selected state and the label both follow favStatus.
     */
    fun updateFollowStatus(favStatus:Boolean){
        binding.tvFollowDrama.setText(if(favStatus) R.string.follow_drama_02 else R.string.follow_drama_01)
        binding.llFollowDrama.isSelected = favStatus
    }

    fun updateRateupStatus(isRateUp:Boolean){
        binding.llRateup.isSelected = isRateUp
    }

    fun updateUserVIPStatus(){
        // A vipFreeCount of at least 999 or AccountManagerService.isVIP hides the unlock row; a
        // count of 998 with a non-VIP account shows it.
        val vipUser = raldeRexApp.appConfig.vipFreeCount >= 999 || AccountManagerService.isVIP
        binding.llUnticketInfo.visibility = if(vipUser) GONE else VISIBLE
    }

    /**
     * Static click and layout handlers that take the player explicitly; apart from
     * onReportErrorClick, each click handler returns early while fullscreen is locked.
     */
    companion object {
        /**
         * 显示/隐藏播发器缩放对话框
         */
        @JvmStatic
        fun toggleZoomDialog(player: DramaVideoPlayer, view:View){
            // Opening the dialog cancels the control auto-hide timer so the bars stay up while
            // choosing, and closing restarts it.
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            if (player.binding.playerZoomDialog.visibility == View.VISIBLE) {
                player.startDismissControlViewTimer()
                player.hidePlayerZoomDialog()
            } else {
                player.cancelDismissControlViewTimer()
                player.showPlayerZoomDialog()
            }
        }

        /**
         * 剧集简介
         */
        @JvmStatic
        fun onDramaInfoClick(player:DramaVideoPlayer,view:View){
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.dramaInfoHandler?.invoke()
        }

        /**
         * Run by pipLayoutListener on every global layout pass.
         */
        @JvmStatic
        fun refreshPipModeVisibility(player:DramaVideoPlayer){
            // Hidden too while the zoom-mode button is (hideRateUpAndPipMode's rule): the two layout
            // listeners would otherwise flip the button on every layout pass.
            if (player.binding.playerZoomDialog.visibility == View.VISIBLE || player.binding.ivPlayerMode.visibility != View.VISIBLE) {
                player.binding.ivPlayerPipMode.gone()
            } else {
                player.binding.ivPlayerPipMode.visible()
            }
        }

        @JvmStatic
        fun onUnlockTicketsClick(player:DramaVideoPlayer,view:View){
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.showUnlockTickets?.invoke()
        }

        @JvmStatic
        fun hideRateUpAndPipMode(player:DramaVideoPlayer){
            if (player.binding.ivPlayerMode.visibility == View.VISIBLE) {
                player.binding.llRateup.gone()
            }else{
                player.binding.ivPlayerPipMode.gone()
                player.binding.llRateup.gone()
            }
        }

        /**
         * 切换催促更新状态
         */
        @JvmStatic
        fun onRateUpClick(player: DramaVideoPlayer,view:View) {
            // Flips the selected state and passes the new value: false becomes true, and the
            // handler receives true.
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.binding.llRateup.isSelected = !player.binding.llRateup.isSelected
            player.onDramaRateUpHandler?.invoke(player.binding.llRateup.isSelected)
        }

        @JvmStatic
        fun onCcSettingsClick(player:DramaVideoPlayer,view:View){
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.showCCSettingsDialog?.invoke()
        }

        @JvmStatic
        fun onReportErrorClick(player: DramaVideoPlayer,view:View) {
            // No lock check here, so reporting works even while fullscreen is locked.
            player.reportErrorHandler?.invoke()
        }

        /**
         * 切换关注/取消关注状态
         */
        @JvmStatic
        fun onFollowClick(player: DramaVideoPlayer,view:View) {
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.followHandler?.invoke()
        }

        @JvmStatic
        fun onDramaBriefClick(player: DramaVideoPlayer,view: View){
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.onDramaBriefHandler?.invoke()
        }

        /**
         * 分享剧集
         */
        @JvmStatic
        fun onShareClick(player: DramaVideoPlayer,view: View) {
            if (player.mNeedLockFull && player.mIfCurrentIsFullscreen && player.mLockCurScreen) return
            player.shareHandler?.invoke()
        }

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Replaces the shown cues with the whole group each time; an empty group clears the subtitles.
     */
    override fun onCues(cueGroup: CueGroup) {
        this.binding.subTitleView.setCues(cueGroup.cues)
    }


}
