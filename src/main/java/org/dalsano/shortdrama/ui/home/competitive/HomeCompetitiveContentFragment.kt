package org.dalsano.shortdrama.ui.home.competitive

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.RecycleViewDivider

class HomeCompetitiveContentFragment : BaseFragment(R.layout.quavitix_newboard_tab_content_competitive) {
    private val binding by viewBindingFragment(QuavitixNewboardTabContentCompetitiveBinding::bind)
    val viewModel by viewModels<ViewModel>()
    var curpage = 1
    var dataDao: HomeCompetitiveTitleBean.DataDTO? = null

    companion object {
        private val NewBoardBooksStyle2AdapterBgColors: ArrayList<Int> by lazy { kotlin.collections.arrayListOf(R.drawable.quavitix_bg_newboard_section_booksstyle2_1, R.drawable.quavitix_bg_newboard_section_booksstyle2_2, R.drawable.quavitix_bg_newboard_section_booksstyle2_3, R.drawable.quavitix_bg_newboard_section_booksstyle2_4, R.drawable.quavitix_bg_newboard_section_booksstyle2_5) }
        private val tagBgColors by lazy { arrayOf(R.drawable.quavitix_bg_newboard_tag_1, R.drawable.quavitix_bg_newboard_tag_2, R.drawable.quavitix_bg_newboard_tag_3, R.drawable.quavitix_bg_newboard_tag_4, R.drawable.quavitix_bg_newboard_tag_5) }
        private val tagBgColors2 by lazy { arrayOf(R.drawable.quavitix_bg_newboard_tag_6, R.drawable.quavitix_bg_newboard_tag_7, R.drawable.quavitix_bg_newboard_tag_8, R.drawable.quavitix_bg_newboard_tag_9, R.drawable.quavitix_bg_newboard_tag_10) }
        private val bannerIndicatorDrawableArray by lazy {
            intArrayOf(
                R.drawable.quavitix_newboard_indicator_selected_0,
                R.drawable.quavitix_newboard_indicator_selected_1,
                R.drawable.quavitix_newboard_indicator_selected_2,
                R.drawable.quavitix_newboard_indicator_selected_3,
                R.drawable.quavitix_newboard_indicator_selected_4
            )
        }
    }

    var pageName: String? = null

