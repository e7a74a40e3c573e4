/*
 * Turns the store's board JSON into two pieces of state and then pushes that state into a
 * BoardAdapter. The two pieces are an ordered list of board headers (boardList) and, for each
 * board id, a list of parsed items (boardItems). loadData and refreshData make a blocking request
 * and pass the body to a parser. The parser maps each entry's flag to a BoardType through
 * doAnalyseBoardTitle, then picks a parse helper through typeMap, and that helper replaces the
 * board's item list. updateListData must run after a load: it walks boardList in order and hands
 * each board's items to the fill method for its type. The companion parses load-more and exchange
 * replies without touching instance state.
 */
package com.wellevel.wv.store.competitive

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray

import com.app.core.androidxlazyload.BaseViewModel

import kotlin.random.Random

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jalbelia.module.novel.wv.WVUtils
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.shortdrama.ui.home.competitive.BoardType
import org.dalsano.shortdrama.ui.home.competitive.LoadMoreDataState
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBannerInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBigHotInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardExchangeBookBean
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardSpecialInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTextTags
import org.dalsano.shortdrama.ui.home.competitive.bean.JsonHelper

/**
 * Both collections are filled only by the private parsers and read only by updateListData, so the
 * list order and the id keys must agree. Every item list is stored under the id of the BoardInfo
 * that appears in boardList.
 */
