/*
 * Shows the detail page for one drama, named by the "drama_id" intent extra, and loads it through
 * the view model. onActivityCreated loads the rotation animation, calls initView to wire the back,
 * share, play, refresh and follow controls and the banner ad, then calls initData to start the
 * load. drama_id is shared state: it decides whether initData reloads, and it filters bus events
 * in observeLiveBus. updateView stores dramaData, which the share and play clicks read, while
 * updateFavView reads viewModel.bookData to set the bottom bar. Instance builds the intent that
 * opens this screen.
 */
package org.dalsano.drama.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.AdHelper
import org.quavitix.app.R
import org.quavitix.app.databinding.ActDramaDetailBinding
import org.dalsano.quavitix.artmoze.AramozeDynamicListAdapter
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.theme.getPrimaryTextColor
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.EventBusExtensionsObserveEventOClosure
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.db.getHasRead
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp
import splitties.init.appCtx
import splitties.resources.color

class DramaDetailActivity : LegdoBaseActivity<ActDramaDetailBinding, ViewModelDramaDetail>(true) {
    override val viewModel: ViewModelDramaDetail by viewModels()
    /**
     * Empty until initData accepts a non-empty extra; after that it keeps the last accepted id,
     * even when a later intent carries no extra.
     */
    var drama_id = ""
    /**
     * Set once the banner has been either shown or hidden, so initAbmob sets it up at most once.
     * It stays false when a collapsible banner was skipped.
     */
    var adMobInited = false
    /**
     * One shared instance lets initRecommends remove it before adding it, so repeated calls leave
     * exactly one decoration on the list.
     */
    val itemD: RecyclerViewItemDecoration by lazy(DramaDetailActivityItemDClosure2)
    var animations: Animation? = null
    /**
     * Null until updateView runs; while null, the play click does nothing and the share click
     * shows a toast.
     */
    private var dramaData: UNovel? = null

    override fun titleBar(): AppBarLayout? = null

    override fun getViewBinding(): ActDramaDetailBinding {
        return ActDramaDetailBinding.inflate(layoutInflater)
    }


    override fun observeLiveBus() {
        // Each of the three events carries a drama id string, and only an id equal to drama_id
        // triggers a view-model reload. Passing `this` as owner ties each observer to this
        // activity's lifecycle.
        listOf(APPMSG.ADD_SHELF, APPMSG.PLAYER_INFO_UPDATED, APPMSG.REMOVE_SHELF).forEach {
            LiveEventBus.get(it.toString(), String::class.java).observe(this, EventBusExtensionsObserveEventOClosure { drama_id: String ->
                val ctx = this@DramaDetailActivity
                if (drama_id == ctx.drama_id) {
                    ctx.viewModel.execute(block = DramaDetailActivityObserveLiveBusClosure1x1(ctx))
                }
            })
        }
    }

    /**
     * Returns at once when there is no binding; showLoading goes only to the start callback.
     */
    internal fun loadRecommendList(novel: UNovel, showLoading: Boolean) {
        val binding = binding ?: return
        viewModel.execute(block = DramaDetailActivityLoadRecommendListClosure(novel, this))
            .onStart(block = DramaDetailActivityLoadRecommendListClosure2(binding, showLoading, this))
            .onError(block = DramaDetailActivityLoadRecommendListClosure3(binding))
            .onSuccess(block = DramaDetailActivityLoadRecommendListClosure4(binding, this))
    }

    /**
     * favFlag true leaves the follow button unselected with follow_drama_02, false selects it with
     * follow_drama_01. updateFavView then applies the state from viewModel.bookData, and it hides
     * the bottom bar when that value is null.
     */
    internal fun updateView(bookData: UNovel) {
        this.dramaData = bookData
        binding?.apply {
            bookInfoCell.setDataForIntroduction(bookData)
            txtBrief.text = XMViewUtil.localeString(bookData.introduction.orEmpty())
            val btnAddFav = findViewById<TextView>(R.id.btn_add_fav)!!
            if (bookData.favFlag) {
                btnAddFav.isSelected = false
                XMViewUtil.setText(btnAddFav, resources.getString(R.string.follow_drama_02))
            } else {
                btnAddFav.isSelected = true
                XMViewUtil.setText(btnAddFav, resources.getString(R.string.follow_drama_01))
            }
            // Acts only with a non-empty drama_id and a loaded viewModel.bookData; whether it
            // removes or adds depends on the favFlag of the bookData passed to this updateView
            // call.
            btnAddFav.onClickQuickSafely {
                val activity = this@DramaDetailActivity
                val value = activity.viewModel.bookData.value
                if (activity.drama_id.isNotEmpty() && value != null) {
                    if (bookData.favFlag) {
                        activity.viewModel.delBook(DramaDetailActivityUpdateViewClosure1x1(activity))
                    } else {
                        activity.viewModel.addToBookshelf(DramaDetailActivityUpdateViewClosure1x2(activity))
                    }
                }
            }
            updateFavView()

        }
    }


