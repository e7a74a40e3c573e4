/*
 * Extends the library's normal video player with a drama layout: an episode info panel, a drama
 * title and episode count, a cover image, and callbacks for completion, errors and taps on the
 * drama info area. setUp stores a DramaVideoModel in playVideoModel and takes the URL, title and
 * headers from it. The error and completion callbacks receive that model, and V copies it from one
 * player instance to another. Most overrides call the parent first and then show or hide
 * mVideoInfoContainer through G. Callers assign the handlers and call clear to drop them.
 */
package org.dalsano.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap
import moe.codeest.enviews.ENDownloadView
import org.quavitix.app.R
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil

/**
 * 视频播放器
 *
 */
open class DramaVideoPlayer : NormalGSYVideoPlayer {

    /**
     * Episode info panel, filled by setVideoInfo and shown or hidden by the state overrides below.
     */
    var mVideoInfoContainer: ViewGroup? = null
    var mTxtVideoTitle: TextView? = null
    var mTxtVideoTitleSubTitle: TextView? = null

    /**
     * Filled by setDramaInfo with the drama title and the episode-count text.
     */
    var txtVideoDesc1: TextView?=null
    var txtVideoDesc2: TextView?=null

    /**
     * Cover image inside the thumb layout, loaded by showThumb.
     */
    var ivCoverView: ImageView?=null

    /**
     * Model from the last setUp call, or the one copied in by V; the model callbacks are skipped
     * while it is null.
     */
    var playVideoModel: DramaVideoModel? = null

    /**
     * Invoked from onError after the parent has handled the error.
     */
    var failedHandler: ((DramaVideoModel) -> Unit)? = null

    /**
     * Invoked from onCompletion after the parent runs.
     */
    var playingOnCompeleteHandler: ((DramaVideoModel) -> Unit)? = null

    /**
     * 播放完成处理
     */
    var playVideoAutoCompletedHandler: ((DramaVideoModel) -> Boolean)? = null

    /**
     * Invoked on a tap on the drama info area, unless the guard in h returns first.
     */
    var dramaInfoHandler: (() -> Unit)? = null


    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * View fields stay null until this lookup runs after the parent setup, which is why the
     * setters use safe calls.
     */
    final override fun h(context: Context) {
        super.h(context)
        dismissControlTime = 100

        mVideoInfoContainer = findViewById(R.id.ll_episode_info_container)
        mTxtVideoTitle = findViewById(R.id.txt_video_title)
        mTxtVideoTitleSubTitle = findViewById(R.id.txt_video_sub_title)

        txtVideoDesc1 = findViewById(R.id.txt_video_desc1)
        txtVideoDesc2 = findViewById(R.id.txt_video_desc2)
        ivCoverView = findViewById(R.id.iv_cover)

        val div = findViewById<View>(R.id.ll_drama_info)
        // 点击作品信息
        div.onClickQuickSafely {
            // The tap is dropped only when t0, u and s0 are all true; if any one is false,
            // dramaInfoHandler runs.
            if (t0 && u && s0) {
                return@onClickQuickSafely
            }
            dramaInfoHandler?.invoke()
        }
    }


    fun setDramaInfo(dramaTitle: String, episodeCount: Int){
        // For episodeCount 12 this gives "・ 共12集"; String.format uses the default locale.
        val episodeCountText = String.format("・ 共%d集", episodeCount)
        txtVideoDesc1?.text = dramaTitle
        txtVideoDesc2?.text = episodeCountText
    }
    /**
     * Shows the panel and writes empty text for null titles.
     */
    fun setVideoInfo(title: String?, subTitle: String?) {
        mVideoInfoContainer?.visible()
        mTxtVideoTitle?.text = title ?: ""
        mTxtVideoTitleSubTitle?.text = subTitle ?: ""
    }

    /**
     * The overloads fill in defaults and end in the six-argument setUp: no cache path, empty
     * headers, and changeState true.
     */
    fun setUp(videoModel: DramaVideoModel, cacheWithPlay: Boolean, position: Int): Boolean {
        return setUp(videoModel, cacheWithPlay, position, null, emptyMap())
    }

    fun setUp(videoModel: DramaVideoModel, cacheWithPlay: Boolean, position: Int, cachePath: File?): Boolean {
        return setUp(videoModel, cacheWithPlay, position, cachePath, HashMap<String, String>())
    }

