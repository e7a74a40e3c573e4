/*
 * Shows a paged, vertically scrolling list of board entries for one group id passed in the launch
 * intent, with pull-to-refresh and load-more. Instance builds that intent; initView reads the
 * extras, sets the title and wires the RecyclerView and refresh layout, and initData starts the
 * first load. loadData runs a job through the view model, and on success merges the page into the
 * shared list, moves pageNo and turns load-more on or off by comparing the page length with
 * pageSize. The inner adapter and view holder read that same list, size each row from the screen
 * width, and open a detail screen on tap.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicReference
import org.quavitix.app.databinding.QuavitixBoardmoreLayoutBinding
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.Tools
import org.dalsano.core.app.VMBaseFragmentActivity
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import splitties.init.appCtx

class BoardMoreActivity : VMBaseFragmentActivity<QuavitixBoardmoreLayoutBinding, BaseViewModel>(){

    companion object {
        @JvmStatic
        fun Instance(context: Context, groupId: Int, name: String?, pagename: String?): Intent? {
            return Intent(context, BoardMoreActivity::class.java).apply {
                putExtra("flag", groupId)
                putExtra("name", name)
                putExtra("pagename", pagename)
            }
        }
    }

    override val viewModel: BaseViewModel by viewModels<BaseViewModel>()

    /**
     * Computed once, on the first bind that needs it: night theme or e-ink mode uses the
     * colorPrimary resource, otherwise the theme's primary color.
     */
    val labelBgColor by lazy {
        if (AppConfigHelper.isNightTheme || AppConfigHelper.isEInkMode) {
            this@BoardMoreActivity.getCompatColor(org.quavitix.app.R.color.colorPrimary)
        } else {
            this@BoardMoreActivity.getPrimaryColor()
        }
    }

    val labelTxtColor: Int by lazy(BoardMoreActivityLabelTxtColorClosure2)

    /**
     * Replaced in initView by the "flag" extra, which falls back to 0 when the extra is absent.
     */
    var bdId = -1
    /**
     * Reset to 1 after a refresh and incremented after every other successful load, so the first
     * load moves it from 1 to 2.
     */
    var pageNo = 1
    /**
     * A page shorter than this means there is nothing more to load, and load-more is turned off.
     */
    val pageSize = 20

    /**
     * Shared by loadData and the adapter; it changes only in the success callback, which then
     * notifies the adapter.
     */
    val list: MutableList<BoardBookInfo> = mutableListOf()
    var name: String? = null
    var pagename: String? = null
    var adapter: BoardMoreAdapter? = null

    override fun getDataViewBinding(parent: ConstraintLayout?): ViewBinding {
        // Throws if the base class passes a null parent.
        return QuavitixBoardmoreLayoutBinding.inflate(layoutInflater, parent!!)
    }

    override fun initData() {
        // The first load uses refresh=false, so pageNo advances after it instead of being reset.
        loadData(false)
    }

    override fun initView() {

        bdId = intent.getIntExtra("flag", 0)
        name = intent.getStringExtra("name")
        pagename = intent.getStringExtra("pagename")

        // A missing name becomes an empty string before it is localized for the title bar.
        binding!!.baseLayoutTitleBar.setTitle(XMViewUtil.localeString(name ?: ""))
        contentBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = DividerItemDecoration(this,DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this,org.quavitix.app.R.drawable.quavitix_shape_diver)?.let {
            itemDecoration.setDrawable(it)
        }
        adapter = BoardMoreAdapter()
        contentBinding!!.recyclerView.addItemDecoration(itemDecoration)
        contentBinding!!.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        // Load-more appends the next page (refresh=false), while pull-to-refresh replaces the list
        // (refresh=true).
        contentBinding!!.newBoardmoreRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

    }

    fun loadData(refresh: Boolean) {

        // holds the started job so the error handler can reach it
        val coroutine = AtomicReference<Coroutine<*>?>()
        // The job is started before its reference is stored, and the error handler gets that
        // reference together with the activity and the refresh flag.
        val job = viewModel.execute(block = BoardMoreActivityLoadDataJobClosure(this, refresh))
        coroutine.set(job)
        job.onStart {
            // The full-screen progress view appears only when nothing is shown yet, so a refresh
            // or load-more keeps the current rows visible.
            if (list.isEmpty()) {
                binding!!.contentView.showProgressView()
            }
        }.onCancel(
            block = BoardMoreActivityLoadDataClosure2()
        ).onError(
            block = BoardMoreActivityLoadDataClosure3(coroutine, this, refresh)
        ).onSuccess {
            // The first page or any refresh replaces the list; other pages are appended to it. For
            // example, the first load clears the empty list, adds 20 items and sets pageNo to 2.
            if (pageNo == 1 || refresh) {
                list.clear()
            }
            list.addAll(it)
            // Notifying only in the non-empty branch is enough, because the empty view hides the
            // list.
            if(list.isEmpty()) {
                binding!!.contentView.showEmptyView()
            } else {
                binding!!.contentView.showContentView()
                adapter?.notifyDataSetChanged()
            }
            if (refresh) {
                pageNo = 1
            } else {
                pageNo++
            }
            contentBinding!!.apply {
                when {
                    // The length of the fetched page decides load-more, not the total list length.
                    // For example, 13 items is below 20 and disables it, while 20 items keeps it
                    // on. Both branches stop the refresh and load-more animations.
                    it.size < pageSize -> {
                        newBoardmoreRefreshLayout.setEnableLoadMore(false)
                        //没有更多数据了
                        newBoardmoreRefreshLayout.finishLoadMore()
                        newBoardmoreRefreshLayout.finishRefresh()
                    }
                    else -> {
                        newBoardmoreRefreshLayout.setEnableLoadMore(true)
                        newBoardmoreRefreshLayout.finishLoadMore()
                        newBoardmoreRefreshLayout.finishRefresh()
                    }
                }
            }
        }
    }

    /**
     * Reloads from scratch, the same as a pull-to-refresh.
     */
    override fun refresh() {
        loadData(true)
    }

    inner class BoardMoreAdapter() : RecyclerView.Adapter<BoardMoreAdapter.MoreViewHolder>(){
        /**
         * Read once per adapter and passed to every holder, so all rows share one size.
         */
        private val mScreenWidth = Tools.getScreenWidth(appCtx)
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
            // Binds the item through the holder, passing the activity as the context.
            list[position]?.let {
                holder.setData(this@BoardMoreActivity, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view: View = layoutInflater.inflate(org.quavitix.app.R.layout.quavitix_item_boutique_list_layout, parent, false)
            return MoreViewHolder(this@BoardMoreActivity, view, mScreenWidth)
        }

        /**
         * Sizes are fixed once in init, and setData only fills in content, so recycled holders
         * keep their dimensions.
         */
        inner class MoreViewHolder(context: Context, itemView: View, screenWidth: Int) : RecyclerView.ViewHolder(itemView){
            var ivCover:ImageView
            var title:TextView
            var author:TextView
            var tvWords:TextView
            var tvType:TextView
            var summary:TextView
            var readCount:TextView

            var topLayout: LinearLayout
            var bottomLayout: RelativeLayout
            var wordsLayout: LinearLayout
            var searchLayout: LinearLayout

            init {
                itemView.setBackgroundResource(org.quavitix.app.R.drawable.quavitix_selector_board_bg)
                val leftMargin = context.resources.getDimensionPixelSize(org.quavitix.app.R.dimen.board_left)
                ivCover = itemView.findViewById(org.quavitix.app.R.id.search_result_cover_view)
                title = itemView.findViewById(org.quavitix.app.R.id.search_result_title_view)
                author = itemView.findViewById(org.quavitix.app.R.id.search_result_author_view)
                tvWords = itemView.findViewById(org.quavitix.app.R.id.search_result_words_view)
                tvType = itemView.findViewById(org.quavitix.app.R.id.search_result_type_view)
                summary = itemView.findViewById(org.quavitix.app.R.id.search_result_summary_view)
                readCount = itemView.findViewById(org.quavitix.app.R.id.search_result_read_count_view)
                topLayout = itemView.findViewById(org.quavitix.app.R.id.ll_top_layout)
                bottomLayout = itemView.findViewById(org.quavitix.app.R.id.rl_buttom_layout)
                wordsLayout = itemView.findViewById(org.quavitix.app.R.id.search_result_words_layout)
                searchLayout = itemView.findViewById(org.quavitix.app.R.id.ll_search)
                var lps = bottomLayout.layoutParams as LinearLayout.LayoutParams
                // The gap is 3.1% of the screen width, kept as a float and truncated where it is
                // used.
                val margin = 0.031f * screenWidth
                bottomLayout.layoutParams = lps
                var cl = ivCover.layoutParams as FrameLayout.LayoutParams
                // Fits four covers and three gaps between the board_left margins. For example, at
                // 1080 px wide, with a 33 px gap and a board_left of 40 px, the width is
                // (1080-99-80)/4 = 225 and the height is 337.
                cl.width = (screenWidth - margin.toInt() * 3 - leftMargin * 2) / 4
                cl.height = (cl.width * 1.5f).toInt()
                ivCover.layoutParams = cl
                // The row height is the cover height plus 1.5 gaps, so 337 + 49 = 386 px in the
                // example above.
                val lp = GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, (cl.width * 1.5f).toInt() + (margin.toInt() * 1.5f).toInt())
                itemView.layoutParams = lp

            }

            fun setData(context: Context, item: BoardBookInfo){
                // Null title and cover URL become empty strings before they are passed on; the
                // default cover drawable is supplied together with the URL.
                XMViewUtil.setCoverData(context, ivCover, item.cover_url ?: "", org.quavitix.app.R.drawable.ic_default_cover)
                XMViewUtil.setText(title, item.title ?: "")
                // The episode label always gets the rounded background tinted with the label
                // colors.
                XMViewUtil.setText(tvWords, context.getString(org.quavitix.app.R.string.total_episodes_title_formatter, item.total_episodes))
                tvWords.setBackgroundResource(org.quavitix.app.R.drawable.wv_primary_r_bg_5)
                tvWords.applyBackgroundTint(labelBgColor)
                tvWords.setTextColor(labelTxtColor)
                // Only items whose iscompleted value is 1 get the same tinted style as the episode
                // label; other items get a different background resource.
                if (item.iscompleted == 1) {
                    tvType.setBackgroundResource(org.quavitix.app.R.drawable.wv_primary_r_bg_5)
                    tvType.applyBackgroundTint(labelBgColor)
                    tvType.setTextColor(labelTxtColor)
                } else {
                    tvType.setBackgroundResource(org.quavitix.app.R.drawable.quavitix_rank_content_title_bg_1)
                }
                // The tag holds the bound item, so code that has only the view can reach it.
                itemView.tag = item
                itemView.onClickQuickSafely {
                    // The activity's name, or an empty string when it is null, goes along with the
                    // item to the detail screen.
                    ActivityHelper.gotoDetail(this@BoardMoreActivity, item, name ?: "")
                }
            }
        }

    }

}