    lateinit var adapter: NewCompetiveAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val dataDao = AppParamUtils.pull(it.getString("dataDao") ?: "")
            this.dataDao = if (dataDao is HomeCompetitiveTitleBean.DataDTO) dataDao else null
            this.pageName = this.dataDao?.pageTitle ?: ""
        }
        adapter = NewCompetiveAdapter(
            this.requireActivity(),
            0,
            this.pageName ?: ""
        )

        // -1 loading, 0 content, 1 load error, 2 refresh error
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                -1 -> {
                    // The full-screen spinner appears only on a first load with nothing shown yet,
                    // so a refresh or load-more keeps the current list visible. Pull-to-refresh is
                    // turned off while the spinner covers the screen.
                    if (viewModel.boardBaseInfoList.isEmpty()) {
                        binding.newboardContentView.showProgressView()
                        binding.newboardRefreshLayout.setEnableRefresh(false)
                    }
                }

                0 -> {
                    binding.newboardContentView.showContentView()
                }

                // With an empty list, the error view replaces the screen and offers its retry
                // action. Otherwise the list stays, and only the footer is stopped and a toast
                // shown.
                1 -> {
                    if (viewModel.boardBaseInfoList.isEmpty()) {
                        binding.newboardContentView.showErrorView("数据加载错误")
                    } else {
                        binding.newboardRefreshLayout.finishLoadMore()
                        ToastHelper.showToast("数据加载错误")
                    }
                }

                // This state only comes from a host-lookup failure or a timeout on a refresh, so
                // the refresh header is stopped as well.
                2 -> {
                    if (viewModel.boardBaseInfoList.isEmpty()) {
                        binding.newboardContentView.showErrorView("数据加载错误")
                    } else {
                        binding.newboardRefreshLayout.finishLoadMore()
                        binding.newboardRefreshLayout.finishRefresh()
                        ToastHelper.showToast("刷新失败")
                    }
                }
            }
        }

        // The value is (requested page, response); only response code 0 counts as success.
        viewModel.data.observe(viewLifecycleOwner) {
            when (it.second.code) {
                0 -> {
                    binding.newboardContentView.showContentView()
                    curpage = it.first
                    when (it.first) {
                        1 -> {
                            // Page 1 clears the list before the append below, so a refresh
                            // replaces the items instead of duplicating them.
                            viewModel.boardBaseInfoList.clear()
                            binding.newboardRefreshLayout.finishRefresh()
                        }

                        else -> {
                            binding.newboardRefreshLayout.finishLoadMore()
                        }
                    }
                    // Load-more is switched off after every successful response, so the list never
                    // grows past one response here.
                    binding.newboardRefreshLayout.setEnableLoadMore(false)
                    viewModel.boardBaseInfoList.addAll(it.second.data)
                    adapter.notifyDataSetChanged()
                }

                else -> {
                    binding.newboardContentView.showErrorView("抱歉，数据加载出错")
                }
            }
        }

        binding.newboardContentView.apply {
            setErrorAction(object : DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    // Shown explicitly because state -1 only shows progress when the list is
                    // empty, and a non-zero response code leaves the old items in it.
                    binding.newboardContentView.showProgressView()
                    loadData(dataDao, 1, true)
                }
            })
            setEmptyAction(object : DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    loadData(dataDao, 1, true)
                }
            })
        }

        binding.newboardRefreshLayout.apply {
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Both gestures request page 1; isRefresh only decides which error state a
                    // network failure posts.
                    loadData(dataDao, 1, false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(dataDao, 1, true)
                }
            })
        }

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
        // The color is passed as a signed ARGB Int.
        binding.newboardRecyclerView.addItemDecoration(
            RecycleViewDivider(requireContext(), 0, 0, -0xa0a0b) // 0xFFF5F5F5
        )
        // Prefetch and view cache of 10 rows each; setHasFixedSize tells RecyclerView that item
        // changes do not resize it.
        scrollLayoutManger.setInitialPrefetchItemCount(10)
        binding.newboardRecyclerView.setItemViewCacheSize(10)
        binding.newboardRecyclerView.setHasFixedSize(true)
        binding.newboardRecyclerView.setNestedScrollingEnabled(false)
        binding.newboardRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        curpage = 1
        // The first load passes isRefresh = false, so a network failure posts state 1, the plain
        // load error.
        loadData(dataDao, 1, false)
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * 隐藏控件
     */
    fun hideBottom(relativeLayout: RelativeLayout) {
        val animator = ObjectAnimator.ofFloat(relativeLayout, "alpha", 1.0f, 0.0f)
        val animator1 = ObjectAnimator.ofFloat(relativeLayout, "scaleY", 1.0f, 0.0f)
        val set = AnimatorSet()
        set.play(animator).with(animator1)
        set.duration = 500
        set.start()
        // The start callback is empty, so registering after start() loses nothing. The end
        // callback sets GONE so the faded, collapsed view stops taking layout space.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                relativeLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
    }

    /**
     * 显示底部控件
     */
    fun showBottom(relativeLayout: RelativeLayout) {
        // Only alpha and scaleY are animated from 0 to 1; visibility is not changed here.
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
        Coroutine.async(
            scope = lifecycleScope
        ) {
            // onStart posts -1 before this work, and onSuccess posts state 0 before the data, so
            // the content view is shown before the observer fills the list.
            viewModel.loadData(page, isRefresh, dto)
        }.onStart {
            viewModel.state.postValue(-1)
        }.onSuccess {
            viewModel.state.postValue(0)
            viewModel.data.postValue(Pair(page, it))
        }.onError {
            when {
                // Only host-lookup failures and timeouts tell a refresh apart from a plain load.
                // Every other error posts 1, which stops load-more but not the refresh header.
                it is UnknownHostException || it is SocketTimeoutException -> {
                    if (isRefresh) {
                        viewModel.state.postValue(2)
                    } else {
                        viewModel.state.postValue(1)
                    }
                }

                else -> {
                    viewModel.state.postValue(1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
