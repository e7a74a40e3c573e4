/*
 * Builds the rows of a store board page for a RecyclerView: titles, book grids and lists,
 * horizontal book strips, banners, a looping carousel, text and image tag blocks, specials, ranked
 * and label blocks. Callers stage content with the add* methods, which append row objects to
 * mTmpDatas, then call doCompleted() to replace mDatas with the staged rows and redraw.
 * exchangeBooks, appendBooks and changeTextTags later edit mDatas in place. getItemViewType maps
 * each row's class, and for books its boardType and position, to a view type; onCreateViewHolder
 * and onBindViewHolder pick the matching inner holder, which reads the adapter's shared sizes,
 * flags and mContext.
 */
package com.wellevel.wv.store.competitive

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import java.util.Random
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixItemBoardTxtTagsLayoutBinding
import org.quavitix.app.databinding.QuavitixItemTodayBigLayoutBinding
import org.quavitix.app.databinding.ItemBoardCarouselBannerLayoutBinding
import org.quavitix.app.databinding.ItemHotLabelLayoutBinding
import org.quavitix.app.databinding.ItemHotLabelLineLayoutBinding
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.convenientbanner.ConvenientBanner
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.holder.Holder
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.ActivityHelper
import org.dalsano.shortdrama.ui.home.competitive.BoardType
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardAdInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBannerInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBigHotInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardSpecialInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTextTags
import org.dalsano.shortdrama.ui.home.competitive.bean.TopRecommendedBookInfo
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.BoardImageView
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.CustomHorizontalScrollView
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.ImageTagView
import splitties.init.appCtx
import splitties.resources.drawable

/**
 * Adapter for a single board page. The listener receives taps on a title whose action is the
 * text-tag refresh action. mChannel reaches the carousel, where it picks the referrer string
 * passed with banner links.
 */
class BoardAdapter(context: Context, listener: RefreshTagsListener?, private val mChannel: Int, private val mPageId: String) : RecyclerView.Adapter<IRecycleableVH>() {
    private var page_nameEn: String? = null
    private var page_name: String? = null
    private var tabName: String? = null
    /**
     * Set to null by destroy(). Holder creation and binding dereference it with !!, so no view may
     * be created or bound after destroy(). Click handlers read it again and do nothing when it is
     * null.
     */
    var mContext: Context? = context
    private val from: String = ""
    /**
     * Rows currently shown. getItemCount, getItemViewType and onBindViewHolder all read this list,
     * so it must only change together with a notify call.
     */
    private val mDatas = mutableListOf<Any>()
    /**
     * Staging list filled by the add* methods. It is not shown until doCompleted() copies it into
     * mDatas and clears it.
     */
    private val mTmpDatas = mutableListOf<Any>()
    private val mExposuredAdvId = mutableListOf<String>()
    private var isStop = false
    /**
     * Set by doCompleted(). The first ScrollBooksViewHolder bound afterwards scrolls back to the
     * start and clears the flag, so only one strip resets per publish.
     */
    private var isNewDataSource = false
    /**
     * Set by TitleViewHolder the first time it binds a GRID_BOOK or GUESS_U_LIKE title that has an
     * action name. doCompleted() clears both flags, so each publish starts unreported.
     */
    private var haveReportTYPE_GRID_RECOMMEND = false
    private var haveReportTYPE_GUESS_U_LIKE = false
    private var isPaused = false
    /**
     * Read once at construction from the application context. Every cover, banner and padding size
     * in the holders is derived from this width.
     */
    private var screenWidth = Tools.getScreenWidth(appCtx)
    private var mListener: RefreshTagsListener? = listener
    /**
     * Same dimension as board_left below. BoardBannerInfoViewHolder reads board_left, and
     * BoutiqueListViewHolder reads this copy.
     */
    private var boardLeft = context.resources.getDimensionPixelSize(R.dimen.board_left)
    private val mFailCount = 1
    private var mAdCount = 0
    private var mAdNewCount = 0//新数据源广告count
    /**
     * Placeholder title row. TitleViewHolder compares each title with it via equality and, on a
     * match, hides every child view and leaves only one pixel of top padding. It is used when a
     * block must keep its title slot but has no enabled title.
     */
    private var mEmptyTitle = BoardInfo()
    /**
     * Starts at -1. onStop() sets isStop unless this value is 0, and always resets it to -1.
     */
    private var adurltype = -1
    /**
     * Cover size used by TopRecommendedBookInfoViewHolder. It is 25.7% of the screen width with a
     * 1.5 height ratio; a 1080-pixel screen gives 277 by 415.
     */
    var coverWidth = (screenWidth * 0.257f).toInt()
    var coverHeight = (coverWidth * 1.5f).toInt()
    /**
     * appendBooks stores the page it just appended. setTagType resets it to 0 for tag type 1 and
     * to 1 for any other type.
     */
    var mPageNo = 0  //页码
    private var mTagType: Int = 0
    /**
     * Passed to every CustomHorizontalScrollView when a scroll-books holder is created and again
     * on each bind.
     */
    private var swipeRefreshEnabledLock: Boolean = false

    /**
     * Values already converted with dp. They set the carousel margins, the label chip text margins
     * and the spacing between chips.
     */
    var _10px = 10.dp
    var _8px = 8.dp
    /**
     * Vertical padding used by the book grid holders: top padding on first-row cells and bottom
     * padding on every cell.
     */
    var board_book_top = context.resources.getDimensionPixelSize(R.dimen.board_book_top)

    var board_left = context.resources.getDimensionPixelSize(R.dimen.board_left)

    /**
     * Rebuilt by doCompleted(). When the last published row is a BoardBookInfo, this holds a fresh
     * BoardInfo carrying that book's boardId and boardType. Otherwise it is null.
     */
    var lastBoard: BoardInfo? = null

    /**
     * Built lazily and shared by every adapter instance. The indicator array styles the carousel
     * page dots. colorBg1 and colorBg2 are the chip backgrounds that HotLabelViewHolder alternates
     * by label row.
     */
    companion object {
        val bannerIndicatorDrawableArray: IntArray by lazy(BoardAdapterCompanionBannerIndicatorDrawableArrayClosure2)

        val colorBg1: Array<Int> by lazy(BoardAdapterCompanionColorBg1Closure2)

        val colorBg2: Array<Int> by lazy(BoardAdapterCompanionColorBg2Closure2)
    }

    /**
     * Called only from TitleViewHolder, with the tapped title's BoardInfo. The adapter does not
     * refresh the tags itself.
     */
    interface RefreshTagsListener {
        fun refreshTags(boardInfo: BoardInfo)
    }

    /**
     * Has no bounds check. getItemViewType checks the range before calling it; onBindViewHolder
     * relies on RecyclerView passing a valid position.
     */
    private fun getItem(position: Int): Any {
        return mDatas[position]
    }

    /**
     * 添加点卡
     */
    fun addTextTags(board: BoardInfo?, boardTextTags: BoardTextTags) {
        // A block whose count is zero or below adds nothing at all. Otherwise the title row, or
        // the empty placeholder when the board is missing or disabled, comes first, and the whole
        // tag set follows as a single row of view type 0.
        if (boardTextTags.count > 0) {
            if (board != null && board.isEnable) {
                mTmpDatas.add(board)
            } else {
                mTmpDatas.add(mEmptyTitle)
            }
            mTmpDatas.add(boardTextTags)
            addAd()
        }
    }

    /**
     * 更新点卡
     */
    fun changeTextTags(tags: BoardTextTags) {
        // Searches only mDatas, so a staged block not yet published by doCompleted() is not
        // touched. Only the first BoardTextTags with the same boardId is updated. Its tags are
        // copied onto the existing object, and notifyItemChanged rebinds that single row. With no
        // match the call does nothing.
        var index: Int = 0
        var txttags: BoardTextTags? = null
        for (i in mDatas.indices) {
            val itemdata = mDatas[i]
            if (itemdata is BoardTextTags) {
                if (itemdata.boardId == tags.boardId) {
                    txttags = itemdata
                    index = i
                    break
                }
            }
        }
        if (txttags != null) {
            txttags.tags = tags.tags
            notifyItemChanged(index)
        }
    }

    /**
     * Empties both lists and drops the context and listener. It sends no notify call, so the
     * RecyclerView should be detached or discarded afterwards.
     */
    fun destroy() {
        mDatas.clear()
        mTmpDatas.clear()
        mContext = null
        mListener = null
    }

    fun addImageTags(tags: List<BoardTagInfo>?) {
        // An image tag block always gets the empty placeholder as its title row, then one
        // ImageTagItem row holding every tag.
        if (!tags.isNullOrEmpty()) {
            mTmpDatas.add(mEmptyTitle)
            mTmpDatas.add(ImageTagItem(tags))
            addAd()
        }
    }

    /**
     * 轮播位
     */
    fun addCarouselBanners(banners: MutableList<BoardBannerInfo>?) {
        // Pads the list in place for looping, so the caller's list is changed. For [A, B, C],
        // appending the first item gives [A, B, C, A]; inserting the item at size-2 at the front
        // gives [C, A, B, C, A]. A single [A] becomes [A, A, A]. The padded list becomes one
        // carousel row.
        if (!banners.isNullOrEmpty()) {
            banners.add(banners[0])
            banners.add(0, banners[banners.size - 2])
            val top = BoardBanner(banners)
            mTmpDatas.add(top)
        }
    }

    /**
     * 添加多点卡banners
     */
    fun addBanners(banners: List<BoardBannerInfo>?) {
        // Each banner becomes its own row after the placeholder title. Small banners become view
        // type 8 and the rest type 7; BoardBannerInfoViewHolder pairs small banners into columns
        // using their position.
        if (!banners.isNullOrEmpty()) {
            mTmpDatas.add(mEmptyTitle)
            mTmpDatas.addAll(banners)
            addAd()
        }
    }

    /**
     * Specials are added as separate rows with no title row before them.
     */
    fun addSpecials(list: List<BoardSpecialInfo>?) {
        if (!list.isNullOrEmpty()) {
            mTmpDatas.addAll(list)
            addAd()
        }
    }

    /**
     *大图图书合集
     */
    fun addHotList(boardInfo: BoardInfo, list: List<BoardBigHotInfo>?) {
        // The same BoardInfo is staged twice: once as the title row and once inside
        // BoardBigHotData, which the big list view also reads.
        if (!list.isNullOrEmpty()) {
            mTmpDatas.add(boardInfo)
            mTmpDatas.add(BoardBigHotData(boardInfo, list))
            addAd()
        }
    }

