/*
 * Shows one category's list of titles under a filter widget, loading pages through an async
 * request and feeding them to a RecyclerView adapter. newInstance stores the category config as a
 * key in the arguments, and onFragmentViewCreated resolves that key back into cateConfig, which
 * supplies the title and the filter groups. Before each first-page request, the chosen filter
 * choices are merged into the shared pageIndexConfig; load-more passes the number of rows already
 * loaded as the start offset. Scrolling posts a check that swaps the full filter widget for a
 * compact strip of chosen filters. The binding exists only between view creation and
 * onDestroyView, so the posted check and the listeners test it for null.
 */
package org.dalsano.shortdrama.ui.app.ranking

import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.androidxlazyload.BaseViewModel
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout
import java.net.URLEncoder
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixItemDramaCommonListBinding
import org.quavitix.app.databinding.CateFilterChoiceItemBinding
import org.quavitix.app.databinding.FragmentCateContentBinding
import org.dalsano.quavitix.artmoze.mapper.CateData
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.CateFilterChangedListener
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.setMargin
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.ListDataHelper
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.init.appCtx
import splitties.resources.color

/**
 * Fragment that owns the list, the filter widget and the paging state for one category.
 */
class CateContentFragment : BaseFragment(R.layout.fragment_cate_content) {

    companion object {
        /** The "to top" button: drops a pending visibility check and jumps to the first row. */
        @JvmStatic
        fun scrollToTop(binding: FragmentCateContentBinding, fragment: CateContentFragment, v: View?) {
            binding.rankContentRecylerview.apply {
                removeCallbacks(fragment.r)
                runCatching {
                    this.scrollToPosition(0)
                }
            }
        }

        /**
         * Finishes the host activity; runCatching covers the case where the fragment is no longer
         * attached and requireActivity throws.
         */
        @JvmStatic
        fun closeActivity(fragment: CateContentFragment, v: View?) {
            runCatching {
                fragment.requireActivity().finish()
            }
        }

        /** Next page, starting after the rows already loaded. */
        @JvmStatic
        fun loadMore(fragment: CateContentFragment, refreshLayout: RefreshLayout?) {
            // The start offset is the adapter's current row count: with 20 rows loaded, the next
            // request starts at 20 and keeps the existing rows (clear = false).
            fragment.fetchRankData(fragment.pageIndexConfig, false, fragment.bookRankingsAdapter.data.size)
        }

        /** Retry from the error or empty view: the first page again with the chosen filters. */
        @JvmStatic
        fun reloadRanking(fragment: CateContentFragment, viewSwitcher: ViewSwitcher?) {
            fragment.updateSelectedChoices()
            fragment.fetchRankData(fragment.pageIndexConfig, true, 0)
        }

        /** A filter changed: relabels the chosen filters and reloads from the first page. */
        @JvmStatic
        fun onFilterChanged(fragment: CateContentFragment) {
            // Goes through the same listener the filter widget calls, so chip relabelling and the
            // reload stay in one place.
            fragment.filterListener.onCateFilterChanged()
        }

        /**
         * The config is not put into the Bundle itself; the activity turns it into a string
         * through putFragmentParam, and onFragmentViewCreated turns that string back through
         * getFragmentParam, so both calls must reach the same activity. A null defaultSelected is
         * stored as an empty string.
         */
        fun newInstance(activity: CoreBaseActivity, hasBack: Boolean, cateConfig: CateData, defaultSelected: String? = null): CateContentFragment {
            return CateContentFragment().apply {
                arguments = Bundle().apply {
                    putString("cateConfig", activity.putFragmentParam(cateConfig))
                    putBoolean("hasBack", hasBack)
                    putString("defaultSelected", defaultSelected ?: "")
                }
            }
        }
    }

    /**
     * Set in onFragmentViewCreated and cleared in onDestroyView; the code below reads it with ?.
     * because callbacks can fire outside that window.
     */
    private var binding: FragmentCateContentBinding? = null

    override fun titleBar(): AppBarLayout? = null

    lateinit var cateConfig: CateData
    val viewModel : BaseViewModel by viewModels()
    /**
     * A single paging object reused by every request; its headers and querys maps are rewritten by
     * updateSelectedChoices.
     */
    val pageIndexConfig = ListDataHelper.ListDataPageIndex()