class BoardViewModel(application: Application) : BaseViewModel(application) {
    private val boardList: MutableList<BoardInfo> = ArrayList() //榜单模板数据
    private val boardItems = SparseArray<MutableList<Any>>() //榜单数据
    /**
     * Types never assigned here keep the value 0, which no parser branch matches, so their items
     * are not parsed.
     */
    val typeMap = IntArray(BoardType.values().size) //榜单类型 -> 解析分支编号
    init {
        try {
            typeMap[BoardType.LIST_BOOK.ordinal] = 1
            typeMap[BoardType.GRID_BOOK.ordinal] = 2
            typeMap[BoardType.SCROLL_BOOK.ordinal] = 3
            typeMap[BoardType.EXCHANGE_BOOK.ordinal] = 4
            typeMap[BoardType.ONE_PLUS_FOUR_BOOK.ordinal] = 5
            typeMap[BoardType.GUESS_U_LIKE.ordinal] = 6
            typeMap[BoardType.TWO_TIMES_THREE_BOOK.ordinal] = 7
            typeMap[BoardType.BIG_HOT_LIST.ordinal] = 8
            typeMap[BoardType.TOP_RECOMMENDED_BOOK.ordinal] = 9
            typeMap[BoardType.BIG_BANNER.ordinal] = 10
            typeMap[BoardType.SMALL_BANNER.ordinal] = 11
            typeMap[BoardType.CAROUSEL_BANNER.ordinal] = 12
            typeMap[BoardType.SPECIAL.ordinal] = 13
            typeMap[BoardType.IMAGE_TAG.ordinal] = 14
            typeMap[BoardType.TXT_TAG.ordinal] = 15
            typeMap[BoardType.THREE_PLUS_THREE_BOOK.ordinal] = 16
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null when the JSON is null or its flag is not one of the listed codes, and the
     * loaders then skip that entry. For example, flag 21 yields TWO_TIMES_THREE_BOOK and flag 2
     * yields null.
     */
    private fun doAnalyseBoardTitle(json: JSONObject?): BoardInfo? {
        if (null == json) return null
        val flag = JsonHelper.optInt(json, "flag")

        val type: BoardType? = when (flag) {
            0 -> BoardType.GRID_BOOK
            1 -> BoardType.LIST_BOOK
            5 -> BoardType.BIG_BANNER
            6 -> BoardType.SMALL_BANNER
            7 -> BoardType.SPECIAL
            8 -> BoardType.IMAGE_TAG
            9 -> BoardType.TXT_TAG
            10 -> BoardType.CAROUSEL_BANNER
            11 -> BoardType.SCROLL_BOOK
            14 -> BoardType.EXCHANGE_BOOK
            15 -> BoardType.ONE_PLUS_FOUR_BOOK
            16 -> BoardType.THREE_PLUS_THREE_BOOK
            18 -> BoardType.BIG_HOT_LIST
            21 -> BoardType.TWO_TIMES_THREE_BOOK
            22 -> BoardType.TOP_RECOMMENDED_BOOK
            23 -> BoardType.GUESS_U_LIKE
            else -> {
                null
            }
        }
        if (type == null) return null
        try {
            val board = BoardInfo()
            board.type = type
            board.index = JsonHelper.optInt(json, "index")
            board.id = JsonHelper.optInt(json, "id")
            board.name = JsonHelper.optString(json, "name")
            board.actionName = JsonHelper.optString(json, "actionName")
            board.showCount = JsonHelper.optInt(json, "showCount")
            // Text-tag boards ignore the server's actionUrl and always get this fixed client
            // action.
            if (type == BoardType.TXT_TAG)
                board.action = "client://refresh_text_tag"
            else
                board.action = JsonHelper.optString(json, "actionUrl")
            // 0 : 显示; 1: 不显示
            val show = JsonHelper.optInt(json, "show")
            // Any show value other than 0, including 1, disables the board.
            board.enable = show == 0

            return board
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 标签数据
     */
    private fun parseTagList(bd: BoardInfo, jarr: JSONArray?) {
        // The return inside let leaves the whole function, so a null or empty array keeps whatever
        // items the board had before. Null entries are skipped, and pos counts only the tags that
        // are kept, so positions run 0, 1, 2… with no gaps.
        jarr?.let {
            if (it.length() <= 0) return
            val items: MutableList<BoardTagInfo> = ArrayList()
            var pos = 0
            val len = it.length()
            for (i in 0 until len) {
                val tagObj: JSONObject? = it.optJSONObject(i)
                if (tagObj != null) {
                    val tag = BoardTagInfo()
                    tag.id = JsonHelper.optInt(tagObj, "id")
                    tag.action = JsonHelper.optString(tagObj, "tagUrl")
                    tag.name = JsonHelper.optString(tagObj, "tagName")
                    tag.imageUrl = JsonHelper.optString(tagObj, "tagImgUrl")
                    tag.position = pos++
                    items.add(tag)
                }
            }
            // The board's existing list is reused and refilled in place, so anyone already holding
            // that list sees the new contents. The same get-or-create-then-replace step closes
            // every parser here.
            var data = boardItems[bd.id]
            if (null == data) {
                data = ArrayList()
                boardItems.put(bd.id, data)
            }
            data.clear()
            data.addAll(items)

        }
    }

    private fun parseSpecialList(bd: BoardInfo, jarr: JSONArray?) {
        jarr?.let {
            if (it.length() <= 0) return
            val items: MutableList<BoardSpecialInfo> = java.util.ArrayList()
            val len = it.length()
            for (i in 0 until len) {
                val specialObj: JSONObject? = it.optJSONObject(i)
                if (specialObj != null) {
                    val special = BoardSpecialInfo()
                    special.action = JsonHelper.optString(specialObj, "targetUrl")
                    special.describe = JsonHelper.optString(specialObj, "text")
                    special.name = JsonHelper.optString(specialObj, "name")
                    special.image = JsonHelper.optString(specialObj, "img")
                    // When an item has no id, the default -1 is returned and the item falls back
                    // to the board's own id.
                    var id = JsonHelper.optInt(specialObj, "id", -1)
                    if (id == -1) id = bd.id
                    special.id = id
                    items.add(special)
                }
            }
            var data = boardItems[bd.id]
            if (null == data) {
                data = ArrayList()
                boardItems.put(bd.id, data)
            }
            data.clear()
            data.addAll(items)

        }
    }

    /**
     * 热榜数据
     */
    private fun parseBigHotList(bd: BoardInfo, jarr: JSONArray?) {
        // Each array entry is a sub-board with its own header fields and its own books. The
        // resulting BoardBigHotInfo objects become the board's items.
        jarr?.let {
            if (it.length() <= 0) return
            val items: MutableList<BoardBigHotInfo> = java.util.ArrayList()
            val len = it.length()
            for (i in 0 until len) {
                val hotObj: JSONObject? = it.optJSONObject(i)
                if (hotObj != null) {
                    val bhi = BoardBigHotInfo()
                    bhi.index = JsonHelper.optInt(hotObj, "index")
                    bhi.id = JsonHelper.optInt(hotObj, "id")
                    bhi.name = JsonHelper.optString(hotObj, "name")
                    bhi.actionName = JsonHelper.optString(hotObj, "actionName")
                    bhi.showCount = JsonHelper.optInt(hotObj, "showCount")
                    bhi.action = JsonHelper.optString(hotObj, "actionUrl")
                    // 0 显示 1 不显示
                    val show = JsonHelper.optInt(hotObj, "show")
                    bhi.enable = show == 0
                    val booksObj = JsonHelper.optJSONArray(hotObj, "list")
                    // The outer board is passed in, so the books carry the outer board's type, id
                    // and name, while parseHotBooks tags them with the sub-board's name.
                    parseHotBooks(bhi, bd, booksObj)
                    items.add(bhi)
                }
            }
            var data = boardItems[bd.id]
            if (null == data) {
                data = java.util.ArrayList()
                boardItems.put(bd.id, data)
            }
            data.clear()
            data.addAll(items)

        }
    }

    /**
     * 书籍数据
     */
    private fun parseBookList(bd: BoardInfo, jarr: JSONArray?) {
        // Entries without a usable bookid are dropped by doAnalyseBook. Position counts only the
        // books that are kept, so they are numbered 0 to n-1 in server order.
        jarr?.let {
            if (it.length() <= 0) return
            val items: MutableList<BoardBookInfo> = java.util.ArrayList()
            var pos = 0
            val len = it.length()
            for (i in 0 until len) {
                val bookobj = it.optJSONObject(i)
                val book = doAnalyseBook(bookobj)
                if (book != null) {
                    book.boardType = bd.type
                    book.boardId = bd.id
                    book.position = pos++
                    book.boardName = bd.name
                    items.add(book)
                }
            }
            var data = boardItems[bd.id]
            if (null == data) {
                data = java.util.ArrayList()
                boardItems.put(bd.id, data)
            }
            data.clear()
            data.addAll(items)

        }
    }

    /**
     * 3+3书籍
     */
    private fun parseThreePlusThree(rootJson: JSONObject?, refresh: Boolean) {
        // Receives the whole 3+3 board object. Each element of its "list" is a group that becomes
        // its own BoardInfo, with its own book list under the group's id. The outer header parsed
        // by doAnalyseBoardTitle is never stored.
        if (null == rootJson) return
        val jarr = JsonHelper.optJSONArray(rootJson, "list") ?: return
        if (jarr.length() <= 0) return
        val len = jarr.length()
        for (i in 0 until len) {
            val json = jarr.optJSONObject(i)
            val bd = BoardInfo()
            bd.type = BoardType.THREE_PLUS_THREE_BOOK
            bd.id = JsonHelper.optInt(json, "id")
            bd.name = JsonHelper.optString(json, "name")
            bd.nameText = JsonHelper.optString(json, "nameText")
            bd.actionName = JsonHelper.optString(json, "actionName")
            bd.showCount = JsonHelper.optInt(json, "showCount")
            bd.action = JsonHelper.optString(json, "actionUrl")
            // Every 3+3 group header is marked disabled, whatever the server sent.
            bd.enable = false
            // On refresh, a group replaces an entry only if indexOf finds a match, which depends
            // on BoardInfo's equality. Groups with no match are not added. On the first load,
            // groups are appended in server order.
            if (refresh) {
                val pos = boardList.indexOf(bd)
                if (pos >= 0) boardList[pos] = bd
            } else boardList.add(bd)
            val books = JsonHelper.optJSONArray(json, "list")
            // A group without books still gets its header, but its item list is not created or
            // cleared. After a refresh, the earlier books remain.
            if (null == books || books.length() <= 0) continue
            val items: MutableList<BoardBookInfo> = ArrayList()
            var pos = 0
            val length = books.length()
            for (j in 0 until length) {
                val bookobj = books.optJSONObject(j)
                val book = doAnalyseBook(bookobj)
                if (book != null) {
                    book.boardType = bd.type
                    book.boardId = bd.id
                    book.boardName = bd.name
                    book.position = pos++
                    items.add(book)
                }
            }
            var data = boardItems[bd.id]
            if (null == data) {
                data = ArrayList()
                boardItems.put(bd.id, data)
            }
            data.clear()
            data.addAll(items)

        }
    }

    /**
     * banner数据
     */
    private fun parseBannerList(bd: BoardInfo, jarr: JSONArray?) {
        // showType records the board type on each banner, and pos numbers only the banners that
        // are kept.
        jarr?.let {
            if (it.length() <= 0) return
            val items: MutableList<BoardBannerInfo> = java.util.ArrayList()
            var pos = 0
            val len = it.length()
            for (i in 0 until len) {
                val json = it.optJSONObject(i)
                if (json != null) {
                    val banner = BoardBannerInfo()
                    banner.imageUrl = JsonHelper.optString(json, "adImgUrl")
                    banner.action = JsonHelper.optString(json, "adUrl")
                    banner.id = JsonHelper.optInt(json, "id")
                    banner.name = bd.name
                    banner.position = pos++
                    banner.showType = bd.type
                    items.add(banner)
                }
            }
            var data = boardItems[bd.id]
            if (null == data) {
                data = java.util.ArrayList()
                boardItems.put(bd.id, data)
            }
            data.clear()
            data.addAll(items)

        }
    }

    /**
     * 热榜书籍数据
     */
    private fun parseHotBooks(bigHot: BoardBigHotInfo, bd: BoardInfo, books: JSONArray?) {
        // n is the smaller of showCount and the array length. For example, showCount 5 with 8
        // books reads the first 5, and showCount 10 with 3 books reads all 3. A showCount of 0 or
        // less reads none and gives an empty list. Null or id-less entries among the first n make
        // the list shorter than n.
        books?.let {
            if (it.length() <= 0) return
            val items: MutableList<BoardBookInfo> = java.util.ArrayList()
            val n = if (bigHot.showCount > it.length()) it.length() else bigHot.showCount
            for (i in 0 until n) {

                val bookobj = it.optJSONObject(i)
                val book = doAnalyseBook(bookobj)
                if (book != null) {
                    book.boardType = bd.type
                    book.boardName = bd.name
                    book.boardId = bd.id
                    book.tagName = bigHot.name
                    items.add(book)
                }
            }
            // An empty or null array returns before this line, so books keeps its previous value
            // in that case.
            bigHot.books = items

        }
    }

    /**
     * 解析启动加载的书籍
     */
    private fun parseLoadData(jsonString: String): Boolean {
        // Both collections are cleared only when the code is 0. A failed or non-zero reply keeps
        // the old state. The method returns true only when the data array has at least one entry.
        // A code-0 reply with no data therefore leaves everything empty and returns false.
        var ret = false
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                val json = JSONObject(jsonString)
                val code = JsonHelper.optInt(json, "code", -1)
                if (code == 0) {
                    boardList.clear()
                    boardItems.clear()
                    val bds = JsonHelper.optJSONArray(json, "data")
                    if (bds != null && bds.length() > 0) {
                        val len = bds.length()
                        for (i in 0 until len) {
                            val bdObj = bds.optJSONObject(i)
                            val bd = doAnalyseBoardTitle(bdObj) ?: continue

                            // A 3+3 board is not added itself. parseThreePlusThree adds its groups
                            // in its place.
                            if (bd.type === BoardType.THREE_PLUS_THREE_BOOK) {
                                // 3+3书籍
                                parseThreePlusThree(bdObj, false)
                            } else {
                                boardList.add(bd)
                                val dataobj = JsonHelper.optJSONArray(bdObj, "list")
                                // Branch 9 (top recommended) is parsed as a plain book list, and
                                // fillTopRecommended later picks from it. Branch 16 (3+3) is
                                // already handled above.
                                when (typeMap[bd.type.ordinal]) {
                                    1, 2, 3, 4, 5, 6, 7, 9 -> parseBookList(bd, dataobj)
                                    15, 14 -> parseTagList(bd, dataobj)
                                    8 -> {
                                        // Hot lists from the first load get refresh -1, and hot
                                        // lists from a refresh get -2.
                                        bd.refresh = -1
                                        parseBigHotList(bd, dataobj)
                                    }
                                    13 -> parseSpecialList(bd, dataobj)
                                    10, 11, 12 -> parseBannerList(bd, dataobj)
                                    else -> {}
                                }
                            }
                        }
                        ret = true
                    }
                }
            } catch (e: JSONException) {
                // If parsing fails partway, the boards already parsed stay in place and the method
                // returns false.
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * 解析刷新数据
     */
    private fun parseRefreshData(jsonString: String?): Boolean {
        // Unlike a load, nothing is cleared. Only boards already in boardList are updated. Their
        // headers are replaced, but only book boards (1–7) and hot lists get new items. Other
        // types, including top recommended (9), keep their old items under the new header. Any
        // Exception is caught here, not just JSON errors.
        var ret = false
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                val json = JSONObject(jsonString!!)
                val code = JsonHelper.optInt(json, "code", -1)
                if (code == 0) {
                    val bds = JsonHelper.optJSONArray(json, "data")
                    if (bds != null && bds.length() > 0) {
                        val len = bds.length()
                        for (i in 0 until len) {
                            val bdObj: JSONObject = bds.optJSONObject(i)
                            val bd = doAnalyseBoardTitle(bdObj) ?: continue

                            if (bd.type === BoardType.THREE_PLUS_THREE_BOOK) {
                                // 3+3书籍
                                parseThreePlusThree(bdObj, true)
                            } else {
                                // Matching uses indexOf, so it depends on BoardInfo's equality. A
                                // board the server adds at refresh time is skipped.
                                val pos = boardList.indexOf(bd)
                                if (pos < 0) {
                                    continue
                                }
                                boardList[pos] = bd
                                val dataobj = JsonHelper.optJSONArray(bdObj, "list")
                                when (typeMap[bd.type.ordinal]) {
                                    1, 2, 3, 4, 5, 6, 7 -> parseBookList(bd, dataobj)
                                    8 -> {
                                        bd.refresh = -2
                                        parseBigHotList(bd, dataobj)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        ret = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * 是否存在实体
     */
    fun hasData(): Boolean {
        // This is true after a successful load, even if every board's item list is empty.
        return boardList.isNotEmpty()
    }

    /**
     * The next page is requested for the adapter's last board, starting from the adapter's
     * mPageNo. When the adapter or that board is missing, a state built from true alone is
     * returned.
     */
    fun loadMore(adapter: BoardAdapter?): LoadMoreDataState<BoardBookInfo, BoardInfo> {
        val lastBoard: BoardInfo? = adapter?.lastBoard
        if (lastBoard != null && adapter != null) {
            return more(lastBoard.id, lastBoard.type, adapter.mPageNo, lastBoard.name ?: "")
        }
        return LoadMoreDataState(true)
    }

    //置顶推荐轮转下标
    var rotateIndex = 0

    /**
     * 置顶推荐
     * 1.判断书籍数量是否>0,
     * 2.showCount>0且小于书籍数量时,从轮转下标开始依次取showCount本书
     * 3.否则全部显示,有多少显示多少
     */
    fun fillTopRecommended(adapter: BoardAdapter, bd: BoardInfo?, lines: List<Any?>?) {
        if (bd == null) return
        if (lines == null || lines.isEmpty()) return
        val items: MutableList<BoardBookInfo> = ArrayList()
        var pos = 0
        if (bd.showCount <= 0 || bd.showCount >= lines.size) {
            for (li in lines) {
                if (li is BoardBookInfo) {
                    li.position = pos++
                    items.add(li)
                }
            }
        } else {
            // Every entry advances rotateIndex, and the loop stops after one pass over the lines,
            // so with showCount 3 and just 2 books among 5 lines, only those 2 are shown.
            var visited = 0
            while (items.size < bd.showCount && lines.isNotEmpty() && visited++ < lines.size) {
                // The index is wrapped before it is read, because the list may be shorter than it
                // was on the previous call.
                if (rotateIndex >= lines.size) rotateIndex = 0
                val li = lines[rotateIndex]
                if (li is BoardBookInfo) {
                    li.position = pos++
                    items.add(li)
                }
                ++rotateIndex
            }
        }
        adapter.addTopRecommended(bd, items)
    }

    /**
     * 标签填充：文本标签或图片标签
     */
    fun fillTags(adapter: BoardAdapter, bd: BoardInfo?, lines: List<Any?>?) {
        // Non-tag entries are skipped. Each tag gets a contiguous position and the board's id as a
        // string. Text tags are wrapped with the board id, while image tags go to the adapter
        // without the board.
        if (bd == null) return
        if (lines.isNullOrEmpty()) return
        val list: MutableList<BoardTagInfo> = ArrayList()
        var pos = 0
        for (o in lines) {
            if (o is BoardTagInfo) {
                o.position = pos++
                o.boardId = bd.id.toString() + ""
                o.boardName = bd.name
                list.add(o)
            }
        }
        if (bd.type === BoardType.TXT_TAG) {
            //纯文本标签
            val texts = BoardTextTags()
            texts.boardId = bd.id
            texts.tags = list
            adapter.addTextTags(bd, texts)
        } else {
            //图片标签
            adapter.addImageTags(list)
        }
    }

    /**
     * Only BoardBigHotInfo entries are passed on. Their books were already trimmed to showCount
     * during parsing.
     */
    fun fillHotList(adapter: BoardAdapter, bd: BoardInfo?, lines: List<Any?>?) {
        if (bd == null) return
        if (lines == null || lines.isEmpty()) return
        val list: MutableList<BoardBigHotInfo> = ArrayList()
        for (o in lines) {
            if (o is BoardBigHotInfo) {
                list.add(o)
            }
        }
        adapter.addHotList(bd, list)
    }

    /**
     * 书籍填充：showCount有效时随机取固定数量,否则全部填入
     */
    fun fillBooks(adapter: BoardAdapter, bd: BoardInfo?, lines: List<Any?>?) {
        // For example, with showCount 3 and 6 lines, three distinct entries are drawn at random
        // from a copy of the list. They are numbered 0 to 2 in the order drawn. Non-book entries
        // use up a draw without counting, and the loop also stops when the copy runs out. A new
        // time-seeded Random is used for each call.
        if (bd == null) return
        if (lines == null || lines.isEmpty()) return
        val ls: MutableList<BoardBookInfo> = ArrayList()
        var pos = 0
        if (bd.showCount <= 0 || bd.showCount >= lines.size) {
            for (li in lines) {
                if (li is BoardBookInfo) {
                    li.position = pos++
                    ls.add(li)
                }
            }
        } else {
            //乱序以集合,再随机拿取固定数量的item
            val lines2: MutableList<Any?> = ArrayList()
            lines2.addAll(lines)
            val random = Random(System.currentTimeMillis())
            while (ls.size < bd.showCount && lines2.size > 0) {
                val li = lines2.removeAt(random.nextInt(lines2.size))
                if (li is BoardBookInfo) {
                    li.position = pos++
                    ls.add(li)
                }
            }
            lines2.clear()
        }
        // The board type chooses the adapter method: 3+3 and 2x3 boards have their own, and all
        // other book boards use addBooks.
        if (bd.type === BoardType.THREE_PLUS_THREE_BOOK) adapter.addThreePlusThreeBooks(bd, ls) else if (bd.type === BoardType.TWO_TIMES_THREE_BOOK) adapter.addTwoTimesThreeBooks(
            bd,
            ls
        ) else
            adapter.addBooks(bd, ls)
    }

    /**
     * The board header is not used here. All special entries go straight to the adapter in parsed
     * order.
     */
    fun fillSpecials(adapter: BoardAdapter, lines: List<Any?>?) {
        if (lines == null || lines.isEmpty()) return
        val items: MutableList<BoardSpecialInfo> = java.util.ArrayList()
        for (o in lines) {
            if (o is BoardSpecialInfo) {
                items.add(o)
            }
        }
        adapter.addSpecials(items)
    }

    /**
     * Each banner gets a contiguous position and the board's id and name. Carousel boards go to
     * their own adapter method.
     */
    fun fillBanners(adapter: BoardAdapter, bd: BoardInfo?, banners: List<Any?>?) {
        if (null == bd) return
        if (banners == null || banners.isEmpty()) return
        val items: MutableList<BoardBannerInfo> = java.util.ArrayList()
        var pos = 0
        for (o in banners) {
            if (o is BoardBannerInfo) {
                o.position = pos++
                o.boardIds = bd.id.toString() + ""
                o.boardName = bd.name
                items.add(o)
            }
        }
        if (bd.type === BoardType.CAROUSEL_BANNER)
            adapter.addCarouselBanners(items)
        else
            adapter.addBanners(items)
    }

    /**
     * 填充adapter
     */
    fun updateListData(adapter: BoardAdapter) {
        // Adapter sections are added in boardList order, which follows the server's order. A board
        // with no item list passes null and is skipped by its fill method. An exception in one
        // board is printed, and the loop continues with the next board.
        for (bd in boardList) {
            try {
                when (bd.type) {
                    BoardType.LIST_BOOK, BoardType.GRID_BOOK, BoardType.SCROLL_BOOK, BoardType.EXCHANGE_BOOK, BoardType.ONE_PLUS_FOUR_BOOK, BoardType.GUESS_U_LIKE, BoardType.TWO_TIMES_THREE_BOOK, BoardType.THREE_PLUS_THREE_BOOK
                    -> fillBooks(adapter, bd, boardItems[bd.id])
                    BoardType.TXT_TAG, BoardType.IMAGE_TAG -> fillTags(adapter, bd, boardItems[bd.id])
                    BoardType.TOP_RECOMMENDED_BOOK -> fillTopRecommended(
                        adapter,
                        bd,
                        boardItems[bd.id]
                    )

                    BoardType.BIG_BANNER, BoardType.SMALL_BANNER, BoardType.CAROUSEL_BANNER
                    -> fillBanners(adapter, bd, boardItems[bd.id])
                    BoardType.BIG_HOT_LIST -> fillHotList(adapter, bd, boardItems[bd.id])
                    BoardType.SPECIAL -> fillSpecials(adapter, boardItems[bd.id])
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null body becomes an empty string, so parseLoadData returns false and keeps the current
     * state.
     */
    fun loadData(type: Int): Boolean {
        return parseLoadData(WvApiRepo.apiRepo.service.getIndexysWithString(type).execute().body() ?: "")
    }

    /**
     * A null body makes parseRefreshData return false without changing anything.
     */
    fun refreshData(type: Int): Boolean {
        return parseRefreshData(WvApiRepo.apiRepo.service.refreshBD(type).execute().body())
    }

    companion object {
        /**
         * Returns null when the object or its bookid is missing or empty. A bookid that is not a
         * number is kept with id -1. A null title becomes an empty string.
         */
        private fun doAnalyseBook(bookobj: JSONObject?): BoardBookInfo? {
            if (bookobj == null) return null
            val bid = JsonHelper.optString(bookobj, "bookid")

            if (TextUtils.isEmpty(bid)) return null
            val book = BoardBookInfo()

            book.id = bid!!.toIntOrNull() ?: -1
            book.title = JsonHelper.optString(bookobj, "newBookName") ?: ""
            book.cover_url = JsonHelper.optString(bookobj, "cover")
            book.introduction = JsonHelper.optString(bookobj, "intro")
            JsonHelper.optString(bookobj, "categoryColor")
            book.popularity = JsonHelper.optString(bookobj, "popularity") ?: ""
            book.itemSetId = JsonHelper.optString(bookobj, "itemSetId")
            return book
        }

        /**
         * Blocks while the request runs. The reply body, which may be null, is parsed together
         * with the next page number.
         */
        fun more(
            bid: Int = -1,
            boardType: BoardType,
            curPage: Int,
            boardName: String?
        ): LoadMoreDataState<BoardBookInfo, BoardInfo> {
            // The page wanted is one past the current one: guess-you-like pages come from the
            // recommend route (by index), every other board from the board's book pages.
            val page = curPage + 1
            val reply = if (boardType === BoardType.GUESS_U_LIKE) {
                WvApiRepo.apiRepo.service.indexysLikeMore(
                    WVUtils.getUid().toString(), WVUtils.version, WVUtils.channelId, page.toString()
                ).execute().body()
            } else {
                WvApiRepo.apiRepo.service.morebdbooks(bid, page).execute().body()
            }
            return parserLoadMore(bid, boardType, boardName ?: "", reply, page)
        }

        /**
         * The reply must parse and carry code 0. Guess-you-like replies read "data" and report
         * page 0. Other boards read "list" and take pageNo from the reply. The returned BoardInfo
         * carries only the type and id. Books keep the given board id and name, but they get no
         * position.
         */
        fun parserLoadMore(
            bdId: Int,
            boardType: BoardType,
            bdName: String,
            strJson: String?,
            curPage: Int
        ): LoadMoreDataState<BoardBookInfo, BoardInfo> {
            var pdTag = false
            if (!TextUtils.isEmpty(strJson)) {
                try {
                    val jsonObject = JSONObject(strJson)
                    val code = JsonHelper.optInt(jsonObject, "code")
                    if (code == 0) {
                        val jarr =
                            if (boardType === BoardType.GUESS_U_LIKE) JsonHelper.optJSONArray(
                                jsonObject,
                                "data"
                            ) else JsonHelper.optJSONArray(jsonObject, "list")
                        if (jarr != null && jarr.length() >= 0) {
                            val pageNo =
                                if (boardType !== BoardType.GUESS_U_LIKE) JsonHelper.optInt(
                                    jsonObject,
                                    "pageNo"
                                ) else 0
                            pdTag = true
                            val boardInfo = BoardInfo()
                            boardInfo.type = boardType
                            boardInfo.id = bdId
                            val items: MutableList<BoardBookInfo> = ArrayList()
                            val len = jarr.length()
                            for (i in 0 until len) {
                                val bookobj = jarr.optJSONObject(i)
                                val book = doAnalyseBook(bookobj)
                                if (book != null) {
                                    book.boardType = boardType
                                    book.boardId = bdId
                                    book.boardName = bdName
                                    items.add(book)
                                }
                            }
                            return LoadMoreDataState(pdTag, pageNo, boardInfo, items)
                        } else {
                            pdTag = true
                            return LoadMoreDataState(true, 0, null)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // This is reached when the string is empty, the code is not 0 or the JSON fails to
            // parse. It returns false with page 0 and no board.
            return LoadMoreDataState(pdTag, 0, null)
        }

        fun exchangeBooks(bid: Int, pageIndex: Int, bdName: String): List<BoardBookInfo>? {
            return null
        }

        fun exChangeTags(bid: Int): BoardTextTags? {
            return null
        }

        /**
         * Returns null for an empty or null string, a non-zero code, a missing list or an empty
         * list. Unlike parseTagList, positions are not set here, and the tags are added in server
         * order.
         */
        fun parseExangeTags(bid: Int, str: String?): BoardTextTags? {
            if (str == null || str.isEmpty()) return null

            str.let {
                try {
                    val jsonObject = JSONObject(it)
                    val code = JsonHelper.optInt(jsonObject, "code")
                    if (code != 0) return null
                    val tagarr: JSONArray = JsonHelper.optJSONArray(jsonObject, "list") ?: return null
                    if (tagarr.length() > 0) {
                        val tags = BoardTextTags()
                        tags.boardId = bid
                        val len = tagarr.length()
                        for (i in 0 until len) {
                            // A non-object entry is skipped.
                            val tagObj: JSONObject = tagarr.optJSONObject(i) ?: continue
                            val tag = BoardTagInfo()
                            tag.id = JsonHelper.optInt(tagObj, "id")
                            tag.action = JsonHelper.optString(tagObj, "tagUrl")
                            tag.name = JsonHelper.optString(tagObj, "tagName")
                            tag.imageUrl = JsonHelper.optString(tagObj, "tagImgUrl")
                            tags.addTag(tag)
                        }
                        return tags
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Entries that are null or have an empty bookid are skipped. Each kept book is stamped as
         * an EXCHANGE_BOOK of the given board. A bookid that is not a number gives id -1.
         */
        fun parserExangeBooks(
            bid: Int,
            bdName: String,
            boardExchangeBookBean: BoardExchangeBookBean
        ): List<BoardBookInfo> {
            val result: MutableList<BoardBookInfo> = java.util.ArrayList()
            for (data in boardExchangeBookBean.data) {
                if (data == null || TextUtils.isEmpty(data.bookid)) continue
                val book = BoardBookInfo()
                book.id = data.bookid.toIntOrNull() ?: -1
                book.title = data.newBookName
                book.cover_url = data.cover
                book.introduction = data.intro
                data.categoryColor
                book.popularity = data.popularity
                book.boardId = bid
                book.boardType = BoardType.EXCHANGE_BOOK
                book.boardName = bdName
                result.add(book)
            }
            return result
        }
    }
}
