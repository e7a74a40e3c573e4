/*
 * Shows one tab of the home board feed as a vertical RecyclerView of boards. The fragment reads
 * its tab descriptor from the arguments and asks its ViewModel for the boards through loadData.
 * NewCompetiveAdapter then picks a holder class from each board's NewBoardType value. Loading
 * reports back on two LiveData streams: state carries -1, 0, 1 or 2 for progress, content and two
 * kinds of failure, and data carries the page number paired with the server result. That result is
 * appended to viewModel.boardBaseInfoList, the one list the adapter reads. Each holder casts the
 * board's untyped data to its own bean list, hides itself when that list is null or empty, and
 * fills either a nested adapter or rows it inflates by hand; clicks open deep links through
 * UriHelper and otherwise fall back to a detail page, a board-more screen or WVUriHelper.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.CoverImageView
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.convenientbanner.ConvenientBanner
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.holder.Holder
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMResources
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.util.viewbindingdelegate.viewBinding
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBannerInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTopicData
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean
import org.dalsano.shortdrama.ui.home.competitive.bean.ReadBookTagInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRankInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRealListenInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardType
import org.dalsano.shortdrama.ui.home.competitive.search.widget.RecyclerViewItemDecoration
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.RecycleViewDivider
import org.quavitix.app.R
import org.quavitix.app.databinding.BoardTopicItemLayoutBinding
import org.quavitix.app.databinding.BoardTopicListItemLayoutBinding
import org.quavitix.app.databinding.ItemBoardCarouselBannerLayoutBinding
import org.quavitix.app.databinding.QuavitixNewboardBookHoritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardBookVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardHotRankItemBinding
import org.quavitix.app.databinding.QuavitixNewboardHotTagItemBinding
import org.quavitix.app.databinding.QuavitixNewboardHotTagsItemBinding
import org.quavitix.app.databinding.QuavitixNewboardOneaddthreeItemBinding
import org.quavitix.app.databinding.QuavitixNewboardSinglelineBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughBookHoritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughBookVeritalBookGradeItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughBookVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughHotRankItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughHotTagItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughHotTagsItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughOneaddthreeItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughSinglelineBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughTwomulitythreeItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughVeritalBookItemBinding
import org.quavitix.app.databinding.QuavitixNewboardTopimgtagBinding
import org.quavitix.app.databinding.QuavitixNewboardTwomulitythreeItemBinding
import org.quavitix.app.databinding.QuavitixNewboardVeritalBookItem2Binding
import org.quavitix.app.databinding.StoreBookTagViewBinding
import splitties.init.appCtx

/**
 * The board list lives in the ViewModel, not in the fragment. The observers write
 * viewModel.boardBaseInfoList, and the inner NewCompetiveAdapter reads it at call time for its
 * count, view types and binds. Any change to that list therefore has to be followed by a notify
 * call on the adapter.
 */