    /**
     * Listeners and the ad are set before initData starts the first load, which passes isRefresh
     * false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        animations = AnimationUtils.loadAnimation(this, R.anim.reader_anim_full_rotation_infinitely)
        initView()
        initData(false)
    }


    /**
     * setIntent comes first so that initData reads the new extra; an id equal to the current one
     * returns without reloading.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        super.onNewIntent(intent)
        initData(false)
    }

    /**
     * Example: with a collapsible banner and skipIfCollapsible true, directSetup is false, nothing
     * runs and adMobInited stays false. In every other case the banner shows only if the config
     * exists, isShowDetilBannerAd is true and ads are not force-hidden; otherwise it is hidden.
     */
    fun initAbmob(skipIfCollapsible: Boolean) {
        val binding = binding ?: return
        val adBanner2 = raldeRexApp.appConfig.adConfigV1.listBannerDoc
        // a collapsible banner is left out when the caller asks to skip it
        val directSetup = if (adBanner2?.isCollapsible == true && skipIfCollapsible) false else true
        if (!adMobInited) {
            if (directSetup) {
                if (adBanner2 != null && AdHelper.isShowDetilBannerAd() && !AdHelper.isForceHideAd()) {
                    binding.adView.visible()
                    binding.adView.initAD(adBanner2)
                } else {
                    binding.adView.gone()
                }
                adMobInited = true
            }
        }
    }

    /**
     * The banner view follows the activity's resume and pause.
     */
    override fun onResume() {
        super.onResume()
        binding?.adView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.adView?.onPause()
    }

    /**
     * The ad is torn down before super.onDestroy. Any Throwable from cancelling the animation is
     * ignored, so cleanup goes on.
     */
    override fun onDestroy() {
        binding?.adView?.onDestroy()
        try {
            animations?.cancel()
        } catch (ignored: Throwable) {
        }
        animations = null
        binding?.adView?.removeAllViews()
        super.onDestroy()
    }

    /**
     * Trace: extra "42" with drama_id "" sets drama_id to "42"; extra "" with drama_id "42" keeps
     * "42". When both are empty, a toast shows and finish is called.
     */
    fun initData(isRefresh: Boolean) {
        var mDramaID = intent.getStringExtra("drama_id") ?: ""
        if (mDramaID.isEmpty() && drama_id.isEmpty()) {
            ToastHelper.showToast(appStr(R.string.app_params_error))
            this@DramaDetailActivity.finish()
        } else {
            // Reached when the extra equals the id already shown, or both are empty, so a repeated
            // call that is not a refresh never reloads the same drama.
            if (mDramaID == drama_id && !isRefresh) {
                return
            }
            if (mDramaID.isNotEmpty()) {
                drama_id = mDramaID
            }
        }
        val binding = binding ?: return
        // The view returns to the top and the recommend section is shown before the new data
        // arrives.
        binding.vScrollview.scrollTo(0, 0)
        binding.vRecommend.visible()
        viewModel.initData(isRefresh, drama_id)
            .onStart(block = DramaDetailActivityInitDataClosure(isRefresh, binding))
            .onSuccess(block = DramaDetailActivityInitDataClosure2(binding, this))
            .onError(block = DramaDetailActivityInitDataClosure3(binding, this))
        // The follow bar is refreshed whenever bookData changes.
        viewModel.bookData.observe(this) {
            updateFavView()
        }
    }

