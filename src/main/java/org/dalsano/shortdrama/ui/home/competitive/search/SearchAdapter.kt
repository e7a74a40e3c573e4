/*
 * Feeds a RecyclerView on the search screen from one mixed list, mItems, where the class of each
 * element picks the row type in getItemViewType and the view holder in onCreateViewHolder. Callers
 * replace the whole list with setDefaultItemsNew (hot tags and ranking board), setData or
 * setRecommendList, add pages with addItems, and swap tag rows in place with exchangeBooks. Paged
 * lists end in a LoadMoreItem footer. setPullLoadingMore and setPullLoadingOver move its state,
 * and canPullLoadMore reads that state to decide whether another page may be requested. Holders
 * read shared adapter fields such as keyword, readCount, mHotTagList, mHotRankList and labTags
 * when they bind, so these must be set before the notify call that rebinds them. Every tap goes to
 * the single SearchKeyListener with a click code that tells what kind of object it carries.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Random

import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixItemSearchHotBoardLayoutBinding
import org.quavitix.app.databinding.QuavitixItemSearchHotWordTagLayoutBinding
import org.quavitix.app.databinding.QuavitixItemSearchRankingsLayoutBinding
import org.quavitix.app.databinding.QuavitixItemSearchResultLayoutBinding
import org.quavitix.app.databinding.QuavitixItemSearchTitleLayoutBinding
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.SearchHistoryRecord
import org.dalsano.shortdrama.ui.home.competitive.StringUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.SearchBookItem
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWords

import splitties.init.appCtx

/**
 * mContext supplies strings, resources and cover loading, while some binding layouts are inflated
 * through appCtx instead. mListener receives every row tap.
 */