@Suppress("ReplaceGetOrSet")
class HomeCompetitiveContentFragment : BaseFragment(R.layout.quavitix_newboard_tab_content_competitive) {
    /**
     * Bound through the layout's bind function to the view that BaseFragment inflates. Every
     * access below happens inside onFragmentCreated, inside observers registered with
     * viewLifecycleOwner, or inside listeners set on views of this binding.
     */
    private val binding by viewBindingFragment(QuavitixNewboardTabContentCompetitiveBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so state, data and boardBaseInfoList survive a
     * configuration change. A new instance of the fragment starts with an empty list and an unset
     * state.
     */
    val viewModel by viewModels<ViewModel>()
    /**
     * Page number of the last successful result, copied from the first element of the data pair.
     * Every loadData call in this class passes page 1, so after a success it holds 1.
     */
    var curpage = 1
    /**
     * Tab descriptor restored from the arguments in onFragmentCreated. It is null when the
     * argument is missing or when the pulled object is of another type. It is passed as-is to
     * every loadData call.
     */
    var dataDao: HomeCompetitiveTitleBean.DataDTO? = null

    companion object {
        private val NewBoardBooksStyle2AdapterBgColors: ArrayList<Int> by lazy { kotlin.collections.arrayListOf(R.drawable.quavitix_bg_newboard_section_booksstyle2_1, R.drawable.quavitix_bg_newboard_section_booksstyle2_2, R.drawable.quavitix_bg_newboard_section_booksstyle2_3, R.drawable.quavitix_bg_newboard_section_booksstyle2_4, R.drawable.quavitix_bg_newboard_section_booksstyle2_5) }
        /**
         * Two palettes of five tag backgrounds. randTagDrawable chooses one of them by the parity
         * of its position argument and cycles through it by index.
         */
        private val tagBgColors by lazy { arrayOf(R.drawable.quavitix_bg_newboard_tag_1, R.drawable.quavitix_bg_newboard_tag_2, R.drawable.quavitix_bg_newboard_tag_3, R.drawable.quavitix_bg_newboard_tag_4, R.drawable.quavitix_bg_newboard_tag_5) }
        private val tagBgColors2 by lazy { arrayOf(R.drawable.quavitix_bg_newboard_tag_6, R.drawable.quavitix_bg_newboard_tag_7, R.drawable.quavitix_bg_newboard_tag_8, R.drawable.quavitix_bg_newboard_tag_9, R.drawable.quavitix_bg_newboard_tag_10) }
        /**
         * Indicator drawables handed to every NewBoardBannerView through setPageIndicator. The
         * lazy delegate builds the array once, and all banners share that one instance.
         */
        private val bannerIndicatorDrawableArray by lazy {
            intArrayOf(
                R.drawable.quavitix_newboard_indicator_selected_0,
                R.drawable.quavitix_newboard_indicator_selected_1,
                R.drawable.quavitix_newboard_indicator_selected_2,
                R.drawable.quavitix_newboard_indicator_selected_3,
                R.drawable.quavitix_newboard_indicator_selected_4
            )
        }

        /**
         * Builds a fragment for one tab. The descriptor goes through AppParamUtils.putParam, and
         * the string that comes back is stored under the "dataDao" key. onFragmentCreated reads
         * that same key and passes it to AppParamUtils.pull, so the key must match on both sides.
         */
        fun create(dataDao: HomeCompetitiveTitleBean.DataDTO): HomeCompetitiveContentFragment {
            val fragment = HomeCompetitiveContentFragment()
            val args = Bundle()
            args.putString("dataDao", AppParamUtils.putParam(dataDao))
            fragment.arguments = args
            return fragment
        }

        /**
         * Creates a small tag label that is not yet attached to a parent. It has the book-tag
         * shape background, 5dp horizontal and 2dp vertical padding, and centered text. Its
         * LinearLayout params add a 6dp right margin, so callers add it to a LinearLayout and set
         * the text and color themselves.
         */
        fun createTagView(context: Context): TextView {
            val tagView = TextView(context)
            tagView.textSize = 10f
            tagView.setBackgroundResource(R.drawable.shape_book_tag)
            tagView.setPadding(SizeKT.get_5dp(), SizeKT.get_2dp(), SizeKT.get_5dp(), SizeKT.get_2dp())
            tagView.gravity = Gravity.CENTER
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.rightMargin = SizeKT.get_6dp()
            tagView.layoutParams = lp
            return tagView
        }

        /**
         * Even positions use tagBgColors and odd positions use tagBgColors2, with index wrapped by
         * rem. Example: position 0 and index 7 give tagBgColors[2]. Because rem keeps the sign of
         * its operand, both arguments are expected to be non-negative. The holders pass their
         * channel as position, and the outer adapter sets that channel to 0.
         */
        @DrawableRes
        fun randTagDrawable(position: Int, index: Int): Int {
            return if (position.rem(2) == 0) {
                tagBgColors[index.rem(tagBgColors.size)]
            }else {
                tagBgColors2[index.rem(tagBgColors2.size)]
            }
        }

        /**
         * Inflates one tag chip with the application context's inflater. Passing the parent gives
         * the chip the parent's layout params, and passing false leaves it unattached, so the
         * caller must add the root itself.
         */
        fun poll(parent: ViewGroup): StoreBookTagViewBinding {
            return StoreBookTagViewBinding.inflate(appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        }

        //背景颜色
        private val bgColors = mutableListOf<Int>().apply {
            add(Color.parseColor("#FD823D"))
            add(Color.parseColor("#29D2ED"))
        }

        // 固定了四种颜色
        val newBoardBooksStyle2AdapterBgColors = mutableListOf<Int>().apply {
            add(Color.parseColor("#FF0FBB"))
            add(Color.parseColor("#BD00BD"))
            add(Color.parseColor("#4D009D"))
            add(Color.parseColor("#004696"))
        }

        private val mFirstDividerStyle1 = ItemSpaceDivider(right = SizeKT.get_20dp())

        private val mDividerStyle1 = ItemSpaceDivider(SizeKT.get_28dp(), right = SizeKT.get_12dp())
    }

    /**
     * Title of the tab, taken from dataDao.pageTitle or set to empty. It is handed to
     * NewCompetiveAdapter as tagName, and from there reaches every holder's bindData as the
     * page-name argument.
     */
    var pageName: String? = null

    /**
     * Assigned in onFragmentCreated before the observers are registered and before the
     * RecyclerView gets it. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: NewCompetiveAdapter

    /**
     * The order of steps matters here. Arguments are read first so the adapter gets the page name.
     * Observers are registered before the first loadData so its posted values are seen. The
     * refresh layout starts with refresh and load-more disabled. The first load is a plain page-1
     * request.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing argument becomes an empty string for pull. The result is checked with is,
            // so an object of any other type leaves dataDao null; pageName then falls back to an
            // empty string.
            val dataDao = AppParamUtils.pull(it.getString("dataDao") ?: "")
            this.dataDao = if (dataDao is HomeCompetitiveTitleBean.DataDTO) dataDao else null
            this.pageName = this.dataDao?.pageTitle ?: ""
        }
        // The 0 is stored as mCompetitive. onBindViewHolder does not read that field and passes a
        // literal 0 as the first bindData argument instead. As a result, every holder receives
        // channel 0.
        adapter = NewCompetiveAdapter(
            this.requireActivity(),
            0,
            this.pageName ?: ""
        )

        // -1 loading, 0 content, 1 load error, 2 refresh error
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                -1 -> {
                    // The progress view replaces only an empty list. When boards are already on
                    // screen, a reload keeps them visible and shows no progress view. Refresh is
                    // also switched off on this path.
                    if (viewModel.boardBaseInfoList.isEmpty()) {
                        binding.newboardContentView.showProgressView()
                        binding.newboardRefreshLayout.setEnableRefresh(false)
                    }
                }

                // This branch only switches the container to its content view. The list itself is
                // filled by the data observer from the pair posted right after this state.
                0 -> {
                    binding.newboardContentView.showContentView()
                }

                // State 1 comes from a failed non-refresh load or from any failure that is not one
                // of the two network exceptions. With nothing on screen, the error view and its
                // retry action appear. With boards shown, only load-more is finished and a
                // load-failed toast is shown, so the current boards stay.
                1 -> {
                    if (viewModel.boardBaseInfoList.isEmpty()) {
                        binding.newboardContentView.showErrorView(R.string.txt_load_fail)
                    } else {
                        binding.newboardRefreshLayout.finishLoadMore()
                        ToastHelper.showToast(R.string.txt_load_fail)
                    }
                }

                // State 2 is posted only when a refresh fails with UnknownHostException or
                // SocketTimeoutException. With boards shown, both load-more and refresh are
                // finished so no spinner is left running, and the refresh-failed toast appears.
                2 -> {
                    if (viewModel.boardBaseInfoList.isEmpty()) {
                        binding.newboardContentView.showErrorView(R.string.txt_load_fail)
                    } else {
                        binding.newboardRefreshLayout.finishLoadMore()
                        binding.newboardRefreshLayout.finishRefresh()
                        ToastHelper.showToast(R.string.store_refresh_failed)
                    }
                }
            }
        }

        // it is Pair(page, result) as posted by loadData. Only result code 0 counts as success.
        // Any other code replaces the screen with the error view, even when boards are already
        // shown.
        viewModel.data.observe(viewLifecycleOwner) {
            when (it.second.code) {
                0 -> {
                    binding.newboardContentView.showContentView()
                    curpage = it.first
                    when (it.first) {
                        // Page 1 replaces the feed. The list is cleared before the new boards are
                        // added, so a refresh does not duplicate them. Any other page number
                        // appends to the existing list and finishes load-more instead of refresh.
                        1 -> {
                            viewModel.boardBaseInfoList.clear()
                            binding.newboardRefreshLayout.finishRefresh()
                        }

                        else -> {
                            binding.newboardRefreshLayout.finishLoadMore()
                        }
                    }
                    // Load-more is switched off again after every success, just as it was at
                    // setup. Nothing in this class turns it back on.
                    binding.newboardRefreshLayout.setEnableLoadMore(false)
                    viewModel.boardBaseInfoList.addAll(it.second.data)
                    // A full rebind is used because the list was cleared and refilled, or
                    // appended, in place without range information. Every visible board holder
                    // goes through bindData again.
                    adapter.notifyDataSetChanged()
                }

                else -> {
                    binding.newboardContentView.showErrorView(R.string.txt_load_fail)
                }
            }
        }

        binding.newboardContentView.apply {
            setErrorAction(object : DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    // Retry from the error view shows progress right away and reloads page 1 as a
                    // refresh. A network failure during the retry therefore posts state 2 rather
                    // than 1.
                    binding.newboardContentView.showProgressView()
                    loadData(dataDao, 1, true)
                }
            })
            setEmptyAction(object : DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    // The empty-view action reloads as a refresh too, but it does not switch to
                    // the progress view first. The -1 state shows it instead, as long as the list
                    // is empty.
                    loadData(dataDao, 1, true)
                }
            })
        }

        binding.newboardRefreshLayout.apply {
            setEnableLoadMore(false)
            // Both gestures start disabled. The observers only ever disable them further, so the
            // listener below fires only if another caller enables refresh or load-more.
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more also requests page 1 but passes isRefresh false. A network failure
                    // here posts state 1 and a load-failed toast rather than the refresh-failed
                    // one. A success clears and refills the list because the page is 1.
                    loadData(dataDao, 1, false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh reloads page 1 with isRefresh true. On success the data
                    // observer clears the list and finishes the refresh; a network failure posts
                    // state 2.
                    loadData(dataDao, 1, true)
                }
            })
        }

        // One vertical LinearLayoutManager stacks the boards; each board arranges its own books
        // inside its holder.
        val scrollLayoutManger = LinearLayoutManager(this.requireContext())
        binding.newboardRecyclerView.setLayoutManager(scrollLayoutManger)
        binding.newboardRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        binding.newboardRecyclerView.addItemDecoration(
            RecycleViewDivider(requireContext(), 0, 0, -0xa0a0b) // 0xFFF5F5F5
        )
        // Prefetch applies to nested RecyclerViews that this layout manager lays out. When a board
        // holder with an inner grid comes close to the viewport, up to 10 of its inner items can
        // be created ahead of time.
        scrollLayoutManger.setInitialPrefetchItemCount(10)
        // Up to 10 item views that leave the screen are kept bound in the cache. Scrolling back to
        // them skips onBindViewHolder. Views pushed out of the cache go to the pool and trigger
        // onViewRecycled, which the adapter forwards to the holder's own cleanup.
        binding.newboardRecyclerView.setItemViewCacheSize(10)
        // Tells RecyclerView that adapter changes do not change its own size. Layout can then skip
        // re-measuring the RecyclerView itself when items change.
        binding.newboardRecyclerView.setHasFixedSize(true)
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its ancestors.
        binding.newboardRecyclerView.setNestedScrollingEnabled(false)
        binding.newboardRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // Resets the page counter before the first request. The request is a non-refresh load of
        // page 1, so a network failure on it posts state 1, and that shows the error view because
        // the list is still empty.
        curpage = 1
        loadData(dataDao, 1, false)
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * 隐藏控件
     */
    fun hideBottom(relativeLayout: RelativeLayout) {
        // Fades out and shrinks vertically at the same time. The view is set to GONE only in the
        // end callback, so it keeps its layout space until the 500 ms have passed.
        val animator = ObjectAnimator.ofFloat(relativeLayout, "alpha", 1.0f, 0.0f)
        val animator1 = ObjectAnimator.ofFloat(relativeLayout, "scaleY", 1.0f, 0.0f)
        val set = AnimatorSet()
        set.play(animator).with(animator1)
        set.duration = 500
        set.start()
        // The listener is added after start(). The start callback has therefore already fired, but
        // the end callback comes later and still hides the view.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                relativeLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * 显示底部控件
     */
    fun showBottom(relativeLayout: RelativeLayout) {
        // The reverse of hideBottom, over the same 500 ms. It does not touch visibility, so a view
        // hidden with GONE must be made visible by the caller before this animation can show
        // anything.
        val animator = ObjectAnimator.ofFloat(relativeLayout, "alpha", 0.0f, 1.0f)
        val animator1 = ObjectAnimator.ofFloat(relativeLayout, "scaleY", 0.0f, 1.0f)
        val set = AnimatorSet()
        set.play(animator).with(animator1)
        set.duration = 500
        set.start()
    }

    fun loadData(
        dto: HomeCompetitiveTitleBean.DataDTO?,
        page: Int,
        isRefresh: Boolean
    ) {
        // The request runs in a coroutine on lifecycleScope, so it is tied to the fragment's
        // lifecycle. Results are handed over with postValue rather than by touching views, and the
        // view-lifecycle observers apply them only while the view is active.
        Coroutine.async(
            scope = lifecycleScope
        ) {
            viewModel.loadData(page, isRefresh, dto)
        }.onStart {
            // -1 is posted before the request starts. The state observer shows the progress view
            // only if the list is empty at that moment.
            viewModel.state.postValue(-1)
        }.onSuccess {
            // state 0 is posted before the data pair. postValue delivers the pending values to the
            // observers on the main thread.
            viewModel.state.postValue(0)
            // The page number travels with the result. This lets the data observer tell a page-1
            // reload, which clears the list first, from a later page, which appends.
            viewModel.data.postValue(Pair(page, it))
        }.onError {
            // Only the two network exception types depend on isRefresh. A refresh gets state 2 and
            // a plain load gets state 1. Example: a timeout during pull-to-refresh with boards on
            // screen keeps the boards and shows the refresh-failed toast.
            when {
                it is UnknownHostException || it is SocketTimeoutException -> {
                    if (isRefresh) {
                        viewModel.state.postValue(2)
                    } else {
                        viewModel.state.postValue(1)
                    }
                }

                else -> {
                    // Any other error, such as a parse failure, posts state 1 whether or not this
                    // was a refresh.
                    viewModel.state.postValue(1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //MARK --- ViewHolder
    /**
     * Base holder for board rows. Each row receives its item as NewBoardBaseInfo<Any>.
     * Subclasses receive untyped board data and must cast and validate it themselves.
     * Common base for every holder this adapter creates. bindData receives the position, a string
     * and the board info, and recycling cleanup comes from IRecycleableVH.
     * 基础 ViewHolder 类，包含所有类型的基础信息
     * Each subclass redraws its whole item from one NewBoardBaseInfo; pageName is passed through to the
     * inner adapter and to the "more" screen.
     * Base for board holders. Each subclass casts the board's data to its own list type.
     */
    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        /**
         * 绑定数据
         * Binds a board's data for the given channel and page name.
         * 绑定数据，包含所有类型的基础信息
         * position is the adapter position and pageName the page the item belongs to.
         * @param mCompetitive
         * @param tagName
         * @param boardBaseInfoType
         */
        abstract fun bindData(
            mCompetitive: Int,
            tagName: String,
            boardBaseInfoType: NewBoardBaseInfo<Any>
        )


    }

    /**
     * Handles BOARD_RANK_TOP_ONE boards as a two-column grid of BoardBookInfo. The grid goes
     * through NewBoardBooksStyle2Adapter with the "CategoryRankViewBinder" tag, so its cells show
     * each book's rankInfo text instead of a numbered badge.
     */
    class CategoryRankViewHolder(var context: Context?, itemView: View): INewCompetiveViewHolder(itemView) {
        lateinit var binding: QuavitixNewboardTwomulitythreeItemBinding
        var pageNamme: String = ""
        var mChannel: Int = -1
        var adapter: NewBoardBooksStyle2Adapter? = null

        init {
            // context!! requires a non-null context. The outer adapter passes its own non-null
            // context, so the holder can build its adapter and two-column grid here.
            binding = QuavitixNewboardTwomulitythreeItemBinding.bind(itemView)
            adapter = NewBoardBooksStyle2Adapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 2)
            binding.tvLookMore.gone()
            ATH.applyAccentTint(binding.tvLookMore)
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun bindData(position: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // as? checks only that data is a List. The element type is erased at runtime, so a
            // list of another bean type passes here and fails only when an element is read as
            // BoardBookInfo.
            val data = (newBoardBaseInfo.data as? List<BoardBookInfo>)
            val action = newBoardBaseInfo.action ?: ""
            // The "more" frame is visible only when the board has a non-empty action. The click
            // handler reads the action again when tapped and opens it only when it starts with the
            // deep-link prefix; other actions do nothing.
            binding.tvLookMore.isVisible = action.isNotEmpty()
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            binding.flLookMore.onClickQuickSafely {
                val lookMoreAction = newBoardBaseInfo.action ?: ""
                if (lookMoreAction.startsWith("ralderex://")) {
                    context?.let { ctx -> UriHelper.openUri(ctx, lookMoreAction, pageNamme) }
                }
            }
            if (!data.isNullOrEmpty()) {
                itemView.visible()
                // The title is shown only when isShowTitle is false and a name exists. isShowTitle
                // true hides this holder's own title, whatever the name is.
                if(!newBoardBaseInfo.isShowTitle && newBoardBaseInfo.name.isNullOrEmpty().not()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                // onViewRecycled sets adapter to null, so a recycled holder that is bound again
                // builds a new adapter and attaches it here. If context is null in that case,
                // adapter stays null and the setData and notify calls on the next lines are
                // skipped.
                if (adapter == null) {
                    context?.let {
                        adapter = NewBoardBooksStyle2Adapter(it)
                        binding.newboardRecyclerView.adapter = adapter
                    }
                    // setData copies the books into the adapter's own list and runs randList on
                    // that copy, so the board's list in the ViewModel is not passed to randList
                    // here.
                    adapter?.setData(data, pageNamme, "CategoryRankViewBinder")
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.setData(data, pageNamme, "CategoryRankViewBinder")
                    adapter?.notifyDataSetChanged()
                }
            } else {
                itemView.gone()
            }
        }

        /**
         * Empties the inner adapter and drops the reference to it. The next bindData then sees
         * null and creates a new adapter for the grid.
         */
        override fun onViewRecycled() {
            adapter?.clear()
            this.adapter = null
        }

    }

    /**
     * Fallback for any board type that onCreateViewHolder has no branch for. It binds nothing and
     * keeps no state, so recycling has nothing to undo.
     */
    class BottomViewHolder(itemView: View) : INewCompetiveViewHolder(itemView) {
        override fun bindData(position: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // do nothing
        }

        override fun onViewRecycled() {
        }
    }

    class BoardCarouselViewHolder(itemView: View): INewCompetiveViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder builds a NewBoardBannerView in code for
         * TOP_BANNER and passes it as the itemView.
         */
        var bannerView: NewBoardBannerView = itemView as NewBoardBannerView

        /**
         * The first argument is stored as the banner's channel, and the banner's click handler
         * uses it to pick its model name. The outer adapter passes 0 here.
         */
        override fun bindData(position: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            val data = newBoardBaseInfo.data as? List<BoardBannerInfo>
            if (data.isNullOrEmpty()) {
                itemView.gone()
            } else {
                itemView.visible()
                // setData installs the pages and starts turning again on every bind, so a rebound
                // banner starts with the new list.
                bannerView.setData(position, pageName, data)
            }
        }

        /**
         * Delegates cleanup to the banner's own clear when the holder goes to the recycled pool.
         */
        override fun onViewRecycled() {
            bannerView.clear()
        }

    }

    /**
     * Handles BOARD_HOT_LABEL boards: a horizontal row of label buttons above a one-column list.
     * Tapping a label loads that label's books into the list through NewBoardBooksStyle3Adapter.
     * The buttons are rebuilt on every bind.
     */
    class HotLabelViewHolder(var context: Context?, itemView: View) : INewCompetiveViewHolder(itemView) {

        /**
         * The label tapped last. It is compared by pdName, so two labels with the same name count
         * as the same label. It starts as null, so the first tap on any label gets past the early
         * return.
         */
        var selectPdInfo: BoardLabelInfo.PdInfo? = null
        var mChannel = -1
        var pageNamme: String = ""

        /**
         * Gap to the right of each label button. The first button also gets dimensPaddingLeft as
         * its left margin.
         */
        val dimensPadding = SizeKT._10dp
        val dimensPaddingLeft = SizeKT._18dp

        var binding: QuavitixNewboardHotTagItemBinding = QuavitixNewboardHotTagItemBinding.bind(itemView)

        var newBoardBooksAdapter : NewBoardBooksStyle3Adapter? = null

        /**
         * Sets up a one-column grid and an empty Style3 adapter. The list gets books only when a
         * label is tapped and the label's book list is not empty.
         */
        init {
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 1)

            val adapter = NewBoardBooksStyle3Adapter(context!!)
            newBoardBooksAdapter = adapter
            binding.newboardRecyclerView.adapter = adapter

            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        /**
         * Builds one label button inflated from the label layout. The click handler reads the list
         * index back from the button's id, so infoList must be the same filtered list the buttons
         * were built from.
         */
        private fun getItemView(
            scrollView: HorizontalScrollView, rv: RecyclerView, infoList: List<BoardLabelInfo>, parent: ViewGroup,
            position: Int, info: BoardLabelInfo.PdInfo, name: String, spreadId: String
        ): RadioButton {
            val isFirst = position == 0

            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view =
                inflater.inflate(R.layout.quavitix_newboard_label_view, parent, false) as RadioButton

            XMViewUtil.setText(view, info.pdName ?: "")
            // Example: the third button gets id 3, and clickedView.id - 1 reads infoList[2] when
            // it is tapped.
            view.id = position + 1
            view.isChecked = isFirst

            // Tapping the label that is already selected returns early, so the list is neither
            // refilled nor scrolled again.
            view.onClickQuickSafely { clickedView ->
                if (selectPdInfo != null && info.pdName == (selectPdInfo?.pdName ?: "")) {
                    return@onClickQuickSafely
                }
                // the button id is its position + 1
                val listData: MutableList<BoardBookInfo>? = infoList.get(clickedView.id - 1).boardBookInfoList

                // When the label's book list is null or empty, the adapter is left as it is, but
                // the row still scrolls to the button and the label becomes selected.
                listData?.let {
                    if (it.size > 0) {
                        // randList runs on the label's own book list, the same list object held by
                        // the board data, before that list is passed to setData.
                        ListUtil.randList(it)
                        // The adapter is null after onViewRecycled. A tap then creates a new
                        // adapter, attaches it to rv and fills it; otherwise the existing adapter
                        // is refilled.
                        if (newBoardBooksAdapter == null) {
                            newBoardBooksAdapter = NewBoardBooksStyle3Adapter(context!!)
                            rv.adapter = newBoardBooksAdapter
                            newBoardBooksAdapter?.setData(it, mChannel, pageNamme, "热门分类")
                            newBoardBooksAdapter?.notifyDataSetChanged()
                        } else {
                            newBoardBooksAdapter?.setData(it, mChannel, pageNamme, "热门分类")
                            newBoardBooksAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                // Centers the tapped button in the horizontal scroll view using the arithmetic in
                // getCenterItem.
                getCenterItem(scrollView, clickedView!!)
                selectPdInfo = info
            }
            return view
        }

        /**
         * Channel and page name are stored in fields because the label click handlers built below
         * read mChannel and pageNamme later, when a label is tapped.
         */
        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            mChannel = channel
            pageNamme = pageName

            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            // The "more" frame follows the board's action, and the click handler opens only
            // actions that start with the deep-link prefix.
            binding.flLookMore.visibility = if (newBoardBaseInfo.action.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.flLookMore.onClickQuickSafely {
                val action = newBoardBaseInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    context?.let {
                        UriHelper.openUri(it, action, pageNamme ?: "")
                    }
                }
            }
            // 二维数组展示
            val infoList = newBoardBaseInfo.data as? List<BoardLabelInfo>

            // A board whose data is missing, not a list, or empty hides the whole item and stops
            // here.
            if (null == infoList || infoList.isEmpty()) {
                itemView.gone()
                return
            }
            // These two lists are filled in parallel. Button n and shownInfoList[n] therefore
            // refer to the same label.
            val infoArrayList = arrayListOf<BoardLabelInfo.PdInfo>()
            val shownInfoList = arrayListOf<BoardLabelInfo>()
            itemView.visible()
            XMViewUtil.setText(binding.tvBoardTitle,  newBoardBaseInfo.name ?: "")
            // Labels without books are skipped. Example: labels A with 3 books, B with none and C
            // with 2 give buttons A and C with ids 1 and 2, and id 2 reads shownInfoList[1], which
            // is C.
            for (info in infoList) {
                if (null == info.boardBookInfoList || info.boardBookInfoList!!.isEmpty()) {
                    continue
                }
                infoArrayList.add(info.pdInfoList)
                shownInfoList.add(info)
            }

            // Removes old buttons and resets the scroll position, because a reused holder may
            // still show the labels of the board it was bound to before.
            binding.tagRecycleview.removeAllViews()
            binding.tagScollView.scrollTo(0, 0)
            var position = 0
            for (it in infoArrayList) {
                // The position passed here is the button's index among the shown labels, not among
                // all labels, which keeps the ids aligned with shownInfoList.
                val btn = getItemView(binding.tagScollView,
                    binding.newboardRecyclerView, shownInfoList, binding.tagRecycleview, position, it,
                    newBoardBaseInfo.name ?: "", "${newBoardBaseInfo.id}")
                val params =
                    RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Every button gets a right gap, and only the first one also gets a left margin.
                params.rightMargin = dimensPadding
                params.leftMargin = if (position == 0) dimensPaddingLeft else 0
                binding.tagRecycleview.addView(btn, params)
                position++
            }
        }

        /**
         * Scrolls so that the child's center lines up with the scroll view's center. Example: a
         * child at left 300 with width 100 in a 400-wide view gives 300 + 50 - 200 = 150.
         * smoothScrollTo keeps the target within the scrollable range, so labels near either end
         * stop at the edge.
         */
        fun getCenterItem(scrollView: HorizontalScrollView, view: View) {
            val childLeft: Int = view.left
            val childWidth: Int = view.width
            val scrollOffset: Int = scrollView.width
            val target = childLeft + childWidth / 2 - scrollOffset / 2
            scrollView.smoothScrollTo(target, 0) // 0 is for vertical scroll

        }

        /**
         * Removes the label buttons and drops the list adapter. A later tap creates a new adapter
         * in getItemView.
         */
        override fun onViewRecycled() {
            binding.tagRecycleview.removeAllViews()
            newBoardBooksAdapter?.clear()
            newBoardBooksAdapter = null
            System.gc()
        }

    }

    /**
     * Handles BOARD_RANK_SELECT boards: a segment of rank tabs above a two-column grid. Each
     * BoardRankInfo is one tab, and switching tabs swaps the grid's books and the "more" label and
     * target. The "HotRankViewBinder" tag makes the adapter draw numbered badges and popularity
     * text.
     */
    class HotRankViewHolder(
        var context: Context?, itemView: View
    ) : INewCompetiveViewHolder(itemView) {
        /**
         * Tab titles, one per BoardRankInfo and in the same order. A checkedId from the segment
         * view is used directly as an index into the rank list.
         */
        private val strTabs: MutableList<String> = ArrayList()
        /**
         * The rank shown now. The "more" click and updateMoreUI read it, and bindData resets it to
         * the first rank.
         */
        var selectBoardRankInfo: BoardRankInfo? = null
        var binding: QuavitixNewboardHotRankItemBinding
        var newBoardBooksAdapter: NewBoardBooksStyle2Adapter

        /**
         * context!! requires a non-null context to build the two-column grid and its adapter,
         * which stays attached for the holder's whole life.
         */
        init {
            binding = QuavitixNewboardHotRankItemBinding.bind(itemView)
            newBoardBooksAdapter = NewBoardBooksStyle2Adapter(context!!)
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 2)
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            binding.newboardRecyclerView.addItemDecoration(HotRankItemDecoration())
        }

        override fun onViewRecycled() {
            selectBoardRankInfo = null
            newBoardBooksAdapter.clear()
            binding.segmentview.removeAllViews()
            strTabs.clear()
        }

        override fun bindData(channel: Int, pageName: String, value: NewBoardBaseInfo<Any>) {

            // as? checks only that data is a List. Its elements are read as BoardRankInfo without
            // a runtime check of their type.
            val boardRankInfoList = value.data as? List<BoardRankInfo>

            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            if (boardRankInfoList.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            // The title shows only when isShowTitle is false and the name is not empty. Every
            // other combination hides it.
            if (!value.isShowTitle) {
                if (value.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, value.name ?: "")
                }
            } else {
                binding.tvBoardTitle.gone()
            }

            // Every bind starts on the first rank, whatever tab was checked before the holder was
            // recycled.
            selectBoardRankInfo = boardRankInfoList[0]
            // Reads selectBoardRankInfo when tapped, so the click follows the current tab. Actions
            // with the deep-link prefix open through UriHelper, and any other action, including an
            // empty one, goes to WVUriHelper.
            binding.flLookMore.setOnClickListener {
                selectBoardRankInfo?.let {
                    val action = selectBoardRankInfo?.action ?: ""
                    val context = this@HotRankViewHolder.context
                    if (context != null) {
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "more")
                        } else {
                            WVUriHelper.start(context,action)
                        }
                    }
                }
            }
            // Not null here, since it was just assigned from boardRankInfoList[0].
            val boardBookInfoList = selectBoardRankInfo!!.boardBookInfoList
            if (boardBookInfoList.isNullOrEmpty()) {
                binding.newboardRecyclerView.gone()
            } else {
                binding.newboardRecyclerView.visible()
                // randList runs on the rank's own book list, and setData then runs randList on its
                // copy of that list.
                ListUtil.randList(boardBookInfoList)
                newBoardBooksAdapter.setData(
                    boardBookInfoList, pageName, "HotRankViewBinder"
                )
                newBoardBooksAdapter.notifyDataSetChanged()
            }
            // Tab titles and segments are rebuilt from scratch on each bind. This prevents a
            // reused holder from keeping the tabs of its previous board.
            strTabs.clear()
            binding.segmentview.clear()

            boardRankInfoList.forEach {
                strTabs.add(it.name ?: "")
            }
            // updateMoreUI runs before the tabs are set, so the "more" button already shows the
            // first rank's state.
            updateMoreUI()
            binding.segmentview.setTabs(strTabs)
            // checkedId is used as an index into boardRankInfoList, so the segment view's ids must
            // run from 0 to n-1 in tab order. The tab's name, not the page name, becomes the
            // adapter's page name, and tabName!! throws if the segment view passes null.
            binding.segmentview.setOnItemCheckedListener { _, checkedId, tabName ->
                selectBoardRankInfo = boardRankInfoList[checkedId]
                val boardBookInfoList = selectBoardRankInfo!!.boardBookInfoList
                if (boardBookInfoList.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    newBoardBooksAdapter.setData(
                        boardBookInfoList, tabName!!, "HotRankViewBinder"
                    )
                    newBoardBooksAdapter.notifyDataSetChanged()
                }
                updateMoreUI()
            }
        }

        /**
         * Hides "more" when the current rank has no action. Otherwise the button shows actionName,
         * or the generic "more" string when actionName is empty.
         */
        fun updateMoreUI() {
            if (selectBoardRankInfo?.action.isNullOrEmpty()) {
                binding.flLookMore.gone()
            } else {
                binding.flLookMore.visible()
                val actionName = selectBoardRankInfo?.actionName?: ""
                XMViewUtil.setText(
                    binding.tvLookMore, if (actionName.isEmpty()) {
                        appStr(R.string.label_more)
                    } else {
                        selectBoardRankInfo?.actionName ?: ""
                    }
                )
            }
        }


    }

    /**
     * Handles BOARD_HOT_TAGS boards: a flow of tag chips taken from every BoardHotLabelInfo's
     * tags. Chips are inflated by hand into rvHotTags, colored by randTagDrawable, and get a hot
     * icon when hot is 1.
     */
    class HotTagsViewHolder(
        var context: Context?, var binding: QuavitixNewboardHotTagsItemBinding
    ) : INewCompetiveViewHolder(binding.root) {
        var mChannel = -1
        var pageNamme: String = ""

        override fun onViewRecycled() {

            // Removes the chips when the holder goes to the pool. The next bind adds them again.
            binding.rvHotTags?.removeAllViews()
        }

        /**
         * Channel and page name are kept in fields because the chip and "more" click handlers read
         * pageNamme when tapped.
         */
        override fun bindData(
            channel: Int, pageName: String, value: NewBoardBaseInfo<Any>
        ) {
            this.mChannel = channel
            this.pageNamme = pageName

            val boardHotLabelInfoList = value.data as? List<BoardHotLabelInfo>
            if (boardHotLabelInfoList.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            // Chips are built only for boards whose title is shown. A missing name or isShowTitle
            // true returns right after hiding the title, before the old chips are removed and
            // before the "more" click is set.
            if (value.name.isNullOrEmpty() || value.isShowTitle) {
                binding.tvBoardTitle.gone()
                return
            }
            binding.tvBoardTitle.visible()
            XMViewUtil.setText(binding.tvBoardTitle, value.name ?: "")
            binding.rvHotTags.removeAllViews()
            // Flattens the tags of every label group in order. Example: groups with 3 and 2 tags
            // give five chips with indexes 0 to 4.
            val tagInfoList = ArrayList<BoardHotLabelInfo.LabelInfo>()
            boardHotLabelInfoList.forEach {
                tagInfoList.addAll(it.tags)
            }
            // A new chip is inflated for each tag on each bind. The chips are not reused between
            // binds.
            tagInfoList.forEachIndexed { index, tagInfo ->
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val binding_child = StoreBookTagViewBinding.inflate(
                    layoutInflater, binding.rvHotTags, false
                )
                // With the channel of 0 from the outer adapter, the first palette is used and
                // cycles every five chips. Example: index 6 gets tagBgColors[1].
                binding_child.root.setBackgroundResource(
                    randTagDrawable(mChannel, index)
                )
                XMViewUtil.setText(binding_child.textView, tagInfo.name ?: "")
                // Only hot == 1 gets the icon on the left. Any other value clears the drawables,
                // which also clears an icon left by the chip's earlier use.
                if (tagInfo.hot == 1) {
                    binding_child.textView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.quavitix_label_hot_icon, 0, 0, 0
                    )
                } else {
                    binding_child.textView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
                // Deep-link tag actions open through UriHelper with the source "tag". Any other
                // action opens a client store page URI that carries the tag id, pindaoId, the
                // encoded name and the encoded raw action.
                binding_child.root.setOnClickListener {
                    val action = tagInfo.actionUrl ?: ""
                    val context = this@HotTagsViewHolder.context
                    if (context != null) {
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "tag")
                        } else {
                            var uri="client://store_child?flid=${tagInfo.id}&mChannelType=&pindaoId=${tagInfo.pindaoId}&mBoardName=${Uri.encode(tagInfo.name)}&mAction=${Uri.encode(tagInfo.actionUrl?: "")}&from=精选页"
                            WVUriHelper.start(context,uri)
                        }
                    }
                }
                binding.rvHotTags.addView(binding_child.root)
            }
            binding.stvLookMore.onClickQuickSafely {
                val action = value.action ?: ""
                val context = this@HotTagsViewHolder.context
                if (context != null) {
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(context, action, pageNamme)
                    } else {
                        // A non-ralderex look-more action always opens the classify page and does
                        // not use value.action.
                        WVUriHelper.start(context,"client://home_classify",pageNamme)
                    }
                }
            }
        }


    }

    /**
     * An auto-turning banner for TOP_BANNER boards. setData stores the channel and page name that
     * banner clicks read later, then installs pages from the carousel layout, the shared indicator
     * drawables, a centered indicator, and an interval of 3000 passed to startTurning.
     */
    class NewBoardBannerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        ConvenientBanner<BoardBannerInfo>(context, attrs, defStyleAttr, defStyleRes) {

        /**
         * Read by BannerViewHolder when a page is tapped to choose the model name. It defaults to
         * 0 until setData runs.
         */
        var channelId: Int = 0
        var pageNamme: String = ""

        /**
         * Called from every bind, so pages, indicators and turning are set up again whenever the
         * holder is rebound.
         */
        fun setData(channel: Int, pageName: String, data: List<BoardBannerInfo>) {
            channelId = channel
            pageNamme = pageName
            // A creator is passed instead of holders, so the banner can build one BannerViewHolder
            // per page from the carousel item layout.
            setPages(object : CBViewHolderCreator<BoardBannerInfo> {
                override fun createHolder(itemView: View): Holder<BoardBannerInfo> {
                    return BannerViewHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_board_carousel_banner_layout
                }

            }, data)
                .setPageIndicator(bannerIndicatorDrawableArray)
                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
        }

        /**
         * An inner class, so a page click can read this banner's channelId and pageNamme through
         * the outer reference.
         */
        inner class BannerViewHolder(itemView: View) : Holder<BoardBannerInfo>(itemView) {
            var data: BoardBannerInfo? = null
            var binding: ItemBoardCarouselBannerLayoutBinding? = null
            /**
             * Actions with the deep-link prefix open through UriHelper with the source "banner".
             * Any other non-empty action goes to WVUriHelper with a model name chosen by the
             * channel. An empty action does nothing, which is also what happens after
             * onViewRecycled clears data.
             */
            private fun onBannerClick(banner: NewBoardBannerView) {
                var action = data?.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(banner.context, action, "banner")
                } else if (action.isNotEmpty()) {
                    // A "readBook:" prefix is removed before the action is started. Example:
                    // "readBook:abc" is passed on as "abc".
                    if(action.startsWith("readBook:")){
                        action = action.substring("readBook:".length)
                    }else if("client".equals(Uri.parse(action).getScheme())){

                    }else{

                    }
                    var modelName: String? = null
                    // Channels 0, 1 and 2 map to fixed model names. The outer adapter passes 0, so
                    // the first name is used there.
                    modelName = when (banner.channelId) {
                        0 -> {
                            "boutique_page_recommended"
                        }

                        1 -> {
                            "boutique_page_boy"
                        }

                        2 -> {
                            "boutique_page_girl"
                        }

                        else -> {
                            // Any other channel uses the page name given to setData as the model
                            // name.
                            banner.pageNamme
                        }
                    }
                    WVUriHelper.start(banner.context, action, modelName)
                }
            }

            /**
             * The click listener is set once per page view. It reads data when tapped, so it
             * follows whatever updateUI stored last.
             */
            override fun initView(itemView: View) {
                binding = ItemBoardCarouselBannerLayoutBinding.bind(itemView)
                itemView.onClickQuickSafely {
                    onBannerClick(this@NewBoardBannerView)
                }
            }

            /**
             * Stores the bean for the click handler before loading the image. Anything thrown
             * while loading the cover is printed and swallowed inside this page.
             */
            override fun updateUI(data: BoardBannerInfo) {
                this.data = data
                try {
                    binding?.run {
                        XMViewUtil.setCoverDataWithoutAnim(
                            root.context,
                            carouselBigImageView,
                            data.imageUrl?:"",
                            R.drawable.default_banner
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            /**
             * After recycling, data is null, so a tap reaches onBannerClick with an empty action
             * and does nothing.
             */
            override fun onViewRecycled() {
                data = null
            }
        }
    }

    // 真人听书
    class ListenVeritalSingleBookViewHolder(ct: Context?, item: View) : INewCompetiveViewHolder(item) {
        /**
         * Handles BOARD_PLARY_LIST boards: a vertical list of BoardRealListenInfo rows inflated by
         * hand into newboardLayout. data holds the board bound last and is set at the top of
         * bindData.
         */
        lateinit var data: NewBoardBaseInfo<Any>
        var context: Context? = null
        var pageNamme: String = ""
        var mChannel: Int = -1
        lateinit var binding: QuavitixNewboardVeritalBookItem2Binding
        /**
         * Three covers fit the screen width after 105dp of margins. Example: on a 1080 px wide
         * screen where 105dp is 315 px, the width is (1080 - 315) / 3 = 255.
         */
        var coverWidth = (Tools.getScreenWidth(appCtx) - (SizeKT._105dp)) / 3
        /**
         * The height is 1.43 times the width, cut to an Int. Example: 255 * 1.43 = 364.65 gives
         * 364.
         */
        var coverHeight = (coverWidth * 1.43f).toInt()
        /**
         * The bottom margin that creatViews gives to each row added to the list.
         */
        var padding = SizeKT._15dp
        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            data = newBoardBaseInfo
            mChannel = channel
            pageNamme = pageName
            // The cast checks only for MutableList. Its elements are read as BoardRealListenInfo
            // without a runtime type check.
            val books = data.data as? MutableList<BoardRealListenInfo>

            if (books.isNullOrEmpty()) {
                itemView.gone()
            } else {
                itemView.visible()
                // The title shows only when isShowTitle is false and a name exists.
                if (data.isShowTitle.not() && data.name.isNullOrEmpty().not()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                // itemView serves only as the inflation parent for the rows' layout params. The
                // rows themselves are added to newboardLayout.
                addBooksToBoardList(books, itemView as ViewGroup, binding.newboardLayout)
            }
        }

        /**
         * Only actions with the deep-link prefix react, using the source "1plus3". Any other
         * action is ignored.
         */
        private fun onCoverClick(info: BoardRealListenInfo, holder: ListenVeritalSingleBookViewHolder, view: View) {
            var action = info.action ?: ""
            val context = holder.context
            if (context != null && action.startsWith("ralderex://")) {
                UriHelper.openUri(context, action, "1plus3")
            }
        }

        /**
         * Fills one inflated row: fixes the cover size, loads the cover and texts, and builds the
         * info line. With add true, the row is appended with a bottom margin.
         */
        private fun creatViews(view: View, boardRealListenInfo: BoardRealListenInfo, index: Int, newboardLayout: LinearLayout, add: Boolean) {
            val realToListen = view.findViewById<View>(R.id.real_listen_iv)
            realToListen?.visible()

            val bookIcon: ImageView = view.findViewById(R.id.book_image)
            val tvBookName: TextView = view.findViewById(R.id.tv_book_name)
            val realToListenIv = view.findViewById<View>(R.id.real_listen_iv)
            realToListenIv.visible()
            val tvGrade: TextView = view.findViewById(R.id.tv_grade)
            val tvBookIntro = view.findViewById<TextView>(R.id.tv_book_intro)
            val tvBookInfo: TextView = view.findViewById(R.id.tv_book_info)
            // The cover's params are cast to FrameLayout.LayoutParams, so the row layout must
            // place book_image inside a FrameLayout.
            var layoutPrams = bookIcon.layoutParams as FrameLayout.LayoutParams
            layoutPrams.width = coverWidth
            layoutPrams.height = coverHeight
            bookIcon.layoutParams = layoutPrams

            // context!! requires the context passed to the holder. init copies it from ct, and the
            // outer adapter passes a non-null context.
            XMViewUtil.setCoverDataWithoutAnim(context!!, bookIcon, boardRealListenInfo.imgUrl ?: "", R.drawable.ic_default_cover)

            XMViewUtil.setText(tvBookName, boardRealListenInfo.title ?: "")
            XMViewUtil.setText(tvBookIntro, boardRealListenInfo.introduction ?: "")
            XMViewUtil.setText(tvGrade, boardRealListenInfo.grade ?: "")
            // The info line joins category, status and episode count with ".". audioStatus 1 and 2
            // pick two status strings, and any other value picks the third.
            XMViewUtil.setText(tvBookInfo, "${boardRealListenInfo.secondCategoryName ?: ""}." + "${if (boardRealListenInfo.audioStatus == 1) appStr(R.string.book_store_serialization) else if (boardRealListenInfo.audioStatus == 2) appStr(R.string.store_status_paused) else appStr(R.string.book_store_end)}." + appStr(R.string.total_episodes_title_formatter, boardRealListenInfo.totalChapter))
            view.onClickQuickSafely { onCoverClick(boardRealListenInfo, this, it) }
            // Rows are added only when add is true. This caller always passes true because the
            // layout was emptied first.
            if (add) {
                // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so each row fills the
                // width and wraps its height.
                val lp = LinearLayout.LayoutParams(-1, -2)
                lp.bottomMargin = padding;
                newboardLayout.addView(view, lp)
            }
        }

        /**
         * Empties the layout and rebuilds every row, so each bind inflates all rows again.
         */
        fun addBooksToBoardList(data: List<BoardRealListenInfo>, viewHolder: ViewGroup, newboardLayout: LinearLayout) {
            newboardLayout.removeAllViews()

            // randList gets this copy, not the board's own list.
            val currentList = mutableListOf<BoardRealListenInfo>()
            currentList.addAll(data)
            ListUtil.randList(currentList)

            currentList.forEachIndexed { index, boardRealListenInfo ->
                val view = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.quavitix_newboard_singleline_book_item, viewHolder, false)
                creatViews(view, boardRealListenInfo, index, newboardLayout, true)
            }
        }

        /**
         * Removes all rows when the holder goes to the pool. The next bind rebuilds them.
         */
        override fun onViewRecycled() {
            binding.newboardLayout.removeAllViews()
            System.gc()
        }

        /**
         * This init block comes after the property initializers, so binding and context are set
         * before any bind. If null was passed as ct, context stays null and the !! in creatViews
         * throws.
         */
        init {
            binding = QuavitixNewboardVeritalBookItem2Binding.bind(item)
            context = ct
        }
    }

    /**
     * A three-column cover grid used by TwoMulityThreeViewHolder. Each cell shows a cover, a title
     * and a popularity line, and the cover container is pinned left, centered or right according
     * to its column.
     */
    class NewBoardBooksAdapter(
        var context: Context?
    ) : RecyclerView.Adapter<NewBoardBooksAdapter.VH>(
    ) {
        var mChannel = 0
        var pageNamme = ""
        var data: MutableList<BoardBookInfo> = arrayListOf()
        /**
         * Starts at 0 and is set in the init block below.
         */
        var coverWidth = 0

        /**
         * Three covers fit after 105dp of margins, using the same width formula as the other
         * three-column holders.
         */
        init {
            //适配 横向 3个
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT.get_105dp()) / 3
        }

        /**
         * Declared after the init block, so it is computed from the width the block already set.
         * Declared above it, it would read coverWidth as 0 and become 0.
         */
        var coverHeight = (coverWidth * 1.43f).toInt();


        /**
         * Empties the list without notifying the adapter. The owning holder calls this from
         * onViewRecycled and refills the list with setData on the next bind.
         */
        fun clear() {
            data.clear()
        }

        override fun getItemCount() = data.size

        /**
         * Copies into the adapter's own list. The caller must call notifyDataSetChanged
         * afterwards, as TwoMulityThreeViewHolder does.
         */
        fun setData(channel: Int, pageName: String, data: List<BoardBookInfo>) {
            this.mChannel = channel
            this.pageNamme = pageName
            this.data.clear()
            this.data.addAll(data)
        }

        /**
         * Binds the item at position. The position also decides the column alignment in bind.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(data[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater =
                appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding =
                QuavitixNewboardBookVeritalBookItemBinding.inflate(inflater, parent, false)
            return VH(binding)
        }

        /**
         * Forwarded so each cell drops its book reference when it goes to the pool.
         */
        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        //列表项
        inner class VH(var binding: QuavitixNewboardBookVeritalBookItemBinding) :
            IRecycleableVH(binding.root) {
            /**
             * Set in bind and cleared on recycle. The click handler ignores taps while it is null.
             */
            var boardBookInfo: BoardBookInfo? = null

            init {
                //绑定点击时间
                itemView.onClickQuickSafely {
                    // Deep-link actions open with the source "1plus3". Any other action opens the
                    // book's detail page with this adapter's page name.
                    boardBookInfo?.let { info ->
                        context?.apply {
                            val action = info.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(this@apply, action, "1plus3")
                            } else {
                                ActivityHelper.gotoDetail(this@apply, info, pageNamme)
                            }
                        }
                    }
                }

                //配置封面尺寸
                val coverLp = binding.bookImage.layoutParams as FrameLayout.LayoutParams
                // The cover size is fixed once when the holder is created, because it does not
                // change from item to item.
                coverLp.width = coverWidth
                coverLp.height = coverHeight
                binding.bookImage.layoutParams = coverLp
            }

            fun bind(bookInfo: BoardBookInfo, position: Int) {
                boardBookInfo = bookInfo

                bookInfo.run {
                    //封面
                    XMViewUtil.setCoverDataWithoutAnim(
                        context!!,
                        binding.bookImage, cover_url ?: "", R.drawable.ic_default_cover
                    );

                    //书名
                    XMViewUtil.setText(binding.tvBookName, title ?: "")

                    //人气值
                    var popularityText = StringBuilder()
                    // A popularity string containing "." is formatted with store_popularity_10k,
                    // and anything else with info_format_total_views. Null counts as empty.
                    // Example: "1.2" takes the first format and "850" the second.
                    popularityText = if ((popularity ?: "").contains(".")) {
                        popularityText.append(appStr(R.string.store_popularity_10k, popularity ?: ""))
                    } else {
                        popularityText.append(appStr(R.string.info_format_total_views, popularity ?: ""))
                    }
                    XMViewUtil.setText(binding.tvRenqi, popularityText.toString());

                    val imgContainerLayoutParams = binding.imgContainer.layoutParams as ConstraintLayout.LayoutParams
                    // Column from position % 3: 0 pins the start, 1 pins both sides so the cover
                    // is centered, and 2 pins the end. Example: position 4 gives 1, a centered
                    // cover.
                    when (position % 3) {
                        0 -> {
                            imgContainerLayoutParams.startToStart = R.id.constraint_container
                        }
                        1 -> {
                            imgContainerLayoutParams.startToStart = R.id.constraint_container
                            imgContainerLayoutParams.endToEnd = R.id.constraint_container
                        }
                        else -> {
                            imgContainerLayoutParams.endToEnd = R.id.constraint_container
                        }
                    }
                    binding.imgContainer.layoutParams = imgContainerLayoutParams

                }
            }

            override fun onViewRecycled() {
                boardBookInfo = null
            }
        }
    }

    /**
     * A two-column book grid shared by CategoryRankViewHolder and HotRankViewHolder. The tag given
     * to setData decides the cell style: "HotRankViewBinder" shows numbered badges and popularity,
     * and any other tag shows the book's rankInfo.
     */
    class NewBoardBooksStyle2Adapter(
        var context: Context?
    ) : RecyclerView.Adapter<NewBoardBooksStyle2Adapter.VH>(
    ) {
        /**
         * The adapter's own copy of the books, refilled by setData and emptied by clear.
         */
        var bookInfoList: MutableList<BoardBookInfo> = arrayListOf()
        var pageNamme = ""
        var secondName = ""
        var tag: String? = null

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount() = bookInfoList.size

        /**
         * Copies the books, runs randList on the copy, and stores the page name and tag that bind
         * and the clicks read. The caller must notify the adapter afterwards.
         */
        fun setData(data: List<BoardBookInfo>, pageNamme: String, tag: String) {
            bookInfoList.clear()
            bookInfoList.addAll(data)
            // Runs on the adapter's copy, so the list the caller passed is not handed to randList
            // here.
            ListUtil.randList(bookInfoList)
            this.pageNamme = pageNamme
            this.tag = tag
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater =
                appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val binding =
                QuavitixNewboardBookHoritalBookItemBinding.inflate(inflater, parent, false)
            return VH(binding)
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        inner class VH(var binding: QuavitixNewboardBookHoritalBookItemBinding) :
            IRecycleableVH(binding.root) {
            var bookInfo: BoardBookInfo? = null

            /**
             * A single click listener per cell. It reads bookInfo when tapped, so it follows the
             * book bound last.
             */
            init {
                itemView.onClickQuickSafely {
                    bookInfo?.let { info ->
                        context?.let { ctx ->
                            val action = info.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(ctx, action, "1plus3")
                            } else {
                                ActivityHelper.gotoDetail(ctx, info, pageNamme)
                            }
                        }
                    }
                }
            }

            /**
             * pos is the adapter position. In the rank style it becomes the badge number and
             * selects the tint.
             */
            fun bind(bookInfo: BoardBookInfo, pos: Int) {
                this.bookInfo = bookInfo
                bookInfo.run {
                    // 设置封面
                    XMViewUtil.setCoverDataWithoutAnim(
                        context!!,
                        binding.bookImage, cover_url ?: "", R.drawable.ic_default_cover
                    )
                    //书名
                    XMViewUtil.setText(binding.tvBookName, title ?: "")

                    //人气值
                    if ("HotRankViewBinder" == tag) {
                        // The rank style shows both the text and the badge background; the other
                        // style hides the badge.
                        binding.tvRanks.visible()
                        binding.rankBgs.visible()

                        // The badge number is pos + 1, so the first cell reads 1.
                        XMViewUtil.setText(binding.tvXRanks, (pos + 1).toString())
                        // Positions within newBoardBooksStyle2AdapterBgColors take their tint from
                        // it, and later positions get one fixed tint. Example: with four tints,
                        // position 3 uses the last one and position 4 the fixed one.
                        binding.imgRanks.setColorFilter(
                            if (pos < newBoardBooksStyle2AdapterBgColors.size) {
                                newBoardBooksStyle2AdapterBgColors[pos]
                            } else {
                                0xFFB6A09A.toInt()
                            }
                        )

                        var popularityText = StringBuilder()
                        popularityText = if ((popularity ?: "").contains(".")) {
                            popularityText.append(appStr(R.string.store_popularity_10k, popularity ?: ""))
                        } else {
                            popularityText.append(appStr(R.string.info_format_total_views, popularity ?: ""))
                        }
                        XMViewUtil.setText(
                            binding.tvRanks,
                            popularityText.toString()
                        )
                    } else {
                        // The non-rank style shows rankInfo, or empty text when it is null, and
                        // hides the badge background.
                        binding.tvRanks.visible()
                        XMViewUtil.setText(binding.tvRanks, rankInfo ?: "")
                        binding.rankBgs.gone()
                    }
                }
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    /**
     * An inner class so it reads viewModel.boardBaseInfoList directly; that list is its only data
     * source. A view type is the board's NewBoardType value, which onCreateViewHolder turns back
     * into the enum with NewBoardType.valueOf.
     */
    inner class NewCompetiveAdapter(
        var context: Context,
        var mCompetitive: Int,
        var tagName: String
    ) :
        RecyclerView.Adapter<INewCompetiveViewHolder>() {

        /**
         * 这个方法返回int，代表的是你传的数据总条目
         * @return
         */
        override fun getItemCount(): Int {
            // The count is read on every call, so it reflects the list's current size after the
            // observers change it.
            return viewModel.boardBaseInfoList.size
        }


        /**
         * 根据你传进来的条目，来判断该条目的类型
         * @param position
         * @return
         */
        override fun getItemViewType(position: Int): Int {
            // Positions outside the list return -1 instead of throwing an index error.
            if (0 <= position) {
                if (position < viewModel.boardBaseInfoList.size) {
                    return (viewModel.boardBaseInfoList[position] as NewBoardBaseInfo<*>).type.value
                }
            }
            return -1
        }


        /**
         * The first argument is a literal 0, so every holder's first bindData parameter is 0.
         * tagName is the page title. The cast to NewBoardBaseInfo<Any> is unchecked.
         */
        override fun onBindViewHolder(holder: INewCompetiveViewHolder, position: Int) {
            holder.bindData(
                0,
                tagName ?: "",
                viewModel.boardBaseInfoList[position] as NewBoardBaseInfo<Any>
            )
        }

        /**
         * Most branches inflate with the parent but leave the view unattached, so the parent's
         * layout params apply. Several types share a layout and differ only in their holder class.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): INewCompetiveViewHolder {

            val type = NewBoardType.valueOf(viewType)

            // The banner is built in code rather than inflated. It gets a fixed 130dp height, 8dp
            // margins on every side, and looping turned on.
            if (type == NewBoardType.TOP_BANNER) {
                val banner = NewBoardBannerView(context)
                banner.id = R.id.quavitix_banner_view
                val param = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeKT.get_130dp())
                param.leftMargin = SizeKT.get_8dp()
                param.rightMargin = SizeKT.get_8dp()
                param.topMargin = SizeKT.get_8dp()
                param.bottomMargin = SizeKT.get_8dp()
                banner.layoutParams = param
                banner.setCanLoop(true)

                return BoardCarouselViewHolder(banner)
            } else if (type == NewBoardType.TOP_IMAGE_TAG) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_topimgtag, parent, false)
                return TopImageTagViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_ONE_PLUS_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_oneaddthree_item, parent, false)
                return OnePlusThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_TWO_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false)
                return TwoMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_RANK_TOP_ONE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // BOARD_RANK_TOP_ONE reuses the two-by-three layout of BOARD_TWO_MULTIPLY_THREE;
                // CategoryRankViewHolder switches its grid to two columns.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false)
                return CategoryRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_RANK_SELECT) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_hot_rank_item, parent, false)
                return HotRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_HOT_LABEL) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_hot_tag_item, parent, false)
                return HotLabelViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // BOARD_LIST and BOARD_PLARY_LIST share this layout. Their holders fill it with
                // BoardBookInfo and BoardRealListenInfo rows respectively.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_verital_book_item2, parent, false)
                return VeritalSingleBookViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_HOT_TAGS) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixNewboardHotTagsItemBinding.inflate(layoutInflater, parent, false)
                return HotTagsViewHolder(context, binding)
            } else if (type == NewBoardType.BOARD_PLARY_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_verital_book_item2, parent, false)
                return ListenVeritalSingleBookViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_PLARY_ONE_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The real-listen one-by-three board also reuses the two-by-three layout; its
                // holder sets three columns.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false)
                return OneMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_ONE_PLUS_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_oneaddthree_item, parent, false)
                return ThroughOnePlusThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_TWO_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughTwoMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_TWO_MULTIPLY_FOUR) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // BOARD_THROUGH_TWO_MULTIPLY_FOUR uses the three-column "through" layout.
                // ThroughTwoMulityFourViewHolder sets its grid to four columns.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughTwoMulityFourViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixNewboardThroughVeritalBookItemBinding.inflate(layoutInflater, parent, false)
                return ThroughVeritalSingleBookViewHolder(context, binding)
            } else if (type == NewBoardType.BOARD_THROUGH_RANK_TOP_ONE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughCategoryRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_RANK_SELECT) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_hot_rank_item, parent, false)
                return ThroughHotRankViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_HOT_LABEL) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_hot_tag_item, parent, false)
                return ThroughHotLabelViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_HOT_TAGS) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixNewboardThroughHotTagsItemBinding.inflate(layoutInflater, parent, false)
                return ThroughHotTagsViewHolder(context, binding)
            } else if (type == NewBoardType.BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false)
                return ThroughListenOneMulityThreeViewHolder(context, itemView)
            } else if (type == NewBoardType.BOARD_THROUGH_PLAY_LIST) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixNewboardThroughVeritalBookItemBinding.inflate(layoutInflater, parent, false)
                return ThroughListenVeritalSingleBookViewHolder(context, binding)
            } else if (type == NewBoardType.CLUBS_BOARD_TOPIC) {
                val context = context
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = BoardTopicItemLayoutBinding.inflate(layoutInflater, parent, false)
                return TopicItemViewHolder(context, binding)
            } else {
                // Any other type falls back to the bottom placeholder item
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Types with no branch above get a bottom placeholder view that shows no board
                // data.
                val itemView = layoutInflater.inflate(R.layout.quavitix_newboard_bottom, parent, false)
                return BottomViewHolder(itemView)
            }
        }

        /**
         * Needed because each holder's own onViewRecycled removes its child views or empties its
         * adapters. RecyclerView calls this when a holder goes to the recycled pool.
         */
        override fun onViewRecycled(holder: INewCompetiveViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * A three-column grid of BoardRealListenInfo covers for OneMulityThreeViewHolder. Each cell
     * shows a cover with the real-listen marker and is aligned by column the same way as in
     * NewBoardBooksAdapter.
     */
    class NewBoardRealListenBooksAdapter(context: android.content.Context?) :
        RecyclerView.Adapter<NewBoardRealListenBooksAdapter.VH>() {
        var mChannel = 0
        /**
         * The adapter's own copy of the books, refilled by setData. The caller notifies the
         * adapter afterwards.
         */
        var bookInfoList: MutableList<BoardRealListenInfo> = ArrayList()
        var context: android.content.Context? = null
        var pageNamme: String = ""
        var coverWidth = 0
        var coverHeight = 0

        fun setData(
            channel: Int,
            pageName: String,
            data: List<BoardRealListenInfo>
        ) {
            mChannel = channel
            pageNamme = pageName
            bookInfoList.clear()
            bookInfoList.addAll(data)
        }


        /**
         * Inflates the shared vertical book cell. VH binds it and sizes its cover once.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater =
                appCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView = inflater.inflate(
                R.layout.quavitix_newboard_book_verital_book_item,
                parent, false
            )
            return VH(itemView)
        }


        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }


        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }


        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        /**
         * This block comes after the field declarations, so it overwrites their zero defaults.
         * Example: a 1080 px screen with 105dp = 315 px gives a width of 255 and a height of 364.
         */
        init {
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT._105dp) / 3
            // Stores the constructor's context, which bind needs non-null for its !!.
            coverHeight = (coverWidth * 1.43f).toInt()
            this.context = context
        }

        fun clear() {
            bookInfoList.clear()
        }

        /**
         * Sizes the cover once at creation, then rebinds image and alignment on each bind.
         */
        inner class VH(itemView: View) : IRecycleableVH(
            itemView
        ) {
            var bookInfo: BoardRealListenInfo? = null
            var binding: QuavitixNewboardBookVeritalBookItemBinding

            init {
                binding = QuavitixNewboardBookVeritalBookItemBinding.bind(itemView)
                val params = binding
                    .bookImage
                    .layoutParams as FrameLayout.LayoutParams
                params.width = coverWidth
                params.height = coverHeight
                binding.bookImage.layoutParams = params
                itemView.onClickQuickSafely {
                    onItemClick(this@VH, this@NewBoardRealListenBooksAdapter, it)
                }
            }

            /**
             * Only actions with the deep-link prefix respond, using the source "1plus3". A cell
             * without such an action ignores taps.
             */
            private fun onItemClick(vh: VH,adapter: NewBoardRealListenBooksAdapter,v:View) {
                val bookInfo = vh.bookInfo ?: return
                val actionUrl = bookInfo.action ?: ""
                val context = adapter.context
                if (context != null && actionUrl.startsWith("ralderex://")) {
                    UriHelper.openUri(context, actionUrl, "1plus3")
                }
            }

            /**
             * Sets the cover and turns on the real-listen marker. The book name view is left as it
             * was.
             */
            fun bind(bookInfo: BoardRealListenInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.imgUrl ?: "",
                    R.drawable.ic_default_cover
                )
                binding.realListenIv.visible()
                val params = binding
                    //包裹书籍封面的容器
                    .imgContainer
                    .layoutParams as ConstraintLayout.LayoutParams
                // The same column rule as NewBoardBooksAdapter: 0 is start, 1 is centered, and 2
                // is end.
                when (position % 3) {
                    0 -> params.startToStart = R.id.constraint_container
                    1 -> {
                        params.startToStart = R.id.constraint_container
                        params.endToEnd = R.id.constraint_container
                    }

                    else -> params.endToEnd = R.id.constraint_container
                }
                binding.imgContainer.layoutParams = params
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    /**
     * A one-column list of BoardBookInfo rows (cover, title, introduction) used by
     * HotLabelViewHolder. setData copies the label's book list; the extra argument is not stored.
     */
    class NewBoardBooksStyle3Adapter(context: android.content.Context?) :
        RecyclerView.Adapter<NewBoardBooksStyle3Adapter.VH>() {
        var mChannel = 0
        var data: MutableList<BoardBookInfo> = ArrayList()
        var context: android.content.Context? = null
        var pageNamme: String = ""
        var coverWidth = 0
        var coverHeight = 0


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflater = appCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixNewboardSinglelineBookItemBinding
                .inflate(
                    inflater,
                    parent, false
                )
            return VH(binding)
        }


        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(data[position], position)
        }


        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        /**
         * Copies the list and keeps the channel and page name. The detail click reads the page
         * name later.
         */
        fun setData(data: MutableList<BoardBookInfo>, channel: Int, pageName: String, extra: String) {
            mChannel = channel
            pageNamme = pageName
            this.data.clear()
            this.data.addAll(data)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Comes after the fields, so it overwrites their zero defaults. The cover gets the
         * three-column width even though this list has one column.
         */
        init {
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT._105dp) / 3
            coverHeight = (coverWidth * 1.43f).toInt()
            this.context = context
        }

         fun clear() {
            data.clear()
        }

        /**
         * Sizes the cover and sets the click listener once per cell. The listener reads bookInfo
         * when tapped.
         */
        inner class VH(binding: QuavitixNewboardSinglelineBookItemBinding) : IRecycleableVH(
            binding.root
        ) {
            var bookInfo: BoardBookInfo? = null
            var binding: QuavitixNewboardSinglelineBookItemBinding

            init {
                this.binding = binding
                val params = this.binding.bookImage
                    .layoutParams as FrameLayout.LayoutParams
                params.width = coverWidth
                params.height = coverHeight
                this.binding.bookImage.layoutParams = params
                itemView.onClickQuickSafely {
                    onItemClick(this@VH, this@NewBoardBooksStyle3Adapter, it)
                }
            }

            /**
             * Deep-link actions open with the source "1plus3". Any other action opens the detail
             * page with the adapter's page name.
             */
            private fun onItemClick(vh: VH,adapter: NewBoardBooksStyle3Adapter,v:View) {
                val bookInfo = vh.bookInfo ?: return
                val context = adapter.context
                if (context != null) {
                    val actionUrl = bookInfo.action ?: ""
                    if ((actionUrl).startsWith("ralderex://")) {
                        UriHelper.openUri(context, actionUrl, "1plus3")
                    } else {
                        ActivityHelper.gotoDetail(context, bookInfo, adapter.pageNamme)
                    }
                }
            }

            /**
             * context!! requires the context that init copied from the constructor.
             */
            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.cover_url ?: "",
                    R.drawable.ic_default_cover
                )
                XMViewUtil.setText(
                    binding.
                    tvBookName,
                    bookInfo.title?:""
                )
                XMViewUtil.setText(
                    binding.tvBookIntro,
                    bookInfo.introduction?:""
                )
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    /**
     * Handles BOARD_PLARY_ONE_MULTIPLY_THREE boards. It reuses the two-by-three layout but shows a
     * three-column grid of BoardRealListenInfo through NewBoardRealListenBooksAdapter.
     */
    class OneMulityThreeViewHolder(context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {
        /**
         * Declared before the init block below, so init can use it when building the grid and its
         * adapter.
         */
        var context: Context? = context
        var pageNamme = ""
        var mChannel = -1
        lateinit var binding: QuavitixNewboardTwomulitythreeItemBinding

        /**
         * Stores the channel and page name first, because setData on the adapter reads these
         * fields.
         */
        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            this.mChannel = channel
            this.pageNamme = pageName

            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            binding.flLookMore.setVisibility(
                if (!newBoardBaseInfo.action.isNullOrEmpty()) View.VISIBLE else View.GONE
            )
            // The "more" click opens only actions with the deep-link prefix. Other actions do
            // nothing, although the frame is shown whenever there is any action.
            binding.flLookMore.onClickQuickSafely {
                val ctx = this@OneMulityThreeViewHolder.context
                if (ctx != null) {
                    val url = newBoardBaseInfo.action ?: ""
                    // Only in-app links are opened from the "look more" button
                    if (url.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx, url, "1plus3")
                    }
                }
            }

            // data is checked only for being a List. Its elements are read as BoardRealListenInfo
            // without a type check.
            val data = newBoardBaseInfo.data
            if (data != null) {
                val dataList: List<BoardRealListenInfo>?
                if (data is List<*>) {
                    dataList = data as List<BoardRealListenInfo>?
                } else {
                    dataList = null
                }

                itemView.visible()
                // The title shows only when a name exists and isShowTitle is false.
                if (newBoardBaseInfo.name.isNullOrEmpty() || newBoardBaseInfo.isShowTitle) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                }
                // Empty data, or data that is not a list, leaves the item visible with its title
                // and does not touch the grid's adapter.
                if (!dataList.isNullOrEmpty()) {
                    // The adapter is created in init and kept after recycling, so this path runs
                    // only if it is null at bind time and a context exists.
                    if (context != null && adapter == null) {
                        adapter = NewBoardRealListenBooksAdapter(context!!)
                    }
                    if (adapter != null) {
                        adapter!!.setData(mChannel, pageNamme, dataList)
                    }
                    // Setting the adapter again makes RecyclerView drop its current cells and bind
                    // them afresh.
                    binding.newboardRecyclerView.adapter = adapter
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }
                    binding.tvLookMore.gone()
                    binding.tvLookMore.gone()
                }
            } else
                itemView.gone()
        }

        /**
         * Only empties the adapter's list. The adapter itself stays attached and is refilled on
         * the next bind.
         */
        override fun onViewRecycled() {
            if (adapter != null) {
                adapter!!.clear()
            }
        }

        /**
         * Declared before the init block, so its null initializer runs first and the assignment in
         * init is kept. Moved below init, it would reset the adapter to null after init.
         */
        var adapter: NewBoardRealListenBooksAdapter? = null

        /**
         * Builds the grid with three columns and attaches its adapter once. context!! requires a
         * non-null context.
         */
        init {
            this.binding = QuavitixNewboardTwomulitythreeItemBinding.bind(itemView)
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 3)
            adapter = NewBoardRealListenBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    // Home competitive content; the one-plus-three board holder lays out a featured book and a row
    // of up to three books and handles their clicks.
    class OnePlusThreeViewHolder constructor(
        var context: Context?,
        itemView: View
    ) : INewCompetiveViewHolder(itemView) {
        /**
         * Binds the layout once. Its featured-book area and the row of three are reused across
         * binds.
         */
        var binding: QuavitixNewboardOneaddthreeItemBinding =
            QuavitixNewboardOneaddthreeItemBinding.bind(itemView)
        /**
         * Three covers fit after 105dp of margins. The height is 1.43 times the width.
         */
        var coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT._105dp) / 3
        var  coverHeight = (coverWidth * 1.43f).toInt()

        /**
         * Fills one small cell of the row. index counts from 1 because index 0 is the featured
         * book.
         */
        private fun creatViews(pageNamme:String,view:View,boardBookInfo: BoardBookInfo,position:Int,linearLayout: LinearLayout,bookInfoList: List<BoardBookInfo>,isAdd:Boolean) {
            val constrainLayout: FrameLayout = view.findViewById(R.id.imgContainer)
            val bookImage: CoverImageView = view.findViewById(R.id.book_image)
            val bookTitle: TextView = view.findViewById(R.id.tv_book_name)
            val renqi: TextView = view.findViewById(R.id.tv_renqi)

            XMViewUtil.setCoverDataWithoutAnim(
                context!!,
                bookImage,
                boardBookInfo.cover_url.orEmpty(),

                )
            XMViewUtil.setText(bookTitle, boardBookInfo.title.orEmpty(),)
            val popularityText = boardBookInfo.popularity.orEmpty()
            val renqiBuilder = StringBuilder()
            if (popularityText.contains(".")) {
                renqiBuilder.append(appStr(R.string.store_popularity_10k, popularityText))
            } else {
                renqiBuilder.append(appStr(R.string.info_format_total_views, popularityText))
            }
            XMViewUtil.setText(renqi, renqiBuilder.toString(), )
            // Used only when the cell is added. With three or more books it gets weight 1, so the
            // cells share the row width.
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT

            )
            // With fewer than three books there is no weight, and each cell keeps its own
            // wrap-content width.
            if (bookInfoList.size >= 3) {
                params.weight = 1F
            }
            val constrainParmas: ConstraintLayout.LayoutParams =
                constrainLayout.layoutParams as ConstraintLayout.LayoutParams
            // Index 1 pins the start, 2 pins both sides, and 3 or any other value pins the end.
            // Example: the third small book, index 3, is pinned to the end.
            when (position) {
                1 -> {
                    constrainParmas.startToStart = R.id.constraint_container
                }
                2 -> {
                    constrainParmas.startToStart = R.id.constraint_container
                    constrainParmas.endToEnd = R.id.constraint_container
                }
               else -> {
                   constrainParmas.endToEnd = R.id.constraint_container
               }
            }

            // The cover's params are cast to FrameLayout.LayoutParams, so the cell layout must put
            // book_image inside a FrameLayout.
            val frameParmas: FrameLayout.LayoutParams =
                bookImage.layoutParams as FrameLayout.LayoutParams
            frameParmas.width = coverWidth
            frameParmas.height = coverHeight
            bookImage.layoutParams = frameParmas

            // Deep-link actions open with the source "1plus3". Any other action opens the detail
            // page with the page name passed in.
            view.onClickQuickSafely {
                val action = boardBookInfo.action.orEmpty()
                context?.let { ctx ->
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx,action,"1plus3")
                    } else {
                        ActivityHelper.gotoDetail(ctx, boardBookInfo, pageNamme)
                    }
                }
            }
            // Cells that are reused are already children of the row, so only newly inflated cells
            // are added.
            if (isAdd) {
                    linearLayout.addView(view,params)
            }
        }

        /**
         * Fills the row with books 1 to 3, since index 0 is the featured book. On the first use
         * cells are inflated and added. Later binds hide the existing cells and reuse cells 0 to 2
         * for books 1 to 3, inflating one only when it is missing.
         */
        fun addThreeBooks(
            pageNamme: String,
            bookInfoList: List<BoardBookInfo>,
            container: ViewGroup,
            linearLayout: LinearLayout
        ) {
            // Example of the reuse path: a board with 3 books shows cells 0 and 1, and cell 2
            // stays hidden.
            if (linearLayout.childCount > 0) {
                val childCount = linearLayout.childCount
                for (i in 0 until childCount){
                    val childAt = linearLayout.getChildAt(i)
                    childAt?.gone()
                }

                // Indexes above 3 are ignored, so the row holds at most three cells.
                bookInfoList.forEachIndexed { index, boardBookInfo ->

                    if (index > 0 && index < 4) {
                        // Cell index - 1 matches book index. Example: book 2 goes into cell 1.
                        val childItemView = linearLayout.getChildAt(index - 1)
                        if (childItemView != null) {
                            childItemView.visible()
                            creatViews(
                                pageNamme,
                                childItemView,
                                boardBookInfo,
                                index,
                                linearLayout,
                                bookInfoList,
                                isAdd = false
                            )
                        } else {
                            // A missing cell is inflated, filled, and added at the end of the row.
                            val view: View = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                                R.layout.quavitix_newboard_book_verital_book_item,
                                container,
                                false
                            )
                            creatViews(
                                pageNamme,
                                view,
                                boardBookInfo,
                                index,
                                linearLayout,
                                bookInfoList,
                                isAdd = true
                            )
                        }
                    }
                }
            } else {
                // The orientation is set only when the row is first filled. The reuse path keeps
                // it.
                linearLayout.orientation = LinearLayout.HORIZONTAL
                bookInfoList.forEachIndexed { index, boardBookInfo ->

                    if (index > 0 && index < 4) {
                        val view: View = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.quavitix_newboard_book_verital_book_item,
                            container,
                            false
                        )
                        creatViews(
                            pageNamme,
                            view,
                            boardBookInfo,
                            index,
                            linearLayout,
                            bookInfoList,
                            isAdd = true
                        )
                    }
                }
            }
        }

        /**
         * The first parameter is the channel from the outer adapter and is not read here.
         */
        override fun bindData(
            index: Int,
            pageName: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            // as? checks only for a List. Elements are read as BoardBookInfo without a type check.
            val bookInfoList = newBoardBaseInfo.data as? List<BoardBookInfo>
            if (bookInfoList.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()


            // The title shows only when isShowTitle is false and a name exists.
            if (!newBoardBaseInfo.isShowTitle && !newBoardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.visible()
                XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name.orEmpty(), )
            } else {
                binding.tvBoardTitle.gone()
            }

            // The first book is the featured one. The others go to the row of three.
            val bookInfo = bookInfoList[0]
            // The featured cover uses setCoverData, while the small covers use
            // setCoverDataWithoutAnim.
            XMViewUtil.setCoverData(
                    context!!,
                    binding.relativeBooks.bookImage,
                    bookInfo.cover_url.orEmpty(),

                )
            XMViewUtil.setText(binding.relativeBooks.tvBookName, bookInfo.title.orEmpty(), )
            XMViewUtil.setText(binding.relativeBooks.tvBookIntro, bookInfo.introduction.orEmpty(), )
            val clContainer = itemView as ViewGroup
            // itemView serves as the inflation parent for the cells. The cells are added to
            // lineaerThreebookLayout.
            addThreeBooks(pageName, bookInfoList, clContainer, binding.lineaerThreebookLayout)
            // The featured book opens its deep link, or its detail page with the page name.
            binding.relativeBooks.root.onClickQuickSafely {
                val action = bookInfo.action.orEmpty()
                context?.let { ctx ->
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx,action,"1plus3")
                    } else {
                        ActivityHelper.gotoDetail(ctx, bookInfo, pageName)
                    }
                }
            }
            // Deep-link actions open through UriHelper. Otherwise BoardMoreActivity is started for
            // this board's id and name, and only if Instance returns an intent.
            binding.flLookMore.onClickQuickSafely {
                context?.let { ctx ->
                    val action = newBoardBaseInfo.action.orEmpty()
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx,action,"1plus3")
                    } else {
                        val intent = BoardMoreActivity.Instance(
                            ctx,
                            newBoardBaseInfo.id,
                            newBoardBaseInfo.name,
                            pageName
                        )
                        if (intent != null) {
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
        }

        /**
         * Removes the row's cells, so the next bind takes the first-fill path and inflates new
         * ones.
         */
        override fun onViewRecycled() {
            binding.lineaerThreebookLayout.removeAllViews()
            System.gc()
        }


    }

    /**
     * Handles BOARD_THROUGH_RANK_TOP_ONE boards as a two-column "through" grid. It uses
     * ThroughNewBoardBooksStyle2Adapter with the "CategoryRankViewBinder" tag, so the cells hide
     * the rank badge.
     */
    class ThroughCategoryRankViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {
        var pageNamme = ""
        var mChannel = -1
        var binding: QuavitixNewboardThroughTwomulitythreeItemBinding =
            QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)

        var adapter: ThroughNewBoardBooksStyle2Adapter? = null

        /**
         * Builds the two-column grid and its adapter once. context!! requires a non-null context.
         */
        init {
            binding.newboardRecyclerView.layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(context!!, 2)
            adapter = ThroughNewBoardBooksStyle2Adapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {}
            )
        }

