/*
 * Drives a search screen's RecyclerView from one mixed list, mItems, whose entries are titles,
 * shared marker objects, book results, tag rows, recommended dramas and a trailing load-more
 * footer. Setters such as setDefaultItemsNew, setData, addItems and setRecommendList rebuild or
 * extend mItems and then notify the adapter. getItemViewType maps each entry's class to a TYPE_
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the entry
 * to that inner holder. Holders read adapter fields when they bind (keyword, readCount,
 * searchHistoryRecords, mHotTagList, mHotRankList, labTags), so those fields must be set before
 * the notify call. Clicks go back through SearchKeyListener with a click-type code, and paging
 * runs canPullLoadMore, then setPullLoadingMore, then addItems or setPullLoadingOver.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import android.annotation.SuppressLint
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
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.raldeRexApp
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.db.SearchHistoryRecord
import org.dalsano.shortdrama.ui.home.competitive.StringUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.SearchBookItem
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHistoryLayout
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWordLayout
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWords
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.SearchBoardLayout

/**
 * Inner view holders and item classes read this adapter's fields directly, so every holder sees
 * the current keyword, colours and history list when it binds, not the values from when it was
 * created.
 */
class SearchRecommendAdapter(internal val mContext: Context, internal val mListener: SearchKeyListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds rows of mixed types. The class of each entry alone decides its view type and holder,
     * and at most one LoadMoreItem is kept, always as the last entry.
     */
    private val mItems: MutableList<Any> = arrayListOf()
    /**
     * Used by the result holders to highlight matches in titles. setDefaultItemsNew sets it to an
     * empty string, so titles on the default screen are shown without highlighting.
     */
    var keyword: String? = null
        private set
    private var mPageNo = 0

    private val mInflater: LayoutInflater
    /**
     * Keeps the first parent passed to onCreateViewHolder and is not replaced afterwards.
     */
    private var mRootView: ViewGroup? = null
    /**
     * A single marker instance stands for the history row. HistoryItem declares no equals, so
     * indexOf and contains find this exact object, which is how clearHistory and updateHistory
     * locate the row.
     */
    private var mHistory = HistoryItem()

    private val mTxtAdCurrId = -1

    /**
     * Filled by exchangeBooks from a non-empty tags string and sent to the listener with
     * TAG_CHANGE when the LABEL title's action is tapped. A null or empty tags value keeps the
     * previous labTags.
     */
    private var labTags:String?=null
    private var mHandler: Handler? = null
    /**
     * Passed to SearchHistoryLayout on every history bind. Tapping the history clear action sets
     * it back to false.
     */
    private var isShowAllHistory = false

    /**
     * Read at bind time by HotWordTagViewHolder and HotBoardViewHolder, so these lists are shared
     * with the caller and are not copied.
     */
    private var mHotTagList:List<BoardHotLabelInfo.LabelInfo>? = null
    private var mHotRankList:List<BookBoardGroupInfo>? = null
    private var mEveryOneTitle:TitleItem? = null

    /**
     * Single marker instances for the hot-word and board rows. Their holders take their data from
     * mHotTagList and mHotRankList, not from the marker itself.
     */
    private val mSearchHotWordTagItem: SearchHotWordTagItem = SearchHotWordTagItem()
    private val mSearchBoardItem: SearchBoardItem = SearchBoardItem()

    /**
     * Monitor used by randomRecommendWords.
     */
    val lock = Any()

    /**
     * Fixed once in init from the theme mode and then applied to read buttons, word tags, title
     * highlights and the result-count span.
     */
    val labelBgColor: Int
    val labelTxtColor: Int
    /**
     * Result count shown in the tip above the first search result. Only setData sets it, and
     * bindBook caps the text at "999+".
     */
    private var readCount: Int =0

    // Swaps random entries of the first half with their counterparts in the second half
    private fun randomRecommendWords(): List<RecommendWord> {
        val words: MutableList<RecommendWord> = ArrayList()
        synchronized(lock) {
            words.clear()
        }
        // Lists of three words or fewer are returned without any shuffling.
        if (words.size <= 3) {
            return words
        }
        val random = Random(System.currentTimeMillis())
        val half = words.size / 2
        // For an odd size the middle element is skipped. Example: 7 words give half 3 and
        // secondHalfStart 4, so indices 0..2 swap with 4..6 and index 3 never moves. For 6 words,
        // 0..2 swap with 3..5.
        val secondHalfStart = words.size % 2 + words.size / 2
        // Ten random swaps. The same index can be picked more than once, and a second pick swaps
        // the pair back.
        for (i in 0 until 10) {
            val index = random.nextInt(half)
            val word = words[index]
            val swapIndex = index + secondHalfStart
            words[index] = words[swapIndex]
            words[swapIndex] = word
        }
        return words
    }

    /**
     * Appends a page of results. The old footer is taken off first so the new items land before
     * it, and a fresh hidden footer is added when moreData is true.
     */
    fun addItems(keyWord: String?, pageNo: Int, list: List<SearchBookItem>, moreData: Boolean) {
        keyword = keyWord
        // Only the last entry is checked, because the footer is always kept last.
        if (mItems.size > 0) {
            val item = mItems[mItems.size - 1]
            if (item is LoadMoreItem) {
                mItems.remove(item)
            }
        }
        mItems.addAll(list)
        // An empty list with no earlier items gets no footer, so canPullLoadMore then returns
        // false.
        if (moreData && mItems.isNotEmpty()) {
            mItems.add(LoadMoreItem(STATE_HIDE))
        }
        notifyDataSetChanged()
    }

    /**
     * True only while a footer exists and is hidden or failed. During loading or after
     * STATE_NO_MORE it returns false, which blocks a second request.
     */
    fun canPullLoadMore(): Boolean {
        var canLoad = false
        if (mItems.size > 0) {
            val item = mItems[mItems.size - 1]
            if (item is LoadMoreItem) {
                if (item.state == STATE_HIDE || item.state == STATE_FAIL) {
                    canLoad = true
                }
            }
        }
        return canLoad
    }

    /**
     * Empties searchHistoryRecords. The list is then empty, so only the second branch runs: it
     * removes the history row and, if that row is not at position 0, the entry just before it,
     * which setDefaultItemsNew and updateHistory place as the history title.
     */
    fun clearHistory() {
        searchHistoryRecords.clear()
        if (searchHistoryRecords.isNotEmpty()) {
            if (mItems.indexOf(mHistory) < 0) {
                mItems.add(0, TitleItem(SearchRecommendAdapter.TitleType.HISTORY
                    , raldeRexApp.INSTANCE.getString(R.string.txt_search_history)))
                mItems.add(1, mHistory)
            }
            notifyDataSetChanged()
        } else if (mItems.contains(mHistory)) {
            val index = mItems.indexOf(mHistory)
            mItems.removeAt(index)
            if (index != 0) {
                mItems.removeAt(index - 1)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces book rows in place with a new batch without rebuilding the list, and also stores
     * the batch's tags for the LABEL title's change action.
     */
    fun exchangeBooks(searchTagInfo: SearchTagInfo?) {
        if (searchTagInfo != null && !TextUtils.isEmpty(searchTagInfo.tags)) {
            labTags = searchTagInfo.tags
        }
        synchronized(mItems) {
            val changeItemPos: MutableList<Int> = mutableListOf()
            // Only positions 0 to 9 are scanned, or fewer when mItems is shorter. Tag rows at
            // later positions are never replaced.
            for (page in 0 ..< minOf(10, mItems.size)) {
                val item = mItems[page]
                if (item is SearchTagInfo.ListBean) {
                    changeItemPos.add(page)
                }
            }
            var delCount = changeItemPos.size
            // A null searchTagInfo, which the check above allows, changes no row. The replacement
            // count is the smaller of the tag rows found and the new list size. Example: 6 rows
            // and 4 new books replace the first 4 rows only.
            if (delCount > (searchTagInfo ?: return).list.size) {
                delCount = searchTagInfo.list.size
            }
            // Rows are paired by order. The i-th tag row found gets the i-th book of the new list,
            // and only that position is notified.
            for (page in 0 ..< delCount) {
                val pos = changeItemPos[page]
                val bookItem = searchTagInfo.list[page]
                mItems[pos] = bookItem
                notifyItemChanged(pos)
            }
        }
    }

    /**
     * Throws for a position outside mItems. getItemViewType handles -1 before it calls this.
     */
    fun getItem(position: Int): Any? {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * View-type ids are the TYPE_ constants. A type of -1 is passed through unchanged, and items
     * of any unlisted class also yield -1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == -1) {
            return position
        }
        val item = this.getItem(position)
        return if (item is TitleItem) {
            TYPE_TITLE
        } else if (item is SearchBookItem) {
            TYPE_RESULT
        } else if (item is SearchNoResultRecommendInfo.ResultsBean) {
            TYPE_NORESULT_RECOMMEND
        }else if (item is SearchTagInfo.ListBean) {
            TYPE_LABELS
        } else if (item is RecommendWordsItem) {
            TYPE_KEYWORD
        } else if (item is LoadMoreItem) {
            TYPE_LOADING
        } else if (item is NoResut) {
            TYPE_SEARCH_NO_RESULT
        } else if (item is DramaInfo) {
            TYPE_RECOMMEND
        } else if (item is HistoryItem) {
            TYPE_HISTORY
        } else if (item is SearchHotWordTagItem) {
            TYPE_HOT_WORD_TAG
        } else if (item is SearchBoardItem) {
            TYPE_HOT_BOARD
        } else {
            -1
        }
    }

    fun getmKeyword(): String? {
        return keyword
    }

    fun isEmpty(): Boolean {
        return mItems.isEmpty()
    }

    /**
     * Each branch checks both the holder class and the item class, so a holder paired with an item
     * of another class binds nothing. The last two branches check only the holder, since their
     * data comes from adapter fields.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (viewHolder is TitleViewHolder && item is TitleItem) {
            viewHolder.bindTitle(item, position)
        } else if (viewHolder is HotWordsViewHolder && item is RecommendWordsItem) {
            viewHolder.bindRecommendWords()
        } else if (viewHolder is SearchResultViewHolder && item is SearchBookItem) {
            var isFirstItem = false
            // Marks the first SearchBookItem of a run, meaning position 0 or a row after a
            // non-result row. Only that row shows the count tip and read button, unless
            // haveRecommed is set.
            isFirstItem = position == 0 || getItem(position - 1) !is SearchBookItem
            isFirstItem = if (this.haveRecommed) false else isFirstItem
            viewHolder.bindBook(item, isFirstItem, position)
        } else if (viewHolder is SearchRecommendAdapter.LoadMoreItemViewHolder && item is SearchRecommendAdapter.LoadMoreItem) {
            viewHolder.bindData(item)
        } else if (viewHolder is SearchRecommendAdapter.RankingViewHolder && item is DramaInfo) {
            viewHolder.bindRanking(item)
        } else if (viewHolder is SearchRecommendAdapter.SearchHistoryViewHolder && item is SearchRecommendAdapter.HistoryItem) {
            viewHolder.setData(this.searchHistoryRecords)
        } else if (viewHolder is SearchRecommendAdapter.SearchTagViewHolder && item is SearchTagInfo.ListBean) {
            viewHolder.bindTag(item)
        } else if (viewHolder is SearchRecommendAdapter.NoResultRecommendViewHolder && item is SearchNoResultRecommendInfo.ResultsBean) {
            viewHolder.bindNoResult(item)
        }else if (viewHolder is HotWordTagViewHolder) {
            viewHolder.bindTags()
        }else if (viewHolder is HotBoardViewHolder) {
            viewHolder.bindBoard()
        }
    }

    /**
     * Picks the layout from the view type. Any unlisted type, including -1 from getItemViewType,
     * inflates the unknown-item layout inside a HotBoardViewHolder, so onBindViewHolder then calls
     * bindBoard on it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mRootView == null) {
            mRootView = viewGroup
        }
        return if (viewType == TYPE_TITLE) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_title_layout, viewGroup, false)
            TitleViewHolder(view)
        } else if (viewType == TYPE_KEYWORD) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_hot, viewGroup, false)
            HotWordsViewHolder(view)
        } else if (viewType == TYPE_RESULT) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_result_layout, viewGroup, false)
            SearchResultViewHolder(view)
        } else if (viewType == TYPE_LOADING) {
            val view = mInflater.inflate(R.layout.quavitix_item_loading_more_layout, viewGroup, false)
            LoadMoreItemViewHolder(view)
        } else if (viewType == TYPE_SEARCH_NO_RESULT) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_no_result_layout, viewGroup, false)
            NoResultViewHolder(this, view)
        } else if (viewType == TYPE_RECOMMEND) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_rankings_layout, viewGroup, false)
            RankingViewHolder(view)
        } else if (viewType == TYPE_HISTORY) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_history, viewGroup, false)
            SearchHistoryViewHolder(view)
        } else if (viewType == TYPE_NORESULT_RECOMMEND) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_noresult_recommend, viewGroup, false)
            NoResultRecommendViewHolder(view)
        } else if (viewType == TYPE_LABELS) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_noresult_recommend, viewGroup, false)
            SearchTagViewHolder(view)
        } else if (viewType == TYPE_HOT_WORD_TAG) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_hot_word_tag_layout, viewGroup, false)
            HotWordTagViewHolder(view)
        } else if (viewType == TYPE_HOT_BOARD) {
            val view = mInflater.inflate(R.layout.quavitix_item_search_hot_board_layout, viewGroup, false)
            HotBoardViewHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.quavitix_unknown_shelf_item_layout, viewGroup, false)
            HotBoardViewHolder(view)
        }
    }

    /**
     * Refills mRecommendWords in place and redraws the recommend-words row. Nothing happens if the
     * new list is null or empty, if no words are held yet, or if the row is not in mItems.
     */
    fun resetRecommendWords(words: List<RecommendWord>?) {
        if (words != null && !words.isEmpty()) {
            if (mRecommendWords != null && !mRecommendWords.isEmpty()) {
                if (mItems.contains(mRecommendWordsItem)) {
                    val pos = mItems.indexOf(mRecommendWordsItem)
                    // mRecommendWords is a val, so it is cleared and refilled rather than
                    // replaced, and bindRecommendWords always reads this same list.
                    mRecommendWords.clear()
                    mRecommendWords.addAll(words)
                    notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Replaces all rows with a fresh first page of results. readCount is stored before the notify
     * call because the first result's tip reads it during bind.
     */
    fun setData(keyWord: String?, data: List<SearchBookItem>, moreData: Boolean, readCount: Int) {
        keyword = keyWord
        mItems.clear()
        mItems.addAll(data)
        if (moreData && mItems.isNotEmpty()) {
            mItems.add(LoadMoreItem(STATE_HIDE))
        }
        this.readCount = readCount
        notifyDataSetChanged()
    }

    /**
     * Builds the default screen in a fixed order: history title and history row, keyword title and
     * hot-word row, then the board row with no title. A section is left out when its list is null
     * or empty.
     */
    fun setDefaultItemsNew(searchHistorys: List<SearchHistoryRecord>?, hotTags: MutableList<BoardHotLabelInfo.LabelInfo>?, hotRanks: List<BookBoardGroupInfo>?, moreData: Boolean) {
        keyword = ""
        mItems.clear()
        mHotTagList = hotTags
        mHotRankList = hotRanks
        // searchHistoryRecords is only replaced when new history is given. With no history the old
        // records stay in memory, but no history row is shown.
        if (searchHistorys != null && !searchHistorys.isEmpty()) {
            searchHistoryRecords.clear()
            searchHistoryRecords.addAll(searchHistorys)
            mItems.add(TitleItem(SearchRecommendAdapter.TitleType.HISTORY, mContext.getString(R.string.txt_search_history)))
            mItems.add(mHistory)
        }

        if (hotTags != null && !hotTags.isEmpty()) {
            mItems.add(TitleItem(SearchRecommendAdapter.TitleType.KEYWORDS, mContext.getString(R.string.txt_search_title_keyword)))
            mItems.add(mSearchHotWordTagItem)
        }

        if (hotRanks != null && !hotRanks.isEmpty()){
            mItems.add(mSearchBoardItem)
        }

        this.notifyDataSetChanged()
    }

    fun setPullLoadingMore() {
        if (mItems.size > 0) {
            val item = mItems[mItems.size - 1]
            if (item is LoadMoreItem) {
                item.state = STATE_LOADING
                notifyItemChanged(mItems.size - 1)
            }
        }
    }

    fun setPullLoadingOver(state: Int) {
        if (mItems.size > 0) {
            val item = mItems[mItems.size - 1]
            if (item is LoadMoreItem) {
                item.state = state
                notifyItemChanged(mItems.size - 1)
            }
        }
    }

    /**
     * Shows recommended dramas under a title, followed by a hidden footer so paging can continue.
     * A null or empty list shows only the NoResut placeholder row.
     */
    fun setRecommendList(keyWord: String?, recommendList: List<DramaInfo>?) {
        mItems.clear()
        keyword = keyWord
        if (recommendList != null && !recommendList.isEmpty()) {
            mItems.add(TitleItem(SearchRecommendAdapter.TitleType.BOOKS, mContext.getString(R.string.txt_search_title_recommend)))
            mItems.addAll(recommendList)
            mItems.add(LoadMoreItem(STATE_HIDE))

        } else {
            mItems.add(NoResut())
        }
        this.notifyDataSetChanged()
    }

    fun setmKeyword(mKeyword: String?) {
        keyword = mKeyword
    }

    /**
     * Moves the record to the front of the history, with equality decided by SearchHistoryRecord's
     * equals. A null record is ignored.
     */
    fun updateHistory(record: SearchHistoryRecord?) {
        if (null == record) {
            return
        }

        // Removing before inserting at index 0 keeps an equal record from appearing twice.
        searchHistoryRecords.remove(record)
        searchHistoryRecords.add(0, record)
        // The list holds at least the new record here, so this branch always runs. It adds the
        // title and history row at the top when they are missing.
        if (searchHistoryRecords.isNotEmpty()) {
            if (mItems.indexOf(mHistory) < 0) {
                mItems.add(0, TitleItem(SearchRecommendAdapter.TitleType.HISTORY, raldeRexApp.INSTANCE.getString(R.string.txt_search_history)))
                mItems.add(1, mHistory)
            }
            notifyDataSetChanged()
        } else if (mItems.contains(mHistory)) {
            val index = mItems.indexOf(mHistory)
            mItems.removeAt(index)
            if (index != 0) {
                mItems.removeAt(index - 1)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Section header row. subtitle is only read for the LABEL type, where a non-empty value
     * replaces the formatted label text.
     */
    inner class TitleItem {
        var subtitle: String? = null
        var titleType: SearchRecommendAdapter.TitleType
        var text: String

        constructor(titleType: SearchRecommendAdapter.TitleType, text: String) {
            this.titleType = titleType
            this.text = text
        }

        constructor(titleType: SearchRecommendAdapter.TitleType, text: String, subtitle: String?) {
            this.text = text
            this.titleType = titleType
            this.subtitle = subtitle
        }
    }

    /**
     * Selects the styling and action in TitleViewHolder.bindTitle. BOOKS_AD gets no extra styling
     * beyond the shared title text.
     */
    enum class TitleType {
        HISTORY, KEYWORDS, BOOKS, BOOKS_AD, NORESULT_RECOMMEND,LABEL//标签
    }

    inner class NoResut

    inner class RecommendWordsItem

    inner class HistoryItem

    var searchHistoryRecords: MutableList<SearchHistoryRecord> = arrayListOf()

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.item_search_title_view)
        private val actionView: TextView = view.findViewById(R.id.item_search_title_action_view)
        private val iconView: ImageView = view.findViewById(R.id.item_board_title_icon_view)
        private val spaceView: View = view.findViewById(R.id.item_view_space)

        // Hides the spacer and the icon and sets the title text for every type, then styles the
        // action view by titleType. Clicks on the action view clear history, reshuffle words, or
        // ask the listener for new tag books.
        fun bindTitle(item: SearchRecommendAdapter.TitleItem, position: Int) {
            if (position == 0) {
                val layoutParams = spaceView.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = SizeKT._1dp
                spaceView.layoutParams = layoutParams
            } else {
                val layoutParams = spaceView.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = 6.dp
                spaceView.layoutParams = layoutParams
            }

            spaceView.visibility = View.GONE
            iconView.visibility = View.GONE
            titleView.text = item.text
            if (SearchRecommendAdapter.TitleType.BOOKS == item.titleType) {
                actionView.visibility = View.GONE
            } else if (SearchRecommendAdapter.TitleType.KEYWORDS == item.titleType) {
                actionView.visibility = View.GONE
                val drawable = mContext.resources.getDrawable(R.drawable.icon_board_refresh)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    actionView.setCompoundDrawables(null, null, drawable, null)
                }
                actionView.setOnClickListener {
                    resetRecommendWords(randomRecommendWords())
                }
            } else if (SearchRecommendAdapter.TitleType.HISTORY == item.titleType) {
                XMViewUtil.setText(actionView, mContext.getString(R.string.search_clear))
                val drawable = mContext.resources.getDrawable(R.drawable.app_ic_delete_input)
                if (drawable != null) {
                    // The delete icon is drawn at 80% of its own size. Example: a 40x40 drawable
                    // gets bounds of 32x32.
                    drawable.setBounds(0, 0, (drawable.intrinsicWidth * 0.8f).toInt(), (drawable.intrinsicHeight * 0.8f).toInt())
                    // Wrapped in runCatching, so a failure to tint leaves the icon untinted
                    // instead of breaking the bind.
                    runCatching {
                       drawable.setTint(mContext.getCompatColor(R.color.secondaryText))
                    }
                    actionView.setCompoundDrawables(null, null, drawable, null)
                }
                actionView.visibility = View.VISIBLE
                // Resets the expanded-history flag before clearing, so history added later starts
                // collapsed.
                actionView.setOnClickListener {
                    isShowAllHistory = false
                    this@SearchRecommendAdapter.clearHistory()
                }
            } else if (SearchRecommendAdapter.TitleType.BOOKS_AD != item.titleType) {
                if (SearchRecommendAdapter.TitleType.NORESULT_RECOMMEND == item.titleType) {
                    titleView.setTextColor(Color.parseColor("#24292F"))
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dp.toFloat())
                    val format = mContext.getResources().getString(R.string.txt_search_recommend_content)
                    val text_content = String.format(format, item.text)
                    titleView.setText(text_content)
                }else if (SearchRecommendAdapter.TitleType.LABEL == item.titleType) {
                    titleView.setGravity(Gravity.CENTER_VERTICAL)
                    titleView.setTextColor(Color.parseColor("#5C6773"))
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    if (!TextUtils.isEmpty(item.subtitle)){
                        titleView.setTextColor(Color.parseColor("#24292F"))
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dp.toFloat())
                        titleView.setText(item.subtitle)
                    }else {
                        val format = mContext.getResources().getString(R.string.txt_search_label_content)
                        // The label text is passed twice to the format string.
                        val text_content = String.format(format,item.text,item.text)
                        val standardSSB = SpannableString(text_content)
                        val colorSpan =
                            ForegroundColorSpan(Color.BLACK)
                        // Black colour and 1.4x size are applied to the first item.text.length
                        // characters. This matches the label only when the format string begins
                        // with its first argument.
                        standardSSB.setSpan(
                            colorSpan,
                            0,
                            item.text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        standardSSB.setSpan(RelativeSizeSpan(1.4f), 0, item.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        titleView.setText(standardSSB)
                    }
                    actionView.visibility = View.VISIBLE
                    XMViewUtil.setText(actionView, mContext.getString(R.string.wv_player_look_change))
                    val drawable = mContext.resources.getDrawable(R.drawable.icon_board_refresh)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        actionView.setCompoundDrawables(null, null, drawable, null)
                    }
                    // Sends the tags stored by exchangeBooks with TAG_CHANGE. Nothing is sent
                    // while labTags is null or empty.
                    actionView.setOnClickListener {
                        if (mListener != null && !TextUtils.isEmpty(labTags)){
                            mListener.onSearchKeyChanged(labTags, TAG_CHANGE)
                        }
                    }
                }
            }
        }
    }

    inner class HotWordsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val hotWords: SearchHotWords = view.findViewById(R.id.item_search_hot_words_view)

        /**
         * Binds nothing when no words are held, so a recycled view keeps whatever it showed
         * before.
         */
        fun bindRecommendWords() {
            if (mRecommendWords != null && !mRecommendWords.isEmpty()) {
                hotWords.setCallback(SearchRecommendHotWordListener(this@SearchRecommendAdapter))
                hotWords.setHotWord(mRecommendWords)
            }

        }
    }


    /**
     * Binds one search or recommended result. Its layout sizes and label colours are fixed once
     * per holder in init.
     */
    inner class SearchResultViewHolder @SuppressLint("CutPasteId", "ResourceType") constructor(view: View) : RecyclerView.ViewHolder(view) {
        var coverView: ImageView
        var tvTitleView: TextView
        var authorView: TextView
        var wordsView: TextView
        var bookTypeView: TextView
        var summaryView: TextView
        var readCountView: TextView
        var rankingView: ImageView
        var tipsView: TextView
        var bottomLayout: View
        var readButton: TextView
        var addButton: TextView

        init {
            coverView = view.findViewById(R.id.search_result_cover_view)
            tvTitleView = view.findViewById(R.id.search_result_title_view)
            authorView = view.findViewById(R.id.search_result_author_view)
            wordsView = view.findViewById(R.id.search_result_words_view)
            bookTypeView = view.findViewById(R.id.search_result_type_view)
            summaryView = view.findViewById(R.id.search_result_summary_view)
            readCountView = view.findViewById(R.id.search_result_read_count_view)
            rankingView = view.findViewById(R.id.search_result_ranking_view)
            tipsView = view.findViewById(R.id.txt_search_result_tips)
            bottomLayout = view.findViewById(R.id.search_result_btm_layout)
            readButton = view.findViewById(R.id.search_result_to_read_btn)
            addButton = view.findViewById(R.id.search_result_to_add_btn)
            summaryView.setMaxLines(3)

            readButton.applyBackgroundTint(labelBgColor)
            readButton.setTextColor(labelTxtColor)

            val params = coverView.layoutParams as RelativeLayout.LayoutParams
            params.width = SizeKT._85dp
            // Cover height is 1.4 times its width. Example: a width of 255 px gives a height of
            // 357 px.
            params.height = (params.width * 1.4f).toInt()
            coverView.layoutParams = params
        }

        /**
         * Non-recommended results show the count tip and read button only on the first row of a
         * run. Recommended results marked isShowRanking show a rank badge for positions 0 to 9 and
         * no badge for any other position.
         */
        @SuppressLint("StringFormatInvalid")
        fun bindBook(searchBookItem: SearchBookItem, isFirstItem: Boolean, position: Int) {
            XMViewUtil.setCoverData(mContext, coverView, searchBookItem.cover_url ?: "")
            // With a non-empty keyword, matches in the title are highlighted in labelBgColor.
            // Otherwise the plain title is set. A null or empty title leaves the view's previous
            // text.
            if (!TextUtils.isEmpty(keyword)) {
                if (!TextUtils.isEmpty(searchBookItem.title ?: "")) {
                    this.tvTitleView.setText(
                        StringUtil.highlightMatches(labelBgColor,
                            searchBookItem.title ?: "",
                            keyword ?: ""))
                }
            } else if (!TextUtils.isEmpty(searchBookItem.title ?: "")) {
                val txt_recommend = searchBookItem.title ?: ""
                tvTitleView.text = txt_recommend
            }

            // iscompleted equal to 1 picks the green background. Any other value picks the red
            // one.
            if (searchBookItem.iscompleted == 1) {
                bookTypeView.setBackgroundResource(R.drawable.wv_r_bg_5_green600)
            } else {
                bookTypeView.setBackgroundResource(R.drawable.wv_r_bg_5_red600)
            }
            XMViewUtil.setText(summaryView, searchBookItem.introduction ?: "")
            wordsView.applyBackgroundTint(labelBgColor)
            wordsView.setTextColor(labelTxtColor)
            bookTypeView.setTextColor(labelTxtColor)
            // The click type tells the listener whether the tapped book came from results or from
            // recommendations.
            this.itemView.setOnClickListener {
                mListener.onSearchKeyChanged(searchBookItem, if (searchBookItem.isRecommend) RECOMMEND_BOOK else RESULT_BOOK)
            }
            if (!searchBookItem.isRecommend) {
                rankingView.visibility = View.GONE
                // Clears the bitmap so a recycled holder does not keep a badge from a ranked row.
                rankingView.setImageBitmap(null)
                if (isFirstItem) {
                    bottomLayout.visibility = View.VISIBLE
                    tipsView.visibility = View.VISIBLE
                    // Counts above 999 are shown as "999+". The colour span starts at character 4
                    // of the formatted string, so the count must sit at that offset. Example: 1500
                    // gives "999+" coloured over characters 4..8, and 42 gives "42" over 4..6.
                    if (readCount > 999) {
                        val ssb =
                            SpannableString(raldeRexApp.INSTANCE.getString(R.string.txt_search_result_count,
                                "999+"))
                        val bookName = "999+"
                        val colorSpan =
                            ForegroundColorSpan(labelBgColor)
                        ssb.setSpan(colorSpan,
                            4,
                            4+bookName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tipsView.setText(ssb)
                    } else {
                        val ssb =
                            SpannableString(raldeRexApp.INSTANCE.getString(R.string.txt_search_result_count,
                                "" + readCount))
                        val bookName = "" + readCount
                        val colorSpan =
                            ForegroundColorSpan(labelBgColor)
                        ssb.setSpan(colorSpan,
                            4,
                            4+bookName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tipsView.setText(ssb)
                    }
                    readButton.setOnClickListener {
                        var bookId: Long = -1
                        try {
                            bookId = searchBookItem.id.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The player opens only for a positive id. The id stays -1 if reading
                        // it throws.
                        if (bookId > 0)
                            mContext.startActivity(DramaPlayerActivity.playVideo(mContext, bookId.toString(), "search"))
                    }

                } else {
                    bottomLayout.visibility = View.GONE
                    tipsView.visibility = View.GONE
                }
            } else {
                if (searchBookItem.isShowRanking){
                    bottomLayout.visibility = View.GONE
                    tipsView.visibility = View.GONE
                    readCountView.visibility = View.GONE
                    when (searchBookItem.position) {
                        0 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top1)
                        }
                        1 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top2)
                        }
                        2 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top3)
                        }
                        3 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top4)
                        }
                        4 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top5)
                        }
                        5 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top6)
                        }
                        6 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top7)
                        }
                        7 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top8)
                        }
                        8 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top9)
                        }
                        9 -> {
                            rankingView.visibility = View.VISIBLE
                            rankingView.setImageResource(R.drawable.icon_ranking_top10)
                        }
                        else -> {
                            rankingView.visibility = View.GONE
                            rankingView.setImageBitmap(null)
                        }
                    }
                }else {
                    bottomLayout.visibility = View.GONE
                    tipsView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Footer entry. state holds one of the STATE_ constants and is changed in place by
     * setPullLoadingMore and setPullLoadingOver.
     */
    inner class LoadMoreItem(var state: Int)

    inner class LoadMoreItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView = view.findViewById(R.id.item_load_more_view)
        private val progressBar: ProgressBar = view.findViewById(R.id.item_load_more_pg)

        /**
         * STATE_HIDE hides the whole row. Fail and no-more show text on a transparent background.
         * Any other value, including STATE_LOADING, shows the spinner on white.
         */
        fun bindData(item: SearchRecommendAdapter.LoadMoreItem) {
            if (item.state == SearchRecommendAdapter.STATE_HIDE) {
                this.itemView.visibility = View.GONE
            } else if (item.state == SearchRecommendAdapter.STATE_FAIL) {
                this.itemView.visibility = View.VISIBLE
                this.itemView.setBackgroundColor(0)
                this.textView.setText(R.string.txt_load_fail)
                this.progressBar.visibility = View.GONE
            } else if (item.state == SearchRecommendAdapter.STATE_NO_MORE) {
                this.itemView.visibility = View.VISIBLE
                this.itemView.setBackgroundColor(0)
                this.textView.setText(R.string.txt_no_more)
                this.progressBar.visibility = View.GONE
            } else {
                this.itemView.visibility = View.VISIBLE
                this.itemView.setBackgroundColor(this@SearchRecommendAdapter.mContext.getResources().getColor(R.color.white))
                this.textView.setText(R.string.loading)
                this.progressBar.visibility = View.VISIBLE
            }
        }
    }

    inner class NoResultViewHolder(val adapter: SearchRecommendAdapter, view: View) : RecyclerView.ViewHolder(view)

    inner class HotWordTagViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val hotWordLayout: SearchHotWordLayout = view.findViewById(R.id.search_hot_word)

        /**
         * The tag click listener is set once per holder. Only the tag list changes on each bind.
         */
        init {
            hotWordLayout.setOnTagClickListener(SearchRecommendLabelListener(this@SearchRecommendAdapter))
        }

        fun bindTags(){
            // Reads the adapter's current mHotTagList, which setDefaultItemsNew replaces.
            hotWordLayout.setTags(mHotTagList)
        }
    }

    inner class HotBoardViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val boardLayout: SearchBoardLayout = view.findViewById(R.id.search_hot_board)

        fun bindBoard(){
            boardLayout.setData(mHotRankList)
        }
    }


    inner class SearchHotWordTagItem

    inner class SearchBoardItem

    /**
     * Binds a book suggested when a search finds nothing. The cover is sized from the adapter-wide
     * mCoverWidth and mCoverHeight.
     */
    inner class NoResultRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cover: ImageView
        var bookName: TextView
        var author: TextView
        init {
            this.cover = view.findViewById<ImageView>(R.id.search_result_cover_view)
            this.bookName = view.findViewById<TextView>(R.id.tv_book_name)
            this.author = view.findViewById<TextView>(R.id.tv_book_author)

            val params = this.cover.getLayoutParams() as FrameLayout.LayoutParams
            params.width = mCoverWidth
            params.height = mCoverHeight
            this.cover.setLayoutParams(params)

            val layoutParams2 = this.bookName.getLayoutParams() as LinearLayout.LayoutParams
        }

        fun bindNoResult(resultsBean: SearchNoResultRecommendInfo.ResultsBean){
            // The cover URL is stored as the view's tag before the image load starts.
            cover.setTag(resultsBean.cover)
            XMViewUtil.setCoverData(mContext,cover,resultsBean.cover)
            if (!TextUtils.isEmpty(keyword)){
                if (!TextUtils.isEmpty(resultsBean.bookName)){
                    // Matches are highlighted in red here, not in labelBgColor as in search
                    // results.
                    bookName.setText(StringUtil.highlightMatches(Color.RED,resultsBean.bookName,keyword ?: ""))
                }
            }else{
                if (!TextUtils.isEmpty(resultsBean.bookName)){
                    bookName.setText(resultsBean.bookName)
                }
            }
            // The read rate is inserted into a string resource and shown in the author view.
            val linkBook = mContext.getString(R.string.search_read_rate, resultsBean.readRate)
            author.setText(linkBook)
            itemView.setOnClickListener {
                mListener.onSearchKeyChanged(resultsBean, NO_RESULT_NO_RECOMMEND)
            }
        }

    }


    /**
     * Binds a book found by tag. exchangeBooks can later swap these rows in place.
     */
    inner class SearchTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cover: ImageView
        var bookName: TextView
        var author: TextView
        init {
            this.cover = view.findViewById<ImageView>(R.id.search_result_cover_view)
            this.bookName = view.findViewById<TextView>(R.id.tv_book_name)
            this.author = view.findViewById<TextView>(R.id.tv_book_author)
            val params = this.cover.getLayoutParams() as FrameLayout.LayoutParams
            params.width = mCoverWidth
            params.height = mCoverHeight
            this.cover.setLayoutParams(params)

        }

        fun bindTag(listBean:SearchTagInfo.ListBean){

            cover.setTag(listBean.cover)
            XMViewUtil.setCoverData(mContext,cover,listBean.cover)
            if (!TextUtils.isEmpty(keyword)){
                if (!TextUtils.isEmpty(listBean.bookName)){
                    bookName.setText(StringUtil.highlightMatches(Color.RED,listBean.bookName,keyword ?: ""))
                }
            }else{
                if (!TextUtils.isEmpty(listBean.bookName)){
                    bookName.setText(listBean.bookName)
                }
            }
            // Shows readPv through a popularity string resource in the author view.
            val linkBook = mContext.getString(R.string.store_popularity_10k, listBean.readPv)
            author.setText(linkBook)
            itemView.setOnClickListener {
                mListener.onSearchKeyChanged(listBean, RESULT_LABELS)
            }
        }

    }

    /**
     * Shows a recommended drama as one cell of a five-column grid. Margins are worked out once in
     * init, and one is chosen in bind from the drama's column.
     */
    inner class RankingViewHolder @SuppressLint("CutPasteId") constructor(view: View) : RecyclerView.ViewHolder(view) {
        private val coverView: ImageView
        private val rankingView: ImageView
        private val titleView: TextView
        private val contentLayout: RelativeLayout
        private val contentIndex0: Int
        private val contentIndex1: Int
        private val contentIndex2: Int
        private val contentIndex3: Int
        private val contentIndex4: Int

        init {
            coverView = view.findViewById(R.id.item_search_recommend_iv)
            rankingView = view.findViewById(R.id.search_result_ranking_view)
            titleView = view.findViewById(R.id.item_search_recommend_tv)
            contentLayout = view.findViewById(R.id.rl_search_rankings_content)
            titleView.maxLines = 2
            titleView.textSize = 13f
            val params = coverView.layoutParams as RelativeLayout.LayoutParams
            val phoneScreenWidth  = Tools.getScreenWidth(raldeRexApp.INSTANCE)
            // Cover width is the screen width minus 11 ten-dp gaps, divided by five. Example: a
            // 1080 px screen where 10f.dp is 30 gives (1080 - 330) / 5 = 150 px wide and 225 px
            // tall.
            params.width = ((phoneScreenWidth - 10f.dp * 11) * 1f / 5f).toInt()
            params.height = (params.width * 1.5f).toInt()
            coverView.layoutParams = params

            val contentParams = contentLayout.layoutParams
            contentParams.width = params.width
            contentLayout.layoutParams = contentParams

            // Each cell is screen/5 wide. The margins are chained so the covers across five cells
            // sit with equal gaps. Example with 1080 px, 15.dp = 45 and dpWidth 60: itemWidth 216,
            // index0 45, index4 216-45-150 = 21, index1 60-21 = 39, index3 216-39-150 = 27, index2
            // 60-27 = 33.
            val dpWidth = (10f.dp * 2).toInt()
            val itemWidth = (phoneScreenWidth  / 5)
            contentIndex0 = 15.dp
            contentIndex4 = itemWidth - contentIndex0 - params.width
            contentIndex1 = dpWidth - contentIndex4
            contentIndex3 = itemWidth - contentIndex1 - params.width
            contentIndex2 = dpWidth - contentIndex3
        }

        /**
         * The column is position % 5 and picks one of the five margins. Example: position 7 is
         * column 2 and gets contentIndex2. Positions 0 to 9 also get a small rank badge, and any
         * other position clears it.
         */
        @SuppressLint("SetTextI18n")
        fun bindRanking(bookDetail: DramaInfo) {
            // A null cover URL is stored as an empty tag.
            coverView.tag = if (bookDetail.cover_url == null) "" else bookDetail.cover_url
            val titleLayoutParams = contentLayout.layoutParams as RelativeLayout.LayoutParams
            if (bookDetail.position % 5 == 0) {
                titleLayoutParams.setMargins(contentIndex0, 0, 0, 0)
            } else if (bookDetail.position % 5 == 4) {
                titleLayoutParams.setMargins(contentIndex4, 0, 0, 0)
            } else if (bookDetail.position % 5 == 1) {
                titleLayoutParams.setMargins(contentIndex1, 0, 0, 0)
            } else if (bookDetail.position % 5 == 3) {
                titleLayoutParams.setMargins(contentIndex3, 0, 0, 0)
            } else if (bookDetail.position % 5 == 2) {
                titleLayoutParams.setMargins(contentIndex2, 0, 0, 0)
            }
            XMViewUtil.setCoverData(mContext, coverView, bookDetail.cover_url ?: "")
            titleView.setText(bookDetail.title ?: "")
            when (bookDetail.position) {
                0 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top1_small)
                }
                1 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top2_small)
                }
                2 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top3_small)
                }
                3 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top4_small)
                }
                4 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top5_small)
                }
                5 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top6_small)
                }
                6 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top7_small)
                }
                7 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top8_small)
                }
                8 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top9_small)
                }
                9 -> {
                    rankingView.visibility = View.VISIBLE
                    rankingView.setImageResource(R.drawable.icon_ranking_top10_small)
                }
                else -> {
                    rankingView.visibility = View.GONE
                    rankingView.setImageBitmap(null)
                }
            }
            this.itemView.setOnClickListener {
                mListener.onSearchKeyChanged(bookDetail, RECOMMEND_BOOK)
            }

        }
    }


    /**
     * A new callback is created on each bind. isShowAllHistory decides whether the layout shows
     * all records or a shorter view.
     */
    inner class SearchHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var searchHistoryLayout: SearchHistoryLayout = view.findViewById(R.id.item_search_history_view)
        fun setData(historyRecords: List<SearchHistoryRecord>?) {
            val callback = SearchRecommendAdapterSearchHistoryViewHolderSetDataClosure(this@SearchRecommendAdapter)
            this.searchHistoryLayout.setCallback(callback)
            this.searchHistoryLayout.setData(isShowAllHistory, historyRecords)
        }
    }

    /**
     * Within this class, obj is a SearchBookItem, a DramaInfo, a SearchTagInfo.ListBean, a
     * SearchNoResultRecommendInfo.ResultsBean or the labTags string, depending on which row or
     * action was tapped.
     */
    interface SearchKeyListener {
        fun onSearchKeyChanged(obj: Any?, clickItemType: Int)
    }

    /**
     * Click-type codes sent as clickItemType to SearchKeyListener. These are instance values, not
     * companion constants, so reading them needs an adapter instance.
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
    val RESULT_LABELS = 10
    val NO_RESULT_NO_RECOMMEND = 11
    val TAG_CHANGE = 12

    companion object {
        //加载状态
        const val STATE_HIDE = 0
        const val STATE_LOADING = 1
        const val STATE_NO_MORE = 2
        const val STATE_FAIL = 3

        /**
         * View-type ids returned by getItemViewType and matched in onCreateViewHolder.
         * getItemViewType returns -1 for anything unknown.
         */
        const val TYPE_TITLE = 1
        const val TYPE_KEYWORD = 2
        const val TYPE_RESULT = 3
        const val TYPE_LOADING = 4
        const val TYPE_RECOMMEND = 5
        const val TYPE_SEARCH_NO_RESULT = 6
        const val TYPE_HISTORY = 7
        const val TYPE_NORESULT_RECOMMEND = 8
        const val TYPE_LABELS = 9
        const val TYPE_HOT_WORD_TAG = 10
        const val TYPE_HOT_BOARD = 11
    }

    private var mRecommendWordsItem: RecommendWordsItem
    private val mRecommendWords: MutableList<RecommendWord>

    private var isPaused: Boolean = false
    private var haveRecommed: Boolean = false
    /**
     * Cover size for tag and no-result rows: about a fifth of the screen width, with height 1.5
     * times the width. Example: a 1080 px screen gives 219 x 328.
     */
    private val mCoverWidth = (Tools.getScreenWidth(raldeRexApp.INSTANCE) * 0.203f).toInt()
    private val mCoverHeight:Int = (mCoverWidth * 1.5f).toInt()

    init {
        mInflater = LayoutInflater.from(mContext)
        isShowAllHistory = false
        mRecommendWordsItem = RecommendWordsItem()
        mRecommendWords = ArrayList<RecommendWord>()
        mHistory = HistoryItem()
        // Colourful means neither the night theme nor e-ink mode. Only then is the theme's primary
        // colour used, and otherwise the colorPrimary resource is used.
        val isAppColorful =
            !AppConfigHelper.isNightTheme() && !AppConfigHelper.isEInkMode()
        labelBgColor = if (isAppColorful) getPrimaryColor(mContext) else
            mContext.getCompatColor(R.color.colorPrimary)
        // Every branch gives white, so the label text colour is white in all modes.
        labelTxtColor =
            if (AppConfigHelper.isNightTheme()) Color.WHITE else
                if (AppConfigHelper.isEInkMode()) Color.WHITE else
                    Color.WHITE
    }

}