    /**
     *标签图书合集
     */
    fun addHotLabelList(boardInfo: BoardInfo, list: List<BoardHotLabelInfo>?) {
        // The title row comes first, then one BoardTitleInfo row holding every label row. The list
        // is never empty here, which the holder needs because it uses the list size as a span
        // count.
        if (!list.isNullOrEmpty()) {
            mTmpDatas.add(boardInfo)
            mTmpDatas.add(BoardTitleInfo(boardInfo, list))
        }
    }

    /**
     * 添加模块
     */
    fun addBooks(board: BoardInfo?, books: List<BoardBookInfo>?) {
        // Nothing is staged without a board and at least one book. The title row is added only
        // when the board is enabled.
        if (board == null || books.isNullOrEmpty()) return
        if (board.isEnable) {
            mTmpDatas.add(board)
        }
        // A SCROLL_BOOK board is packed into one row for the horizontal strip. For every other
        // type, each book is its own row.
        if (board.type == BoardType.SCROLL_BOOK) {
            val scrollBooks = ScrollBooks(books)
            mTmpDatas.add(scrollBooks)
        } else {
            mTmpDatas.addAll(books)
            if (board.type == BoardType.GRID_BOOK) {
                val lineCount = 4 //每行4个
                // Pads a four-column grid so its last row is full. With 6 books, 4 - 6 % 4 = 2
                // placeholders are added. With 8 books the result is 4, which the range check
                // rejects, so nothing is added. Placeholders are bare BoardBookInfo objects with
                // no id assigned and all share position books.size. Grid holders draw a book whose
                // id is not positive as an empty cell, and appendBooks strips such trailing
                // entries.
                val fillLast = lineCount - books.size % lineCount// 补空位
                if (fillLast > 0 && fillLast < lineCount) {
                    for (i in 0 until fillLast) {
                        val last = BoardBookInfo()
                        last.position = books.size
                        last.boardType = board.type
                        last.boardId = board.id
                        last.boardName = board.name
                        mTmpDatas.add(last)
                    }
                }
            }
        }
        addAd()
    }

    /**
     * 添加每行3个的图书模块
     */
    fun addTwoTimesThreeBooks(boardInfo: BoardInfo, list: List<BoardBookInfo>) {
        // Books are always staged, but the three-column padding runs only for TWO_TIMES_THREE_BOOK
        // boards. With 5 books, 3 - 5 % 3 = 1 placeholder is added at position 5. Unlike addBooks,
        // each placeholder gets its own consecutive position.
        if (list.isNotEmpty()) {
            val showTitle = boardInfo.isEnable
            if (showTitle) {
                mTmpDatas.add(boardInfo)
            }
            mTmpDatas.addAll(list)
            if (boardInfo.type == BoardType.TWO_TIMES_THREE_BOOK) {
                val lineCount = 3 //每行3个
                val fillLast = lineCount - list.size % lineCount// 补空位
                if (fillLast > 0 && fillLast < lineCount) {
                    for (i in 0 until fillLast) {
                        val last = BoardBookInfo()
                        last.position = list.size + i
                        last.boardType = boardInfo.type
                        last.boardId = boardInfo.id
                        last.boardName = boardInfo.name
                        mTmpDatas.add(last)
                    }
                }
            }
        }
    }

    /**
     * 添加三加三图书模块
     */
    fun addThreePlusThreeBooks(item: BoardInfo?, list: List<BoardBookInfo>) {
        // The title row is added whenever the item is enabled, but the cover block itself is
        // staged only for THREE_PLUS_THREE_BOOK boards.
        if (item == null || list.isEmpty()) return
        if (item.isEnable) {
            mTmpDatas.add(item)
        }
        if (item.type == BoardType.THREE_PLUS_THREE_BOOK) {
            mTmpDatas.add(ThreePlusThreeBooks(item, list))
        }
        // addAd() runs only when the two newest staged rows are both ThreePlusThreeBooks, meaning
        // two blocks were added back to back with no title row between them. If the second block's
        // board is enabled, its title sits between the two blocks and the check fails.
        if (mTmpDatas.size > 1) {
            val lastData = mTmpDatas[mTmpDatas.size - 1]
            if (lastData is ThreePlusThreeBooks) {
                val lastButOneData = mTmpDatas[mTmpDatas.size - 2]
                if (lastButOneData is ThreePlusThreeBooks) {
                    addAd()
                }
            }
        }
    }

    /**
     * 添加置顶推荐
     */
    fun addTopRecommended(board: BoardInfo?, list: List<BoardBookInfo>) {
        // Staged as one combined row with no separate title row. The holder shows up to three of
        // its books.
        if (board != null && list.isNotEmpty()) {
            mTmpDatas.add(TopRecommendedBookInfo(board, list))
        }
    }

    /**
     * Row wrappers. The class of each wrapper alone decides its view type: BoardBanner is 11,
     * BoardBigHotData 17, BoardTitleInfo 20, ImageTagItem 3, ScrollBooks 10 and
     * ThreePlusThreeBooks 15.
     */
    class BoardBanner(var data: List<BoardBannerInfo>)
    data class BoardBigHotData(val boardInfo: BoardInfo, val data: List<BoardBigHotInfo>)
    class BoardTitleInfo(val boardInfo: BoardInfo, val labelInfoList: List<BoardHotLabelInfo>)
    inner class ImageTagItem(val tags: List<BoardTagInfo>)

    data class ScrollBooks(val books: List<BoardBookInfo>)

    inner class ThreePlusThreeBooks(val boardInfo: BoardInfo, val boardBookInfos: List<BoardBookInfo>)

    /**
     * Footer row, view type 9. BoardInfoViewHolder reads index as a state: 0 hides the footer, 2
     * shows the load-failure text, 3 shows the no-more text, and any other value shows the loading
     * text with a spinner. update() changes the state in place; the row still needs a notify call
     * to redraw.
     */
    inner class BoardInfoData(var index: Int, private var boardInfo: BoardInfo) { //索引
        fun update(i: Int, boardInfo: BoardInfo) {
            index = i
            this.boardInfo = boardInfo
        }

        fun currentBoardInfo(): BoardInfo {
            return boardInfo
        }
    }

    /**
     * 增加广告
     */
    fun addAd() {

    }


    /**
     * 扩展 完成
     */
    fun doCompleted() {
        // Publishes the staged rows. mDatas is replaced entirely rather than extended, so an empty
        // stage empties the page. Counters, lastBoard and the report and scroll flags are reset
        // before notifyDataSetChanged, so the rebinds it triggers see the fresh state.
        mAdCount = 0
        mAdNewCount = 0
        mDatas.clear()
        lastBoard = null
        if (mTmpDatas.isNotEmpty()) {
            mDatas.addAll(mTmpDatas)
            // lastBoard is derived only when the last staged row is a book. It lets a caller tell
            // which board owns the book rows at the bottom of the page.
            val tmp = mTmpDatas[mTmpDatas.size - 1]
            if (tmp is BoardBookInfo) {
                lastBoard = BoardInfo()
                lastBoard!!.id = tmp.boardId
                lastBoard!!.type = tmp.boardType
            }
        }
        mTmpDatas.clear()
        isNewDataSource = true
        haveReportTYPE_GUESS_U_LIKE = false
        haveReportTYPE_GRID_RECOMMEND = false
        notifyDataSetChanged()
        // Reapplies the current tag type so mPageNo restarts at 0 or 1 after every publish.
        setTagType(mTagType)
    }

    /**
     * Swaps the books of one EXCHANGE_BOOK board in place, keeping its slots. With 6 slots and 4
     * new books, slots 1 to 4 get the new books at positions 0 to 3. Slots 5 and 6 are filled with
     * random earlier books whose ids are not among the new ones. Any slot still left becomes an
     * empty placeholder. New books beyond the slot count are ignored. Each slot is redrawn with
     * notifyItemChanged.
     */
    fun exchangeBooks(boardId: Int, books: List<BoardBookInfo>) {
        val indexs = mutableListOf<Int>()
        val historys = mutableListOf<BoardBookInfo>()
        for ((index, item) in mDatas.withIndex()) {
            if (item is BoardBookInfo) {
                if (item.boardType == BoardType.EXCHANGE_BOOK && item.boardId == boardId) {
                    indexs.add(index)
                    historys.add(item)
                }
            }
        }
        // The smaller of the slot count and the new book count.
        val minCount = if (indexs.size > books.size) books.size else indexs.size
        var position = 0
        for (i in 0 until minCount) {
            val index = indexs[i]
            val item = books[i]
            item.position = position
            position++
            mDatas[index] = item
            notifyItemChanged(index)
        }
        if (indexs.size > minCount) {
            var minIndex = minCount
            // Every draw removes a candidate from the pool, even one that is rejected because the
            // new books already contain it. So the loop ends once every slot is filled or the pool
            // is empty. minIndex advances only when a candidate is accepted.
            while (minIndex < indexs.size && historys.isNotEmpty()) {
                val nextInt = Random().nextInt(historys.size)
                if (nextInt < historys.size) {
                    val index = indexs[minIndex]
                    val item = historys.removeAt(nextInt)
                    var has = false
                    for (book in books) {
                        if (item.id == book.id) {
                            has = true
                        }
                    }
                    if (!has) {
                        item.position = position
                        position++
                        mDatas[index] = item
                        notifyItemChanged(index)
                        minIndex++
                    }
                }
            }
        }
        // Counts the slots left over when the pool ran dry. Each one gets a blank EXCHANGE_BOOK
        // entry, keeping the positions sequential.
        val fillLast = indexs.size - position
        if (fillLast > 0) {
            for (index in position until indexs.size) {
                val afterIndex = indexs[index]
                val last = BoardBookInfo()
                last.boardType = BoardType.EXCHANGE_BOOK
                last.boardId = boardId
                last.position = position
                position++
                mDatas[afterIndex] = last
                notifyItemChanged(afterIndex)
            }
        }
    }