        /**
         * The channel and page name are stored and passed to the adapter with the books.
         */
        override fun bindData(channel: Int, pageName: String, data: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            pageNamme = pageName
            mChannel = channel

            // 分类榜单
            // 分类
            data.data?.let {
                // The "more" frame shows whenever the board has an action. The click passes that
                // action to UriHelper, whatever its prefix.
                binding.flLookMore.visibility = if (data.action.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The click reads data.action when tapped and uses the source "more".
                binding.flLookMore.onClickQuickSafely {
                    context?.let { ctx ->
                        UriHelper.openUri(
                            ctx,
                            data.action ?: "",
                            "more"
                        )
                    }
                }
                itemView.visible()
                // The title shows only when isShowTitle is false and a name exists.
                if (!data.isShowTitle && !data.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, data.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                // as? checks only for a List. Its elements are read as BoardBookInfo without a
                // type check.
                var list = it as? List<BoardBookInfo>  // 类型断言

                if (!list.isNullOrEmpty()) {
                    binding.newboardRecyclerView.visible()
                    if (adapter == null) {
                        adapter = ThroughNewBoardBooksStyle2Adapter(
                            context!!
                        )
                        binding.newboardRecyclerView.adapter = adapter
                    }
                    // With isRand set, randList runs on a copy and the result is cut to randCount.
                    // Without it, the list is passed unchanged.
                    if (data.isRand) {
                        var targetList = ListUtil.randList(list.toMutableList())
                        // The cut applies only when randCount is positive and smaller than the
                        // list. Example: 10 books with randCount 6 give 6, and randCount 0 keeps
                        // all 10.
                        if (data.randCount > 0 && targetList.size > data.randCount) {
                            targetList = targetList.subList(0, data.randCount)
                        }
                        adapter?.setData(mChannel, pageNamme, "CategoryRankViewBinder", targetList)
                    } else {
                        adapter?.setData(
                            mChannel,
                            pageNamme,
                            "CategoryRankViewBinder",
                            list
                        )
                    }
                    // A full rebind is needed because setData replaces the adapter's list in
                    // place.
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.newboardRecyclerView.gone()
                }
            } ?: itemView.gone()
        }

        /**
         * Empties the adapter's list. The adapter stays attached and is refilled on the next bind.
         */
        override fun onViewRecycled() {
            adapter?.clear()
        }
    }

    /**
     * Handles BOARD_THROUGH_HOT_LABEL boards: label buttons above a one-column list. Unlike
     * HotLabelViewHolder, it keeps a button for every label and uses the plain index as the id, so
     * ids line up with the unfiltered list.
     */
    class ThroughHotLabelViewHolder(
        context: Context?, itemView: View,
    ) : INewCompetiveViewHolder(itemView) {

        /**
         * Assigned in init from the constructor parameter. getItemView and the "more" click read
         * it.
         */
        var context: Context? = null
        var binding: QuavitixNewboardThroughHotTagItemBinding

        var selectPdInfo: BoardLabelInfo.PdInfo? = null
        var dimensPadding = 0
        var dimensPaddingLeft = 0

        var newBoardBooksAdapter: ThroughNewBoardBooksStyle3Adapter? = null
        var pageNamme = ""
        var mChannel = 0

        /**
         * Binds the layout and sets up a one-column list with an empty Style3 adapter. context!!
         * requires a non-null context.
         */
        init {
            this.context = context
            binding = QuavitixNewboardThroughHotTagItemBinding.bind(itemView)
            dimensPadding = SizeKT.get_10dp()
            dimensPaddingLeft = SizeKT.get_18dp()
            binding.newboardRecyclerView.layoutManager =
                GridLayoutManager(this.context!!, 1)
            binding.newboardRecyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {}
            )
            newBoardBooksAdapter =
                ThroughNewBoardBooksStyle3Adapter(
                    this.context!!
                )
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            newBoardBooksAdapter?.notifyDataSetChanged()
        }

        /**
         * Builds one label button. The click handler indexes boardLabel with the button's id, so
         * boardLabel must be the list the buttons were built from.
         */
        private fun getItemView(
            scrollView: HorizontalScrollView,
            recycleView: RecyclerView,
            boardLabel: List<BoardLabelInfo>,
            parent: ViewGroup,
            index: Int,
            pdInfo: BoardLabelInfo.PdInfo,
            boardName: String,
            boardId: String
        ): RadioButton {
            val inflater = appCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rb = inflater.inflate(
                R.layout.quavitix_newboard_label_view,
                parent, false
            ) as RadioButton
            XMViewUtil.setText(rb, pdInfo.pdName ?: "")
            // The id is the label's index, starting at 0. Example: the third button has id 2 and
            // reads boardLabel[2].
            rb.id = index
            rb.isChecked = index == 0
            // Adds 6dp of padding at the start and end of the button, with none above or below.
            rb.setPadding(
                SizeKT.get_6dp(),
                0, SizeKT.get_6dp(), 0
            )

            // Tapping the label already selected returns early, so the list is not refilled.
            rb.onClickQuickSafely { view ->
                val pdInfonew = pdInfo
                if (selectPdInfo != null) {
                    val pdNameold = selectPdInfo?.pdName ?: ""
                    val pdNameNew = pdInfonew.pdName
                    val equals = pdNameNew == pdNameold
                    if (equals) {
                        return@onClickQuickSafely
                    }
                }
                // The label's books come straight from the board data, so randList on the next
                // line reorders that list object itself.
                val pdInfoChild = boardLabel[view.id].boardBookInfoList
                // A label with no books leaves the adapter unchanged, but the row still scrolls
                // and the label becomes selected.
                if (pdInfoChild != null && pdInfoChild.size > 0) {
                    ListUtil.randList(pdInfoChild)
                    if (newBoardBooksAdapter == null) {
                        this.context?.let {
                            newBoardBooksAdapter =
                                ThroughNewBoardBooksStyle3Adapter(it)
                        }
                        recycleView.adapter = newBoardBooksAdapter
                        newBoardBooksAdapter?.setData(
                            mChannel,
                            pageNamme, pdInfoChild
                        )
                        newBoardBooksAdapter?.notifyDataSetChanged()
                    } else {
                        newBoardBooksAdapter?.setData(
                            mChannel,
                            pageNamme, pdInfoChild
                        )
                        newBoardBooksAdapter?.notifyDataSetChanged()
                    }
                }
                // Centers the tapped button with the same arithmetic as
                // HotLabelViewHolder.getCenterItem.
                getCenterItem(scrollView, view)
                selectPdInfo = pdInfo
            }
            return rb
        }

        /**
         * Example: a child at left 300 with width 100 in a 400-wide view scrolls to 150.
         * smoothScrollTo keeps the target within the scrollable range.
         */
        fun getCenterItem(horizontalScrollView: HorizontalScrollView, view: View) {
            val center = view.left + view.width / 2 - horizontalScrollView.width / 2
            horizontalScrollView.smoothScrollTo(center, 0)
        }

        /**
         * Stores the channel and page name that the label clicks pass to setData.
         */
        override fun bindData(channel: Int, pageName: String, info: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            this.mChannel = channel
            this.pageNamme = pageName
            // Null data hides the item through the trailing ?:; any non-null data shows it.
            info.data?.let {
                // 榜单标签

                itemView.visible()
                // The "more" frame shows whenever the board has an action, and its click passes
                // that action to UriHelper with the source "more".
                binding.flLookMore.isVisible = !info.action.isNullOrEmpty()
                binding.flLookMore.onClickQuickSafely {
                    context?.let { ctx ->
                        UriHelper.openUri(ctx, info.action ?: "", "more")
                    }
                }
                if (!info.isShowTitle) {
                    if (!info.name.isNullOrEmpty()) {
                        binding.tvBoardTitle.visible()
                        XMViewUtil.setText(binding.tvBoardTitle, info.name ?: "")
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    binding.tvBoardTitle.gone()
                }
                val newBoardLabelLits: List<BoardLabelInfo>? =
                    it as? List<BoardLabelInfo>
                binding.tagRecycleview.removeAllViews()
                // An empty label list hides the button row. return@let yields Unit, not null, so
                // the trailing ?: does not hide the item.
                if (newBoardLabelLits.isNullOrEmpty()) {
                    binding.tagRecycleview.gone()
                    return@let
                } else {
                    binding.tagRecycleview.visible()
                }

                // Collects one PdInfo per label in board order, so index n in newList matches
                // boardLabel[n].
                val newList = mutableListOf<BoardLabelInfo.PdInfo>()
                newBoardLabelLits.forEach {
                    val pdInfolist = it.pdInfoList
                    newList.add(pdInfolist)
                }
                // Resets the scroll so a reused holder does not open scrolled to its previous
                // board's position.
                binding.tagScollView.scrollTo(
                    0, 0
                )
                // Only the first button gets the left margin, and every button gets the right gap.
                newList.forEachIndexed { index, pdInfo ->
                    val itemView =
                        getItemView(
                            binding.tagScollView,
                            binding.newboardRecyclerView,
                            newBoardLabelLits,
                            binding.tagRecycleview, index,
                            pdInfo, info.name ?: "", info.id.toString()
                        )
                    val layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.rightMargin = dimensPadding
                    layoutParams.leftMargin =
                        if (index == 0) dimensPaddingLeft else 0
                    binding.tagRecycleview.addView(itemView, layoutParams)
                }
            } ?: itemView.gone()

        }

        /**
         * Resetting selectPdInfo means the first tap after the next bind reloads the list, even on
         * a label whose name was selected before.
         */
        override fun onViewRecycled() {
            selectPdInfo = null
            newBoardBooksAdapter?.clear()
            binding.tagRecycleview.removeAllViews()
            System.gc()
        }
    }

    /**
     * Handles BOARD_THROUGH_RANK_SELECT boards: rank tabs above a two-column "through" grid. The
     * "HotRankViewBinder" tag turns on rank badges and popularity text in the cells.
     */
    class ThroughHotRankViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {

        var binding: QuavitixNewboardThroughHotRankItemBinding
        var adapter: ThroughNewBoardBooksStyle2Adapter? = null
        var mChannel = 0
        var pageNamme = ""
        /**
         * Tab titles in rank order. checkedId from the segment view indexes the rank list
         * directly.
         */
        private val strTabs = mutableListOf<String>();
        /**
         * The rank shown now. Both "more" handlers and updateMoreUI read it when they run.
         */
        private var selectBoardRankInfo: BoardRankInfo? = null

        init {
            binding = QuavitixNewboardThroughHotRankItemBinding.bind(itemView)
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(this.context!!, 2)
            adapter = ThroughNewBoardBooksStyle2Adapter(this.context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        /**
         * Stores the channel and page name that the adapter's setData receives for every tab.
         */
        override fun bindData(
            channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more));
            this.mChannel = channel
            this.pageNamme = pageName
            val list = newBoardBaseInfo.data as? List<BoardRankInfo>
            if (list.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            if (!newBoardBaseInfo.isShowTitle) {
                if (newBoardBaseInfo.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "");
                }
            } else {
                binding.tvBoardTitle.gone()
            }
            // Every bind starts on the first rank.
            selectBoardRankInfo = list[0]
            // Each guard returns without acting: no selected rank, no context, or an empty action.
            // Deep links open through UriHelper, and other actions go to WVUriHelper.
            binding.flLookMore.setOnClickListener {
                val boardRankInfo = selectBoardRankInfo ?: return@setOnClickListener
                val context = context ?: return@setOnClickListener
                val action = boardRankInfo.action ?: ""
                if (action.isEmpty()) return@setOnClickListener
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(
                        context,
                        action,
                        "more"
                    )
                } else {
                    WVUriHelper.start(context, action)
                }
            }
            // Runs before the grid is filled so the "more" label already matches the first rank.
            updateMoreUI()
            val boardBookInfoList = selectBoardRankInfo?.boardBookInfoList
            if (!boardBookInfoList.isNullOrEmpty()) {
                // randList runs on the rank's own book list before the adapter copies it.
                ListUtil.randList(boardBookInfoList)
                binding.newboardRecyclerView.visible()
                if (adapter == null) {
                    adapter = ThroughNewBoardBooksStyle2Adapter(this.context!!)
                    binding.newboardRecyclerView.adapter = adapter
                }
                adapter?.setData(this.mChannel, this.pageNamme, "HotRankViewBinder", boardBookInfoList)
                adapter?.notifyDataSetChanged()
            } else {
                binding.newboardRecyclerView.gone()
            }
            strTabs.clear()
            binding.segmentview.clear()
            list.forEach { board ->
                strTabs.add(board.name ?: "")
            }

            // Tab titles must stay in the same order as list, because the callback indexes list
            // with checkedId.
            binding.segmentview.setTabs(strTabs)
            // checkedId indexes list directly, so the segment view's ids must run from 0 to n-1 in
            // tab order.
            binding.segmentview.setOnItemCheckedListener { button: RadioButton, checkedId: Int, tabText: String ->
                val tabInfo = list[checkedId]
                selectBoardRankInfo = tabInfo
                val boardBookInfoList = tabInfo?.boardBookInfoList
                if (!boardBookInfoList.isNullOrEmpty()) {
                    ListUtil.randList(boardBookInfoList)
                    binding.newboardRecyclerView.visible()
                    if (adapter == null) {
                        adapter = ThroughNewBoardBooksStyle2Adapter(this.context!!)
                        binding.newboardRecyclerView.adapter = adapter
                    }
                    adapter?.setData(this.mChannel, this.pageNamme, "HotRankViewBinder", boardBookInfoList)
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.newboardRecyclerView.gone()
                }
                updateMoreUI()
            }
            // tvLookMore has its own click handler. For an action without the deep-link prefix, it
            // starts a ranking URI built from the rank's pindao and name, not the raw action.
            binding.tvLookMore.onClickQuickSafely {
                val boardRankInfo = selectBoardRankInfo ?: return@onClickQuickSafely
                val context = context ?: return@onClickQuickSafely
                val action = boardRankInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(
                        context,
                        action,
                        "more"
                    )
                } else {
                    // Without an in-app link, open the ranking page for this board
                    WVUriHelper.start(
                        context,
                        "client://ranking?currentBookRankType=${
                            boardRankInfo.pindao ?: ""
                        }&rankClassifyType=${boardRankInfo.name ?: ""}"
                    )
                }
            }
        }

        /**
         * An empty or missing action hides "more". Otherwise the button shows actionName, falling
         * back to the generic "more" string.
         */
        fun updateMoreUI() {
            val action = selectBoardRankInfo?.action ?: ""
            if (action.isEmpty()) {
                binding.flLookMore.gone()
            } else {
                binding.flLookMore.visible()
                var actionName = selectBoardRankInfo?.actionName
                if (actionName.isNullOrEmpty()) {
                    actionName = appStr(R.string.label_more)
                }
                XMViewUtil.setText(binding.tvLookMore, actionName)
            }
        }

        /**
         * Clears the selected rank and the grid's list, and removes the segment buttons; bindData
         * rebuilds them.
         */
        override fun onViewRecycled() {
            selectBoardRankInfo = null
            adapter?.clear()
            binding.segmentview.removeAllViews()
        }
    }

    /**
     * Handles BOARD_THROUGH_HOT_TAGS boards: tag chips from every BoardHotLabelInfo group,
     * inflated with poll into rvHotTags and colored by randTagDrawable using the channel argument.
     */
    class ThroughHotTagsViewHolder(
        var context: Context?,
        var binding: QuavitixNewboardThroughHotTagsItemBinding
    ) :
        INewCompetiveViewHolder(binding.root) {

        var mChannel: Int = 0
        var pageNamme: String = ""


        /**
         * Channel and page name are kept for the chip and "more" click handlers.
         */
        override fun bindData(
            channel: Int,
            pageName: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            mChannel = channel
            pageNamme = pageName
            val lstTBooktabs: MutableList<StoreBookTagViewBinding> = mutableListOf()
            // Data that is not a List, or is an empty List, hides the item and skips the rest.
            if (newBoardBaseInfo.data is List<*> && (newBoardBaseInfo.data as List<*>).isNotEmpty()) {
                itemView.visible()
                if (!newBoardBaseInfo.isShowTitle && !newBoardBaseInfo.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                if (newBoardBaseInfo.data is List<*> && (newBoardBaseInfo.data as List<*>).isNotEmpty()) {
                    // The groups are reordered by randList on a copy before their tags are
                    // flattened, so chip order depends on that copy's order.
                    val lstTemp = ListUtil.randList((newBoardBaseInfo.data as List<*>).toMutableList())

                    itemView.visible()
                    // Chips and the first "more" click are built only when a name exists and
                    // isShowTitle is false. Otherwise the title is hidden and the chips are left
                    // as they were.
                    if (!newBoardBaseInfo.name.isNullOrEmpty() && !newBoardBaseInfo.isShowTitle) {
                        binding.tvBoardTitle.visible()
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                        binding.rvHotTags.removeAllViews()
                        // Example: groups with 3 and 4 tags give 7 chips, indexed 0 to 6 for the
                        // background choice.
                        val lstAllTags = lstTemp.flatMap {
                            (it as BoardHotLabelInfo).tags
                        }.toMutableList<BoardHotLabelInfo.LabelInfo>()

                        lstAllTags.let { lstl ->
                            lstl.forEachIndexed { idx, it ->
                                val textView = poll(binding.rvHotTags)
                                lstTBooktabs.add(textView)
                                // With channel 0 from the outer adapter, the first palette is used
                                // and cycles every five chips.
                                textView.root.setBackgroundResource(randTagDrawable(channel, idx))
                                XMViewUtil.setText(textView.textView, it.name ?: "")
                                if (it.hot == 1) {
                                    textView.textView.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.quavitix_label_hot_icon,
                                        0,
                                        0,
                                        0
                                    )
                                } else {
                                    textView.textView.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                }
                                // Deep-link tag actions open through UriHelper with the source
                                // "tag". Otherwise a client store page URI is built from the tag's
                                // id, pindaoId, encoded name and encoded action.
                                textView.root.setOnClickListener { _ ->
                                    context?.let { ctx ->
                                        var actionUrl: String = it.actionUrl ?: ""
                                        if (actionUrl.startsWith("ralderex://")) {
                                            UriHelper.openUri(ctx, actionUrl, "tag")
                                        } else {
                                            WVUriHelper.start(
                                                ctx,
                                                "client://store_child"
                                                        + "?flid=" + it.id
                                                        + "&mChannelType=&pindaoId=" + it.pindaoId
                                                        + "&mBoardName=" + Uri.encode(it.name)
                                                        + "&mAction=" + Uri.encode(it.actionUrl ?: "") + "&from=精选页"
                                            )
                                        }
                                    }
                                }
                                binding.rvHotTags.addView(textView.root)
                            }
                        }
                        // For a deep-link action, this handler opens it with the page name. For
                        // any other action, it starts the client classify page.
                        binding.flLookMore.onClickQuickSafely {
                            context?.let { ctx ->
                                val action: String = newBoardBaseInfo.action ?: ""
                                if (action.startsWith("ralderex://")) {
                                    UriHelper.openUri(ctx, action, pageNamme)
                                } else {
                                    WVUriHelper.start(
                                        ctx,
                                        "client://home_classify",
                                        pageNamme
                                    )
                                }
                            }
                        }
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    itemView.gone()
                }
                // The "more" frame's visibility follows the board's action, and is set after the
                // chip branch whether or not that branch ran.
                binding.flLookMore.visibility =
                    if (newBoardBaseInfo.action.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.flLookMore.onClickQuickSafely {
                    context?.let { ctx ->
                        val action: String = newBoardBaseInfo.action ?: ""
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(ctx, action, pageNamme)
                        }
                    }
                }
            } else {
                itemView.gone()
            }
        }

        /**
         * Nothing is undone here. The chips are removed on the next bind that reaches the chip
         * branch.
         */
        override fun onViewRecycled() {
        }
    }

    /**
     * Handles BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE boards as a three-column grid of
     * BoardRealListenInfo through ThroughNewBoardRealListenBooksAdapter, with spacing set by its
     * own item decoration.
     */
    class ThroughListenOneMulityThreeViewHolder(
        var context: Context?,
        itemView: View
    ) :
        INewCompetiveViewHolder(itemView) {

        var adapter: ThroughNewBoardRealListenBooksAdapter? = null
        var binding = QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)

        /**
         * Builds the grid, its adapter and the decoration once. context!! requires a non-null
         * context.
         */
        init {
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 3)
            adapter = ThroughNewBoardRealListenBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            // Every cell gets 3dp on the left, right and top. Cells in the first column, where
            // position % 3 is 0, also get 15dp below. Example: positions 0, 3 and 6 get the extra
            // bottom offset.
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The adapter position of the cell being measured. The first-column test above
                    // is based on it.
                    val position = parent.getChildAdapterPosition(view)

                    // 设置item水平间距
                    outRect.left = XMResources.dpToPx(3)
                    outRect.right = XMResources.dpToPx(3)
                    // 设置item垂直间距
                    if (position % 3 == 0) {
                        outRect.top = XMResources.dpToPx(3)
                        outRect.bottom = XMResources.dpToPx(15)
                    } else {
                        outRect.top = XMResources.dpToPx(3)
                    }
                }
            })
        }

        override fun bindData(
            channel: Int,
            pageName: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            // Null data hides the item. Any non-null data makes it visible and hides tvLookMore.
            if (newBoardBaseInfo.data != null) {
                itemView.visible()
                // tvLookMore is hidden here, while flLookMore's visibility is set separately from
                // the action.
                binding.tvLookMore.gone()
                XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
                @Suppress("UNCHECKED_CAST")
                val dataList = newBoardBaseInfo.data as? List<BoardRealListenInfo>
                // An empty list, or data that is not a list, hides both the "more" frame and the
                // grid but keeps the item visible.
                if (dataList.isNullOrEmpty()) {
                    binding.flLookMore.gone()
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.flLookMore.visibility =
                        if (newBoardBaseInfo.action.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The click passes the action to UriHelper with the source "more", whatever
                    // its prefix.
                    binding.flLookMore.onClickQuickSafely {
                        context?.let { ctx ->
                            val action = newBoardBaseInfo.action
                            UriHelper.openUri(ctx, action ?: "", "more")
                        }
                    }
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                    binding.newboardRecyclerView.visible()
                    // The adapter is created in init and kept when recycled. This path runs only
                    // if it is null and a context exists.
                    if (adapter == null) {
                        if (context != null) {
                            adapter =
                                ThroughNewBoardRealListenBooksAdapter(
                                    context!!
                                )
                            binding.newboardRecyclerView.adapter = adapter
                        }
                    }
                    // randList runs on a copy, so the board's own list is not passed to it.
                    val tmpData: MutableList<BoardRealListenInfo> = mutableListOf()
                    tmpData.addAll(dataList)
                    ListUtil.randList(tmpData)

                    adapter?.setData(channel, pageName, tmpData)
                    // Without an adapter nothing can be shown, so the item is hidden
                    adapter?.notifyDataSetChanged() ?: itemView.gone()
                }
            } else {
                itemView.gone()
            }
        }


        /**
         * Empties the adapter's list. The adapter stays attached for the next bind.
         */
        override fun onViewRecycled() {
            adapter?.clear()
        }

    }

    /**
     * Handles BOARD_THROUGH_PLAY_LIST boards as a vertical list of up to 12 BoardRealListenInfo
     * rows, inflated by hand from the "through" single-line layout.
     */
    class ThroughListenVeritalSingleBookViewHolder(var context: Context?, var binding: QuavitixNewboardThroughVeritalBookItemBinding) :
        INewCompetiveViewHolder(binding.root) {
        /**
         * The first parameter is the channel from the outer adapter and is not read here.
         */
        override fun bindData(channelId: Int, pageName: String, boardBaseInfo: NewBoardBaseInfo<Any>) {
            val datas = boardBaseInfo.data as? List<BoardRealListenInfo>
            if (datas.isNullOrEmpty()) {
                itemView.gone()
            } else {
                itemView.visible()
                // randList runs on a copy, and the result is cut to 12. Example: 20 items give the
                // first 12 of the result.
                var listenInfos = ListUtil.randList(datas.toMutableList())
                // at most 12 books per board
                if (listenInfos.size > 12) listenInfos = listenInfos.subList(0, 12)
                // The title shows only when isShowTitle is false and a name exists.
                if (!boardBaseInfo.isShowTitle) {
                    if (boardBaseInfo.name.isNullOrEmpty())
                        binding.tvBoardTitle.gone()
                    else {
                        XMViewUtil.setText(binding.tvBoardTitle, boardBaseInfo.name.orEmpty())
                        binding.tvBoardTitle.visible()
                    }
                } else binding.tvBoardTitle.gone()
                addBooksToBoardList(listenInfos, binding.newboardLayout)
            }
        }

        /**
         * Nothing is undone here. addBooksToBoardList empties the layout at the start of each
         * bind.
         */
        override fun onViewRecycled() {
        }

        /**
         * Empties the container and rebuilds every row, so each bind inflates all rows again.
         */
        fun addBooksToBoardList(listenInfos: List<BoardRealListenInfo>, container: LinearLayout) {
            container.removeAllViews()

            // randList gets another copy, so the list passed in is not handed to it.
            val randList = ArrayList<BoardRealListenInfo>()
            randList.addAll(listenInfos)
            ListUtil.randList(randList)
            for (listenInfo in randList) {
                val view = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with container as parent for its layout params but not attached, and
                // added with addView below.
                QuavitixNewboardThroughSinglelineBookItemBinding.inflate(view, container, false).apply {
                    realListenIv.visible()
                    XMViewUtil.setCoverData(this@ThroughListenVeritalSingleBookViewHolder.context!!, bookImage, listenInfo.imgUrl.orEmpty())
                    XMViewUtil.setText(tvBookName, listenInfo.title.orEmpty())
                    XMViewUtil.setText(tvBookIntro, listenInfo.introduction.orEmpty())
                    XMViewUtil.setText(tvGrade, listenInfo.grade.orEmpty())
                    // The info line joins category, status and episode count with ".". audioStatus
                    // 1 and 2 pick two status strings, and any other value picks the third.
                    XMViewUtil.setText(
                        tvBookInfo,
                        "${listenInfo.secondCategoryName}." +
                                "${when (listenInfo.audioStatus) {
                                    1 -> appStr(R.string.book_store_serialization)
                                    2 -> appStr(R.string.store_status_paused)
                                    else -> appStr(R.string.book_store_end)
                                }}." +
                                appStr(R.string.total_episodes_title_formatter, listenInfo.totalChapter)
                    )
                    // Only actions with the deep-link prefix react, using the source "1plus3".
                    root.setOnClickListener { _ ->
                        listenInfo.action?.let {
                            if (it.startsWith("ralderex://")) {
                                context?.let { UriHelper.openUri(it, listenInfo.action.orEmpty(), "1plus3") }
                            }
                        }
                    }
                    container.addView(root)
                }
            }
        }


    }

    /**
     * A three-column "through" cover grid of BoardBookInfo used by
     * ThroughTwoMulityThreeViewHolder. Each cell shows cover and title, and the cover is aligned
     * by column.
     */
    class ThroughNewBoardBooksAdapter(var context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksAdapter.VH>() {

        var bookInfoList: MutableList<BoardBookInfo> = mutableListOf()
        var pageNamme: String = ""
        var mChannel = 0

        /**
         * Copies the list and keeps the channel and page name. The caller notifies the adapter
         * afterwards.
         */
        fun setData(channel: Int, pageName: String, newList: List<BoardBookInfo>) {
            mChannel = channel
            pageNamme = pageName
            bookInfoList.clear()
            bookInfoList.addAll(newList)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH((appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, parent, false))
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        inner class VH(view: View) : IRecycleableVH(view) {
            var binding = QuavitixNewboardThroughBookVeritalBookItemBinding.bind(view)
            var bookInfo: BoardBookInfo? = null

            init {
                // Reads bookInfo when tapped. Deep links open with the source "1plus3", and other
                // actions open the detail page with the adapter's page name.
                view.setOnClickListener { v ->
                    bookInfo?.let {
                        val url = it.action ?: ""
                        context?.let { ctx ->
                            if (url.startsWith("ralderex://")) {
                                UriHelper.openUri(ctx, url, "1plus3")
                            } else ActivityHelper.gotoDetail(ctx, it, pageNamme)
                        }
                    }
                }
            }

            private fun createBookAttr(bookInfo: BoardBookInfo): String {
                val builder = StringBuilder()
                bookInfo.bookTags?.forEachIndexed { index, readBookTagInfo ->
                    if (index < 2) {
                        if (builder.isNotEmpty()) builder.append(".")
                        builder.append(readBookTagInfo.name.orEmpty())
                    }
                }
                return ""
            }

            /**
             * context!! requires the adapter's context to be non-null.
             */
            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setCoverDataWithoutAnim(context!!, binding.bookImage, bookInfo.cover_url.orEmpty())
                XMViewUtil.setText(binding.tvBookName, bookInfo.title.orEmpty())
                XMViewUtil.setText(binding.tvRenqi, createBookAttr(bookInfo))
                // This adapter moves the cover image's own constraints, while NewBoardBooksAdapter
                // moves the constraints of a container around the cover.
                val layoutParams: ConstraintLayout.LayoutParams = binding.bookImage.layoutParams as ConstraintLayout.LayoutParams
                // three covers per row: left, centered, right
                when (position % 3) {
                    1 -> {
                        layoutParams.startToStart = R.id.constraint_container
                        layoutParams.endToEnd = R.id.constraint_container
                    }

                    0 -> {
                        layoutParams.startToStart = R.id.constraint_container
                    }

                    else -> {
                        layoutParams.endToEnd = R.id.constraint_container
                    }
                }
                binding.bookImage.layoutParams = layoutParams
            }

            /**
             * Drops the book reference, so a tap on a recycled cell does nothing until it is bound
             * again.
             */
            override fun onViewRecycled() {
                bookInfo = null
            }
        }

    }

    /**
     * A two-column "through" book grid shared by ThroughCategoryRankViewHolder and
     * ThroughHotRankViewHolder. The tag passed to setData decides whether cells show rank badges.
     */
    class ThroughNewBoardBooksStyle2Adapter(var context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksStyle2Adapter.VH>() {
        var mChannel = 0
        val bookInfoList = mutableListOf<BoardBookInfo>()
        var pageNamme: String = ""
        var tag: String = ""

        /**
         * Copies the books as given, with no randList here. Callers that want a random order
         * shuffle before calling.
         */
        fun setData(channel: Int, pageNamme: String, tag: String, data: List<BoardBookInfo>) {
            mChannel = channel
            this.pageNamme = pageNamme
            this.tag = tag
            with(bookInfoList) {
                clear()
                addAll(data)
            }
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.quavitix_newboard_through_book_horital_book_item,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        /**
         * Binds the cell layout once and sets a click listener that reads bookInfo when tapped.
         */
        inner class VH(itemView: View) : IRecycleableVH(itemView) {
            var bookInfo: BoardBookInfo? = null
            var binding: QuavitixNewboardThroughBookHoritalBookItemBinding =
                QuavitixNewboardThroughBookHoritalBookItemBinding.bind(itemView)

            init {
                itemView.onClickQuickSafely {
                    handleItemClick(this, this@ThroughNewBoardBooksStyle2Adapter, it)
                }
            }

            /**
             * With the "HotRankViewBinder" tag and a non-empty popularity, the badge is shown and
             * the method returns early. Every other case falls through and hides the badge.
             */
            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")
                val adapter = this@ThroughNewBoardBooksStyle2Adapter
                val content = adapter.context!!
                XMViewUtil.setCoverDataWithoutAnim(
                    content,
                    binding.bookImage,
                    bookInfo.cover_url ?: ""
                )
                // The tag is compared by string value, so only this exact text turns on the rank
                // style.
                if (adapter.tag == "HotRankViewBinder") {
                    val popularity = bookInfo.popularity
                    // A rank-style cell with empty or missing popularity falls through and hides
                    // its badge.
                    if (!popularity.isNullOrEmpty()) {
                        binding.rankBgs.visible()
                        val builder = StringBuilder()
                        val popularityText = bookInfo.popularity ?: ""
                        builder.append(popularityText)
                        // A decimal value is given in units of ten thousand
                        if (popularityText.contains(".")) {
                            builder.append("\u4e07\u5173\u6ce8")
                        } else {
                            builder.append("\u4eba\u5173\u6ce8")
                        }
                        XMViewUtil.setText(binding.tvRanks, builder.toString())
                        // The badge number is position + 1, so the first cell reads 1.
                        XMViewUtil.setText(binding.tvXRanks, (position + 1).toString())
                        // Positions within newBoardBooksStyle2AdapterBgColors take their tint from
                        // it, and later positions use one fixed value. Example: position 5 gets
                        // the fixed value.
                        val color = if (position < newBoardBooksStyle2AdapterBgColors.size) {
                            newBoardBooksStyle2AdapterBgColors[position]
                        } else {
                            -4808550
                        }
                        binding.imgRanks.setColorFilter(color!!)
                        return
                    }
                }
                // Reached for the category style and for rank cells without popularity.
                binding.rankBgs.gone()
            }

            override fun onViewRecycled() {
                bookInfo = null
            }

            /**
             * Returns when there is no bound book or no context. Otherwise it opens a deep link,
             * or the detail page with the adapter's page name.
             */
            private fun handleItemClick(vh: VH, adapter: ThroughNewBoardBooksStyle2Adapter, view: View) {
                val bookInfo = vh.bookInfo ?: return
                val context = adapter.context ?: return
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    ActivityHelper.gotoDetail(context, bookInfo, adapter.pageNamme)
                }
            }
        }
    }

    /**
     * A one-column "through" list of BoardBookInfo rows with cover, title, introduction and a
     * strip of tags. ThroughHotLabelViewHolder uses it.
     */
    class ThroughNewBoardBooksStyle3Adapter(var context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksStyle3Adapter.VH>() {
        val bookInfoList = mutableListOf<BoardBookInfo>()
        var mChannel = -1
        var pageNamme: String = ""

        /**
         * Copies the books and keeps the channel and page name. The caller notifies the adapter
         * afterwards.
         */
        fun setData(channel: Int, pageNamme: String, data: List<BoardBookInfo>) {
            mChannel = channel
            this.pageNamme = pageNamme
            with(bookInfoList) {
                clear()
                addAll(data)
            }
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int {
            return bookInfoList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                QuavitixNewboardThroughSinglelineBookItemBinding.inflate(
                    appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        /**
         * The click listener is set once per cell and reads bookInfo when tapped.
         */
        inner class VH(var binding: QuavitixNewboardThroughSinglelineBookItemBinding) :
            IRecycleableVH(
                binding.root
            ) {
            var bookInfo: BoardBookInfo? = null

            init {
                itemView.onClickQuickSafely {
                    handleItemClick(this, this@ThroughNewBoardBooksStyle3Adapter, it)
                }
            }

            /**
             * context!! requires the adapter's context to be non-null.
             */
            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo
                val content = context!!
                XMViewUtil.setCoverDataWithoutAnim(
                    content,
                    binding.bookImage,
                    bookInfo.cover_url ?: ""
                )
                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")
                XMViewUtil.setText(binding.tvBookIntro, bookInfo.introduction ?: "")
                // Rebuilds the tag strip for this book. It is emptied first, so tags from the
                // cell's earlier use do not remain.
                addBookTags(bookInfo)
            }

            /**
             * Removes the tags and the book reference when the cell goes to the pool.
             */
            override fun onViewRecycled() {
                binding.llBookTags.removeAllViews()
                bookInfo = null
            }

            /**
             * Returns when there is no bound book or no context. Otherwise it opens a deep link,
             * or the detail page with the adapter's page name.
             */
            private fun handleItemClick(vh: VH, adapter: ThroughNewBoardBooksStyle3Adapter, view: View) {
                val bookInfo = vh.bookInfo ?: return
                val context = adapter.context ?: return
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    ActivityHelper.gotoDetail(context, bookInfo, adapter.pageNamme)
                }
            }

            /**
             * Adds one tag view per bookTags entry, then shows the strip only if at least one view
             * was added.
             */
            fun addBookTags(boardBookInfo: BoardBookInfo) {
                // Needed because a recycled cell may still hold the tag views from its previous
                // book.
                binding.llBookTags.removeAllViews()
                val mBoardBookInfo = boardBookInfo
                val tags: List<ReadBookTagInfo>? = mBoardBookInfo.bookTags
                val content = context
                if (content != null) {
                    if ("".isNotEmpty()) {
                        createTagView(content).apply {
                            XMViewUtil.setText(this, "")
                            setTextColor(0xFFF89F20.toInt())
                            binding.llBookTags.addView(this)
                        }
                    }
                    // A null bookTags adds nothing, and the strip ends up hidden.
                    tags?.forEach {
                        createTagView(content).apply {
                            XMViewUtil.setText(this, it.name ?: "")
                            setTextColor(0xFFF89F20.toInt())
                            binding.llBookTags.addView(this)
                        }
                    }
                }
                // The strip's visibility is decided by its children at the end, so an empty strip
                // takes no space.
                if (binding.llBookTags.childCount > 0) {
                    binding.llBookTags.visible()
                } else {
                    binding.llBookTags.gone()
                }
            }

        }
    }

    /**
     * 1+3
     * 1加3的排行榜
     */
    class ThroughOnePlusThreeViewHolder(context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {

        /**
         * Bound in init and reused across binds, for both the featured book and the row of three.
         */
        lateinit var binding: QuavitixNewboardThroughOneaddthreeItemBinding

        /**
         * Declared here but not assigned in this class; reading it would throw.
         */
        lateinit var data: NewBoardBaseInfo<Any>

        private var mChannel: Int = 0
        private var context: Context? = context

        private var pageNamme: String = ""

        /**
         * Both sizes are computed in init. Three covers fit after 90dp of margins.
         */
        private var coverWidth: Int = 0
        private var coverHeight: Int = 0

        /**
         * Example: a 1080 px wide screen with 90dp = 270 px gives a width of (1080 - 270) / 3 =
         * 270 and a height of 270 * 1.43 = 386.1, cut to 386.
         */
        init {
            binding = QuavitixNewboardThroughOneaddthreeItemBinding.bind(itemView)

            coverWidth = (Tools.getScreenWidth(appCtx) -
                    SizeKT.get_90dp()) / 3

            coverHeight = (coverWidth * 1.43f).toInt()
        }

        /**
         * Rebuilds the featured book's tag strip from bookTags, then shows it only if a tag view
         * was added.
         */
        private fun addBookTags(boardBookInfo: BoardBookInfo) {
            binding.relativeBooks.llBookTags.removeAllViews()

            context?.let { context ->
                if ("".isEmpty()) {

                } else {
                    val tagView = Companion.createTagView(context)
                    XMViewUtil.setText(tagView, "")
                    tagView.setTextColor(0xFFF89F20.toInt())
                    binding.relativeBooks.llBookTags.addView(tagView)
                }

                // A null bookTags adds nothing. Each name is set as it is, even when null.
                val tags: List<ReadBookTagInfo>? = boardBookInfo.bookTags
                tags?.forEach { item ->
                    val tagView = Companion.createTagView(context)
                    XMViewUtil.setText(tagView, item.name)
                    tagView.setTextColor(0xFFF89F20.toInt())
                    binding.relativeBooks.llBookTags.addView(tagView)
                }

            }

            // The strip's visibility follows the number of children left after the rebuild.
            if (binding.relativeBooks.llBookTags.getChildCount() > 0) {
                binding.relativeBooks.llBookTags.visible()
            } else {
                binding.relativeBooks.llBookTags.gone()
            }
        }

        /**
         * The first parameter is the channel from the outer adapter. The "more" and book clicks
         * use pageName.
         */
        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            itemView.apply {
                // Data that is not a List hides the item and returns from bindData itself, because
                // run is inline and the return inside it leaves the enclosing function.
                val list = newBoardBaseInfo.data as? List<BoardBookInfo> ?: run {
                    gone()
                    return
                }
                // An empty list hides the item, and nothing after this is built.
                if (list.isEmpty()) {
                    gone()
                } else {
                    visible()
                    val currentShowTitle = newBoardBaseInfo.isShowTitle
                    if (!currentShowTitle && !newBoardBaseInfo.name.isNullOrEmpty()) {
                        binding.tvBoardTitle.visible()
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                    // With isRand true, randList runs on a copy and its result is used. Otherwise
                    // the board's list is used as it is.
                    val finalList = if (newBoardBaseInfo.isRand == true) {
                        ListUtil.randList(list.toMutableList())!!
                    } else {
                        list
                    }

                    // The featured book is the first of finalList, so with isRand it can change
                    // from one bind to the next.
                    val boardBookInfo = finalList[0]
                    val context = this@ThroughOnePlusThreeViewHolder.context!!
                    binding.relativeBooks.apply {
                        XMViewUtil.setCoverData(context, this.bookImage, boardBookInfo.cover_url ?: "")
                        XMViewUtil.setText(this.tvBookName, boardBookInfo.title ?: "")
                        XMViewUtil.setText(this.tvBookIntro, boardBookInfo.introduction ?: "")
                    }
                    addBookTags(boardBookInfo)
                    // itemView serves as the inflation parent for new cells, which are added to
                    // lineaerThreebookLayout.
                    addThreeBooks(finalList, (this@ThroughOnePlusThreeViewHolder.itemView as ViewGroup), binding.lineaerThreebookLayout)
                    // The featured book opens its deep link or its detail page with the page name.
                    binding.relativeBooks.root.onClickQuickSafely {
                        onBindDataClick(this@ThroughOnePlusThreeViewHolder, boardBookInfo, pageName, it)
                    }
                    // "More" is hidden only when there is no action and the board id is 0. An id
                    // other than 0 on its own shows it, and the click then starts
                    // BoardMoreActivity for that id.
                    binding.flLookMore.visibility = if (newBoardBaseInfo.action.isNullOrEmpty() && newBoardBaseInfo.id == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.flLookMore.onClickQuickSafely {
                        onBoardItemClickBody(this@ThroughOnePlusThreeViewHolder, newBoardBaseInfo, pageName, it)
                    }
                }
            }
        }

        /**
         * 书籍详情
         */
        private fun onBindDataClick(host: ThroughOnePlusThreeViewHolder, bookInfo: BoardBookInfo, pageName: String, view: View) {
            // Returns when the holder has no context. Deep links open with the source "1plus3",
            // and other actions open the detail page.
            val context = host.context ?: return
            host.run {
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    ActivityHelper.gotoDetail(context, bookInfo, pageName)
                }
            }
        }

        /**
         * 更多按钮点击
         */
        private fun onBoardItemClickBody(host: ThroughOnePlusThreeViewHolder, bookInfo: NewBoardBaseInfo<Any>, pageName: String, view: View) {
            // Returns when the holder has no context. Otherwise it opens a deep link, or starts
            // BoardMoreActivity with the board's id, name and the page name.
            val context = host.context ?: return
            host.run {
                val action = bookInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(context, action, "1plus3")
                } else {
                    context.startActivity(BoardMoreActivity.Instance(context, bookInfo.id, bookInfo.name, pageName))
                }
            }
        }

        /**
         * 创建三本书的封面信息
         */
        private fun creatViews(
            context: Context,
            bookView: View,
            boardBookInfo: BoardBookInfo,
            index: Int,
            booksLayout: LinearLayout,
            list: List<BoardBookInfo>,
            isAddView:Boolean) {
            // The views are looked up by id, so both the first-fill and the reuse paths can fill a
            // cell the same way.
            val coverIv: ImageView = bookView.findViewById(R.id.book_image)
            val tvBookName = bookView.findViewById<TextView>(R.id.tv_book_name)
            val tvRenqi = bookView.findViewById<TextView>(R.id.tv_renqi)
            XMViewUtil.setCoverDataWithoutAnim(context, coverIv, boardBookInfo.cover_url ?: "")
            XMViewUtil.setText(tvBookName, boardBookInfo.title ?: "")
            XMViewUtil.setText(tvRenqi, createBookAttr(boardBookInfo))

            // Used only when the cell is added. With three or more books the cell gets weight 1 so
            // the cells share the row.
            val linearLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (list.size >= 3) {
                linearLayoutParams.weight = 1f
            }
            val layoutParams = coverIv.layoutParams as ConstraintLayout.LayoutParams
            // index counts from 1 because index 0 is the featured book. 1 pins the start, 2 pins
            // both sides, and any other index pins the end.
            when (index) {
                1 -> {
                    layoutParams.startToStart = R.id.constraint_container
                }
                2 -> {
                    layoutParams.endToEnd = R.id.constraint_container
                    layoutParams.startToStart = R.id.constraint_container
                }
                else -> {
                    layoutParams.endToEnd = R.id.constraint_container
                }
            }
            // The same params object as above, so the alignment and the new size are applied
            // together by the setter below.
            val coverParams = coverIv.layoutParams as ConstraintLayout.LayoutParams
            coverParams.width = coverWidth
            coverParams.height = coverHeight
            coverIv.layoutParams = coverParams
            // A tap goes to onCreateViewsClick with the context passed in, which opens a deep link
            // or the detail page.
            bookView.onClickQuickSafely {
                onCreateViewsClick(context, boardBookInfo, this, it)
            }
            // Reused cells are already children of the row and are not added again.
            if(isAddView) {
                booksLayout.addView(bookView, linearLayoutParams)
            }
        }

        /**
         * 三本书点击
         */
        private fun onCreateViewsClick(context : Context, bookInfo : BoardBookInfo, host: ThroughOnePlusThreeViewHolder, view: View) {
            // Deep links open with the source "1plus3". Any other action opens the detail page
            // with the holder's pageNamme field.
            val action = bookInfo.action ?: ""
            if (action.startsWith("ralderex://")) {
                UriHelper.openUri(context, action, "1plus3")
            } else {
                ActivityHelper.gotoDetail(context, bookInfo, host.pageNamme)
            }
        }

        private fun createBookAttr(boardBookInfo: BoardBookInfo): String {
            val sb= StringBuilder()
            val tagList = boardBookInfo.bookTags
           tagList ?.apply {
               tagList.forEachIndexed { index, bookTagInfo ->
                   if (index < 2) {
                       if (sb.isNotEmpty()) {
                           sb.append(".")
                       }
                       sb.append(bookTagInfo.name)

                   }
               }
           }
            return ""
        }

        /**
         * Fills the row with books 1 to 3, inflating and adding cells on the first use. Later
         * binds hide the existing cells and reuse cells 0 to 2.
         */
        fun addThreeBooks(
            list: List<BoardBookInfo>,
            viewGroup: ViewGroup,
            linearLayout: LinearLayout
        ) {
            // The first fill sets a horizontal orientation and adds cells in book order.
            if (linearLayout.childCount <= 0) {
                linearLayout.orientation = LinearLayout.HORIZONTAL
                list.forEachIndexed { index, boardBookInfo ->
                    if (index>0 && index < 4) {
                        val context = this.context!!
                        val view = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, viewGroup, false)
                        creatViews(context, view, boardBookInfo, index, linearLayout, list, true)
                    }
                }
            } else {
                // Example of the reuse path: with 3 books, cells 0 and 1 are shown again and cell
                // 2 stays hidden.
                for (index in 0 until linearLayout.childCount) {
                    linearLayout.getChildAt(index)?.gone()
                }
                // When context is null, nothing is refilled and the row's cells stay hidden.
                context?.let { ctx ->
                    list.forEachIndexed { index, boardBookInfo ->
                        if (index>0 ) {
                            if(index <4) {
                                // Cell index - 1 matches the book index. A missing cell is
                                // inflated and added at the end.
                                linearLayout.getChildAt(index - 1)?.apply {
                                    this.visible()
                                    creatViews(ctx, this, boardBookInfo, index, linearLayout, list, false)
                                } ?: run {
                                    val view = (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                        .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, viewGroup, false)
                                    creatViews(ctx, view, boardBookInfo, index, linearLayout, list, true)
                                }
                            }
                        }

                    }
                }
            }


        }

        /**
         * Removes the tags and the row's cells, so the next bind takes the first-fill path.
         */
        override fun onViewRecycled() {
            binding.relativeBooks.llBookTags.removeAllViews()
            binding.lineaerThreebookLayout.removeAllViews()
        }
    }

    /**
     * A four-column "through" cover grid used by ThroughTwoMulityFourViewHolder. Covers are sized
     * for four per row and aligned by column.
     */
    class ThroughNewBoardBooksStyle4Adapter constructor(context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardBooksStyle4Adapter.VH>() {
        var mChannel: Int = 0
        var context: Context? = context
        val bookInfoList = mutableListOf<BoardBookInfo>()
        var pageNamme: String = ""

        var coverWidth: Int = 0
        var coverHeight: Int = 0

        /**
         * Four covers fit after 68dp of margins. Example: a 1080 px wide screen with 68dp = 204 px
         * gives a width of 876 / 4 = 219 and a height of 219 * 1.43 = 313.17, cut to 313.
         */
        init {
            coverWidth = (Tools.getScreenWidth(appCtx) -
                    SizeKT.get_68dp()) / 4

            coverHeight = (coverWidth * 1.43f).toInt()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int = bookInfoList.size

        /**
         * Copies the books and keeps the channel and page name. The caller notifies the adapter
         * afterwards.
         */
        fun setData(channel: Int, pageName: String, data: List<BoardBookInfo>) {
            this.mChannel = channel
            this.pageNamme = pageName
            bookInfoList.clear()
            bookInfoList.addAll(data)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH((appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(
                    R.layout.quavitix_newboard_through_book_verital_book_grade_item,
                    parent,
                    false
                )
            )
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        /**
         * Sizes the cover and sets the click listener once per cell. The listener reads bookInfo
         * when tapped.
         */
        inner class VH(itemView: View) : IRecycleableVH(itemView) {
            var bookInfo: BoardBookInfo? = null
            var binding: QuavitixNewboardThroughBookVeritalBookGradeItemBinding

            /**
             * The cover's params are cast to ConstraintLayout.LayoutParams, so book_image must sit
             * directly in a ConstraintLayout.
             */
            init {
                binding = QuavitixNewboardThroughBookVeritalBookGradeItemBinding.bind(itemView)

                binding.bookImage.apply {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.width = coverWidth
                    layoutParams.height = coverHeight
                    setLayoutParams(layoutParams)
                }

                // Deep links open with the source "1plus3". Any other action opens the detail page
                // with the adapter's page name.
                itemView.onClickQuickSafely {
                    bookInfo?.let { bookInfo ->
                        context?.let { context ->
                            val action: String = bookInfo.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(context, action, "1plus3")
                            } else {
                                ActivityHelper.gotoDetail(context, bookInfo, pageNamme)
                            }
                        }
                    }
                }


            }

            /**
             * context!! requires the adapter's context to be non-null.
             */
            fun bind(bookInfo: BoardBookInfo, position: Int) {
                this.bookInfo = bookInfo

                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.cover_url ?: ""
                )

                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")

                val layoutParams: ConstraintLayout.LayoutParams =
                    binding.bookImage.getLayoutParams() as ConstraintLayout.LayoutParams

                // Column from position % 4: 0 pins the start and 3 pins the end. Columns 1 and 2
                // pin both sides, with a horizontal bias of 0.3 or 0.7 that places the cover left
                // or right of center. Example: position 5 gives column 1 and bias 0.3.
                when (position % 4) {
                    0 -> layoutParams.startToStart = R.id.constraint_container
                    1 -> {
                        layoutParams.endToEnd = R.id.constraint_container
                        layoutParams.startToStart = R.id.constraint_container
                        layoutParams.horizontalBias = 0.3f
                    }

                    2 -> {
                        layoutParams.endToEnd = R.id.constraint_container
                        layoutParams.startToStart = R.id.constraint_container
                        layoutParams.horizontalBias = 0.7f
                    }

                    3 -> layoutParams.endToEnd = R.id.constraint_container
                }

                binding.bookImage.setLayoutParams(layoutParams)
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    /**
     * Adapter for real-listen book covers, three to a row.
     */
    class ThroughNewBoardRealListenBooksAdapter constructor(context: Context?) :
        RecyclerView.Adapter<ThroughNewBoardRealListenBooksAdapter.VH>() {
        /**
         * Kept from setData. Nothing in this adapter reads it.
         */
        var mChannel: Int = 0

        var context: Context? = context
        var pageNamme: String = ""
        val bookInfoList = mutableListOf<BoardRealListenInfo>()
        var coverWidth: Int = 0
        var coverHeight: Int = 0

        /**
         * Three covers fit after 90dp of margins. The height is 1.43 times the width.
         */
        init {
            coverWidth = (Tools.getScreenWidth(appCtx) - SizeKT.get_90dp()) / 3

            coverHeight = (coverWidth * 1.43f).toInt()
        }

        fun clear() {
            bookInfoList.clear()
        }

        override fun getItemCount(): Int = bookInfoList.size

        fun setData(channel: Int, pageName: String, data: List<BoardRealListenInfo>) {
            this.mChannel = channel
            this.pageNamme = pageName

            bookInfoList.clear()
            bookInfoList.addAll(data)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(bookInfoList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                (appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.quavitix_newboard_through_book_verital_book_item, parent, false))
        }

        override fun onViewRecycled(holder: VH) {
            holder.onViewRecycled()
        }

        /**
         * Sizes the cover and sets the click listener once per cell.
         */
        inner class VH(itemView: View) : IRecycleableVH(itemView) {
            var bookInfo: BoardRealListenInfo? = null
            var binding: QuavitixNewboardThroughBookVeritalBookItemBinding

            /**
             * The cover's params must be ConstraintLayout.LayoutParams for this cast to hold.
             */
            init {
                binding = QuavitixNewboardThroughBookVeritalBookItemBinding.bind(itemView)

                binding.bookImage.apply {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.width = coverWidth
                    layoutParams.height = coverHeight
                    setLayoutParams(layoutParams)
                }

                // Deep-link actions open through UriHelper with the source "1plus3".
                itemView.onClickQuickSafely {
                    bookInfo?.let { bookInfo ->
                        context?.let { context ->
                            val action: String = bookInfo.action ?: ""
                            if (action.startsWith("ralderex://")) {
                                UriHelper.openUri(context, action, "1plus3")
                            } else {
                                val isSuccess: Boolean = context is Activity
                            }
                        }
                    }
                }


            }

            /**
             * context!! requires the adapter's context to be non-null.
             */
            fun bind(bookInfo: BoardRealListenInfo, position: Int) {
                this.bookInfo = bookInfo

                XMViewUtil.setCoverDataWithoutAnim(
                    context!!,
                    binding.bookImage,
                    bookInfo.imgUrl ?: ""
                )

                XMViewUtil.setText(binding.tvBookName, bookInfo.title ?: "")

                binding.realListenIv.visible()
                // Clears the name view's padding on each bind.
                binding.tvBookName.setPadding(0, 0, 0, 0)

                val layoutParams: ConstraintLayout.LayoutParams =
                    binding.bookImage.getLayoutParams() as ConstraintLayout.LayoutParams

                // The same three-column rule as the other grids: 0 is start, 1 is centered, and 2
                // is end.
                when (position % 3) {
                    0 -> layoutParams.startToStart = R.id.constraint_container
                    1 -> {
                        layoutParams.endToEnd = R.id.constraint_container
                        layoutParams.startToStart = R.id.constraint_container
                    }

                    else -> layoutParams.endToEnd = R.id.constraint_container
                }

                binding.bookImage.setLayoutParams(layoutParams)
            }

            override fun onViewRecycled() {
                bookInfo = null
            }
        }
    }

    /**
     * 两栏多 三布局
     */
    class ThroughTwoMulityThreeViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {


        /**
         * Bound in init, before the grid and its adapter are set up.
         */
        var binding: QuavitixNewboardThroughTwomulitythreeItemBinding

        /**
         * Created in init and kept when recycled. bindData builds a new one only if it is null and
         * a context exists.
         */
        private var newBoardBooksAdapter: ThroughNewBoardBooksAdapter? = null

        /**
         * Builds the three-column grid and its adapter once. context!! requires a non-null
         * context.
         */
        init {
            binding = QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)
            binding.newboardRecyclerView.layoutManager =
                GridLayoutManager(context!!, 3)
            newBoardBooksAdapter = ThroughNewBoardBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        /**
         * boardPosition is the channel from the outer adapter. It is passed to setData together
         * with the page name.
         */
        override fun bindData(
            boardPosition: Int,
            pageName: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {

            XMViewUtil.setText(
                binding.tvLookMore,
                appStr(R.string.label_more)
            )
            // Null data hides the item through the trailing ?:, and any non-null data shows it.
            newBoardBaseInfo.data?.let {
                itemView.visible()
                if (!newBoardBaseInfo.isShowTitle) {
                    if (!newBoardBaseInfo.name.isNullOrEmpty()) {
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                        binding.tvBoardTitle.visible()
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    binding.tvBoardTitle.gone()
                }
                // as? checks only for a List. Elements are read as BoardBookInfo without a type
                // check.
                val list = it as? List<BoardBookInfo>
                if (list.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    if (newBoardBooksAdapter == null) {
                        context?.let { nonnullContext ->
                            newBoardBooksAdapter = ThroughNewBoardBooksAdapter(nonnullContext)
                            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
                        }
                    }
                    // randList runs on a copy whether or not isRand is set. isRand only decides
                    // the cut to randCount below.
                    var newBoardBookList =
                        ListUtil.randList(list.toMutableList())
                    // Example: 10 books with isRand true and randCount 6 give 6. With isRand
                    // false, all 10 are kept.
                    if (newBoardBaseInfo.isRand && newBoardBaseInfo.randCount > 0
                        && newBoardBookList.size > newBoardBaseInfo.randCount
                    ) {
                        newBoardBookList = newBoardBookList.subList(0, newBoardBaseInfo.randCount)
                    }
                    newBoardBooksAdapter?.setData(boardPosition, pageName, newBoardBookList)
                    newBoardBooksAdapter?.notifyDataSetChanged()
                }
                // "More" shows when the board has an id other than 0 or any action.
                binding.flLookMore.visibility =
                    if (newBoardBaseInfo.id != 0 || !newBoardBaseInfo.action.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.flLookMore.onClickQuickSafely { v ->
                    handleLookMore(this, newBoardBaseInfo, pageName, v)
                }

            } ?: itemView.gone()
        }

        /**
         * 处理查看更多点击事件
         */
        private fun handleLookMore(
            holder: ThroughTwoMulityThreeViewHolder,
            newBoardBaseInfo: NewBoardBaseInfo<*>,
            pageName: String,
            view: View
        ) {
            // Deep links open with the source "1plus3". Otherwise BoardMoreActivity starts for the
            // board's id and name, with an empty name when it is null.
            val action = newBoardBaseInfo.action ?: ""
            holder.context?.let { ctx ->
                when {
                    action.startsWith("ralderex://") -> {
                        UriHelper.openUri(ctx, action, "1plus3")
                    }

                    else -> {
                        ctx.startActivity(
                            BoardMoreActivity.Instance(
                                ctx,
                                newBoardBaseInfo.id,
                                newBoardBaseInfo.name ?: "",
                                pageName
                            )
                        )
                    }
                }
            }
        }

        /**
         * Empties the adapter's list. The adapter stays attached for the next bind.
         */
        override fun onViewRecycled() {
            newBoardBooksAdapter?.clear()
        }


    }

    /**
     * 两栏多 四布局
     */
    class ThroughTwoMulityFourViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {

        /**
         * Reuses the three-column "through" layout. init changes its grid to four columns.
         */
        var binding: QuavitixNewboardThroughTwomulitythreeItemBinding

        var newBoardBooksAdapter: ThroughNewBoardBooksStyle4Adapter? = null

        /**
         * Builds a four-column grid and its adapter once. context!! requires a non-null context.
         */
        init {

            binding = QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)
            binding.newboardRecyclerView.layoutManager =
                GridLayoutManager(context!!, 4)
            newBoardBooksAdapter = ThroughNewBoardBooksStyle4Adapter(context!!)
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
        }

        /**
         * boardPosition is the channel from the outer adapter. It is passed to setData together
         * with the page name.
         */
        override fun bindData(
            boardPosition: Int,
            pageName: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            XMViewUtil.setText(
                binding.tvLookMore,
                appStr(R.string.label_more)
            )
            // Null data hides the item through the trailing ?:. The "more" frame shows only when
            // the board has an action.
            newBoardBaseInfo.data?.let { booklist ->
                binding.flLookMore.visibility =
                    if (!newBoardBaseInfo.action.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.flLookMore.onClickQuickSafely(lMethod = { v ->
                    handleLookMore(this, newBoardBaseInfo, v)
                })
                if (!newBoardBaseInfo.isShowTitle) {
                    if (!newBoardBaseInfo.name.isNullOrEmpty()) {
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                        binding.tvBoardTitle.visible()
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    binding.tvBoardTitle.gone()
                }
                // as? checks only for a List. Elements are read as BoardBookInfo without a type
                // check.
                val list: List<BoardBookInfo>? = booklist as? List<BoardBookInfo>
                if (list.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    if (newBoardBooksAdapter == null) {
                        context?.let {
                            newBoardBooksAdapter = ThroughNewBoardBooksStyle4Adapter(it)
                            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
                        }
                    }
                    // With isRand set, randList runs on a copy, which is cut to randCount when
                    // that is positive and smaller than the list.
                    if (newBoardBaseInfo.isRand) {
                        var newBoardBookList =
                            ListUtil.randList(list.toMutableList())
                        if (newBoardBaseInfo.randCount > 0 && newBoardBookList.size > newBoardBaseInfo.randCount) {
                            newBoardBookList =
                                newBoardBookList.subList(0, newBoardBaseInfo.randCount)
                        }

                        newBoardBooksAdapter?.setData(
                            boardPosition,
                            pageName,
                            newBoardBookList
                        )
                    } else {
                        // Without isRand, the board's list goes to the adapter as it is, and the
                        // adapter copies it.
                        newBoardBooksAdapter?.setData(boardPosition, pageName, list)
                    }
                    newBoardBooksAdapter?.notifyDataSetChanged()
                }

            } ?: itemView.gone()
        }

        /**
         * 处理查看更多点击事件
         */
        private fun handleLookMore(
            holder: ThroughTwoMulityFourViewHolder,
            newBoardBaseInfo: NewBoardBaseInfo<*>,
            view: View
        ) {
            // Only actions with the deep-link prefix are opened, with the source "1plus3".
            val action = newBoardBaseInfo.action ?: ""
            holder.context?.let { ctx ->
                when {
                    action.startsWith("ralderex://") -> {
                        UriHelper.openUri(ctx, action, "1plus3")
                    }
                }
            }
        }
        override fun onViewRecycled() {
            newBoardBooksAdapter?.clear()
        }
    }

    /**
     * Handles BOARD_THROUGH_LIST boards as a vertical list of up to 12 BoardBookInfo rows. Each
     * row has cover, title, introduction, grade and a tag strip, and is inflated by hand.
     */
    class ThroughVeritalSingleBookViewHolder(
        var context: Context?, var binding: QuavitixNewboardThroughVeritalBookItemBinding
    ) : INewCompetiveViewHolder(binding.root) {
        var padding: Int = SizeKT._20dp

        /**
         * Rebuilds a row's tag strip: the category name first if present, then one view per book
         * tag. The strip is hidden when nothing was added.
         */
        private fun addBookTags(tags: LinearLayout, book: BoardBookInfo) {
            tags.removeAllViews()
            val categoryName = book.categoryName ?: ""
            val bookTags = book.bookTags
            // The category tag is added only for a non-empty category name, ahead of the book
            // tags.
            if(categoryName.isNotEmpty()) {
                val tagTextView = HomeCompetitiveContentFragment.createTagView(context!!)
                XMViewUtil.setText(tagTextView, categoryName)
                tagTextView.setTextColor(0xFFF89F20.toInt())
                tags.addView(tagTextView)
            }
            // A null bookTags adds only the category tag, if there is one.
            if(bookTags != null) {
                for(tag: ReadBookTagInfo in bookTags) {
                    val tagTextView = HomeCompetitiveContentFragment.createTagView(context!!)
                    XMViewUtil.setText(tagTextView, tag.name ?: "")
                    tagTextView.setTextColor(0xFFF89F20.toInt())
                    tags.addView(tagTextView)
                }
            }
            // The visibility follows the number of children, so a book without category or tags
            // shows no strip.
            if(tags.childCount > 0) {
                tags.visible()
            } else {
                tags.gone()
            }
        }
        /**
         * Empties the layout and rebuilds every row from a copy that randList gets, so the list
         * passed in is not handed to it.
         */
        fun addBooksToBoardList(pageName: String, list: List<BoardBookInfo>, linearLayout: LinearLayout) {
            linearLayout.removeAllViews()
            var index = 0
            val singleBookList = ArrayList<BoardBookInfo>()
            singleBookList.addAll(list)
            // randList runs on the copy just filled.
            ListUtil.randList(singleBookList)
            for(boardBookInfo: BoardBookInfo in singleBookList) {
                // Inflated with linearLayout as parent for its layout params and added with
                // addView further down.
                val bookItemBinding = QuavitixNewboardThroughSinglelineBookItemBinding.inflate(appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, linearLayout, false)
                XMViewUtil.setCoverDataWithoutAnim(context!!, bookItemBinding.bookImage, boardBookInfo.cover_url ?: "")
                val boardId = ""
                XMViewUtil.setText(bookItemBinding.tvBookName, boardBookInfo.title ?: "")
                XMViewUtil.setText(bookItemBinding.tvBookIntro, boardBookInfo.introduction ?: "")
                XMViewUtil.setText(bookItemBinding.tvGrade, boardBookInfo.grade ?: "")
                addBookTags(bookItemBinding.llBookTags, boardBookInfo)
                // Deep-link actions open with the source "1plus3". Other actions open the detail
                // page.
                bookItemBinding.root.onClickQuickSafely {
                    context?.let { context: Context ->
                        val action: String = boardBookInfo.action ?: ""
                        // In-app deep links are opened directly, anything else opens the book detail.
                        if(action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "1plus3")
                        } else {
                            ActivityHelper.gotoDetail(context, boardBookInfo, boardId)
                        }
                    }
                }
                linearLayout.addView(bookItemBinding.root)
                index++
            }
        }
        /**
         * The first parameter is the channel from the outer adapter and is not read here.
         */
        override fun bindData(position: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            val bookList = newBoardBaseInfo.data as? List<BoardBookInfo>
            if (bookList.isNullOrEmpty()) {
                this.itemView.gone()
                return
            }
            this.itemView.visible()
            // The title shows only when isShowTitle is false and a name exists.
            if (newBoardBaseInfo.isShowTitle == false && !newBoardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.visible()
                XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
            } else {
                // Otherwise the title is INVISIBLE when the board has an action, so it keeps its
                // space in the layout. Without an action it is GONE.
                if(newBoardBaseInfo.action.isNullOrEmpty()) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.invisible()
                }
            }
            // The "more" action shows only for a non-empty action.
            if(!newBoardBaseInfo.action.isNullOrEmpty()) {
                binding.tvBoardMoreAction.visible()
                // The label is the board's actionName, or the generic "more" string when that is
                // empty.
                XMViewUtil.setText(binding.tvBoardMoreAction, if(newBoardBaseInfo.actionName.isNullOrEmpty()) appStr(R.string.label_more) else newBoardBaseInfo.actionName?.toString() ?: "")
                // Deep-link actions open with the source "1plus3". Others start BoardMoreActivity
                // for the board's id and name.
                binding.tvBoardMoreAction.setOnClickListener {
                    context?.let { context: Context ->
                        val action: String = newBoardBaseInfo.action ?: ""
                        // In-app deep links are opened directly, anything else opens the full board.
                        if(action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "1plus3")
                        } else {
                            context.startActivity(BoardMoreActivity.Instance(context, newBoardBaseInfo.id, newBoardBaseInfo.name ?: "", pageName))
                        }
                    }
                }
            } else {
                binding.tvBoardMoreAction.gone()
            }
            // randList runs on a copy whether or not isRand is set.
            var bookList2 = ListUtil.randList(bookList.toMutableList())
            if(newBoardBaseInfo.isRand) {
                if(newBoardBaseInfo.randCount > 0 && bookList2.size > newBoardBaseInfo.randCount) {
                    bookList2 = bookList2.subList(0,newBoardBaseInfo.randCount)
                }
                // With isRand, the list is first cut to randCount and then to 12. Example: 20
                // books with randCount 15 give 15 and then 12.
                val itemList_data = if(bookList2.size > 12) bookList2.subList(0,12) else bookList2
                addBooksToBoardList(pageName, itemList_data, binding.newboardLayout)
            } else {
                // Without isRand, another randList copy is made from the board's list and cut to
                // 12.
                val bookList3 = ListUtil.randList(bookList.toMutableList())
                val itemList_data = if(bookList3.size > 12) bookList3.subList(0,12) else bookList3
                addBooksToBoardList(pageName, itemList_data, binding.newboardLayout)
            }
        }
        override fun onViewRecycled() {
        }
    }

    /**
     * Handles CLUBS_BOARD_TOPIC boards as a nested vertical list of BoardTopicData rows. A new
     * layout manager and a new adapter are set on every bind.
     */
    class TopicItemViewHolder(var context: Context?, var binding: BoardTopicItemLayoutBinding) : INewCompetiveViewHolder(binding.root) {
        private var padding = 0

        init {
            padding = SizeKT.get_20dp()
        }

        override fun bindData(type: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            // Null, empty, or non-list data hides the item and stops here.
            val boardTopicDataList = newBoardBaseInfo.data as? List<BoardTopicData>
            if (boardTopicDataList == null || boardTopicDataList.isEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            // The title here depends only on the name; isShowTitle is not read.
            if (newBoardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.gone()
            } else {
                XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                binding.tvBoardTitle.visible()
            }
            context?.let {
                // The decoration is added only while the nested list has none. The list keeps its
                // decorations across binds, so checking the count keeps it from stacking.
                if (binding.newboardLayout.itemDecorationCount == 0) {
                    binding.newboardLayout.addItemDecoration(RecyclerViewItemDecoration.instanceForDefault())
                }
                // Without a context the nested list is left as it was, while the title is still
                // updated.
                binding.newboardLayout.layoutManager = LinearLayoutManager(it)
                // A new adapter for each bind, so setData's append starts from an empty list.
                binding.newboardLayout.adapter = TopicContentItemAdapter().apply {
                    setData(boardTopicDataList)
                    notifyDataSetChanged()
                }
            }
        }

        override fun onViewRecycled() {
            // ignore
        }

        /**
         * An inner class so onCreateViewHolder can pass the holder's context to TopicVH.
         */
        inner class TopicContentItemAdapter : RecyclerView.Adapter<TopicVH>() {
            val data = mutableListOf<BoardTopicData>()
            override fun getItemCount(): Int {
                return data.size
            }

            /**
             * Appends without clearing. It is called once, on a newly created adapter.
             */
            fun setData(list: List<BoardTopicData>) {
                data.addAll(list)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicVH {
                val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                // Inflated without a parent, so the root's layout params from the XML are dropped.
                // onBindViewHolder sets match-width and wrap-height params itself.
                val view: BoardTopicListItemLayoutBinding = BoardTopicListItemLayoutBinding.inflate(inflater)
                return TopicVH(context!!, view)
            }

            override fun onBindViewHolder(holder: TopicVH, position: Int) {
                // Assigning params here gives each row the full width of the nested list.
                holder.binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                holder.bindData(data[position])
            }
        }

    }

    /**
     * Handles TOP_IMAGE_TAG boards: a row of image tiles whose size and grouping depend on how
     * many tags the board has. Containers are filled once and emptied on recycle.
     */
    class TopImageTagViewHolder(var context: Context?, itemView: View) : INewCompetiveViewHolder(itemView) {
        var binding: QuavitixNewboardTopimgtagBinding
        var widthStyle1 = 0
        var widthStyle2 = 0
        var widthStyle3 = 0
        var heightStyle1 = 0
        var heightStyle2 = 0
        var heightStyle3 = 0
        var mPaddingTop = 0
        var mPaddingBottom = 0

        /**
         * Precomputes three tile sizes: two per row at 40% height, three per row at 52%, and four
         * per row at 85%. The margin subtracted from the screen width is 38dp, 44dp and 50dp
         * respectively.
         */
        init {
            binding = QuavitixNewboardTopimgtagBinding.bind(itemView)
            val screenWidth = Tools.getScreenWidth(appCtx)
            // Example on a 1080 px screen at density 3: style 1 is (1080 - 114) / 2 = 483 wide and
            // 193 high, and style 2 is (1080 - 132) / 3 = 316 wide and 164 high. Style 3 is (1080
            // - 150) / 4 = 232 wide and 197 high.
            widthStyle1 = (screenWidth - 38.getDp()) / 2
            widthStyle2 = (screenWidth - 44.getDp()) / 3
            widthStyle3 = (screenWidth - SizeKT.get_50dp()) / 4
            heightStyle1 = (widthStyle1 * 0.4f).toInt()
            heightStyle2 = (widthStyle2 * 0.52f).toInt()
            heightStyle3 = (widthStyle3 * 0.85f).toInt()
            mPaddingTop = SizeKT.get_16dp()
            mPaddingBottom = SizeKT.get_10dp()
        }

        /**
         * Styles 1 and 2 map to their sizes, and every other value uses the four-per-row size.
         */
        private fun getItemSize(style: Int): Pair<Int, Int> {
            val widthNew: Int
            val heightNew: Int
            when (style) {
                1 -> {
                    widthNew = widthStyle1
                    heightNew = heightStyle1
                }

                2 -> {
                    widthNew = widthStyle2
                    heightNew = heightStyle2
                }

                else -> {
                    widthNew = widthStyle3
                    heightNew = heightStyle3
                }
            }
            return Pair.create(widthNew, heightNew)
        }

        /**
         * Adds one image tile per tag with the style's size and weight 1. Each tile opens its
         * action when tapped.
         */
        fun addTagView(pageNamme: String, list: List<BoardTagInfo>, style: Int, linearLayout: LinearLayout) {
            //避免重复添加相同控件
            val childCount = linearLayout.childCount
            // A container that already has children is left as it is. onViewRecycled empties the
            // containers so the next bind can fill them.
            if (childCount > 0) {
                return
            }
            // Tiles follow the list order, and the index decides the margins below.
            for (index in list.indices) {
                val imageInfo = list[index]
                val imageView = ImageView(context!!)
                if (!imageInfo.imageUrl.isNullOrEmpty()) {
                    XMViewUtil.setCoverDataWithoutAnim(context!!, imageView, imageInfo.imageUrl ?: "", R.drawable.default_banner)
                }
                val itemSize = getItemSize(style)
                // Weight 1 on top of the fixed width spreads any width left in the row evenly
                // across the tiles.
                val layoutParams = LinearLayout.LayoutParams(itemSize.first, itemSize.second)
                layoutParams.weight = 1F
                // Style 1 puts 3dp on each side of the gap between its two tiles. Style 2 puts 6dp
                // on both sides of the middle tile. Other styles put 6dp to the left of each tile
                // after the first.
                if (style == 1) {
                    layoutParams.leftMargin = if (index == 0) 0 else SizeKT.get_3dp()
                    layoutParams.rightMargin = if (index == 0) SizeKT.get_3dp() else 0
                } else if (style == 2) {
                    if (index == 1) {
                        layoutParams.leftMargin = SizeKT.get_6dp()
                        layoutParams.rightMargin = SizeKT.get_6dp()
                    }
                } else {
                    layoutParams.leftMargin = if (index == 0) 0 else SizeKT.get_6dp()
                }

                linearLayout.addView(imageView, layoutParams)
                // Deep-link actions open with the source "topImage". Any other action, including
                // an empty one, goes to WVUriHelper with the page name.
                imageView.onClickQuickSafely {
                    context?.let {
                        val action = imageInfo.action ?: ""
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(it, action, "topImage")
                        } else {
                            WVUriHelper.start(it, action, pageNamme)
                        }
                    }
                }
            }
        }

        /**
         * The first parameter is the channel from the outer adapter and is not read here.
         */
        override fun bindData(type: Int, pageNamme: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            val boardTagInfo = newBoardBaseInfo.data as? List<BoardTagInfo>
            if (boardTagInfo == null || boardTagInfo.isEmpty()) {
                itemView.gone()
                return
            }

            itemView.visible()
            // The tag count picks the containers and tile styles in the branches below.
            val tagsSize = boardTagInfo.size
            // The padding is set on every bind, whatever the tag count.
            itemView.setPadding(0, mPaddingTop, 0, mPaddingBottom)
            // 2 tags use container 1 in style 1, 3 tags use container 2 in style 2, and 4 tags use
            // container 3 in style 3. 5 tags use two rows.
            when (tagsSize) {
                2 -> {
                    binding.linearContainer3.visibility = View.GONE
                    binding.linearContainer2.visibility = View.GONE
                    binding.linearContainer1.visibility = View.VISIBLE
                    binding.linearContainer1.gravity = Gravity.CENTER_HORIZONTAL
                    addTagView(pageNamme, boardTagInfo, 1, binding.linearContainer1)
                }

                3 -> {
                    binding.linearContainer1.visibility = View.GONE
                    binding.linearContainer2.visibility = View.VISIBLE
                    binding.linearContainer2.gravity = Gravity.CENTER_HORIZONTAL
                    binding.linearContainer3.visibility = View.GONE
                    addTagView(pageNamme, boardTagInfo, 2, binding.linearContainer2)
                }

                4 -> {
                    binding.linearContainer1.visibility = View.GONE
                    binding.linearContainer2.visibility = View.GONE
                    binding.linearContainer3.visibility = View.VISIBLE
                    binding.linearContainer3.gravity = Gravity.CENTER_HORIZONTAL
                    addTagView(pageNamme, boardTagInfo, 3, binding.linearContainer3)
                }

                // Five tags are split into a row of two in style 1 and a row of three in style 2.
                5 -> {
                    binding.linearContainer1.visibility = View.VISIBLE
                    binding.linearContainer1.gravity = Gravity.CENTER_HORIZONTAL
                    binding.linearContainer2.visibility = View.VISIBLE
                    binding.linearContainer2.gravity = Gravity.CENTER_HORIZONTAL
                    binding.linearContainer3.visibility = View.GONE
                    // 分为两组：2、3
                    val infoFirst = boardTagInfo.subList(0, 2)
                    // subList returns views into boardTagInfo rather than copies. addTagView only
                    // reads them.
                    val infoSecond = boardTagInfo.subList(2, tagsSize)
                    addTagView(pageNamme, infoFirst, 1, binding.linearContainer1)
                    addTagView(pageNamme, infoSecond, 2, binding.linearContainer2)
                }

                else -> {
                    // Any other count, such as 1 or 6 and more, hides all three containers and
                    // leaves only the item's padding.
                    binding.linearContainer1.visibility = View.GONE
                    binding.linearContainer2.visibility = View.GONE
                    binding.linearContainer3.visibility = View.GONE
                }
            }
        }

        /**
         * Empties all three containers, so addTagView does not return early on the next bind.
         */
        override fun onViewRecycled() {
            binding.linearContainer1.removeAllViews()
            binding.linearContainer2.removeAllViews()
            binding.linearContainer3.removeAllViews()
        }
    }

    /**
     * A row of the topic list. The bind sets the icon shape and size from the topic's style, fills
     * the title and brief, and opens the topic's uri when tapped.
     */
    class TopicVH(
        var context: Context?,
        var binding: BoardTopicListItemLayoutBinding
    ) :
        IRecycleableVH(binding.root) {
        override fun onViewRecycled() {

        }

        /**
         * The icon is hidden when there is no cover. Otherwise style 1 gives a 30dp circle and any
         * other style a 68 by 95dp rounded image.
         */
        @SuppressLint("RestrictedApi")
        fun bindData(topicData: BoardTopicData) {
            // With no cover the icon is GONE and takes no space in the row.
            if (topicData.cover.isNullOrEmpty()){
                binding.ivIcon.gone()
            } else  {
                binding.ivIcon.visible()
                // The style-1 branch changes the size fields on the existing params object.
                if (topicData.style == 1){
                    //圆形
                    binding.ivIcon.layoutParams?.apply {
                        width = SizeKT.get_30dp()
                        height = SizeKT.get_30dp()
                    }
                    binding.ivIcon.setCircle(true)
                    XMViewUtil.setCoverData(binding.ivIcon, topicData.cover?:"", R.drawable.ic_default_cover)
                } else {
                    //圆角
                    binding.ivIcon.layoutParams?.apply {
                        width = SizeKT.get_68dp()
                        height = SizeKT.get_95dp()
                    }
                    // Non-circle icons get a 4dp corner radius instead.
                    binding.ivIcon.setCircle(false)
                    binding.ivIcon.setCornerRadius(SizeKT.get_4dp())
                    // Assigning the params back makes the view request a new layout with the
                    // changed size.
                    binding.ivIcon.layoutParams = binding.ivIcon.layoutParams
                    XMViewUtil.setCoverData(context!!, binding.ivIcon, topicData.cover?:"", R.drawable.ic_default_cover)
                }
            }
            XMViewUtil.setText(binding.txtTitle, topicData.title?:"")
            XMViewUtil.setText(binding.txtDesc, topicData.brief?:"")
            // Topics without a uri ignore taps. Otherwise the uri opens through UriHelper with the
            // source "topic".
            binding.root.setOnClickListener {
                val uri = topicData.uri
                if (uri.isNullOrEmpty()){
                    return@setOnClickListener
                }
                context?.let {
                    UriHelper.openUri(it, topicData.uri?:"", "topic")
                }
            }
        }

    }

    /**
     * Handles BOARD_TWO_MULTIPLY_THREE boards as a three-column grid of BoardBookInfo through
     * NewBoardBooksAdapter. Its "more" button reads the board's moreAction rather than its action.
     */
    class TwoMulityThreeViewHolder(var context: Context?, view: View) :
        INewCompetiveViewHolder(view) {
        var binding = QuavitixNewboardTwomulitythreeItemBinding.bind(view)
        var newBoardBooksAdapter: NewBoardBooksAdapter? = null

        /**
         * Builds the three-column grid and its adapter once. context!! requires a non-null
         * context.
         */
        init {
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 3)
            newBoardBooksAdapter = NewBoardBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }


        override fun onViewRecycled() {
            newBoardBooksAdapter?.clear()
        }

        /**
         * pageType is the channel from the outer adapter and moreType is the page name. Both go to
         * setData, and moreType also goes to BoardMoreActivity.
         */
        override fun bindData(pageType: Int, moreType: String, baseInfo: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, appStr(R.string.label_more))
            // Null data hides the item through the trailing run. Any non-null data shows it.
            baseInfo.data?.let {
                this.itemView.visible()
                // The title here depends only on the name; isShowTitle is not read.
                if (baseInfo.name.isNullOrEmpty()){
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, baseInfo.name?:"")
                }
                val data: List<BoardBookInfo>? = it as? List<BoardBookInfo>
                if (data.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    if (newBoardBooksAdapter == null) {
                        context?.let {
                            newBoardBooksAdapter = NewBoardBooksAdapter(it)
                            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
                        }
                    }
                    // setData copies the books in the order given, and the notify on the next line
                    // rebinds the grid.
                    newBoardBooksAdapter?.setData(pageType, moreType, data)
                    newBoardBooksAdapter?.notifyDataSetChanged()
                }
                // The "more" frame's visibility is not set in this holder, so it keeps whatever
                // state the layout or an earlier bind left.
                binding.flLookMore.onClickQuickSafely {
                    context?.apply {
                        // A moreAction with the deep-link prefix opens through UriHelper.
                        // Otherwise BoardMoreActivity starts for the board's id and name.
                        val uri = baseInfo.moreAction?:""
                        if(uri.startsWith("ralderex://")){
                            UriHelper.openUri(this, uri, "1plus3")
                        } else {
                            startActivity(
                                BoardMoreActivity.Instance(
                                    this,
                                    baseInfo.id,
                                    baseInfo.name,
                                    moreType
                                )
                            )
                        }

                    }
                }
            } ?: kotlin.run {
                this.itemView.gone()
            }

        }
    }

    private val boardDetailViewModel by viewModels<NewBoardDetailViewModel>()

    private var mWebViewLoader: WebViewLoader? = null

    /**
     * 排行榜通用样式， 单书榜单展示样式 2
     */
    class VeritalSingleBookViewHolder(var context: Context?, view: View) :
        INewCompetiveViewHolder(view) {
        /**
         * Handles BOARD_LIST boards as a vertical list of BoardBookInfo rows inflated by hand into
         * newboardLayout.
         */
        var binding = QuavitixNewboardVeritalBookItem2Binding.bind(view)
        var coverWidth: Int
        var coverHeight: Int
        var padding: Int

        /**
         * Three covers fit after 105dp of margins, with a height of 1.43 times the width and a
         * 15dp gap below each row.
         */
        init {
            val screenWidth = Tools.getScreenWidth(appCtx)
            coverWidth = (screenWidth - SizeKT._105dp) / 3
            coverHeight = (coverWidth * 1.43f).toInt()
            padding = SizeKT._15dp
        }

        /**
         * A companion so the row click does not have to capture anything besides the holder, the
         * book and the board id.
         */
        companion object {
            // Actions with the app's own scheme are opened as URIs, everything else goes to the detail page
            fun onBookClick(boardBookInfo: BoardBookInfo, holder: VeritalSingleBookViewHolder,
                            boardId: String, view: View) {
                // Deep-link actions open with the source "1plus3". Any other action opens the
                // detail page with boardId.
                val action = boardBookInfo.action ?: ""
                val context = holder.context
                if (context != null) {
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(context, action, "1plus3")
                    } else {
                        ActivityHelper.gotoDetail(context, boardBookInfo, boardId)
                    }
                }
            }
        }




        /**
         * Fills one inflated row: fixes the cover size and sets cover, title and introduction.
         * With isNeedAdd2Parent true, the row is appended with a bottom margin.
         */
        private fun creatViews(boardId: String, root: View, boardBookInfo: BoardBookInfo,
            index: Int, rootLayout: LinearLayout, isNeedAdd2Parent: Boolean,) {

            val book_image_view = root.findViewById<ImageView>(R.id.book_image)
            val tv_book_name = root.findViewById<TextView>(R.id.tv_book_name)
            val tv_grade = root.findViewById<TextView>(R.id.tv_grade)
            val tv_book_intro = root.findViewById<TextView>(R.id.tv_book_intro)
            val tv_book_info = root.findViewById<TextView>(R.id.tv_book_info)

            // The cover's params are cast to FrameLayout.LayoutParams, so the row layout must put
            // book_image inside a FrameLayout.
            var book_image_lp = book_image_view.layoutParams as FrameLayout.LayoutParams
            book_image_lp.width = coverWidth
            book_image_lp.height = coverHeight
            book_image_view.layoutParams = book_image_lp

            XMViewUtil.setCoverDataWithoutAnim(
                context!!,
                book_image_view,
                boardBookInfo.cover_url ?: ""
            )
            XMViewUtil.setText(tv_book_name, boardBookInfo.title ?: "")
            XMViewUtil.setText(tv_book_intro, boardBookInfo.introduction ?: "")
            // The click captures this row's book and board id.
            root.onClickQuickSafely {
                onBookClick(boardBookInfo, this@VeritalSingleBookViewHolder, boardId, it)
            }
            // Rows from addBooksToBoardList are always new, so they are always added here.
            if (isNeedAdd2Parent) {
                val cardViewLp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cardViewLp.bottomMargin = padding
                rootLayout.addView(root, cardViewLp)
            }
        }

        /**
         * Empties the container and inflates a new row for each book, from a copy that randList
         * gets.
         */
        fun addBooksToBoardList(boardId: String, data: List<BoardBookInfo>,parent:ViewGroup?,
            container: LinearLayout, ) {
            // Needed because the layout may still hold the rows of the board bound before.
            container.removeAllViews()
            val allData = data.toMutableList()
            ListUtil.randList(allData)
            for (index in allData.indices) {
                val boardBookInfo = allData[index]
                val layoutInflater =
                    appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val cardView = layoutInflater.inflate(
                    org.quavitix.app.R.layout.quavitix_newboard_singleline_book_item, parent, false
                )
                creatViews(boardId, cardView, boardBookInfo, index, container,true)
            }

        }

        /**
         * The second parameter receives the outer adapter's page title, and this holder passes it
         * on as the board id for the detail page.
         */
        override fun bindData(
            position: Int,
            boardId: String,
            boardBaseInfo: NewBoardBaseInfo<Any>,
        ) {
            // as? checks only for a List. Elements are read as BoardBookInfo without a type check.
            var cards = boardBaseInfo.data as? List<BoardBookInfo>
            if (cards.isNullOrEmpty()) {
                this.itemView.gone()
                return
            } else {
                this.itemView.visible()
            }

            // The title shows only when the board does not ask to show its title and a name
            // exists.
            if (!boardBaseInfo.isShowTitle() && !boardBaseInfo.name.isNullOrEmpty()) {
                binding.tvBoardTitle.visible()
                XMViewUtil.setText(binding.tvBoardTitle, boardBaseInfo.name ?: "")
                XMViewUtil.setText(binding.tvBoardTitle, boardBaseInfo.name ?: "")
            } else {
                binding.tvBoardTitle.gone()
            }

            // itemView serves only as the inflation parent for the row layout params.
            val parent:ViewGroup = itemView as ViewGroup

            // Not null here, since the empty check above returned for null.
            addBooksToBoardList(boardId, cards!!,parent, binding.newboardLayout)
        }

        /**
         * Removes all rows when the holder goes to the pool. The next bind rebuilds them.
         */
        override fun onViewRecycled() {
            binding.newboardLayout.removeAllViews()
        }

    }
}