    fun initRecommends(data: List<BaseArtmozeBean>?) {
        val binding = binding ?: return
        // A null or empty list hides the recommendations. Otherwise a new adapter is built on each
        // call.
        if (!data.isNullOrEmpty()) {
            binding.recommends.visible()
            val dynamicListAdapter = AramozeDynamicListAdapter()
            binding.recommends.removeItemDecoration(itemD)
            binding.recommends.addItemDecoration(itemD)
            binding.recommends.setHasFixedSize(true)
            binding.recommends.isFocusableInTouchMode = false
            (binding.recommends.itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.recommends.layoutManager = LinearLayoutManager(this@DramaDetailActivity)
            binding.recommends.adapter = dynamicListAdapter
            // toMutableList copies the list, so ListUtil.randList never touches the caller's list.
            val copy = data.toMutableList()
            ListUtil.randList(copy)
            dynamicListAdapter.setData(copy)
        } else {
            binding.recommends.gone()
        }
    }

    fun initView() {
        val binding = binding ?: return
        binding.ivBack.onClickQuickSafely { finish() }
        ATH.setStatusBarColor(this, getPrimaryColor(this), true, true)
        binding.llTitleBar.apply {
            // Adds the status bar height to the existing top padding so the title row sits below
            // the status bar.
            setPadding(paddingLeft, paddingTop + getStatusBarHeight(this@DramaDetailActivity), paddingRight, paddingBottom)
        }
        val shareConfig = raldeRexApp.appConfig.shareDataConfig

        // Sharing is offered only when a share config exists and review mode is off.
        if (shareConfig != null && !raldeRexApp.appConfig.reviewMode) {
            binding.ivShare.visible()
            binding.ivShare.onClickQuickSafely {
                dramaData?.let { data ->
                    viewModel.execute(block = DramaDetailActivityInitViewClosure3x1x1())
                        .onStart(block = DramaDetailActivityInitViewClosure3x1x2(this@DramaDetailActivity))
                        .onSuccess(block = DramaDetailActivityInitViewClosure3x1x3(data, shareConfig, this@DramaDetailActivity))
                        .onError(block = DramaDetailActivityInitViewClosure3x1x4(this@DramaDetailActivity))
                } ?: ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        } else {
            binding.ivShare.gone()
        }

        // E-ink or night theme uses the fixed colorPrimary resource. The label colour is picked by
        // whether the button colour is light.
        val eInkMode = AppConfigHelper.isEInkMode() || AppConfigHelper.isNightTheme()
        val btnColor = if (eInkMode) {
            appCtx.color(R.color.colorPrimary)
        } else {
            getPrimaryColor(this)
        }
        binding.btnRead.setTextColor(getPrimaryTextColor(this, ColorUtils.isColorLight(btnColor)))
        binding.btnRead.applyBackgroundTint(btnColor)
        binding.btnRead.setOnClickListener {
            dramaData?.let { data ->
                runCatching {
                    // runCatching drops any failure to start the player; "detail" is passed to
                    // playVideo.
                    startActivity(DramaPlayerActivity.playVideo(this, data, "detail"))
                }
            }
        }
        binding.rlBriefMore.setOnClickListener { moreBrief(binding.txtBriefMore) }
        binding.txtRefresh.setOnClickListener {
            // Both refresh views reload recommendations with the loading state, but only once
            // bookData holds a value.
            viewModel.bookData?.value?.let { loadRecommendList(it, showLoading = true) }
        }
        binding.ivRefresh.setOnClickListener {
            viewModel.bookData?.value?.let { loadRecommendList(it, showLoading = true) }
        }
        binding.vContent.setEnableRefresh(true)
        // Pull-to-refresh calls initData(true), which skips the same-id check.
        binding.vContent.setOnRefreshListener { initData(true) }
        binding.vContent.setEnableLoadMore(false)
        // A collapsible banner is skipped here, so adMobInited stays false for it.
        initAbmob(skipIfCollapsible = true)
    }

    /**
     * First tap: not selected, so the brief grows to 50 lines with an up arrow. Second tap: back
     * to 12 lines with a down arrow. The selected flag flips after each tap.
     */
    fun moreBrief(v: View) {
        val binding = binding ?: return
        val txtV = v as? TextView ?: return
        if (!txtV.isSelected) {
            binding.txtBrief.maxLines = 50
            txtV.setText(R.string.xw_show_short_brief)
            findViewById<ImageView>(R.id.iv_indicator)!!.setImageResource(R.drawable.ic_read_arrow_up)
        } else {
            findViewById<ImageView>(R.id.iv_indicator)!!.setImageResource(R.drawable.ic_read_arrow_down)
            binding.txtBrief.maxLines = 12
            txtV.setText(R.string.str_open_more_brief)

        }
        txtV.isSelected = !txtV.isSelected
    }

    fun updateFavView() {
        val binding = binding ?: return
        // Without loaded data the bottom bar is hidden.
        val bookData = viewModel.bookData.value ?: return binding.llBottom.gone()
        binding.llBottom.visible()
        if (!bookData.favFlag) {
            binding.btnAddFav.isSelected = true
            binding.btnAddFav.setText(R.string.follow_drama_01)
        } else {
            // The play label is set only for a followed drama: continue_playing once getHasRead is
            // true, start_play otherwise.
            binding.btnRead.setText(if (viewModel.bookData.value?.getHasRead() == true) R.string.continue_playing else R.string.start_play)
            binding.btnAddFav.isSelected = false
            binding.btnAddFav.setText(R.string.follow_drama_02)
        }
    }

    companion object {
        @JvmStatic
        fun Instance(context: Context, dramaId: String, from: String): Intent {
            val intent = Intent(context, DramaDetailActivity::class.java)
            intent.addFrom(from)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("drama_id", dramaId)
            UEvt.logOpenPlayer(from, dramaId)
            return intent
        }
    }
}