    fun setUp(gsyVideoModel: DramaVideoModel, cacheWithPlay: Boolean, position: Int, cachePath: File?, mapHeadData: Map<String, String>): Boolean {
        return setUp(gsyVideoModel, cacheWithPlay, position, cachePath, mapHeadData, true)
    }

    /**
     * Stores the model and position, merges the headers, and passes the URL, cache flag, cache
     * path, title and changeState to l. The info panel is filled only when l returns true, and l's
     * result is returned.
     */
    fun setUp(videoModel: DramaVideoModel, cacheWithPlay: Boolean, position: Int, cachePath: File?, mapHeadData: Map<String, String>, changeState: Boolean): Boolean {
        playVideoModel = videoModel
        k = position


        // The caller's map is copied before the model headers are merged in, and a model header
        // replaces a caller entry with the same key.
        mMapHeadData = mapHeadData.toMutableMap()
        val headers = videoModel.headers
        if (headers != null) {
            if (mMapHeadData != null) {
                mMapHeadData!!.putAll(headers)
            } else {
                // 此 lambda 不会被调用
                {
                    val map = LinkedHashMap<String, String>()
                    map.putAll(headers)
                    mMapHeadData = map
                }
            }
        }

        val setUpResult = l(videoModel.url, cacheWithPlay, cachePath, videoModel.title, changeState)
        // TextUtils.isEmpty is true for null as well as "", so a missing title keeps the previous
        // text.
        if (!TextUtils.isEmpty(videoModel.title)) {
            I0?.text = videoModel.title
        }
        if (setUpResult) {
            val dramaTitle = videoModel.dramaTitle
            val episodeTitle = videoModel.episodeItem.title
            // Null drama or episode titles become empty strings.
            setVideoInfo(dramaTitle ?: "", episodeTitle ?: "")
        }
        return setUpResult
    }