    /**
     * Adds one page of books to the end of mDatas. For a GRID_BOOK board the old padding is
     * removed first, numbering continues from the last book, and the grid is padded again. For any
     * other type the books are added as they are. A null or empty page returns before mPageNo
     * changes.
     */
    fun appendBooks(board: BoardInfo, books: List<BoardBookInfo>?, pageNo: Int) {
        if (books.isNullOrEmpty()) return
        mPageNo = pageNo
        if (board.type == BoardType.GRID_BOOK) {
            // 移除补的位置
            while (mDatas.size > 0) {
                val d = mDatas[mDatas.size - 1]
                if (d !is BoardBookInfo || d.id > 0) {
                    break
                }
                mDatas.remove(d)
            }
            val lineCount = 4 //每行4个
            var position = 0
            // Numbering continues after the last row when that row is a book; otherwise it starts
            // at 0. For example, if the last real book has position 5, the new books get positions
            // 6 and up.
            if (mDatas.size > 0) {
                val lastData = mDatas[mDatas.size - 1]
                if (lastData is BoardBookInfo) {
                    position = lastData.position + 1
                }
            }
            for (book in books) {
                book.position = position
                mDatas.add(book)
                position++
            }
            // 最后一行补位
            val fillLast = lineCount - position % lineCount// 补空位
            if (fillLast > 0 && fillLast < lineCount) {
                for (i in 0 until fillLast) {
                    val last = BoardBookInfo()
                    last.position = position
                    last.boardType = board.type
                    last.boardId = board.id
                    mDatas.add(last)
                    position++
                }
            }
        } else {
            mDatas.addAll(books)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /** 根据具体位置 返回不同布局  */
    override fun getItemViewType(position: Int): Int {
        var viewType = -1
        if (position >= 0 && position < itemCount) {
            val item = getItem(position)
            if (item is BoardInfo) {
                viewType = 4
            } else if (item is ImageTagItem) {
                viewType = 3
            } else if (item is BoardBookInfo) {
                // LIST_BOOK and GUESS_U_LIKE share the list row. EXCHANGE_BOOK uses the two-column
                // cell. In ONE_PLUS_FOUR_BOOK, position 0 gets the large list-style cell and the
                // rest get grid cells. TWO_TIMES_THREE_BOOK uses the ranked three-column cell.
                // Every other type, including GRID_BOOK and its placeholders, uses the four-column
                // cell.
                if (item.boardType == BoardType.LIST_BOOK || item.boardType == BoardType.GUESS_U_LIKE) {
                    viewType = 1
                } else {
                    if (item.boardType == BoardType.EXCHANGE_BOOK) {
                        viewType = 12
                    } else
                        if (item.boardType == BoardType.ONE_PLUS_FOUR_BOOK) {
                            viewType = if (item.position == 0) {
                                13
                            } else {
                                14
                            }
                        } else
                            if (item.boardType == BoardType.TWO_TIMES_THREE_BOOK) {
                                viewType = 19
                            } else {
                                viewType = 2
                            }
                }
            } else if (item is BoardBannerInfo) {
                // Both banner types use the same layout and holder. The holder reads showType
                // again to choose between the paired small layout and the full-width layout.
                viewType = if (item.showType == BoardType.SMALL_BANNER) {
                    8
                } else {
                    7
                }
            } else if (item is BoardSpecialInfo) {
                viewType = 6
            } else if (item is BoardTextTags) {
                viewType = 0
            } else if (item is BoardInfoData) {
                viewType = 9
            } else if (item is BoardAdInfo) {
                viewType = 5
            } else if (item is ScrollBooks) {
                viewType = 10
            } else if (item is BoardBanner) {
                viewType = 11
            } else if (item is ThreePlusThreeBooks) {
                viewType = 15
            } else if (item is BoardBigHotData) {
                viewType = 17
            } else if (item is TopRecommendedBookInfo) {
                viewType = 18
            } else if (item is BoardTitleInfo) {
                viewType = 20
            }
        }
        return viewType
    }

    fun hasNewData(): Boolean {
        // True while staged rows exist that doCompleted() has not yet published.
        return mTmpDatas.isNotEmpty()
    }

    fun isEmpty(): Boolean {
        return mDatas.isEmpty()
    }

    fun onPause() {
        isPaused = true
    }


    /** 1.可见  */
    fun onResume() {
        if (isPaused) {
            isPaused = false
        }
        if (isStop) {
            isStop = false
        }
    }

    fun onStop() {
        // isStop is set unless adurltype is 0, and adurltype always returns to -1. onResume()
        // clears isStop again.
        if (adurltype != 0) isStop = true
        adurltype = -1
    }

    /**
     * Only the page counter follows the tag type here. Type 1 counts pages from 0 and every other
     * type from 1.
     */
    fun setTagType(type: Int) {
        mTagType = type
        if (mTagType == 1) {
            mPageNo = 0
        } else {
            mPageNo = 1
        }
    }

    /**
     * Each branch checks both the holder class and the row class, so a mismatched pair binds
     * nothing and the holder keeps its old content. The BigHotList and TopRecommended branches
     * cast the row without checking it, so view types 17 and 18 must only ever come from those row
     * classes.
     */
    override fun onBindViewHolder(viewHolder: IRecycleableVH, position: Int) {
        val item = getItem(position)
        if (viewHolder is TitleViewHolder && item is BoardInfo) {
            viewHolder.bind(item)
        } else if (viewHolder is ImageTagViewHolder && item is ImageTagItem) {
            viewHolder.bindData(item)
        } else if (item is BoardBookInfo) {
            if (viewHolder is BoutiqueListViewHolder) {
                viewHolder.bindData(item)
            } else if (viewHolder is SearchRecommendViewHolder) {
                viewHolder.bindData(item)
            } else if (viewHolder is ExchangeBookViewHolder) {
                viewHolder.bindData(item)
            } else if (viewHolder is BoutiqueResultViewHolder) {
                viewHolder.bindData(item)
            } else if (viewHolder is SearchRecommendGridViewHolder) {
                viewHolder.bindData(item)
            } else if (viewHolder is TwoTimesThreeBooksViewHolder) {
                viewHolder.bindData(item)
            }
        } else if (viewHolder is BoardBannerInfoViewHolder && item is BoardBannerInfo) {
            viewHolder.bindData(item)
        } else if (viewHolder is BoardSpecialInfoViewHolder && item is BoardSpecialInfo) {
            viewHolder.bindData(item)
        } else if (viewHolder is BoardTxtTagsViewHolder && item is BoardTextTags) {
            viewHolder.bindData(item)
        } else if (viewHolder is BoardInfoViewHolder && item is BoardInfoData) {
            viewHolder.bindData(item)
        } else if (viewHolder is AdViewHolder && item is BoardAdInfo) {
            viewHolder.bindData(item)
        } else if (viewHolder is ScrollBooksViewHolder && item is ScrollBooks) {
            viewHolder.bindData(item.books)
        } else if (viewHolder is BannerViewHolder && item is BoardBanner) {
            viewHolder.bindData(mChannel, page_name ?: "", item.data)
        } else if (viewHolder is ThreePlusThreeBooksViewHolder && item is ThreePlusThreeBooks) {
            viewHolder.bindData(item.boardInfo, item.boardBookInfos)
        } else if (viewHolder is BigHotListViewHolder) {
            viewHolder.bindData(item as BoardBigHotData)
        } else if (viewHolder is TopRecommendedBookInfoViewHolder) {
            viewHolder.bindData(item as TopRecommendedBookInfo)
        } else if (viewHolder is BoardTitleInfoViewHolder && item is BoardTitleInfo) {
            viewHolder.bindData(item)
        }
    }

    /** 3.创建新View，被LayoutManager所调用  */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): IRecycleableVH {
        // The view type numbers here must match getItemViewType. Types 0 and 17 inflate with view
        // binding through the application context, and the others through mContext. Types 1 and 13
        // share one layout, as do 2 and 14, but each uses a different holder. Types 7 and 8 share
        // one holder. Any other value, including -1, gets the unknown-item row.
        when (viewType) {
            0 -> {
                val mLayoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixItemBoardTxtTagsLayoutBinding.inflate(mLayoutInflater, viewGroup, false)
                return BoardTxtTagsViewHolder(binding)
            }
            1 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_boutique_list_layout, viewGroup, false)
                return BoutiqueListViewHolder(view)
            }
            2 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_search_recommend_layout, viewGroup, false)
                return SearchRecommendViewHolder(view)
            }
            3 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_image_tag_layout, viewGroup, false)
                return ImageTagViewHolder(view)
            }
            4 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_title_layout, viewGroup, false)
                return TitleViewHolder(view)
            }
            18 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_top_recommended_layout, viewGroup, false)
                return TopRecommendedBookInfoViewHolder(view)
            }
            5 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_ad_layout, viewGroup, false)
                return AdViewHolder(view)
            }
            6 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_special_layout, viewGroup, false)
                return BoardSpecialInfoViewHolder(view)
            }
            7, 8 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_banner_layout, viewGroup, false)
                return BoardBannerInfoViewHolder(view)
            }
            9 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_loading_more_layout, viewGroup, false)
                return BoardInfoViewHolder(view)
            }
            10 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_scroll_books_layout, viewGroup, false)
                return ScrollBooksViewHolder(view)
            }
            11 -> {
                // The carousel is built in code rather than inflated. It is 130dp high, has an
                // 8dp-derived margin on every side, and loops.
                val mCarouselView = BoardBannerView(mContext!!)
                val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 130.dp)
                lp.leftMargin = _8px
                lp.rightMargin = _8px
                lp.topMargin = _8px
                lp.bottomMargin = _8px
                mCarouselView.layoutParams = lp
                mCarouselView.setCanLoop(true)
                return BannerViewHolder(mCarouselView)
            }
            12 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_exchange_book_layout, viewGroup, false)
                return ExchangeBookViewHolder(view)
            }
            13 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_boutique_list_layout, viewGroup, false)
                return BoutiqueResultViewHolder(view)
            }
            14 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_search_recommend_layout, viewGroup, false)
                return SearchRecommendGridViewHolder(view)
            }
            15 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_board_three_plus_three_book_layout, viewGroup, false)
                return ThreePlusThreeBooksViewHolder(view)
            }
            17 -> {
                val mLayoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = QuavitixItemTodayBigLayoutBinding.inflate(mLayoutInflater, viewGroup, false)
                return BigHotListViewHolder(binding)
            }
            19 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.quavitix_item_two_times_three_book_layout, viewGroup, false)
                return TwoTimesThreeBooksViewHolder(view)
            }
            20 -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = mLayoutInflater.inflate(R.layout.item_hot_label_layout, viewGroup, false)
                return BoardTitleInfoViewHolder(view)
            }
            else -> {
                val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return UnkownItemViewHolder(mLayoutInflater.inflate(R.layout.quavitix_unknown_shelf_item_layout, viewGroup, false))
            }
        }
    }

    /**
     * Forwards recycling so holders that build child views or keep data can clear them before
     * reuse.
     */
    override fun onViewRecycled(holder: IRecycleableVH) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    /**
     * Full-width list row for LIST_BOOK and GUESS_U_LIKE books. Its cover is sized to the same
     * four-column width as the grid cells, so list and grid covers match.
     */
    inner class BoutiqueListViewHolder(view: View) : IRecycleableVH(view) {
        var ivCoverImage: ImageView = view.findViewById(R.id.search_result_cover_view)
        var titleView: TextView = view.findViewById(R.id.search_result_title_view)
        var authorView: TextView = view.findViewById(R.id.search_result_author_view)
        var wordsView: TextView = view.findViewById(R.id.search_result_words_view)//字数
        var typeView: TextView = view.findViewById(R.id.search_result_type_view)
        var summaryView: TextView = view.findViewById(R.id.search_result_summary_view)
        var readCountView: TextView = view.findViewById(R.id.search_result_read_count_view) //热度
        var topLayout: LinearLayout = view.findViewById(R.id.ll_top_layout) //字数和热度布局
        var bottomLayout: RelativeLayout = view.findViewById(R.id.rl_buttom_layout) //简介
        var wordsLayout: LinearLayout = view.findViewById(R.id.search_result_words_layout)
        var searchLayout: LinearLayout = view.findViewById(R.id.ll_search)

        init {
            view.setBackgroundResource(R.drawable.quavitix_selector_board_bg)

            val bottomLayoutParam = bottomLayout.layoutParams
            bottomLayout.layoutParams = bottomLayoutParam as LinearLayout.LayoutParams

            // With a 1080-pixel screen, coverSpace is 33. If boardLeft were 40, the width would be
            // (1080 - 99 - 80) / 4 = 225 and the height 337.
            val coverSpace = (screenWidth * 0.031f).toInt()
            val coverWidth = (screenWidth - 3 * coverSpace - boardLeft * 2) / 4
            val coverHeight = (coverWidth * 1.5f).toInt()

            //设置封面大小
            val iconSize = ivCoverImage.layoutParams
            (iconSize as FrameLayout.LayoutParams).height = coverHeight
            iconSize.width = coverWidth
            ivCoverImage.layoutParams = iconSize
        }

        fun bindData(boardBookInfo: BoardBookInfo) {
            XMViewUtil.setCoverDataWithoutAnim(mContext!!, ivCoverImage, boardBookInfo.cover_url ?: "", R.drawable.default_banner)
            XMViewUtil.setText(titleView, boardBookInfo.title ?: "")
            XMViewUtil.setText(summaryView, boardBookInfo.introduction ?: "")

            //设置点击事件
            itemView.onClickQuickSafely {
                val context = mContext
                if (context != null) {
                    val rightUrl = boardBookInfo.action ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, from)
                    } else {
                        ActivityHelper.gotoDetail(context, boardBookInfo, from)
                    }
                }
            }
        }

        override fun onViewRecycled() {
        }
    }

    inner class SearchRecommendViewHolder(view: View) : IRecycleableVH(view) {
        /**
         * Four-column grid cell. Each cell's left padding depends on its column, so four cells
         * fill the screen width with equal gaps. With a 1080-pixel screen and a board_left of 40,
         * the cover is 225 wide, padding1 is 270 - 225 - 16 = 29, padding2 is 16 and padding3 is
         * 270 - 225 - 40 = 5.
         */
        private val topPadding: Int = board_book_top
        private val leftPadding: Int
        private val padding1: Int
        private val padding2: Int
        private val padding3: Int

        private val coverView: ImageView = view.findViewById(R.id.item_search_recommend_iv)
        private val titleView: TextView = view.findViewById(R.id.item_search_recommend_tv)
        private val authorView: TextView = view.findViewById(R.id.item_search_author_tv)

        init {
            view.setBackgroundResource(R.color.gray_fb)
            val coverSpace = (screenWidth * 0.031f).toInt()
            val coverWidth = (screenWidth - 3 * coverSpace - board_left * 2) / 4
            val coverHeight = (coverWidth * 1.5f).toInt()
            leftPadding = board_left
            padding1 = screenWidth / 4 - coverWidth - coverSpace / 2
            padding2 = coverSpace / 2
            padding3 = screenWidth / 4 - coverWidth - board_left

            val coverSize = coverView.layoutParams as LinearLayout.LayoutParams
            coverSize.height = coverHeight
            coverSize.width = coverWidth
            coverView.layoutParams = coverSize

            val titleParams = titleView.layoutParams as LinearLayout.LayoutParams
            titleParams.width = coverWidth
            titleView.layoutParams = titleParams

            val authorParams = authorView.layoutParams as LinearLayout.LayoutParams
            authorParams.width = coverWidth
            authorView.layoutParams = authorParams
        }

        fun bindData(boardBookInfo: BoardBookInfo) {
            // The column comes from position % 4, so position 6 uses padding2. Only the first row,
            // positions 0 to 3, gets top padding; every cell gets bottom padding. A negative
            // position falls to the zero-padding branch.
            val showTopPadding = boardBookInfo.position < 4
            val leftPadding: Int
            if (boardBookInfo.position % 4 == 0) {
                leftPadding = this.leftPadding
            } else if (boardBookInfo.position % 4 == 3) {
                leftPadding = padding3
            } else if (boardBookInfo.position % 4 == 1) {
                leftPadding = padding1
            } else if (boardBookInfo.position % 4 == 2) {
                leftPadding = padding2
            } else {
                leftPadding = 0
            }
            itemView.setPadding(leftPadding, if (showTopPadding) topPadding else 0, 0, topPadding)

            // Only a book with a positive id is drawn. A placeholder keeps its cell size but shows
            // no cover, no title and no popularity line.
            if (boardBookInfo.id > 0) {
                //加载封面
                XMViewUtil.setCoverDataWithoutAnim(mContext!!, coverView, boardBookInfo.cover_url ?: "", R.drawable.default_banner)
                //设置图书名
                XMViewUtil.setText(titleView, boardBookInfo.title ?: "")
                authorView.visibility = View.VISIBLE
                // A popularity value containing a dot, such as "1.5", uses the ten-thousands
                // format string. A whole number such as "800" uses the total-views format.
                XMViewUtil.setText(authorView, if ((boardBookInfo.popularity ?: "").contains(".")) {
                    mContext!!.getString(R.string.store_popularity_10k, boardBookInfo.popularity)
                } else {
                    mContext!!.getString(R.string.info_format_total_views, boardBookInfo.popularity)
                })
                itemView.onClickQuickSafely {
                    val context = mContext
                    if (context != null) {
                        val rightUrl = boardBookInfo.action ?: ""
                        if (rightUrl.startsWith("ralderex://")) {
                            UriHelper.openUri(context, rightUrl, from)
                        } else {
                            ActivityHelper.gotoDetail(context, boardBookInfo, from)
                        }
                    }
                }
            } else {
                coverView.setImageBitmap(null)
                titleView.text = ""
                authorView.visibility = View.GONE
            }
        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Large first cell of a ONE_PLUS_FOUR_BOOK board, at position 0. Its own layout params give it
     * the full width and a fixed height. On a 1080-pixel screen with a 337-pixel cover, the height
     * is 337 + 50 = 387. It expects a GridLayoutManager parent.
     */
    inner class BoutiqueResultViewHolder(view: View) : IRecycleableVH(view) {
        var coverView: ImageView = view.findViewById(R.id.search_result_cover_view)
        var titleView: TextView = view.findViewById(R.id.search_result_title_view)
        var authorView: TextView = view.findViewById(R.id.search_result_author_view)
        var wordsView: TextView = view.findViewById(R.id.search_result_words_view)//字数
        var typeView: TextView = view.findViewById(R.id.search_result_type_view)
        var summaryView: TextView = view.findViewById(R.id.search_result_summary_view)
        var readCountView: TextView = view.findViewById(R.id.search_result_read_count_view) //热度
        var topLayout: LinearLayout = view.findViewById(R.id.ll_top_layout) //字数和热度布局
        var wordsLayout: LinearLayout = view.findViewById(R.id.search_result_words_layout)
        var bottomLayout: RelativeLayout = view.findViewById(R.id.rl_buttom_layout)//简介

        init {
            view.setBackgroundResource(R.color.gray_fb)
            val leftPadding = board_left
            val coverSpace = (screenWidth * 0.031f).toInt()
            val coverWidth = (screenWidth - 3 * coverSpace - leftPadding * 2) / 4
            val coverHeight = (coverWidth * 1.5f).toInt()
            val coverSize = coverView.layoutParams as FrameLayout.LayoutParams
            coverSize.height = coverHeight
            coverSize.width = coverWidth
            coverView.layoutParams = coverSize

            view.layoutParams = GridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                coverHeight + (screenWidth * 0.031f * 1.5f).toInt()
            )

            // Lifts the author line and the word-count block 19dp above the bottom edge.
            val authorLayoutParam = authorView.layoutParams as RelativeLayout.LayoutParams
            authorLayoutParam.setMargins(0, 0, 0, 19.dp)
            authorView.layoutParams = authorLayoutParam

            val wordLayoutParam = wordsLayout.layoutParams as RelativeLayout.LayoutParams
            wordLayoutParam.setMargins(0, 0, 0, 19.dp)
            wordsLayout.layoutParams = wordLayoutParam

        }

        fun bindData(boardBookInfo: BoardBookInfo) {
            XMViewUtil.setCoverDataWithoutAnim(mContext!!, coverView, boardBookInfo.cover_url ?: "", R.drawable.default_banner)
            XMViewUtil.setText(titleView, boardBookInfo.title ?: "")
            XMViewUtil.setText(summaryView, boardBookInfo.introduction ?: "")
            itemView.onClickQuickSafely {
                val context = mContext
                if (context != null) {
                    val rightUrl = boardBookInfo.action ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, from)
                    } else {
                        ActivityHelper.gotoDetail(context, boardBookInfo, from)
                    }
                }
            }
        }

        override fun onViewRecycled() {

        }
    }

    /**
     * Grid cells of a ONE_PLUS_FOUR_BOOK board after the large first cell. The column is shifted
     * by one: position 1 is column 0, position 4 is column 3 and position 5 starts the next row at
     * column 0. These cells get only bottom padding.
     */
    inner class SearchRecommendGridViewHolder(view: View) : IRecycleableVH(view) {
        private val topPadding: Int = board_book_top
        private val leftPadding: Int
        private val padding1: Int
        private val padding2: Int
        private val padding3: Int

        private val coverView: ImageView = view.findViewById(R.id.item_search_recommend_iv)
        private val titleView: TextView = view.findViewById(R.id.item_search_recommend_tv)
        private val authorView: TextView = view.findViewById(R.id.item_search_author_tv)

        init {
            view.setBackgroundResource(R.color.gray_fb)
            val coverSpace = (screenWidth * 0.031f).toInt()
            val coverWidth = (screenWidth - 3 * coverSpace - board_left * 2) / 4
            val coverHeight = (coverWidth * 1.5f).toInt()
            leftPadding = board_left
            padding1 = screenWidth / 4 - coverWidth - coverSpace / 2
            padding2 = coverSpace / 2
            padding3 = screenWidth / 4 - coverWidth - board_left

            val coverSize = coverView.layoutParams as LinearLayout.LayoutParams
            coverSize.height = coverHeight
            coverSize.width = coverWidth
            coverView.layoutParams = coverSize

            val titleParams = titleView.layoutParams as LinearLayout.LayoutParams
            titleParams.width = coverWidth
            titleView.layoutParams = titleParams

            val authorParams = authorView.layoutParams as LinearLayout.LayoutParams
            authorParams.width = coverWidth
            authorView.layoutParams = authorParams
        }

        fun bindData(boardBookInfo: BoardBookInfo) {
            val positionGrid = (boardBookInfo.position - 1) % 4
            val leftPadding: Int
            if (positionGrid == 0) {
                leftPadding = this.leftPadding
            } else if (positionGrid == 3) {
                leftPadding = padding3
            } else if (positionGrid == 1) {
                leftPadding = padding1
            } else if (positionGrid == 2) {
                leftPadding = padding2
            } else {
                leftPadding = 0
            }
            itemView.setPadding(leftPadding, 0, 0, topPadding)

            if (boardBookInfo.id > 0) {
                //加载封面
                XMViewUtil.setCoverDataWithoutAnim(mContext!!, coverView, boardBookInfo.cover_url ?: "", R.drawable.default_banner)
                //设置图书名
                XMViewUtil.setText(titleView, boardBookInfo.title ?: "")
                authorView.visibility = View.VISIBLE
                XMViewUtil.setText(authorView, mContext!!.getString(if ((boardBookInfo.popularity ?: "").contains(".")) R.string.store_popularity_10k else R.string.info_format_total_views, boardBookInfo.popularity ?: ""))
                itemView.onClickQuickSafely {
                    val context = mContext
                    if (context != null) {
                        val rightUrl = boardBookInfo.action ?: ""
                        if (rightUrl.startsWith("ralderex://")) {
                            UriHelper.openUri(context, rightUrl, from)
                        } else {
                            ActivityHelper.gotoDetail(context, boardBookInfo, from)
                        }
                    }
                }
            } else {
                coverView.setImageBitmap(null)
                titleView.text = ""
                authorView.visibility = View.GONE
                // Placeholder cells drop any listener left over from an earlier book so a tap does
                // nothing.
                itemView.setOnClickListener(null)
            }
        }

        override fun onViewRecycled() {
        }
    }

    inner class TitleViewHolder(view: View) : IRecycleableVH(view) {
        private var ivIcon: View = view.findViewById(R.id.item_board_title_icon_view)
        private var txtTitleView: TextView = view.findViewById(R.id.item_board_title_view)
        private var txtActionView: TextView = view.findViewById(R.id.item_board_title_action_view)

        fun bind(item: BoardInfo?) {
            // Any title other than the empty placeholder shows its name and, when actionName is
            // set, an action link with an icon. The placeholder collapses to almost no height.
            if (item != null && item != mEmptyTitle) {
                itemView.setPadding(board_left, 0, board_left, 0)
                ivIcon.visibility = View.GONE
                txtTitleView.visibility = View.VISIBLE
                XMViewUtil.setText(txtTitleView, item.name ?: "")

                txtActionView.setTextColor(0xff5c6773.toInt())
                if (item.actionName.isNullOrEmpty()) {
                    txtActionView.visibility = View.GONE
                } else {
                    txtActionView.visibility = View.VISIBLE
                    XMViewUtil.setText(txtActionView, item.actionName)
                    // TXT_TAG and EXCHANGE_BOOK titles show the refresh icon and all other titles
                    // the more icon. The bounds are set because setCompoundDrawables draws nothing
                    // without them.
                    if (item.type == BoardType.TXT_TAG || item.type == BoardType.EXCHANGE_BOOK) {
                        val rightDraw = mContext!!.resources.getDrawable(R.drawable.icon_board_refresh2)
                        rightDraw.setBounds(0, 0, rightDraw.intrinsicWidth, rightDraw.intrinsicHeight)
                        txtActionView.setCompoundDrawables(null, null, rightDraw, null)
                    } else {
                        val rightDraw = mContext!!.resources.getDrawable(R.drawable.quavitix_icon_board_more)
                        rightDraw.setBounds(0, 0, rightDraw.intrinsicWidth, rightDraw.intrinsicHeight)
                        txtActionView.setCompoundDrawables(null, null, rightDraw, null)
                    }
                    // Marks the GRID_BOOK or GUESS_U_LIKE title as reported for this publish. The
                    // flags are only written here and are cleared in doCompleted().
                    if ((item.type == BoardType.GRID_BOOK || item.type == BoardType.GUESS_U_LIKE) && (!haveReportTYPE_GRID_RECOMMEND || !haveReportTYPE_GUESS_U_LIKE)) {
                        if (item.type == BoardType.GRID_BOOK) {
                            haveReportTYPE_GRID_RECOMMEND = true
                        } else if (item.type == BoardType.GUESS_U_LIKE) {
                            haveReportTYPE_GUESS_U_LIKE = true
                        }
                    }
                    // A title whose action equals the refresh action goes to the listener with its
                    // BoardInfo. Any other title opens its action only when it uses the custom
                    // scheme. GUESS_U_LIKE titles are handled before both checks and open nothing.
                    txtActionView.onClickQuickSafely {
                        if (item.type == BoardType.GUESS_U_LIKE) {
                            mContext
                        } else if ("client://refresh_text_tag" == item.action) {
                            //换一批处理
                            mListener?.refreshTags(item)
                        } else {
                            val context = mContext
                            if (context != null) {
                                val rightUrl = item.action ?: ""
                                if (rightUrl.startsWith("ralderex://")) {
                                    UriHelper.openUri(context, rightUrl, "")
                                }
                            }
                        }
                    }
                }
            } else {
                // The one-pixel top padding keeps the placeholder row from taking up visible
                // space.
                ivIcon.visibility = View.GONE
                txtTitleView.visibility = View.GONE
                txtActionView.visibility = View.GONE
                itemView.setPadding(0, 1, 0, 0)
            }
        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Image tag row. The inflated layout root must be an ImageTagView, since the cast runs when
     * the holder is built. Each bind passes the English page name before the tags.
     */
    inner class ImageTagViewHolder(view: View) : IRecycleableVH(view) {

        private val imageTagView = view as ImageTagView

        fun bindData(item: ImageTagItem) {
            imageTagView.setPageName(page_nameEn)
            imageTagView.setTags(item.tags)
        }

        override fun onViewRecycled() {

        }
    }


    /**
     * 点卡
     */
    inner class BoardTxtTagsViewHolder(var binding: QuavitixItemBoardTxtTagsLayoutBinding) : IRecycleableVH(binding.root) {

        //点卡位
        fun bindData(boardTextTags: BoardTextTags) {
            // With null tags the view keeps whatever it showed before. onViewRecycled clears it
            // when the row leaves the screen.
            val tags = boardTextTags.tags
            if (tags != null) {
                //绑定数据
                binding.itemBoardTxtTagsView.setTagsData(tags)
            }
        }

        override fun onViewRecycled() {
            binding.itemBoardTxtTagsView.clear()
        }
    }

    inner class AdViewHolder(view: View) : IRecycleableVH(view) {

        fun bindData(info: BoardAdInfo?) {

        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Wraps the carousel. Recycling clears it, and the next bind sets its pages again.
     */
    inner class BannerViewHolder(view: BoardBannerView) : IRecycleableVH(view) {
        init {
            view.setBackgroundResource(R.color.white)
        }

        fun bindData(channel: Int, pageName: String, list: List<BoardBannerInfo>?) {
            (itemView as BoardBannerView).setData(channel, pageName, list)
        }

        override fun onViewRecycled() {
            (itemView as BoardBannerView).clear()
        }

    }

    /**
     * Looping banner strip. It is an inner class so its page holders can read the adapter's
     * mContext. Pages come from setData, which also stores the channel and page name for the click
     * handler.
     */
    inner class BoardBannerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConvenientBanner<BoardBannerInfo>(context, attrs, defStyleAttr, defStyleRes) {
        var channelId = 0
        var pageName = ""
        /**
         * The channel id is used below to choose the referrer.
         */
        fun setData(channel: Int, pageName: String, list: List<BoardBannerInfo>?) {
            channelId = channel
            // An empty or null list hides the carousel and starts no paging. Otherwise the pages
            // get centered indicator dots and start turning with an interval of 3000.
            if (list.isNullOrEmpty()) {
                gone()
            } else {
                this.pageName = pageName
                //开始自动翻页
                this.setPages(object : CBViewHolderCreator<BoardBannerInfo> {
                    override fun getLayoutId(): Int {
                        return R.layout.item_board_carousel_banner_layout
                    }

                    override fun createHolder(itemView: View): Holder<BoardBannerInfo> {
                        return BannerViewHolder(itemView)
                    }
                }, list)
                    .setPageIndicator(bannerIndicatorDrawableArray)
                    .setPointViewVisible(true)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000)
            }
        }

        /**
         * Holder for one carousel page. initView binds the views once and sets one click listener.
         * updateUI swaps data for each page, so the listener always reads the page now shown.
         */
        inner class BannerViewHolder(itemView: View) : Holder<BoardBannerInfo>(itemView) {
            var binding: ItemBoardCarouselBannerLayoutBinding? = null

            var data: BoardBannerInfo? = null

            override fun initView(itemView: View) {
                binding = ItemBoardCarouselBannerLayoutBinding.bind(itemView)
                itemView.onClickQuickSafely {
                    val data = data
                    if (data != null) {
                        var rightUrl = data.action ?: ""
                        if (rightUrl.startsWith("ralderex://")) {
                            val context = this@BoardAdapter.mContext
                            if (context != null) {
                                UriHelper.openUri(context, rightUrl, "banner")
                            }
                        } else if (rightUrl.isNotEmpty()) {
                            if (rightUrl.startsWith("readBook:")) {
                                rightUrl = rightUrl.substring(9)
                            } else {
                                "client" == Uri.parse(rightUrl).scheme
                            }
                            // Channels 0 to 5 map to fixed referrer strings. Any other channel id
                            // keeps the page name given to setData.
                            var refer = pageName
                            if (channelId == 0) {
                                refer = "boutique_page_recommended"
                            } else if (channelId == 1) {
                                refer = "boy_channel"
                            } else if (channelId == 2) {
                                refer = "girl_channel"
                            } else if (channelId == 3) {
                                refer = "publishing_channel"
                            } else if (channelId == 4) {
                                refer = "new_book_channel"
                            } else if (channelId == 5) {
                                refer = "complete_channel"
                            }

                            val context = this@BoardAdapter.mContext
                            if (context != null) {
                                WVUriHelper.start(context, rightUrl, refer)
                            }
                        }
                    }
                }
            }

            override fun updateUI(data: BoardBannerInfo) {
                this.data = data
                binding?.run {
                    XMViewUtil.setCoverDataWithoutAnim(this@BoardAdapter.mContext!!, carouselBigImageView, data.imageUrl ?: "", R.drawable.default_banner)
                }
            }

            override fun onViewRecycled() {
                data = null
            }
        }

    }

    /**
     * Horizontal strip of book covers. It uses the four-column cover size so strip covers match
     * the grid. The first book gets board_left as its left margin and the last gets the
     * board_right dimension as its right margin. Between books the gap is two middle margins; a
     * 1080-pixel screen gives a middle margin of 10 on each side.
     */
    inner class ScrollBooksViewHolder(view: View) : IRecycleableVH(view) {
        private val coverWidth: Int
        private val coverHeight: Int
        private val firstLeftMargin: Int
        private val lastRightMargin: Int
        private val middleMargin: Int
        var srcBooksView: LinearLayout = view.findViewById(R.id.scroll_books_view)

        init {
            val coverSpace = (screenWidth * 0.031f).toInt()
            coverWidth = (screenWidth - 3 * coverSpace - board_left * 2) / 4
            coverHeight = (coverWidth * 1.5f).toInt()
            firstLeftMargin = board_left
            lastRightMargin = mContext!!.resources.getDimensionPixelSize(R.dimen.board_right)
            middleMargin = (screenWidth * 0.019f / 2f).toInt()

            (view as CustomHorizontalScrollView).setSwipeRefreshEnabledLock(swipeRefreshEnabledLock)
        }

        /**
         * Rebuilds all child views on every bind: old children are removed and one cell is
         * inflated for each book. An empty or null list leaves the strip empty.
         */
        fun bindData(books: List<BoardBookInfo>?) {
            (itemView as CustomHorizontalScrollView).setSwipeRefreshEnabledLock(swipeRefreshEnabledLock)
            //先移除原来的View
            srcBooksView.removeAllViews()
            if (books != null && books.isNotEmpty()) {
                //填充新的View
                for (i in books.indices) {
                    val book = books[i]
                    val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The cell is inflated without a parent, so it gets its layout params from the
                    // code below. Its inner children keep the LinearLayout params from the layout
                    // file, which the casts below rely on.
                    val view = mLayoutInflater.inflate(R.layout.quavitix_item_search_recommend_layout, null, false)
                    val bookName = view.findViewById<TextView>(R.id.item_search_recommend_tv)
                    val bookCover = view.findViewById<ImageView>(R.id.item_search_recommend_iv)
                    val bookReadCount = view.findViewById<TextView>(R.id.item_search_author_tv)

                    //设置书图大小
                    val coverSize = bookCover.layoutParams as LinearLayout.LayoutParams
                    coverSize.height = coverHeight
                    coverSize.width = coverWidth
                    coverSize.gravity = Gravity.CENTER_HORIZONTAL
                    bookCover.layoutParams = coverSize

                    //设置名字大小
                    val titleParams = bookName.layoutParams as LinearLayout.LayoutParams
                    titleParams.width = coverWidth
                    titleParams.gravity = Gravity.CENTER_HORIZONTAL
                    bookName.layoutParams = titleParams

                    //设置热度值大小
                    val authorParams = bookReadCount.layoutParams as LinearLayout.LayoutParams
                    authorParams.width = coverWidth
                    authorParams.gravity = Gravity.CENTER_HORIZONTAL
                    bookReadCount.layoutParams = authorParams

                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    //如果是第一个
                    if (i == 0) {
                        params.leftMargin = firstLeftMargin
                    } else {
                        params.leftMargin = middleMargin
                    }
                    //如果是最后一个
                    if (i == books.size - 1) {
                        params.rightMargin = lastRightMargin
                    } else {
                        params.rightMargin = middleMargin
                    }
                    srcBooksView.addView(view, params)
                    view.setBackgroundResource(R.drawable.quavitix_selector_board_bg)
                    bindItem(view, book)
                }
            }

            // Only the first strip bound after a publish scrolls back to the start; see
            // isNewDataSource.
            if (isNewDataSource) {
                isNewDataSource = false
                itemView.scrollTo(0, 0)
            }
        }

        /**
         * Like the grid cells, a book with a positive id shows its cover, title, popularity and
         * click. Any other book is drawn blank with its listener removed.
         */
        private fun bindItem(view: View, item: BoardBookInfo) {
            val bookCover: ImageView = view.findViewById(R.id.item_search_recommend_iv)
            val bookName: TextView = view.findViewById(R.id.item_search_recommend_tv)
            val bookReadCount: TextView = view.findViewById(R.id.item_search_author_tv)

            if (item.id > 0) {
                //加载封面
                XMViewUtil.setCoverDataWithoutAnim(mContext!!, bookCover, item.cover_url ?: "", R.drawable.default_banner)

                //设置图书名
                XMViewUtil.setText(bookName, item.title ?: "")

                bookReadCount.visibility = View.VISIBLE
                XMViewUtil.setText(bookReadCount, mContext!!.getString(if ((item.popularity ?: "").contains(".")) R.string.store_popularity_10k else R.string.info_format_total_views, item.popularity ?: ""))
                view.onClickQuickSafely {
                    val context = mContext
                    if (context != null) {
                        val rightUrl = item.action ?: ""
                        if (rightUrl.startsWith("ralderex://")) {
                            UriHelper.openUri(context, rightUrl, from)
                        } else {
                            ActivityHelper.gotoDetail(context, item, from)
                        }
                    }
                }
            } else {
                bookCover.setImageBitmap(null)
                bookName.text = ""
                bookReadCount.visibility = View.GONE
                view.setOnClickListener(null)
            }
        }

        override fun onViewRecycled() {
            srcBooksView.removeAllViews()
        }
    }

    inner class UnkownItemViewHolder(itemView: View) : IRecycleableVH(itemView) {
        override fun onViewRecycled() {

        }

    }

    /**
     * Banner row for view types 7 and 8. SMALL_BANNER items form a two-column layout on a
     * transparent background. Every other banner spans the width inside board_left padding on a
     * white background.
     */
    inner class BoardBannerInfoViewHolder(view: View) : IRecycleableVH(view) {
        private val imageView: BoardImageView
        private val frameContainer: FrameLayout
        private val boardLeft: Int

        init {
            imageView = view.findViewById(R.id.item_board_banner_iv)
            frameContainer = view.findViewById(R.id.frame_container)
            boardLeft = this@BoardAdapter.board_left
        }

        fun bindData(boardBannerInfo: BoardBannerInfo) {

            //更新图片位置
            var frameLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            val width: Int
            val height: Int
            // Small banner size on a 1080-pixel screen: width 453 and height 181. An even position
            // sits in the left column and an odd one in the right. Positions 2 and up get a 6dp
            // top margin. Positions 0 and 1 add 13dp above the pair, and positions 2 and 3 add
            // 16dp below it.
            if (boardBannerInfo.showType == BoardType.SMALL_BANNER) {
                itemView.setBackgroundColor(0)
                width = (screenWidth * 0.42f).toInt()
                height = (width * 0.4f).toInt()
                itemView.setPadding(0, 0, 0, 0)
                if (boardBannerInfo.position % 2 == 0) {
                    frameLayoutParams.leftMargin = boardLeft
                    frameLayoutParams.rightMargin = 6.dp
                } else {
                    frameLayoutParams.leftMargin = 6.dp
                    frameLayoutParams.rightMargin = boardLeft
                }

                if (boardBannerInfo.position >= 2) {
                    frameLayoutParams.topMargin = 6.dp
                } else {
                    frameLayoutParams.topMargin = 0
                }

                when (boardBannerInfo.position) {
                    0 -> frameContainer.setPadding(0, 13.dp, 0, 0)
                    1 -> frameContainer.setPadding(0, 13.dp, 0, 0)
                    2 -> frameContainer.setPadding(0, 0, 0, 16.dp)
                    3 -> frameContainer.setPadding(0, 0, 0, 16.dp)
                }
            } else {
                // A full banner spans the screen minus board_left on each side, with a height of
                // 36% of that width.
                itemView.setPadding(boardLeft, boardLeft, boardLeft, boardLeft)
                itemView.setBackgroundColor(-0x1)
                width = screenWidth - 2 * boardLeft
                height = (width * 0.36f).toInt()
            }
            frameLayoutParams.width = width
            frameLayoutParams.height = height
            imageView.layoutParams = frameLayoutParams

            //默认图片
            imageView.tag = boardBannerInfo.imageUrl
            imageView.setImageDefault(boardBannerInfo.showType == BoardType.BIG_BANNER)
            //设置图片
            XMViewUtil.setCoverDataWithoutAnim(mContext!!, imageView, boardBannerInfo.imageUrl)

            //设置点击事件
            itemView.onClickQuickSafely {
                val context = mContext
                if (context != null) {
                    val rightUrl = boardBannerInfo.action ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, "")
                    } else {
                        WVUriHelper.start(context, boardBannerInfo.action)
                    }
                }
            }
        }

        override fun onViewRecycled() {
        }

    }

    /**
     * Load-more footer for BoardInfoData rows. Both texts are hidden first, so each state shows
     * only its own text.
     */
    inner class BoardInfoViewHolder(view: View) : IRecycleableVH(view) {
        private val loadMoreView: TextView
        private val loadNoMoreView: TextView
        private val loadProgress: ProgressBar

        init {
            loadMoreView = view.findViewById(R.id.item_load_more_view)
            loadNoMoreView = view.findViewById(R.id.item_load_no_more_view)
            loadProgress = view.findViewById(R.id.item_load_more_pg)
        }

        fun bindData(item: BoardInfoData) {
            loadMoreView.visibility = View.GONE
            loadNoMoreView.visibility = View.GONE

            if (item.index == 0) {
                itemView.visibility = View.GONE
            } else if (item.index == 2) {// 加载失败
                itemView.visibility = View.VISIBLE
                loadMoreView.visibility = View.VISIBLE
                loadMoreView.setText(R.string.txt_load_fail)
                loadProgress.visibility = View.GONE
            } else if (item.index == 3) {
                itemView.visibility = View.VISIBLE
                loadNoMoreView.visibility = View.VISIBLE
                loadNoMoreView.setText(R.string.txt_no_more)
                loadProgress.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                loadMoreView.visibility = View.VISIBLE
                loadMoreView.setText(R.string.loading)
                loadProgress.visibility = View.VISIBLE
            }
        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Special row. Its image is 36% of the screen width high, set once when the holder is created.
     */
    inner class BoardSpecialInfoViewHolder(view: View) : IRecycleableVH(view) {
        private val contentView: View
        private val nameView: TextView
        private val desView: TextView
        private val imgView: BoardImageView

        init {
            contentView = view.findViewById(R.id.item_board_special_content_view)
            nameView = view.findViewById(R.id.item_board_special_name_view)
            desView = view.findViewById(R.id.item_board_special_des_view)
            imgView = view.findViewById(R.id.item_board_special_img_view)

            val imgLayoutParams = imgView.layoutParams as LinearLayout.LayoutParams
            imgLayoutParams.height = (screenWidth * 0.36f).toInt()
            imgView.layoutParams = imgLayoutParams
        }

        fun bindData(boardSpecialInfo: BoardSpecialInfo) {
            XMViewUtil.setText(nameView, boardSpecialInfo.name ?: "")
            // An empty description is hidden and its text cleared, so a reused row shows no stale
            // text.
            if (TextUtils.isEmpty(boardSpecialInfo.describe)) {
                desView.visibility = View.GONE
                desView.text = ""
            } else {
                XMViewUtil.setText(desView, boardSpecialInfo.describe ?: "")
                desView.visibility = View.VISIBLE
            }
            imgView.tag = boardSpecialInfo.image ?: ""
            if (TextUtils.isEmpty(boardSpecialInfo.image ?: "")) {
                imgView.setImageDefault(true)
            } else {
                imgView.setImageDefault(true)
                XMViewUtil.setCoverDataWithoutAnim(mContext!!, imgView, boardSpecialInfo.image ?: "", R.drawable.default_banner)
            }
            contentView.onClickQuickSafely {
                val context = mContext
                if (context != null) {
                    val rightUrl = boardSpecialInfo.action ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, "")
                    } else {
                        WVUriHelper.start(context, boardSpecialInfo.action)
                    }
                }
            }
        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Passes the English page name before the data, and clears the big list view when the row is
     * recycled.
     */
    inner class BigHotListViewHolder(var binding: QuavitixItemTodayBigLayoutBinding) : IRecycleableVH(binding.root) {
        fun bindData(data: BoardBigHotData) {
            binding.bigHotlistView.pageName = page_nameEn
            binding.bigHotlistView.bindData(data.data, data.boardInfo)
        }

        override fun onViewRecycled() {
            binding.bigHotlistView.clear()
        }
    }

    /**
     * Label block. A nested RecyclerView lays each BoardHotLabelInfo out as one horizontal row of
     * chips. A new layout manager is set on every bind because its span count is the number of
     * label rows, which changes from block to block.
     */
    inner class BoardTitleInfoViewHolder(view: View) : IRecycleableVH(view) {
        val binding = ItemHotLabelLayoutBinding.bind(itemView)
        private var adapter = HotLabelListAdapter()

        init {
            binding.rlLabelView.adapter = adapter
        }

        //标签
        fun bindData(data: BoardTitleInfo) {
            var labelInfoList = data.labelInfoList
            binding.rlLabelView.layoutManager = StaggeredGridLayoutManager(labelInfoList.size, StaggeredGridLayoutManager.HORIZONTAL)
            adapter.setTitleData(data.boardInfo)
            adapter.setDatas(labelInfoList)
            adapter.notifyDataSetChanged()
        }

        override fun onViewRecycled() {
            adapter.clear()
        }
    }

    /**
     * 精选标签适配器
     */
    inner class HotLabelListAdapter : RecyclerView.Adapter<HotLabelViewHolder>() {
        private var data = ArrayList<BoardHotLabelInfo>()
        private var board: BoardInfo? = null

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HotLabelViewHolder {
            val mLayoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = mLayoutInflater.inflate(R.layout.item_hot_label_line_layout, viewGroup, false)
            return HotLabelViewHolder(view)
        }

        override fun onBindViewHolder(holder: HotLabelViewHolder, position: Int) {
            holder.bindData(data[position], position)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onViewRecycled(holder: HotLabelViewHolder) {
            super.onViewRecycled(holder)
            holder.onViewRecycled()
        }

        /**
         * Adds to any rows already held and only empties the data for a null or empty list. The
         * outer holder calls clear() when it is recycled.
         */
        fun setDatas(labelInfoList: List<BoardHotLabelInfo>?) {
            if (labelInfoList.isNullOrEmpty()) {
                data.clear()
            } else {
                data.addAll(labelInfoList)
            }
        }

        fun clear() {
            data.clear()
            this.board = null
        }

        fun setTitleData(info: BoardInfo?) {
            this.board = info
        }

    }

    /**
     * One row of label chips. Each bind removes the old chips and builds one chip per tag in the
     * row.
     */
    inner class HotLabelViewHolder(view: View) : IRecycleableVH(view) {
        val binding = ItemHotLabelLineLayoutBinding.bind(itemView)
        fun bindData(boardHotLabelInfo: BoardHotLabelInfo, position: Int) {
            var mHotTagList = boardHotLabelInfo.tags
            binding.llLabelLineView.removeAllViews()

            mHotTagList.forEachIndexed { index, tag ->
                //加元素
                val tagView = createView(position, index, mHotTagList[index])
                //设置间距
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.rightMargin = _10px
                lp.bottomMargin = _10px
                binding.llLabelLineView.addView(tagView, lp)
            }

        }

        /**
         * Builds a chip: a RelativeLayout holding a 14sp text with optional hot icon, a rounded
         * colored background and the label id as its view id. A custom-scheme action opens through
         * UriHelper. Otherwise a client store_child link is built from the view id, pindaoId, and
         * the URL-encoded name and action.
         */
        private fun createView(position: Int, index: Int, labelInfo: BoardHotLabelInfo.LabelInfo): View {
            var mRelatLayout = RelativeLayout(mContext)
            var mTagText = TextView(mContext) //创建TextView控件
            XMViewUtil.setText(mTagText, labelInfo.name ?: "")
            mTagText.setTextColor(0xff333333.toInt())
            mTagText.setTextSize(14f)
            if (labelInfo.hot == 1) {
                var imgHot = R.drawable.quavitix_label_hot_icon
                var mDrawable = appCtx.drawable(imgHot)!!
                mDrawable.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
                mTagText.setCompoundDrawables(mDrawable, null, null, null)
                mTagText.setCompoundDrawablePadding(5) //设置间距
            }
            var mTvLayout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mTvLayout.leftMargin = _10px
            mTvLayout.rightMargin = _10px
            mTvLayout.topMargin = _8px
            mTvLayout.bottomMargin = _8px
            mRelatLayout.addView(mTagText, mTvLayout)
            mRelatLayout.background = createDrawable(randColor(position, index))
            mRelatLayout.id = labelInfo.id
            mRelatLayout.onClickQuickSafely { view ->
                val context = mContext
                if (context != null) {
                    val rightUrl = labelInfo.actionUrl ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, "")
                    } else {
                        WVUriHelper.start(context, "client://store_child?flid=${view.id}&mChannelType=&pindaoId=${labelInfo.pindaoId}&mBoardName=${Uri.encode(labelInfo.name)}&mAction=${Uri.encode(labelInfo.actionUrl)}&from=" + "精选页")
                    }
                }
            }
            return mRelatLayout
        }

        // 背景颜色
        private fun randColor(position: Int, index: Int): Int {
            return if (position % 2 == 0) {
                colorBg1[index % colorBg1.size]
            } else {
                colorBg2[index % colorBg2.size]
            }
        }

        // 画背景
        private fun createDrawable(color: Int): Drawable {
            val d = GradientDrawable()
            d.cornerRadius = 60f  //设置矩形的圆角半径
            d.setStroke(0, -0x1)  //设置边框，参数1：宽度，参数2：颜色
            d.setColor(color)  //设置矩形的颜色,参数1：是色值
            return d
        }

        override fun onViewRecycled() {
            binding.llLabelLineView.removeAllViews()
        }
    }

    /**
     * Two-column cell for EXCHANGE_BOOK boards. The cover is 16.67% of the screen width with a 1.5
     * ratio, so a 1080-pixel screen gives 180 by 270. halfPadding on that screen is 89 / 2 = 44.
     */
    inner class ExchangeBookViewHolder(view: View) : IRecycleableVH(view) {
        private val titleView: TextView = view.findViewById(R.id.item_title_tv)
        private val authorView: TextView = view.findViewById(R.id.item_author_tv)
        private val wordsView: TextView = view.findViewById(R.id.search_result_words_view)//字数
        private val typeView: TextView = view.findViewById(R.id.search_result_type_view)
        private val coverView: ImageView = view.findViewById(R.id.item_cover_iv)

        private val topPadding: Int = board_book_top
        private val leftPadding: Int
        private val rightPadding: Int
        private val halfPadding: Int

        init {

            view.setBackgroundResource(R.color.gray_fb)
            leftPadding = board_left
            rightPadding = board_left
            halfPadding = (screenWidth * 0.083f).toInt() / 2

            val coverSize = coverView.layoutParams as RelativeLayout.LayoutParams
            coverSize.width = (screenWidth * 0.1667f).toInt()
            coverSize.height = (coverSize.width * 1.5f).toInt()
            coverView.layoutParams = coverSize
        }

        fun bindData(boardBookInfo: BoardBookInfo) {
            // Positions 0 and 1 get top padding. An even position uses board_left on both sides.
            // An odd position uses the half padding on its left and board_left on its right. A
            // negative position uses the half padding on both sides.
            val showTopPadding = boardBookInfo.position < 2
            val leftPadding: Int
            val rightPadding: Int
            if (boardBookInfo.position % 2 == 0) {
                leftPadding = this.leftPadding
                rightPadding = this.leftPadding
            } else if (boardBookInfo.position % 2 == 1) {
                leftPadding = this.halfPadding
                rightPadding = this.rightPadding
            } else {
                leftPadding = this.halfPadding
                rightPadding = this.halfPadding
            }
            itemView.setPadding(leftPadding, if (showTopPadding) topPadding else 0, rightPadding, topPadding)

            // Placeholder slots from exchangeBooks are drawn blank: the cover is cleared, the text
            // lines are hidden and the listener is removed.
            if (boardBookInfo.id > 0) {
                //加载封面
                XMViewUtil.setCoverDataWithoutAnim(mContext!!, coverView, boardBookInfo.cover_url ?: "", R.drawable.default_banner)
                //设置图书名
                XMViewUtil.setText(titleView, boardBookInfo.title ?: "")
                //显示作者
                authorView.visibility = View.VISIBLE
                //设置字数
                wordsView.visibility = View.VISIBLE
                wordsView.setBackgroundResource(R.drawable.quavitix_bg_book_info_bg)
                //设置类型
                typeView.visibility = View.VISIBLE
                typeView.setBackgroundResource(R.drawable.quavitix_bg_book_info_bg)
                itemView.onClickQuickSafely {
                    val context = mContext
                    if (context != null) {
                        val rightUrl = boardBookInfo.action ?: ""
                        if (rightUrl.startsWith("ralderex://")) {
                            UriHelper.openUri(context, rightUrl, from)
                        } else {
                            ActivityHelper.gotoDetail(context, boardBookInfo, from)
                        }
                    }
                }
            } else {
                coverView.setImageBitmap(null)
                titleView.text = ""
                authorView.visibility = View.GONE
                itemView.setOnClickListener(null)
                wordsView.visibility = View.GONE
                typeView.visibility = View.GONE
            }
        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Three covers fitted into half the screen width after the padding dimensions. The covers are
     * sized once in init, and the padding is set again on each bind.
     */
    inner class ThreePlusThreeBooksViewHolder(view: View) : IRecycleableVH(view) {
        private val topPadding: Int
        private val leftPadding: Int
        private val rightPadding: Int
        private val bottomPadding: Int

        private val titleView: TextView
        private val secondTitleView: TextView
        private val cover1: ImageView
        private val cover2: ImageView
        private val cover3: ImageView

        init {
            view.setBackgroundResource(R.color.gray_fb)
            topPadding = board_book_top
            leftPadding = board_left
            rightPadding = mContext!!.resources.getDimensionPixelSize(R.dimen.board_three_plus_three_right)
            bottomPadding = mContext!!.resources.getDimensionPixelSize(R.dimen.board_three_plus_three_bottom)

            val extraLR = mContext!!.resources.getDimensionPixelSize(R.dimen.board_three_plus_three_padding) * 2
            val extraCover = leftPadding + rightPadding
            val coverWidth = (screenWidth / 2 - extraLR - extraCover) / 3
            val coverHeight = (coverWidth * 1.5f).toInt()

            titleView = view.findViewById(R.id.board_title_view)
            secondTitleView = view.findViewById(R.id.item_board_second_title_view)
            cover1 = view.findViewById(R.id.book_cover_view_1)
            cover2 = view.findViewById(R.id.book_cover_view_2)
            cover3 = view.findViewById(R.id.book_cover_view_3)

            //设置封面width height
            val cover1Params = cover1.layoutParams as LinearLayout.LayoutParams
            cover1Params.width = coverWidth
            cover1Params.height = coverHeight
            cover1.layoutParams = cover1Params

            val cover2Params = cover2.layoutParams as LinearLayout.LayoutParams
            cover2Params.width = coverWidth
            cover2Params.height = coverHeight
            cover2.layoutParams = cover2Params

            val cover3Params = cover3.layoutParams as LinearLayout.LayoutParams
            cover3Params.width = coverWidth
            cover3Params.height = coverHeight
            cover3.layoutParams = cover3Params
        }

        fun bindData(boardInfo: BoardInfo, list: List<BoardBookInfo>) {
            itemView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

            if (!TextUtils.isEmpty(boardInfo.name)) {
                XMViewUtil.setText(titleView, boardInfo.name ?: "")
            } else {
                titleView.text = ""
            }

            if (!TextUtils.isEmpty(boardInfo.nameText)) {
                XMViewUtil.setText(secondTitleView, boardInfo.nameText ?: "")
            } else {
                secondTitleView.text = ""
            }

            // Covers start INVISIBLE so empty slots keep their space. Only the first three books
            // are drawn. Each real book sets the same whole-row listener, which opens the board's
            // action rather than the book's.
            cover1.visibility = View.INVISIBLE
            cover2.visibility = View.INVISIBLE
            cover3.visibility = View.INVISIBLE

            for ((index, item) in list.withIndex()) {
                var cover: ImageView? = null
                when (index) {
                    0 -> {
                        cover = cover1
                    }
                    1 -> {
                        cover = cover2
                    }
                    2 -> {
                        cover = cover3
                    }
                }
                if (cover != null) {
                    if (item.id > 0) {
                        cover.visibility = View.VISIBLE
                        XMViewUtil.setCoverDataWithoutAnim(mContext!!, cover, item.cover_url ?: "", R.drawable.default_banner)
                        itemView.onClickQuickSafely {
                            val context = mContext
                            if (context != null) {
                                val rightUrl = boardInfo.action ?: ""
                                if (rightUrl.startsWith("ralderex://")) {
                                    UriHelper.openUri(context, rightUrl, "")
                                } else {
                                    WVUriHelper.start(context, boardInfo.action)
                                }
                            }
                        }
                    } else {
                        cover.visibility = View.INVISIBLE
                    }
                }
            }
        }

        override fun onViewRecycled() {
        }
    }

    /**
     * Shows up to three books in the left, center and right slots. Books after the third are
     * ignored, and a shorter list leaves the remaining slots with earlier content.
     */
    inner class TopRecommendedBookInfoViewHolder(view: View) : IRecycleableVH(view) {

        private val titleView: TextView
        private val leftImage: ImageView
        private val centerImage: ImageView
        private val rightImage: ImageView

        private val leftTitle: TextView
        private val centerTitle: TextView
        private val rightTitle: TextView

        private fun bind(item: BoardBookInfo, index: Int) {
            when (index) {
                0 -> {
                    bindCover(leftImage, item)
                    XMViewUtil.setText(leftTitle, item.title ?: "")
                }
                1 -> {
                    bindCover(centerImage, item)
                    XMViewUtil.setText(centerTitle, item.title ?: "")
                }
                2 -> {
                    bindCover(rightImage, item)
                    XMViewUtil.setText(rightTitle, item.title ?: "")
                }
            }
        }

        /**
         * Covers use the adapter's coverWidth and coverHeight. Each cover opens its own book
         * through the custom scheme or the detail page.
         */
        private fun bindCover(imageView: ImageView, item: BoardBookInfo) {
            val coverSize = imageView.layoutParams as RelativeLayout.LayoutParams
            coverSize.width = coverWidth
            coverSize.height = coverHeight
            imageView.layoutParams = coverSize
            XMViewUtil.setCoverDataWithoutAnim(mContext!!, imageView, item.cover_url ?: "", R.drawable.ic_default_cover)
            imageView.onClickQuickSafely {
                val context = mContext
                if (context != null) {
                    val rightUrl = item.action ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, from)
                    } else {
                        ActivityHelper.gotoDetail(context, item, from)
                    }
                }
            }
        }

        fun bindData(topRecommendedBookInfo: TopRecommendedBookInfo) {
            val books = topRecommendedBookInfo.books
            books?.let {
                for ((index, data) in it.withIndex()) {
                    bind(data, index)
                }
            }
        }

        override fun onViewRecycled() {
        }

        init {
            titleView = view.findViewById(R.id.tv_top_recommended_title)
            leftImage = view.findViewById(R.id.iv_top_recommended_left)
            centerImage = view.findViewById(R.id.iv_top_recommended_center)
            rightImage = view.findViewById(R.id.iv_top_recommended_right)
            leftTitle = view.findViewById(R.id.tv_top_recommended_left)
            centerTitle = view.findViewById(R.id.tv_top_recommended_center)
            rightTitle = view.findViewById(R.id.tv_top_recommended_right)
        }

    }

    /**
     * Ranked three-column cell. Its padding fields shadow the adapter's fields of the same name
     * and are read again with getDimensionPixelOffset, which truncates instead of rounding. With a
     * 1080-pixel screen and a board_left of 40, coverSpace is 55 and the cover 296 by 414;
     * padding1 is 360 - 296 - 27 = 37 and padding2 is 360 - 296 - 40 = 24.
     */
    inner class TwoTimesThreeBooksViewHolder(view: View) : IRecycleableVH(view) {
        private val board_book_top: Int
        private val board_bottom: Int
        private val board_left: Int
        private val padding1: Int
        private val padding2: Int
        private val coverView: ImageView = view.findViewById(R.id.iv_two_times_three_book_cover)
        private val tipView: TextView = view.findViewById(R.id.tv_two_times_three_book_tip)
        private val nameView: TextView = view.findViewById(R.id.tv_two_times_three_book_name)

        init {
            view.setBackgroundResource(R.color.gray_fb)
            board_book_top = mContext!!.resources.getDimensionPixelOffset(R.dimen.board_book_top)
            board_bottom = mContext!!.resources.getDimensionPixelOffset(R.dimen.board_bottom)
            board_left = mContext!!.resources.getDimensionPixelOffset(R.dimen.board_left)

            val coverSpace = (screenWidth * 0.051f).toInt()
            val coverWidth = (screenWidth - 2 * coverSpace - 2 * board_left) / 3
            val coverHeight = (coverWidth * 1.4f).toInt()

            padding1 = screenWidth / 3 - coverWidth - coverSpace / 2
            padding2 = screenWidth / 3 - coverWidth - board_left

            val coverSize = coverView.layoutParams as RelativeLayout.LayoutParams
            coverSize.width = coverWidth
            coverSize.height = coverHeight
            coverView.layoutParams = coverSize
        }

        fun bindData(boardBookInfo: BoardBookInfo) {
            val leftPadding: Int
            // The column is position % 3, so position 4 takes padding1. The first row, positions 0
            // to 2, gets top padding.
            when (boardBookInfo.position % 3) {
                0 -> leftPadding = this.board_left
                1 -> leftPadding = padding1
                2 -> leftPadding = padding2
                else -> leftPadding = 0
            }
            itemView.setPadding(leftPadding, if (boardBookInfo.position < 3) board_book_top else 0, 0, board_bottom)

            // The first three ranks get their own badge shapes and every later rank shares one.
            // The badge shows position + 1, so position 0 reads "1".
            when (boardBookInfo.position) {
                0 -> tipView.setBackgroundResource(R.drawable.quavitix_shape_first_tip)
                1 -> tipView.setBackgroundResource(R.drawable.quavitix_shape_second_tip)
                2 -> tipView.setBackgroundResource(R.drawable.quavitix_shape_third_tip)
                else -> tipView.setBackgroundResource(R.drawable.quavitix_shape_other_tip)
            }

            if (boardBookInfo.id > 0) {
                tipView.visibility = View.VISIBLE
                XMViewUtil.setCoverDataWithoutAnimWithRoundCorner(mContext!!, coverView, boardBookInfo.cover_url ?: "", R.drawable.ic_default_cover, 10)
                XMViewUtil.setText(nameView, boardBookInfo.title ?: "")
                XMViewUtil.setText(tipView, "${boardBookInfo.position + 1}")
            } else {
                coverView.setImageBitmap(null)
                nameView.text = ""
                tipView.visibility = View.INVISIBLE
            }
            // The id check inside the listener makes taps on placeholder cells do nothing, even
            // though every cell gets a listener.
            itemView.onClickQuickSafely {
                val context = mContext
                if (context != null && boardBookInfo.id > 0) {
                    val rightUrl = boardBookInfo.action ?: ""
                    if (rightUrl.startsWith("ralderex://")) {
                        UriHelper.openUri(context, rightUrl, from)
                    } else {
                        val action = boardBookInfo.action ?: ""
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, from)
                        } else {
                            ActivityHelper.gotoDetail(context, boardBookInfo, from)
                        }
                    }
                }
            }

        }

        override fun onViewRecycled() {
        }
    }

}
