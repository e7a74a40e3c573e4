/*
 * Shows one ranking page as two lists: the rank types of a RankPage, and a paged list of titles
 * for the selected type. The factory stores the page index and a key for the RankPage in the
 * arguments. onFragmentViewCreated uses that key to fetch the RankPage back from the hosting
 * CoreBaseActivity, fills rankTypeList, wires refresh, load-more and retry actions, then selects
 * the first type. setRankType records the selection, rebinds both lists and restarts paging at the
 * type's start page. Paging state lives in the shared pageLoadConfig, and fetchRankData loads each
 * page in lifecycleScope through ListDataHelper, passing the result to callback closures.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.net.URLEncoder
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixItemDramaCommonListBinding
import org.quavitix.app.databinding.FragmentRankingChildContentBinding
import org.dalsano.quavitix.artmoze.mapper.RankItem
import org.dalsano.quavitix.artmoze.mapper.RankPage
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.theme.view.BevelLabelView
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.getDp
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
import org.dalsano.shortdrama.reader.exception.AppParamErrorException

class RankChildContentFragment : BaseFragment(R.layout.fragment_ranking_child_content) {
    companion object {
        /**
         * Serves as the bundle key for the index and, with the index appended, as the key for the
         * stored page parameter; e.g. index 3 uses keys "TxsRankPage" and "TxsRankPage3".
         */
        const val RankPageName = "TxsRankPage"
        @JvmStatic
        fun Instance(
            activity: CoreBaseActivity,
            index: Int,
            rankPage: RankPage
        ): RankChildContentFragment {
            val f = RankChildContentFragment()
            val args = Bundle()
            args.putInt("${RankPageName}", index)
            // The RankPage is not put into the bundle itself; putFragmentParam returns a string
            // that is stored instead, and onFragmentViewCreated trades it back through
            // getFragmentParam on the activity.
            args.putString("${RankPageName}${index}", activity.putFragmentParam(rankPage))
            f.arguments = args
            return f
        }
    }

    /**
     * Set to true each time setRankType selects a type.
     */
    private var contentViewforceScrollFlag = false
    /**
     * Restored from the arguments and used to rebuild the parameter key.
     */
    var index: Int = 0
    /**
     * The chosen rank type. RankTypeViewHolder compares rows to it with equality to highlight one.
     * Refresh, the retry actions and fetchRankData read it, and fetchRankData throws
     * AppParamErrorException while it is null.
     */
    var selected: RankItem? = null

    val binding: FragmentRankingChildContentBinding by viewBindingFragment()

    /**
     * Filled once from RankPage.data in onFragmentViewCreated and read by position in
     * RankTypeAdapter.
     */
    private val rankTypeList = mutableListOf<RankItem>()

    val viewModel: ViewModel by viewModels()

    private val itemD: RecyclerViewItemDecoration by lazy(RankChildContentFragmentItemDClosure2)

    /**
     * Paging cursor shared by every fetch: each reload path resets it to the selected type's
     * startPage before a refreshing fetch, while load-more keeps it as it is.
     */
    val pageLoadConfig = ListDataHelper.ListDataPageIndex()

    val secondaryText by lazy { requireContext().getCompatColor(R.color.secondaryText) }

    private val mTypeAdapter by lazy { RankTypeAdapter() }

    /**
     * Runs on every type click as well as the initial selection. notifyDataSetChanged on the type
     * adapter rebinds every row, so the highlight moves to the new selection, and both layout
     * managers are recreated each time.
     */
    private fun setRankType(rankType: RankItem) {
        selected = rankType
        contentViewforceScrollFlag = true

        binding.ranktypeRecylerview.visible()
        binding.ranktypeRecylerview.layoutManager = LinearLayoutManager(requireContext())

        binding.ranktypeRecylerview.adapter = mTypeAdapter


        mTypeAdapter.notifyDataSetChanged()
        // Removing before adding keeps only one copy of the decoration, even though setRankType
        // runs again on every selection.
        binding.rankContentRecylerview.removeItemDecoration(itemD)
        binding.rankContentRecylerview.addItemDecoration(itemD)
        binding.rankContentRecylerview.layoutManager = LinearLayoutManager(requireContext())

        binding.rankContentRecylerview.adapter = bookRankingsAdapter
        bookRankingsAdapter?.apply {
            notifyDataSetChanged()
        }

        // Replaces the retry actions set in onFragmentViewCreated with ones tied to this rankType,
        // not to whatever selected holds later.
        val reloadAction = DynamicFrameLayout.Action {
            pageLoadConfig.replace(rankType.data.startPage)
            binding.rankContentContentView.showProgressView()
            fetchRankData(true, pageLoadConfig)
        }
        binding.rankContentContentView.setErrorAction(reloadAction)
        binding.rankContentContentView.setEmptyAction(reloadAction)

        binding.ranktypeRecylerview.visible()
        // Start from the type's first page, show the progress state and ask for a refreshed first
        // page.
        pageLoadConfig.replace(rankType.data.startPage)
        binding.rankContentContentView.showProgressView()
        fetchRankData(true, pageLoadConfig)
    }

    /**
     * Has a single view type, and each row mirrors rankTypeList at the same position.
     */
    inner class RankTypeAdapter : RecyclerView.Adapter<RankTypeViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankTypeViewHolder {
            return RankTypeViewHolder(layoutInflater.inflate(R.layout.rank_type_item_layout, parent, false))
        }

        override fun onBindViewHolder(vh: RankTypeViewHolder, position: Int) {
            val data = rankTypeList[position]
            vh.setData(data)
        }

        override fun getItemCount(): Int {
            return rankTypeList.size
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

    }

    inner class RankTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {
            // Selects the row's bound item; before setData has run, mData is null and the click
            // does nothing.
            this.itemView.setOnClickListener {
                mData?.let { setRankType(it) }
            }
        }

        private var blView: BevelLabelView = v.findViewById<BevelLabelView>(R.id.label)!!
        private val txtName: TextView = v.findViewById<TextView>(R.id.txt_name)!!

        private var mData:RankItem?=null

        fun setData(data: RankItem) {
            mData = data
            // The selected state of the name TextView is the only highlight applied.
            val selectted = data == selected

            txtName.isSelected = selectted

            // The label is made invisible, keeping its space, when hotAdInfo is null or empty;
            // otherwise it shows that text.
            if (data.hotAdInfo.isNullOrEmpty()) {
                blView.invisible()
            } else {
                blView.visible()
                blView.text = data.hotAdInfo
            }
            XMViewUtil.setText(txtName, data.title)
        }
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Yields null when there are no arguments or the stored key is empty, when the lookup
        // throws, or when the stored object is not a RankPage.
        val initvalue: RankPage? = kotlin.run {
            arguments?.let { bundle ->
                this.index = bundle.getInt(RankPageName)
                kotlin.runCatching {
                    val name = bundle.getString("${RankPageName}${index}", "")
                    if (!name.isNullOrEmpty()) {
                        val fp = (requireActivity() as CoreBaseActivity).getFragmentParam(name)
                        fp as? RankPage
                    } else {
                        null
                    }
                }.getOrNull()
            } ?: run {
                null
            }
        }
        if (initvalue != null) {
            rankTypeList.clear()
            rankTypeList.addAll(initvalue.data)
        } else {
            // With no page data rankTypeList stays empty, so no type gets selected and nothing is
            // fetched.
            binding.rankContentContentView.showEmptyView(R.string.no_content.appStr(), false)
        }
        binding.rankContentSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more continues from the current pageLoadConfig without resetting it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchRankData(false, pageLoadConfig)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh does nothing until a type is selected.
                selected?.let {
                    pageLoadConfig.replace(it.data.startPage)
                    fetchRankData(true, pageLoadConfig)
                }
            }

        })
        // Initial retry actions; setRankType replaces both of them each time a type is selected.
        binding.rankContentContentView.setErrorAction(DynamicFrameLayout.Action {
            selected?.let {
                pageLoadConfig.replace(it.data.startPage)

                binding.rankContentContentView.showProgressView()
                fetchRankData(true, pageLoadConfig)
            }
        })
        binding.rankContentContentView.setEmptyAction(DynamicFrameLayout.Action {
            selected?.let {
                pageLoadConfig.replace(it.data.startPage)
                binding.rankContentContentView.showProgressView()
                fetchRankData(true, pageLoadConfig)
            }
        })
        // Selecting the first type triggers the first fetch; an empty list leaves the content area
        // in its empty state.
        rankTypeList.firstOrNull()?.let { setRankType(it) }
    }

    /**
     * The async block throws AppParamErrorException when no type is selected and
     * NetErrorTimeoutException when listData returns null, instead of returning a result. The
     * success and error closures both receive the refresh flag so they can tell a first page from
     * an appended one.
     */
    private fun fetchRankData(refresh: Boolean, pageIndex: ListDataHelper.ListDataPageIndex) {
        Coroutine.async(lifecycleScope) {
            val rank = selected ?: throw AppParamErrorException()
            //query data
            val map = ListDataHelper.listData(rank.data, pageLoadConfig)
            map ?: throw NetErrorTimeoutException()
            map
        }.onSuccess(block = RankChildContentFragmentFetchRankDataClosure2(this, refresh))
            .onError(block = RankChildContentFragmentFetchRankDataClosure3(this, refresh))
            .onStart(block = RankChildContentFragmentFetchRankDataClosure4())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the content view while the binding is still usable, before super tears the view
        // down.
        binding.rankContentContentView.clear()
        super.onDestroyView()
    }

    /**
     * Created once per fragment instance, so its items outlive onDestroyView; setRankType attaches
     * this same instance again.
     */
    internal val bookRankingsAdapter by lazy { RankingContentAdapter() }

    /**
     * Binds one UNovel; both the whole row and the play button open the player with the source
     * "ranking".
     */
    inner class VH(val binding: QuavitixItemDramaCommonListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var mData: UNovel? = null

        init {
            binding.root.onClickQuickSafely {
                mData?.let { data ->
                    UriHelper.startActivitySafty(
                        requireActivity(),
                        OpenDataUtil.playVideo(getAppCtx(), data, "ranking")
                    )
                }
            }
            binding.btnPlay.onClickQuickSafely {
                mData?.let { data ->
                    UriHelper.startActivitySafty(
                        requireActivity(),
                        OpenDataUtil.playVideo(getAppCtx(), data, "ranking")
                    )
                }
            }

        }

        /**
         * Maps 0 to the drama flag with start_play, 1 to no flag with start_read, and 2 to the
         * audio flag with start_listen; any other value gets no flag and start_play.
         */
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

        fun setData(data: UNovel, data_listtype:Int) {
            mData = data
            updateType(data.contentType)
            binding.tvName.setTextSize(14.5f)
            // Keeps the current left, top and right margins (0 when the params are not
            // MarginLayoutParams) and only sets the bottom margin to 4dp.
            binding.tvName.setMargin(
                left = binding.tvName.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0 },
                top = binding.tvName.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 },
                right = binding.tvName.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0 },
                bottom = getDp(4)
            )
            XMViewUtil.setText(binding.tvName, data.title ?: "")

            binding.tvInfo.maxLines = 2

            val info = data.generalIntrodctionInfo()
            if (info.isNullOrEmpty()) {
                binding.tvInfo.gone()
            } else {
                binding.tvInfo.visible()
                binding.tvInfo.text = info
            }
            binding.tvSummary.text = data.generalSingleLineFormatInfo()

            ImageLoader.setCoverData(
                this@RankChildContentFragment.requireContext(),
                binding.ivCover,
                data.cover_url ?: "",
                true,
                true,
                getDp(6)
            )

            // each tag links to the in-app tag search
            val tags = data.tagList.map {
                // URLEncoder uses form encoding, so a tag "a b" becomes q=a+b in the link.
                Tag(
                    it,
                    "${R.string.app_scheme.appStr()}://${R.string.app_host.appStr()}/searchTag?q=" +
                        URLEncoder.encode(it, "UTF-8"),
                    ""
                )
            }
            if (tags.isEmpty()) {
                binding.tags.gone()
            } else {
                binding.tags.visible()
                binding.tags.setData(tags)
            }
            // The updater line shows only for list type 1, and only then is its text set.
            binding.tvUdpatedby.visibility = if (data_listtype == 1) View.VISIBLE else View.GONE
            if (data_listtype == 1) {
                binding.tvUdpatedby.text = data.updatedBy()
            }
            // Runs after updateType has set the button text, so the play button ends up hidden on
            // every row; clicks still work through the row itself.
            binding.btnPlay.gone()
        }
    }

    /**
     * This fragment supplies no title bar.
     */
    override fun titleBar(): AppBarLayout?=null

    /**
     * data_listtype is passed to every row and decides whether the updater line shows. setData
     * replaces all items and redraws the list. addData appends and announces only the new range;
     * e.g. 10 existing items plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    inner class RankingContentAdapter(var data_listtype: Int = 0) : RecyclerView.Adapter<VH>() {
        val data: MutableList<UNovel> = mutableListOf()
        fun addData(data: List<UNovel>) {
            val positionStart = this.data.size
            this.data.addAll(data)
            notifyItemRangeInserted(positionStart, data.size)
        }

        override fun getItemCount(): Int {
            return data.size
        }
        fun setData(data_listtype:Int, data: List<UNovel>) {
            this.data.clear()
            this.data.addAll(data)
            this.data_listtype = data_listtype
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = QuavitixItemDramaCommonListBinding.inflate(layoutInflater, parent, false)
            return VH( v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val bookind = data[position]
            holder.setData(bookind, data_listtype)
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

    }
}