    /**
     * Row holder; mData holds the item last bound, so the click handlers open whatever row the
     * holder currently shows.
     */
    inner class VH(val binding: QuavitixItemDramaCommonListBinding) : RecyclerView.ViewHolder(binding.root) {

        private var mData: UNovel? = null

        // contentType 0 shows the drama flag with "play", 1 hides both flags with "read", 2 shows
        // the audio flag with "listen"; any other value falls back to the "play" label with no
        // flag.
        private fun updateType(contentType: Int) {
            when (contentType) {
                0 -> {
                    binding.ivDramaFlag.visible()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(R.string.start_play)
                }
                1 -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(R.string.start_read)
                }
                2 -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.visible()
                    binding.btnPlay.setText(R.string.start_listen)
                }
                else -> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(R.string.start_play)
                }
            }
        }

        // Both listeners are set once per holder and read mData at click time, so a recycled
        // holder opens the item it was last bound to, and an unbound holder does nothing.
        init {
            binding.root.onClickQuickSafely {
                mData?.also {
                    UriHelper.startActivitySafty(
                        requireActivity(),
                        OpenDataUtil.playVideo(getAppCtx(), it, "cate")
                    )
                }
            }
            binding.btnPlay.onClickQuickSafely {
                mData?.also {
                    UriHelper.startActivitySafty(
                        requireActivity(),
                        OpenDataUtil.playVideo(getAppCtx(), it, "cate")
                    )
                }
            }
        }

        fun setData(data: UNovel, data_listtype: Int){
            //获取内容形式
            this.mData = data

            updateType(data.contentType)


            XMViewUtil.setText(binding.tvName, data.title ?: "")
            binding.tvName.textSize = 14.5f
            val layoutParams = (binding.tvName.layoutParams as? ViewGroup.MarginLayoutParams)
            // Keeps the existing left, top and right margins and only sets the bottom margin to
            // 4dp; without layout params, all three fall back to 0.
            binding.tvName.setMargin(layoutParams?.leftMargin ?: 0, layoutParams?.topMargin ?: 0, layoutParams?.rightMargin ?: 0, getDp(4))

            binding.tvInfo.maxLines = 2
            val info = data.generalIntrodctionInfo()
            // The intro line is hidden when the text is null or empty, so empty rows collapse
            // instead of leaving a blank line.
            if (info.isNullOrEmpty() == false) {
                binding.tvInfo.visible()
                binding.tvInfo.text = info
            } else {
                binding.tvInfo.gone()
            }
            binding.tvSummary.text = data.generalSingleLineFormatInfo()

            ImageLoader.setCoverData(requireContext(), binding.ivCover, data.cover_url ?: "", true, true, getDp(6))

            // Each tag string becomes a Tag whose link is a searchTag URI built from the app
            // scheme and host, with the tag URL-encoded as UTF-8, so "a b" becomes q=a+b.
            var tags = data.tagList.map {
                Tag("${it}",
                    "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/searchTag?q=${URLEncoder.encode(it, "UTF-8")}",
                    "")
            }
            if(tags.isEmpty()){
                binding.tags.gone()
            }else{
                binding.tags.visible()
                binding.tags.setData(tags)
            }

            // Only list type 1 shows the updated-by line; for other types it is GONE and its text
            // is left as it was.
            binding.tvUdpatedby.visibility = if(data_listtype == 1) View.VISIBLE else View.GONE
            if(data_listtype == 1){
                binding.tvUdpatedby.text = data.updatedBy()
            }

            binding.btnPlay.gone()
        }
    }

    /**
     * The adapter holds its own mutable copy of the rows and the list type that every bound row
     * receives.
     */
    inner class RankingsAdapter(var data_listtype: Int = 0) : RecyclerView.Adapter<VH>() {

        val data = mutableListOf<UNovel>()

        /**
         * Replaces all rows and redraws the whole list; used when a request starts from the first
         * page.
         */
        fun setData(data_listtype: Int, data: List<UNovel>) {
            this.data.clear()
            this.data.addAll(data)
            this.data_listtype = data_listtype
            notifyDataSetChanged()
        }

        /**
         * Appends without touching existing rows: with 20 rows and 10 new ones, it reports 10
         * items inserted at position 20.
         */
        fun addData(data: List<UNovel>) {
            val pos = this.data.size
            this.data.addAll(data)
            notifyItemRangeInserted(pos, data.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(QuavitixItemDramaCommonListBinding.inflate(layoutInflater, parent,false))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.setData(data[position], data_listtype)
        }

        override fun getItemCount(): Int = data.size

    }
    /**
     * Lazy and held by the fragment rather than the view, so the same adapter and its rows are
     * reattached if the view is recreated.
     */
    internal val bookRankingsAdapter : RankingsAdapter by lazy {
        RankingsAdapter()
    }

    /**
     * Visibility check for the filter widget, built once so the same Runnable instance can be
     * removed and reposted.
     */
    val r by lazy {
        Runnable {
            binding?.also {
                // With one filter group or none, the widget is never swapped for the tip.
                if(it.igMain.filterConfig.groups.size <= 1){
                    return@Runnable
                }

                // Scroll distance is estimated as the first visible position times the height of
                // the first child, plus how far that child is pushed above the top. This assumes
                // rows of equal height: position 3 with 200px rows and top -50 gives 650, which is
                // past a 500px filter widget.
                it.rankContentRecylerview.apply {
                    val view = getChildAt(0);
                    if (view != null) {
                        var top = -view.top;
                        var firstPos = layoutManager?.getPosition(view) ?: 0
                        // Once the list has scrolled past the filter widget, show the compact selection tip instead
                        if((firstPos * view.height) + top > it.igMain.measuredHeight){
                            it.llSelectedTip.visible()
                            it.igMain.gone()
                        }else{
                            it.llSelectedTip.gone()
                            it.igMain.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each scroll event drops a pending check and posts a new one, so the check runs after the
     * scroll callback, not inside it.
     */
    private val recyclerViewListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding?.also {
                it.root.removeCallbacks(r)
                it.rankContentRecylerview.post(r)
            }

        }
    }

    /**
     * Builds a request chain on lifecycleScope with the load block first, then success, error and
     * start handlers; clear tells the handlers whether this is a first-page load, and start is the
     * row offset.
     */
    private fun fetchRankData(pageIndex: ListDataHelper.ListDataPageIndex, clear: Boolean, start: Int) {
        val binding = this.binding
        Coroutine.async(lifecycleScope, block = CateContentFragmentFetchRankDataClosure(this, pageIndex, start))
            .onSuccess(block = CateContentFragmentFetchRankDataClosure2(binding, this, clear))
            .onError(block = CateContentFragmentFetchRankDataClosure3(binding, this, clear))
            .onStart(block = CateContentFragmentFetchRankDataClosure4(clear, binding))
    }

    /**
     * Binds the filter widget to the config and routes its changes to filterListener.
     */
    fun initFilterView(filterConfig: CateData) {
        //初始化筛选控件
        binding?.igMain?.setData(filterConfig, filterListener)
    }


    /**
     * Runs only when something is selected: it clears both maps, then merges each choice's headers
     * and query values, so a later choice overwrites a key set by an earlier one. A null or empty
     * selection leaves the previous values in place.
     */
    private fun updateSelectedChoices() {
        binding?.igMain?.allSelected()?.takeIf { it.isNotEmpty() }?.also { selectedChoices ->
            pageIndexConfig.headers.clear()
            pageIndexConfig.querys.clear()
            selectedChoices.forEach {
                pageIndexConfig.headers.putAll(it.headers)
                pageIndexConfig.querys.putAll(it.querys)
            }
        }
    }

    /**
     * Relabels the chips in selectedContainer by index, then reloads from row 0 with the new
     * filters. A missing child at an index leaves that label unchanged, because as? returns null.
     */
    private val filterListener = CateFilterChangedListener {
        binding?.also {
            val selectedChoices = it.igMain.allSelected() ?: return@CateFilterChangedListener
            for(i in selectedChoices.indices) {
                runCatching {
                    (it.selectedContainer.getChildAt(i) as? TextView)?.text = XMViewUtil.localeString(selectedChoices[i].title)
                }
            }
            updateSelectedChoices()
            fetchRankData(pageIndexConfig, true, 0)
        }
    }

    /**
     * Resolves arguments, wires the views, builds the chips for the chosen filters and starts the
     * first request, in that order.
     */
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCateContentBinding.bind(view)
        this.binding = binding
        (requireActivity() as CoreBaseActivity).also { activity ->
            arguments?.also {
                val hasBack = it.getBoolean("hasBack", false)
                if(hasBack){
                    binding.ivBack.visible()
                }else{
                    binding.ivBack.invisible()
                }
                val jsonData = it.getString("cateConfig", "")
                val passCateConfig = if(jsonData.isNullOrEmpty()) null else{
                    activity.getFragmentParam(jsonData) as? CateData
                }

                // A missing or unresolvable config shows the empty view with a parameter-error
                // message and stops setup before any request is made.
                if(passCateConfig == null){
                    binding.contentView.showEmptyView(appStr(R.string.app_params_error), false)
                    return
                }
                this.cateConfig = passCateConfig
            }

        }
        binding.ivBack.onClickQuickSafely{
            runCatching {
                requireActivity().finish()
            }
        }
        binding.llTitleBar.also {
            // Adds the status bar height to the top padding, so the title bar content sits below
            // the status bar.
            it.setPadding(it.paddingLeft, it.paddingTop + (requireActivity().getStatusBarHeight()), it.paddingRight, it.paddingBottom)
        }
        binding.ivTop?.setOnClickListener {
            binding.rankContentRecylerview.apply {
                removeCallbacks(r)
                runCatching {
                    this.scrollToPosition(0)
                }
            }
        }
        // The error and empty views retry the same way: they refresh the filter values and reload
        // the first page with clearing.
        binding.contentView.setErrorAction {
            updateSelectedChoices()
            fetchRankData(pageIndexConfig, true, 0)
        }

        binding.contentView.setEmptyAction {
            updateSelectedChoices()
            fetchRankData(pageIndexConfig, true, 0)
        }

        binding.tvTitle.text = XMViewUtil.localeString(cateConfig.title)

        // This listener is removed in onDestroyView; otherwise it would stay registered on a view
        // that is no longer in use.
        binding.rankContentRecylerview.addOnScrollListener(recyclerViewListener)

        binding.rankContentRecylerview.addItemDecoration(RecyclerViewItemDecoration.instance(getDp(12), appCtx.color(R.color.transparent)))
        //设置布局管理器
        binding.rankContentRecylerview.layoutManager = LinearLayoutManager(requireContext())
        //设置适配器
        binding.rankContentRecylerview.adapter = bookRankingsAdapter

        // Paging uses the adapter's row count as the offset, the same way loadMore does.
        binding.rankContentSmartRefreshLayout.setOnLoadMoreListener {
            fetchRankData(pageIndexConfig, false, bookRankingsAdapter.data.size)
        }

        // The filter widget must be bound before allSelected is read below, or there would be no
        // choices to turn into chips.
        initFilterView(cateConfig)

        val selectedChoices = binding.igMain.allSelected()
        binding.also {
            it.llSelectedTip.gone()

            //显示筛选
            it.igMain.visible()

            it.selectedContainer.apply {
                removeAllViews()

                // One chip per chosen choice, wrap-content size (-2), with 8dp side margins and
                // 4dp vertical margins; filterListener later relabels these chips by the same
                // index order.
                for(i in selectedChoices.orEmpty()){
                    addView(CateFilterChoiceItemBinding.inflate(layoutInflater).apply {
                        root.text = XMViewUtil.localeString(i.title)
                        root.isSelected = true
                    }.root, LinearLayout.LayoutParams(-2, -2).also {
                        it.leftMargin = getDp(8)
                        it.rightMargin = getDp(8)
                        it.topMargin = getDp(4)
                        it.bottomMargin = getDp(4)
                    })
                }
            }
        }

        //默认配置的查询
        updateSelectedChoices()

        //请求数据
        fetchRankData(pageIndexConfig, true, 0)
    }

    /**
     * Clears the content view and detaches the scroll listener while the binding is still set, and
     * nulls the binding only after super, so later posted checks find null and return.
     */
    override fun onDestroyView() {
        binding?.contentView?.clear()
        binding?.rankContentRecylerview?.removeOnScrollListener(recyclerViewListener)
        super.onDestroyView()
        binding = null
    }
}