class SearchAdapter(val mContext: Context, val mListener: SearchKeyListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selects how SearchTitleVH styles a title row and what its action view does. HISTORY and
     * BOOKS_AD get only the common text setup there.
     */
    enum class TitleType {
        HISTORY,
        KEYWORDS,
        BOOKS,
        BOOKS_AD,
        NORESULT_RECOMMEND,
        LABEL,
    }

    companion object {
        /**
         * Footer states kept in LoadMoreItem.state. canPullLoadMore treats STATE_HIDE and
         * STATE_FAIL as ready for another page, and LoadMoreItemViewHolder draws each state
         * differently.
         */
        const val STATE_HIDE = 0

        const val STATE_LOADING = 1

        const val STATE_NO_MORE = 2

        const val STATE_FAIL = 3

        /**
         * View type codes that getItemViewType returns from the class of each mItems element.
         */
        const val TYPE_TITLE = 1

        const val TYPE_KEYWORD = 2

        const val TYPE_RESULT = 3

        const val TYPE_LOADING = 4

        const val TYPE_RECOMMEND = 5

        const val TYPE_SEARCH_NO_RESULT = 6

        const val TYPE_HISTORY = 7

        const val TYPE_NORESULT_RECOMMEND = 8

        const val TYPE_LABELS = 9  //搜索标签

        const val TYPE_HOT_WORD_TAG = 10

        const val TYPE_HOT_BOARD = 11
    }

    /**
     * Click codes passed as clickItemType to SearchKeyListener.onSearchKeyChanged so the listener
     * can tell what key holds. In the shown holders, RESULT_BOOK and RECOMMEND_BOOK come from
     * result and ranking rows, RESULT_LABELS from tag rows, NO_RESULT_NO_RECOMMEND from no-result
     * recommendations and TAG_CHANGE from the label title's action.
     */
    val HISTORY = 1

    val RECOMMEND_KEYWORD = 2
    val RESULT_BOOK = 3
    val RECOMMEND_BOOK = 4
    val RECOMMEND_KEYWORD_BOOK = 5
    val RECOMMEND_AUTHOR = 6
    val RECOMMEND_CLASSIFY = 7
    val RECOMMEND_BOARD = 8
    val RECOMMEND_MORE = 9
    val RESULT_LABELS =10
    val NO_RESULT_NO_RECOMMEND = 11  //无结果无推荐
    val TAG_CHANGE = 12  //标签换一换

    private var mHandler: Handler? = null


    /**
     * When true, onBindViewHolder never marks a result row as the top one, so the result count
     * banner stays hidden on every row.
     */
    private var haveRecommed = false
    private var isPaused = false

    private var mPageNo = 0

    private var mHistory = HistoryItem()
    /**
     * Current search text. Holders highlight matching title characters only while it is non-empty,
     * and setDefaultItemsNew sets it to an empty string, which turns highlighting off.
     */
    var keyword: String? = null
        private set
    /**
     * Words shown by HotWordsVH. resetRecommendWords replaces them only when this list already
     * holds entries.
     */
    private val mRecommendWords = mutableListOf<RecommendWord>()

    /**
     * Single marker instance for the hot-word row. resetRecommendWords finds the row with contains
     * and indexOf, which match this exact object because the class keeps the default identity
     * equals.
     */
    private var mRecommendWordsItem = RecommendWordsItem()
    private val mTxtAdCurrId = -1

    /**
     * Monitor used by randomRecommendWords; exchangeBooks synchronizes on mItems instead.
     */
    val lock = Any()

    /**
     * Backing list for every row, mixing marker objects, titles, books, tags and an optional
     * trailing LoadMoreItem. Each row's class decides its view type, so adding an object of an
     * unlisted class yields the placeholder row.
     */
    private val mItems: MutableList<Any> = ArrayList()
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Keeps the first parent that onCreateViewHolder receives.
     */
    private var mRootView: ViewGroup? = null

    private var isShowAllHistory = false

    /**
     * Shared marker rows added by setDefaultItemsNew. Their holders take data from mHotTagList and
     * mHotRankList, not from the marker object.
     */
    private val mSearchHotWordTagItem = HotWordTagItem()

    private val mSearchBoardItem = SearchBoardItem()

    private var mEveryOneTitle: TitleItem? = null

    /**
     * Hot label list handed to the tag layout on each bind; setDefaultItemsNew stores it, and it
     * may be null.
     */
    private var mHotTagList: List<BoardHotLabelInfo.LabelInfo>? = null

    private var mHotRankList: List<BookBoardGroupInfo>? = null

    /**
     * Latest non-empty tag string from exchangeBooks. The LABEL title's action sends it with
     * TAG_CHANGE and does nothing while it is null or empty.
     */
    private var labTags: String? = null


    /**
     * Cover size for tag and no-result rows, set in init: 20.3% of the screen width, with height
     * 1.5 times that. A 1080px wide screen gives 219 by 328.
     */
    private val mCoverWidth: Int
    private val mCoverHeight: Int

    /**
     * Shuffles by swapping pairs between the two halves. Each of 10 rounds picks an index in the
     * front half and swaps it with the element lastCount places later. With 7 entries, frontCount
     * is 3 and lastCount is 4, so indices 0 to 2 trade with 4 to 6 and the middle element at 3
     * never moves. With 6 entries, 0 to 2 trade with 3 to 5.
     */
    private fun randomRecommendWords(): MutableList<RecommendWord> {
        val recommendWords = mutableListOf<RecommendWord>()
        synchronized(lock) {
            recommendWords.clear()
        }
        // Lists of three or fewer come back unshuffled. This guard also keeps frontCount above
        // zero, since Random.nextInt(0) throws.
        if (recommendWords.size <= 3) return recommendWords
        val random = Random(System.currentTimeMillis())
        val count = 10
        val frontCount: Int = (recommendWords.size) / 2
        val lastCount: Int = (recommendWords.size) / 2 + (recommendWords.size) % 2
        for (i in 0 until count) {
            val randomIndex = random.nextInt(frontCount)
            val newIndex = randomIndex + lastCount
            val recommendWord = recommendWords[randomIndex]
            recommendWords[randomIndex] = recommendWords[newIndex]
            recommendWords[newIndex] = recommendWord
        }
        return recommendWords
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mItems.
     */
    fun getItem(position: Int): Any? {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Checks run in order and the first matching class wins. An unmatched object returns -1, which
     * onCreateViewHolder maps to the placeholder holder.
     */
    override fun getItemViewType(position: Int): Int {
        // -1 is RecyclerView.NO_POSITION; returning early avoids the exception getItem would
        // throw.
        if (position == -1) return -1
        val item = getItem(position)
        if (item is TitleItem) return TYPE_TITLE
        if (item is SearchBookItem) return TYPE_RESULT
        if (item is SearchNoResultRecommendInfo.ResultsBean) return TYPE_NORESULT_RECOMMEND
        if (item is SearchTagInfo.ListBean) return TYPE_LABELS
        if (item is RecommendWordsItem) return TYPE_KEYWORD
        if (item is LoadMoreItem) return TYPE_LOADING
        if (item is NoResut) return TYPE_SEARCH_NO_RESULT
        if (item is DramaInfo) return TYPE_RECOMMEND
        if (item is HistoryItem) return TYPE_HISTORY
        if (item is HotWordTagItem) return TYPE_HOT_WORD_TAG
        if (item is SearchBoardItem) return TYPE_HOT_BOARD
        return -1
    }

    fun getmKeyword(): String? {
        return keyword
    }

    fun isEmpty(): Boolean {
        return mItems.isEmpty()
    }

    /**
     * Binds only when holder class and item class agree, so a holder paired with any other item
     * keeps whatever it showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (viewHolder is SearchTitleVH && item is TitleItem)
            viewHolder.bindData(item, position)
        else if (viewHolder is HotWordsVH && item is RecommendWordsItem)
            viewHolder.bindData()
        else if (viewHolder is SearchResultVH && item is SearchBookItem) {

            // A result row is the top one when it is first in the list or follows a non-book row
            // such as a title. With rows [TitleItem, book, book], only position 1 is top and shows
            // the count banner.
            var top = false
            if (position == 0 || getItem(position - 1) !is SearchBookItem) {
                top = true
            }
            if (haveRecommed) {
                top = false
            }
            viewHolder.bindData(item, top, position)
        }
        else if (viewHolder is LoadMoreItemViewHolder && item is LoadMoreItem)
            viewHolder.bindData(item)
        else if (viewHolder is BookVH && item is DramaInfo) {
            viewHolder.bindData(item)
        } else if (viewHolder is SearchTagVH && item is SearchTagInfo.ListBean) {
            viewHolder.bindData(item)
        } else if (viewHolder is NoResultRecommendVH && item is SearchNoResultRecommendInfo.ResultsBean) {
            viewHolder.bindData(item)
        } else if (viewHolder is HotwordTagLayoutVH) { //热门标签
            viewHolder.bindData()
        } else if (viewHolder is HotBardLayoutVH) {
            viewHolder.bindData()
        }
    }

    /**
     * Each view type gets its own holder class. Binding-based layouts inflate through the
     * application context's inflater, and the rest through mInflater built from mContext.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mRootView == null) {
            mRootView = viewGroup
        }
        if (viewType == TYPE_TITLE) {
            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixItemSearchTitleLayoutBinding.inflate(inflater, viewGroup, false)
            return SearchTitleVH(binding)
        } else if (viewType == TYPE_KEYWORD) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_hot, viewGroup, false)
            return HotWordsVH(view)
        } else if (viewType == TYPE_RESULT) {
            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixItemSearchResultLayoutBinding.inflate(inflater, viewGroup, false)
            return SearchResultVH(binding)
        } else if (viewType == TYPE_LOADING) {
            val view = mInflater.inflate(R.layout.quavitix_item_loading_more_layout, viewGroup, false)
            return LoadMoreItemViewHolder(view)
        } else if (viewType == TYPE_SEARCH_NO_RESULT) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_no_result_layout, viewGroup, false)
            return NoResultVH(this, view)
        } else if (viewType == TYPE_RECOMMEND) {
            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixItemSearchRankingsLayoutBinding.inflate(inflater, viewGroup, false)
            return BookVH(binding)
        } else if (viewType == TYPE_NORESULT_RECOMMEND) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_noresult_recommend, viewGroup, false)
            return NoResultRecommendVH(view)
        } else if (viewType == TYPE_LABELS) {
            // Tag rows reuse the no-result recommendation layout, so SearchTagVH and
            // NoResultRecommendVH look up the same view ids.
            val view = mInflater.inflate(R.layout.quavitix_item_search_noresult_recommend, viewGroup, false)
            return SearchTagVH(view)
        } else if (viewType == TYPE_HOT_WORD_TAG) {
            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixItemSearchHotWordTagLayoutBinding.inflate(inflater, viewGroup, false)
            return HotwordTagLayoutVH(binding)
        } else if (viewType == TYPE_HOT_BOARD) {
            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = QuavitixItemSearchHotBoardLayoutBinding.inflate(inflater, viewGroup, false)
            return HotBardLayoutVH(binding)
        }
        else {
            // Any other type, including -1, gets a placeholder holder that onBindViewHolder never
            // fills.
            val view = mInflater.inflate(R.layout.quavitix_unknown_shelf_item_layout, viewGroup, false)
            return UnKnownVH(view)
        }
    }


    /**
     * Appends a page. The old footer is removed first so the new books follow the previous ones
     * directly. A fresh STATE_HIDE footer is added back only when more pages exist and the list is
     * non-empty.
     */
    fun addItems(keyWord: String?, pageNo: Int, list: List<SearchBookItem>, moreData: Boolean) {
        keyword = keyWord
        // Only a LoadMoreItem in the last slot is removed; any other last row stays.
        if (mItems.size > 0) {
            val item = mItems.get(mItems.size - 1)
            if (item is LoadMoreItem) {
                mItems.remove(item)
            }
        }
        mItems.addAll(list)
        // Calling with an empty list and moreData true on an empty adapter adds no footer, so
        // canPullLoadMore then returns false.
        if (moreData && !mItems.isEmpty()) {
            mItems.add(LoadMoreItem(STATE_HIDE))
        }
        notifyDataSetChanged()
    }

    /**
     * 看是否能加载更多
     */
    fun canPullLoadMore(): Boolean {
        // Only a trailing footer allows loading. STATE_HIDE means idle and STATE_FAIL allows a
        // retry, while STATE_LOADING blocks a second request and STATE_NO_MORE ends paging. A list
        // without a footer returns false.
        if (mItems.size > 0) {
            val item = mItems.get(mItems.size - 1)
            if (item is LoadMoreItem) {
                val loadMoreItem = item
                return loadMoreItem.state == STATE_HIDE || loadMoreItem.state == STATE_FAIL
            }
        }
        return false
    }

    /**
     * Replaces tag rows in place instead of rebuilding the list. Only the first ten rows are
     * scanned, and the number replaced is the smaller of the old tag row count and the new list
     * size. Old tag rows at 2, 3 and 4 with a new list of 5 replace three rows with its first
     * three entries; with a new list of 1, only position 2 changes.
     */
    fun exchangeBooks(searchTagInfo: SearchTagInfo?) {
        // labTags keeps its previous value when the new tags are empty.
        if (searchTagInfo != null&&!TextUtils.isEmpty(searchTagInfo!!.getTags())) {
            labTags = searchTagInfo!!.getTags()
        }
        synchronized(mItems) {
            val oldIndexList: MutableList<Int> = ArrayList()
            for (i in 0 until minOf(10, mItems.size)) {
                if (mItems.get(i) is SearchTagInfo.ListBean) {
                    oldIndexList.add(i)
                }
            }
            // A null searchTagInfo, which the check above lets through, changes no row.
            val tagInfo = searchTagInfo ?: return
            val size = if (oldIndexList.size > tagInfo.getList().size) {
                tagInfo.getList().size
            } else {
                oldIndexList.size
            }

            for (i in 0 until size) {
                val position = oldIndexList[i]
                // Rows are overwritten by index and notified one at a time, so other rows and
                // their scroll position are untouched.
                mItems.set(position, tagInfo.getList().get(i))
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Replaces every row with the first page of results. readCount feeds the count banner on the
     * top result row.
     */
    fun setData(
        str: String?,
        data: List<SearchBookItem>,
        moreData: Boolean,
        readCount: Int
    ) {
        keyword = str
        mItems.clear()
        mItems.addAll(data)
        if (moreData && !mItems.isEmpty()) {
            mItems.add(LoadMoreItem(STATE_HIDE))
        }
        this.readCount = readCount
        notifyDataSetChanged()
    }

    /**
     * Builds the idle screen: a keyword title plus the hot-tag row when there are hot words, then
     * the ranking board row when rank has entries. The lists are stored in fields before the
     * notify call because the holders read them on bind.
     */
    fun setDefaultItemsNew(
        searchHistorys: List<SearchHistoryRecord>?,
        boardHotWordList: MutableList<BoardHotLabelInfo.LabelInfo>?,
        rank: MutableList<BookBoardGroupInfo>?,
        moreData: Boolean
    ) {
        keyword = ""
        mItems.clear()
        mHotTagList = boardHotWordList
        mHotRankList = rank
        // With both lists null or empty, the adapter ends up with no rows and isEmpty returns
        // true.
        if (!boardHotWordList.isNullOrEmpty()) {
            mItems.add(TitleItem(TitleType.KEYWORDS, mContext.getString(R.string.txt_search_title_keyword)))
            mItems.add(mSearchHotWordTagItem)
        }

        if (!rank.isNullOrEmpty()) {
            mItems.add(mSearchBoardItem)
        }
        notifyDataSetChanged()
    }

    fun setmKeyword(text: String?) {
        keyword = text
    }

    /**
     * Marks the trailing footer as loading and redraws only that row. With no footer nothing
     * changes.
     */
    fun setPullLoadingMore() {
        if (mItems.size > 0) {
            val item = mItems.get(mItems.size - 1)
            if (item is LoadMoreItem) {
                item.state =STATE_LOADING
                notifyItemChanged(mItems.size - 1)
            }
        }
    }

    /**
     * Total shown in the result count banner; above 999 it is displayed as 999+.
     */
    private var readCount: Int = 0

    /**
     * Sets the footer to the given STATE_ constant and redraws that row. Ignored when the last row
     * is not a footer.
     */
    fun setPullLoadingOver(state: Int) {
        if (mItems.size > 0) {
            val item = mItems.get(mItems.size - 1)
            if (item is LoadMoreItem) {
                item.state = state
                notifyItemChanged(mItems.size - 1)
            }
        }
    }

    /**
     * Shows the recommendation block as a BOOKS title, the books and a STATE_HIDE footer, or a
     * single NoResut row when the list is null or empty. keyword is set here too, so later binds
     * highlight against it.
     */
    fun setRecommendList(str: String?, recommendList: List<DramaInfo>?) {
        mItems.clear()
        keyword = str
        if (recommendList != null && !recommendList.isEmpty()) {
            mItems.add(TitleItem(TitleType.BOOKS, mContext.getString(R.string.txt_search_title_recommend)))
            mItems.addAll(recommendList)
            mItems.add(LoadMoreItem(STATE_HIDE))
        } else {
            mItems.add(NoResut())
        }
        notifyDataSetChanged()
    }

    /**
     * Refreshes the hot-word row in place. This happens only when the new list is non-empty,
     * current words exist and the marker row is in mItems; otherwise the call does nothing.
     */
    fun resetRecommendWords(recommendWords: List<RecommendWord>?) {
        if (recommendWords != null && recommendWords.isNotEmpty()) {
            if (mRecommendWords.isNotEmpty()) {
                if (mItems.contains(mRecommendWordsItem)) {
                    val position = mItems.indexOf(mRecommendWordsItem)
                    mRecommendWords.clear()
                    mRecommendWords.addAll(recommendWords)
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Empty marker classes whose instances stand for whole rows. getItemViewType tells them apart
     * by class, and their holders take data from adapter fields.
     */
    inner class HistoryItem

    inner class HotWordTagItem

    inner class SearchBoardItem

    inner class NoResut

    inner class RecommendWordsItem

    /**
     * Holder for unrecognised view types; no content is bound to it.
     */
    inner class UnKnownVH(view: View) : RecyclerView.ViewHolder(view)

    inner class NoResultVH(val adapter: SearchAdapter, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Title row data. text is the heading or the term to format, titleType picks the styling in
     * SearchTitleVH, and a non-empty subText replaces the formatted LABEL text.
     */
    inner class TitleItem {
        var text: String
        var titleType: TitleType
        var subText: String? = null

        constructor(titleType: TitleType, text: String) {
            this.titleType = titleType
            this.text = text
        }

        constructor(titleType: TitleType, text: String, subText: String?) {
            this.text = text
            this.titleType = titleType
            this.subText = subText
        }
    }

    /**
     * Hot tag row. The click listener is registered once per holder, and each bind passes the
     * current mHotTagList.
     */
    inner class HotwordTagLayoutVH(var binding: QuavitixItemSearchHotWordTagLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.searchHotWord.setOnTagClickListener(SearchAdapterHotwordTagLayoutVHClosure(this@SearchAdapter))
        }

        fun bindData() {
            binding.searchHotWord.setTags(mHotTagList)
        }
    }

    /**
     * Ranking board row; each bind passes the current mHotRankList.
     */
    inner class HotBardLayoutVH(var binding: QuavitixItemSearchHotBoardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            binding.searchHotBoard.setData(mHotRankList)
        }
    }

    /**
     * Tag search row showing a cover, the name with the keyword highlighted in red, and a
     * popularity line from getReadPv. A tap sends the ListBean with RESULT_LABELS.
     */
    inner class SearchTagVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: ImageView = itemView.findViewById(R.id.search_result_cover_view)

        var nameView: TextView = itemView.findViewById(R.id.tv_book_name)

        var authorView: TextView = itemView.findViewById(R.id.tv_book_author)


        /**
         * Fixes the cover at mCoverWidth by mCoverHeight once per holder. The cast requires the
         * cover's parent to be a FrameLayout.
         */
        init {
            val layoutParams = coverView.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.width = mCoverWidth
            layoutParams.height = mCoverHeight
            coverView.setLayoutParams(layoutParams)
        }

        fun bindData(listBean: SearchTagInfo.ListBean) {
            // The cover URL is stored as the view's tag before the image is loaded.
            coverView.setTag(listBean.getCover())
            XMViewUtil.setCoverData(mContext, coverView, listBean.getCover())
            if (!TextUtils.isEmpty(keyword)) {
                if (!TextUtils.isEmpty(listBean.getBookName())) {
                    nameView.setText(StringUtil.highlightMatches(Color.RED, listBean.getBookName(), keyword?:""))
                }
            } else {
                if (!TextUtils.isEmpty(listBean.getBookName())) {
                    nameView.setText(listBean.getBookName())
                }
            }
            authorView.setText(mContext.getString(R.string.store_popularity_10k, listBean.getReadPv().toString()))
            itemView.setOnClickListener {
                mListener.onSearchKeyChanged(listBean,RESULT_LABELS)
            }
        }
    }

    /**
     * Same layout and highlighting as SearchTagVH, but the second line shows getReadRate and a tap
     * sends the ResultsBean with NO_RESULT_NO_RECOMMEND.
     */
    inner class NoResultRecommendVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: ImageView = itemView.findViewById(R.id.search_result_cover_view)

        var nameView: TextView = itemView.findViewById(R.id.tv_book_name)

        var authorView: TextView = itemView.findViewById(R.id.tv_book_author)


        init {
            val layoutParams = coverView.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.width = mCoverWidth
            layoutParams.height = mCoverHeight
            coverView.setLayoutParams(layoutParams)
        }

        fun bindData(listBean: SearchNoResultRecommendInfo.ResultsBean) {
            coverView.setTag(listBean.getCover())
            XMViewUtil.setCoverData(mContext, coverView, listBean.getCover())
            if (!TextUtils.isEmpty(keyword)) {
                if (!TextUtils.isEmpty(listBean.getBookName())) {
                    nameView.setText(StringUtil.highlightMatches(Color.RED, listBean.getBookName(), keyword?:""))
                }
            } else {
                if (!TextUtils.isEmpty(listBean.getBookName())) {
                    nameView.setText(listBean.getBookName())
                }
            }
            authorView.setText(mContext.getString(R.string.search_read_rate, listBean.getReadRate().toString()))
            itemView.setOnClickListener {
                mListener.onSearchKeyChanged(listBean,NO_RESULT_NO_RECOMMEND)
            }
        }
    }

    /**
     * Title row holder. The shared action text and refresh icon are set once in init, and bindData
     * styles the rest by titleType.
     */
    inner class SearchTitleVH(var binding: QuavitixItemSearchTitleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            XMViewUtil.setText(binding.itemSearchTitleActionView, mContext.getString(R.string.wv_player_look_change))
            val drawable1 =
                mContext.getResources().getDrawable(R.drawable.icon_board_refresh)
            if (drawable1 != null) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's intrinsic size first.
                drawable1.setBounds(
                    0, 0, drawable1.getIntrinsicWidth(),
                    drawable1.getIntrinsicHeight()
                )
                binding.itemSearchTitleActionView.setCompoundDrawables(null, null, drawable1, null)
            }
        }

        fun bindData(titleItem: TitleItem, position: Int) {
            // The spacer gets a height of 1dp on the first row and 6dp elsewhere, then is set to
            // GONE below.
            if (position == 0) {
                val params = binding.itemViewSpace.layoutParams as LinearLayout.LayoutParams
                params.height = SizeKT._1dp
                binding.itemViewSpace.layoutParams = params
            } else {
                val params = binding.itemViewSpace.layoutParams as LinearLayout.LayoutParams
                params.height = SizeKT._6dp
                binding.itemViewSpace.layoutParams = params
            }

            binding.itemViewSpace.visibility = View.GONE

            binding.itemBoardTitleIconView.visibility = View.GONE
            binding.itemSearchTitleView.setText(titleItem.text)

            if (TitleType.BOOKS == titleItem.titleType) {
                binding.itemSearchTitleActionView.visibility = View.GONE
            } else if (TitleType.KEYWORDS == titleItem.titleType) {
                binding.itemSearchTitleActionView.visibility = View.GONE
                val drawable1 =
                    mContext.getResources().getDrawable(R.drawable.icon_board_refresh)
                if (drawable1 != null) {
                    drawable1.setBounds(
                        0, 0, drawable1.getIntrinsicWidth(),
                        drawable1.getIntrinsicHeight()
                    )
                    binding.itemSearchTitleActionView.setCompoundDrawables(null, null, drawable1, null)
                }
                binding.itemSearchTitleActionView.setOnClickListener {
                    resetRecommendWords(randomRecommendWords())
                }
            } else if (TitleType.BOOKS_AD == titleItem.titleType) {

            } else if (TitleType.NORESULT_RECOMMEND == titleItem.titleType) {
                binding.itemSearchTitleView.setTextColor(Color.parseColor("#24292F"))
                binding.itemSearchTitleView.setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                );
                binding.itemSearchTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    14.dp.toFloat()
                )
                binding.itemSearchTitleView.text = String.format(
                    mContext.resources.getString(R.string.txt_search_recommend_content),
                    titleItem.text
                )
            } else if (TitleType.LABEL == titleItem.titleType) { //搜索标签
                binding.itemSearchTitleView.gravity = Gravity.CENTER_VERTICAL
                binding.itemSearchTitleView.setTextColor(Color.parseColor("#5C6773"))
                binding.itemSearchTitleView.setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.NORMAL
                    )
                )
                binding.itemSearchTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                if (!TextUtils.isEmpty(titleItem.subText)) {
                    binding.itemSearchTitleView.setTextColor(Color.parseColor("#24292F"))
                    binding.itemSearchTitleView.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.BOLD
                        )
                    );
                    binding.itemSearchTitleView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        14.dp.toFloat()
                    )
                    binding.itemSearchTitleView.setText(titleItem.subText)
                } else {
                    // The term fills both placeholders. Only the first text.length characters are
                    // coloured black and enlarged 1.4 times, so the styled part matches the term
                    // only when the format string begins with the first placeholder. For a
                    // five-character term, characters 0 to 4 are styled.
                    val text = String.format(
                        mContext.resources.getString(R.string.txt_search_label_content),
                        titleItem.text,
                        titleItem.text
                    )
                    val searchBookName = SpannableString(
                        text
                    )
                    searchBookName.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        titleItem.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    searchBookName.setSpan(
                        RelativeSizeSpan(1.4f),
                        0,
                        titleItem.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.itemSearchTitleView.text = searchBookName
                }
                // Unlike the other types, LABEL shows the action view, which sends labTags with
                // TAG_CHANGE.
                binding.itemSearchTitleActionView.visibility = View.VISIBLE
                binding.itemSearchTitleActionView.setOnClickListener {
                    if (labTags.isNullOrEmpty()) return@setOnClickListener
                    mListener.onSearchKeyChanged(labTags, TAG_CHANGE)
                }

            }
        }
    }

    /**
     * Search result row: cover, highlighted title, and a status badge coloured by iscompleted. It
     * also shows either the result count banner on the top plain result or a rank badge for
     * recommended books.
     */
    inner class SearchResultVH(var binding: QuavitixItemSearchResultLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Limits the summary to three lines, tints the read button and fixes the cover at
         * SizeKT._85dp by 1.35 times that. The cast requires a RelativeLayout parent.
         */
        init {
            binding.searchResultSummaryView.setMaxLines(3)
            binding.searchResultToReadBtn.applyBackgroundTint(labelBgColor)
            binding.searchResultToReadBtn.setTextColor(labelTxtColor)
            val layoutParams = binding.searchResultCoverView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = SizeKT._85dp
            layoutParams.height = (SizeKT._85dp * 1.35).toInt()
            binding.searchResultCoverView.layoutParams = layoutParams
        }

        fun bindData(searchBookItem: SearchBookItem, pos: Boolean, position: Int) {
            XMViewUtil.setCoverData(mContext, binding.searchResultCoverView, searchBookItem.cover_url?:"")
            if (!TextUtils.isEmpty(keyword)) {
                if (!TextUtils.isEmpty(searchBookItem.title?:"")) {
                    binding.searchResultTitleView.text = StringUtil.highlightMatches(labelBgColor, searchBookItem.title?:"", keyword?:"")
                }
            } else {
                if (!TextUtils.isEmpty(searchBookItem.title?:"")) {
                    XMViewUtil.setText(binding.searchResultTitleView, searchBookItem.title?:"")
                }
            }
            binding.searchResultWordsView.applyBackgroundTint(labelBgColor)
            // iscompleted equal to 1 picks the green badge background; any other value picks the
            // red one.
            if (searchBookItem.iscompleted == 1) {
                binding.searchResultTypeView.setBackgroundResource(R.drawable.wv_r_bg_5_green600);
            } else {
                binding.searchResultTypeView.setBackgroundResource(R.drawable.wv_r_bg_5_red600);
            }

            binding.searchResultWordsView.setTextColor(labelTxtColor)
            binding.searchResultTypeView.setTextColor(labelTxtColor)
            // A tap sends the SearchBookItem with RECOMMEND_BOOK when it is recommended and
            // RESULT_BOOK otherwise.
            itemView.setOnClickListener {
                mListener.onSearchKeyChanged(searchBookItem,if (searchBookItem.isRecommend) RECOMMEND_BOOK else RESULT_BOOK)
            }
            // Plain results hide the rank badge and clear its image, so a recycled holder shows no
            // leftover rank.
            if (!searchBookItem.isRecommend) {
                binding.searchResultRankingView.visibility = View.GONE
                binding.searchResultRankingView.setImageBitmap(null)
                // The banner shows only on the top row that onBindViewHolder computed.
                if (pos) {
                    binding.searchResultBtmLayout.visibility = View.VISIBLE
                    binding.txtSearchResultTips.visibility = View.VISIBLE

                    val searchBookName: SpannableString
                    var endCout: Int
                    // The count is capped at 999+, and endCout is its character length: readCount
                    // 1500 shows 999+ with endCout 4, and readCount 37 gives endCout 2. The colour
                    // span covers characters 4 up to endCout + 4, so the count must start at
                    // offset 4 of the formatted string.
                    if (readCount > 999) {
                        endCout = 4
                        searchBookName = SpannableString(
                            raldeRexApp.INSTANCE.getString(R.string.txt_search_result_count, "999+")
                        )
                    } else {
                        endCout = readCount.toString().length
                        searchBookName = SpannableString(
                            raldeRexApp.INSTANCE.getString(R.string.txt_search_result_count, "" + readCount)
                        )
                    }
                    searchBookName.setSpan(
                        ForegroundColorSpan(labelBgColor),
                        4, endCout + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.txtSearchResultTips.text = searchBookName

                    //阅读
                    binding.searchResultToReadBtn.setOnClickListener {
                        try {
                            searchBookItem.id
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //加书架
                    binding.searchResultToAddBtn.visibility = View.VISIBLE
                    binding.searchResultToAddBtn.setOnClickListener(View.OnClickListener {
                    })
                } else {
                    binding.searchResultBtmLayout.visibility = View.GONE
                    binding.txtSearchResultTips.visibility = View.GONE
                }
            } else {
                // Recommended items with isShowRanking hide the banner and read count, and map
                // positions 0 to 9 to the top-one through top-ten icons. Any other position hides
                // the badge and clears its image.
                if (searchBookItem.isShowRanking) {
                    binding.searchResultBtmLayout.visibility = View.GONE
                    binding.txtSearchResultTips.visibility = View.GONE
                    binding.searchResultReadCountView.visibility = View.GONE
                    when (searchBookItem.position) {
                        0 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top1)
                        }
                        1 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top2)
                        }
                        2 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top3)
                        }
                        3 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top4)
                        }
                        4 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top5)
                        }
                        5 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top6)
                        }
                        6 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top7)
                        }
                        7 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top8)
                        }
                        8 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top9)
                        }
                        9 -> {
                            binding.searchResultRankingView.visibility = View.VISIBLE
                            binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top10)
                        }
                        else -> {
                            binding.searchResultRankingView.visibility = View.GONE
                            binding.searchResultRankingView.setImageBitmap(null)
                        }
                    }
                } else {
                    binding.searchResultBtmLayout.visibility = View.GONE
                    binding.txtSearchResultTips.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Recommendation grid cell with a cover, a two-line title and a small rank badge. data holds
     * the bound DramaInfo, so the single click listener set in init sends the current item with
     * RECOMMEND_BOOK.
     */
    inner class BookVH(var binding: QuavitixItemSearchRankingsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var data: DramaInfo? = null
        private val margin4: Int
        private val margin1: Int
        private val margin3: Int
        private val margin2: Int

        init {
            binding.itemSearchRecommendTv.setMaxLines(2)
            binding.itemSearchRecommendTv.setTextSize(13f)
            val layoutParams = binding.itemSearchRecommendIv.layoutParams as RelativeLayout.LayoutParams
            val windowWidth: Int = Tools.getScreenWidth(appCtx)
            // Cover width is a fifth of the screen after subtracting eleven times SizeKT._10dp,
            // and the height is 1.5 times the width. The content block below takes the same width.
            layoutParams.width = (1f * (windowWidth - 11 * SizeKT._10dp) / 5f).toInt()
            layoutParams.height = (layoutParams.width * 1.5f).toInt()
            binding.itemSearchRecommendIv.layoutParams = layoutParams

            val layoutParams1 = binding.rlSearchRankingsContent.layoutParams
            layoutParams1.width = layoutParams.width
            binding.rlSearchRankingsContent.layoutParams = layoutParams1

            // Left margins for the five columns, all derived from margin5, one fifth of the
            // screen. With a 1080 screen and SizeKT._10dp, _15dp and _20dp at 30, 45 and 60, the
            // width is 150, margin5 is 216, margin4 is 21, margin1 is 99, margin3 is -33 and
            // margin2 is 153.
            val margin5 = windowWidth / 5
            margin4 = margin5 - SizeKT._15dp - layoutParams.width
            margin1 = 2 * SizeKT._20dp - margin4
            margin3 = margin5 - margin1 - layoutParams.width
            margin2 = 2 * SizeKT._20dp - margin3

            itemView.setOnClickListener { v: View? ->
                if (null != data) {
                    mListener.onSearchKeyChanged(data,RECOMMEND_BOOK)
                }
            }
        }

        fun bindData(bookDetail: DramaInfo) {
            data = bookDetail
            binding.itemSearchRecommendIv.tag = bookDetail.cover_url?:""
            val layoutParams = binding.rlSearchRankingsContent.layoutParams as RelativeLayout.LayoutParams
            // The column comes from position modulo 5. Column 0 gets SizeKT._15dp and columns 1 to
            // 4 get margin1 to margin4, so position 7 uses margin2.
            when {
                bookDetail.position % 5 == 0 -> {
                    layoutParams.setMargins(SizeKT._15dp, 0, 0, 0)
                }
                bookDetail.position % 5 == 4 -> {
                    layoutParams.setMargins(margin4, 0, 0, 0)
                }
                bookDetail.position % 5 == 1 -> {
                    layoutParams.setMargins(margin1, 0, 0, 0)
                }
                bookDetail.position % 5 == 3 -> {
                    layoutParams.setMargins(margin3, 0, 0, 0)
                }
                bookDetail.position % 5 == 2 -> {
                    layoutParams.setMargins(margin2, 0, 0, 0)
                }
            }
            XMViewUtil.setCoverData(mContext, binding.itemSearchRecommendIv, bookDetail.cover_url?:"")
            binding.itemSearchRecommendTv.setText(bookDetail.title?:"")

            // Positions 0 to 9 show the matching small rank icon. Any other position hides the
            // badge and clears its image, so a recycled cell shows none.
            when(bookDetail.position) {
                0 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top1_small)
                }
                1 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top2_small)
                }
                2 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top3_small)
                }
                3 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top4_small)
                }
                4 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top5_small)
                }
                5 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top6_small)
                }
                6 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top7_small)
                }
                7 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top8_small)
                }
                8 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top9_small)
                }
                9 -> {
                    binding.searchResultRankingView.visibility = View.VISIBLE
                    binding.searchResultRankingView.setImageResource(R.drawable.icon_ranking_top10_small)
                }
                else -> {
                    binding.searchResultRankingView.visibility = View.GONE
                    binding.searchResultRankingView.setImageBitmap(null)
                }

            }
        }
    }

    /**
     * Hot word row. Binding is skipped while mRecommendWords is empty; otherwise a fresh callback
     * is set before the words.
     */
    inner class HotWordsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val hotWords = itemView.findViewById<SearchHotWords>(R.id.item_search_hot_words_view)

        fun bindData() {
            if (mRecommendWords.isNotEmpty()) {
                hotWords.setCallback(SearchAdapterHotWordListener(this@SearchAdapter))
                hotWords.setHotWord(mRecommendWords)
            }
        }
    }

    inner class LoadMoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val loadMoreTextView = itemView.findViewById<TextView>(R.id.item_load_more_view)
        private val loadMoreProgressBar = itemView.findViewById<ProgressBar>(R.id.item_load_more_pg)

        /**
         * Draws the footer by state. STATE_HIDE hides the row, and STATE_FAIL and STATE_NO_MORE
         * show their text on a transparent background without the spinner. Any other state, such
         * as STATE_LOADING, shows the loading text with a spinner on white.
         */
        fun bindData(item: LoadMoreItem) {
            if (item.state == STATE_HIDE) {
                itemView.visibility = View.GONE
                return
            }
            if (item.state == STATE_FAIL) {
                itemView.visibility = View.VISIBLE
                itemView.setBackgroundColor(Color.TRANSPARENT)
                loadMoreTextView.setText(R.string.txt_load_fail)
                loadMoreProgressBar.visibility = View.GONE
                return
            }
            if (item.state == STATE_NO_MORE) {
                itemView.visibility = View.VISIBLE
                itemView.setBackgroundColor(Color.TRANSPARENT)
                loadMoreTextView.setText(R.string.txt_no_more)
                loadMoreProgressBar.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                itemView.setBackgroundColor(mContext.resources.getColor(R.color.white))
                loadMoreTextView.setText(R.string.loading)
                loadMoreProgressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Footer row. state holds one of the STATE_ constants and is changed in place by
     * setPullLoadingMore and setPullLoadingOver.
     */
    inner class LoadMoreItem(var state: Int)

    /**
     * Accent colour for highlights, tints and the count span: colorPrimary in night or e-ink mode,
     * otherwise the theme's primary colour. Holders read it in their init blocks, after the
     * adapter is constructed.
     */
    val labelBgColor: Int = if (AppConfigHelper.isNightTheme() || AppConfigHelper.isEInkMode()) {
        mContext.getCompatColor(R.color.colorPrimary)
    } else {
        mContext.getPrimaryColor()
    }
    val labelTxtColor: Int = if (AppConfigHelper.isNightTheme() || AppConfigHelper.isEInkMode()) Color.WHITE else Color.WHITE

    /**
     * One callback for every tap. key is a SearchBookItem, DramaInfo, SearchTagInfo.ListBean,
     * SearchNoResultRecommendInfo.ResultsBean or the labTags string, and clickItemType says which.
     */
    interface SearchKeyListener {
        fun onSearchKeyChanged(key: Any?, clickItemType: Int)
    }

    /**
     * Runs after the property initializers above it and assigns the cover size vals that were
     * declared without a value.
     */
    init {
        mHistory = HistoryItem()
        mRecommendWordsItem = RecommendWordsItem()
        mCoverWidth = (Tools.getScreenWidth(raldeRexApp.INSTANCE) * 0.203f).toInt()
        mCoverHeight = (mCoverWidth * 1.5f).toInt()
    }
}