    final override fun A() {
        super.A()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    /**
     * Does nothing for a null view; every show and hide in this class goes through here.
     */
    final override fun G(visibility: Int, view: View?) {
        view?.visibility = visibility
    }

    final override fun I(percent: Float, netSpeed: String?, speedLong: Long, unit: String?, unitLong: Long) {
    }

    /**
     * Both players are cast to DramaVideoPlayer, so any other player type throws
     * ClassCastException; k and the model are copied after the parent's copy.
     */
    final override fun V(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.V(from, to)
        val fromPlayer = from as DramaVideoPlayer
        val toPlayer = to as DramaVideoPlayer

        toPlayer.k = fromPlayer.k
        toPlayer.playVideoModel = fromPlayer.playVideoModel //播放参数
    }

    final override fun Y(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        // Writes the model title into I0 before the parent runs.
        val videoModel = playVideoModel
        if (videoModel != null) {
            if (!TextUtils.isEmpty(videoModel.title)) {
                I0?.text = videoModel.title
            }
        }
        super.Y(oldF, vp, gsyVideoPlayer)
    }

    final override fun Z() {
        super.Z()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    final override fun a0() {
        super.a0()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    final override fun b0() {
        super.b0()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    final override fun c0() {
        super.c0()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    /**
     * Later callbacks then do nothing; the model and views are kept.
     */
    fun clear() {
        playVideoAutoCompletedHandler = null
        playingOnCompeleteHandler = null
        failedHandler = null
        dramaInfoHandler = null
    }

    final override fun d0() {
        super.d0()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    final override fun e0() {
        super.e0()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    override fun getBackButton(): ImageView? {
        return E0
    }

    override fun getLayoutId(): Int {
        return R.layout.quavitix_drama_video_layout
    }

    override fun getTitleTextView(): TextView? {
        return I0
    }

    final override fun s() {
        super.s()
        G(View.INVISIBLE, mVideoInfoContainer)
    }

    /**
     * Does not call the parent; it sets each view's visibility itself and then calls f0.
     */
    final override fun u() {
        G(View.VISIBLE, J0)
        G(View.VISIBLE, K0)
        G(View.INVISIBLE, mVideoInfoContainer)
        G(View.INVISIBLE, L0)
        G(View.INVISIBLE, M0)

        G(View.VISIBLE, mStartButton)
        G(View.INVISIBLE, mLoadingProgressBar)

        if (F0 != null) {
            // F0 is shown when u and t0 hold, otherwise it is gone.
            if (u && t0) {
                G(View.VISIBLE, F0)
            } else {
                G(View.GONE, F0)
            }
        }


        // Reset applies only when the progress view is an ENDownloadView.
        mLoadingProgressBar?.let {
            if (it is ENDownloadView) {
                it.reset()
            }
        }

        f0()

        // Runs after the branch above, so F0 becomes visible again when s0 and t0 hold, even if it
        // was just set to gone.
        if (s0 && t0) {
            G(View.VISIBLE, F0)
        }
    }

    final override fun t() {
        super.t()
        G(View.INVISIBLE, mVideoInfoContainer)
    }


    final override fun j() {
        super.j()

        // The progress view is shown and started only when w is true and a model is set.
        if (w && playVideoModel != null) {
            G(View.VISIBLE, mLoadingProgressBar)
            if (mLoadingProgressBar is ENDownloadView) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }


    /**
     * Shows the thumb layout and passes cover_url, with ic_default_cover, to
     * XMViewUtil.setCoverData.
     */
    fun showThumb(cover_url: String) {

        val thumbView = thumbImageViewLayout
        thumbView?.visible()

        ivCoverView?.let {
            XMViewUtil.setCoverData(it, cover_url, R.drawable.ic_default_cover)
        }
    }

    fun hideThumb() {
        thumbImageViewLayout?.gone()
    }

    /**
     * Hides the start button and shows the progress view; hideLoading hides both.
     */
    fun showLoading() {
        mStartButton.gone()
        mLoadingProgressBar.visible()
    }


    fun hideLoading() {
        mStartButton.gone()
        mLoadingProgressBar.gone()
    }

    @Override
    override fun onAutoCompletion() {
        val videoModel = playVideoModel
        if (videoModel != null) {
            // A true result skips the parent's completion; a null handler, a false result or a
            // missing model falls through to super.
            if (playVideoAutoCompletedHandler?.invoke(videoModel) == true) {
                return
            }
        }

        super.onAutoCompletion()
    }

    @Override
    override fun onCompletion() {
        // The parent runs first; the handler fires only while a model is set.
        super.onCompletion()
        val videoModel = playVideoModel
        if (videoModel == null) {
            return;
        }

        playingOnCompeleteHandler?.invoke(videoModel)
    }

    @Override
    override fun onError(what: Int, extra: Int) {
        // The parent handles the error first; failedHandler then gets the current model, if there
        // is one.
        super.onError(what, extra)
        val videoModel = playVideoModel
        if (videoModel == null) {
            return;
        }

        failedHandler?.invoke(videoModel)
    }


    final override fun p() {
        super.p()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    final override fun q() {
        super.q()
        G(View.VISIBLE, mVideoInfoContainer)
    }

    final override fun r() {
        super.r()

        G(View.VISIBLE, mVideoInfoContainer)

        // With w true and a model set, only the progress view stays visible among these controls,
        // and it is started if it is an ENDownloadView.
        if (w && playVideoModel != null) {
            G(View.GONE, L0)

            G(View.INVISIBLE, J0)
            G(View.INVISIBLE, K0)
            G(View.GONE, mStartButton)
            G(View.VISIBLE, mLoadingProgressBar)
            G(View.INVISIBLE, M0)
            G(View.GONE, F0)
            if (mLoadingProgressBar is ENDownloadView) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }

    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        if (gsyBaseVideoPlayer != null) {
            // Throws ClassCastException if the parent returns another player type.
            val dramaVideoPlayer = gsyBaseVideoPlayer as DramaVideoPlayer
            val videoModel = playVideoModel
            if (videoModel != null) {
                // The title is copied to the new player's I0 only when this player's I0 is
                // non-null and the model title is non-empty.
                if (!TextUtils.isEmpty(videoModel.title) && I0 != null) {
                    dramaVideoPlayer.I0.text = videoModel.title
                }
            }
        }
        return gsyBaseVideoPlayer
    }

    /**
     * Hides the info panel after the parent runs.
     */
    final override fun v() {
        super.v()
        G(View.INVISIBLE, mVideoInfoContainer)
    }
}
