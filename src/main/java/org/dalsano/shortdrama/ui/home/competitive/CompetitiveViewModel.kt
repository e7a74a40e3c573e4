/*
 * Turns a board-page reply into an ordered list of boards plus item lists per board, then feeds
 * them to a BoardAdapter for display. init sets the tag fields first. doLoadData fetches JSON from
 * the network or from the string cache and hands it to parseLoadData, which clears boards and
 * cacheData, rebuilds both, and sends each board by its type code to one of the load helpers.
 * updateList then walks boards in order and calls a bind helper for each board, which pulls that
 * board's items from cacheData, picks or orders them, and calls the matching adapter method.
 * parseRefreshBD swaps single boards in place, while loadMore, nextPage and parseNextpage fetch
 * further pages of books without touching boards.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.app.core.androidxlazyload.BaseViewModel
import com.wellevel.wv.store.competitive.BoardAdapter
import com.wellevel.wv.store.competitive.BoardViewModel
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.cache.PathUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBannerInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBigHotInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardSpecialInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTextTags
import org.dalsano.shortdrama.ui.home.competitive.bean.BookListBean
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean
import org.dalsano.shortdrama.ui.home.competitive.bean.JsonHelper
import splitties.init.appCtx

/**
 * State is shared between the parse and bind paths: boards keeps board order, cacheData keeps each
 * board's items keyed by board id, and recommendIndex carries a rotation position from one bind to
 * the next.
 */
class CompetitiveViewModel(application: Application) : BaseViewModel(application) {

    val state = MutableLiveData<Int>()
    val data = MutableLiveData<MutableList<BoardInfo>>()
    /**
     * A value of 1 makes parseLoadData read "data" as a list of typed boards and makes loadMore
     * page per board; any other value treats "data" as one flat book list and pages through
     * nextPage.
     */
    var tagType: Int = 1
    /**
     * Written only by init in this class; inside doLoadData its own dataDao parameter shadows this
     * field.
     */
    var dataDao: HomeCompetitiveTitleBean.DataDTO? = null
    /**
     * Boards in parsed order; updateList binds them in this order, and parseRefreshBD and
     * loadThreePlusThree replace entries in place using indexOf.
     */
    val boards: MutableList<BoardInfo> = ArrayList()
    /**
     * Items per board id: tags, specials, hot lists, hot labels, books or banners. Each load
     * helper replaces the whole entry for its id, so two boards sharing an id overwrite each
     * other's items.
     */
    private val cacheData: SparseArray<MutableList<Any>> = SparseArray()
    /**
     * Start point of the next top-recommended window; it is kept across bindTopRecommended calls
     * so each bind shows the next slice rather than the same one.
     */
    private var recommendIndex = 0
    /**
     * Sent as "tagId" on every request built in doLoadData and nextPage.
     */
    var tagId = 0
    /**
     * Sent as the "type" parameter when tagType is 1; doLoadData rewrites -1 to 0 in this field.
     */
    var tagPlace = 0

    /**
     * Stores the tag context that doLoadData, parseLoadData, loadMore and nextPage read later, so
     * it must run before any of them.
     */
    fun init(
        dao: HomeCompetitiveTitleBean.DataDTO?, tagType: Int, tagPlace: Int, tagId: Int
    ) {
        this.dataDao = dao
        this.tagType = tagType
        this.tagPlace = tagPlace
        this.tagId = tagId
    }


    /**
     * Returns the parsed page summary, and boards and cacheData hold the parsed content
     * afterwards; on the path branch a network failure throws NetErrorTimeoutException instead of
     * returning.
     */
    fun doLoadData(
        resPath: String? = "",
        curpage: Int = 0,
        useCache: Boolean = true,
        dataDao: HomeCompetitiveTitleBean.DataDTO?
    ): HomePageData {
        // An empty path sends the request with tagId, plus either "type" (tagType 1) or "curpage"
        // (other tag types) to the board route (getConfigItems); a failed reply gives state false.
        if (resPath.isNullOrEmpty()) {
            var params: MutableMap<String, String> = mutableMapOf()
            params["tagId"] = tagId.toString()
            //额外参数：type，当tagType = 1才传，-1 时按 0 传
            if (tagType == 1) {
                if (tagPlace == -1) {
                    // Rewritten on the field itself, so later loads also send 0 without checking
                    // again.
                    tagPlace = 0
                }
                params["type"] = tagPlace.toString()
            } else {
                params["curpage"] = curpage.toString()
            }
            // execute() runs the request on the calling thread; a null body reaches parseLoadData
            // as null and yields state false.
            return parseLoadData(WvApiRepo.apiRepo.service.getNewBoardData(emptyMap(), HashMap<String?, Any?>(params)).execute().body())
        } else {
            // A path names a board page on the resource host; its reply is kept an hour, and a
            // cached copy serves when useCache allows it.
            val cacheKey = "competitive_" + PathUtil.formatStringForPath(resPath)
            if (useCache) {
                // A failing cache read counts as a miss instead of aborting the load.
                val cached = runCatching { CacheHelper.loadCacheString(appCtx, cacheKey) }.getOrNull()
                if (!cached.isNullOrEmpty()) {
                    val cachedData = parseLoadData(cached)
                    // parseLoadData has already rebuilt boards from the cached copy; a copy that
                    // does not parse with code 0 falls through to the network, which rebuilds them
                    // again.
                    if (cachedData.state) return cachedData
                }
            }
            // A null reply from ApiRepo().store surfaces as NetErrorTimeoutException.
            val string = ApiRepo().store(resPath) ?: throw NetErrorTimeoutException()
            val result = parseLoadData(string)
            // Only a reply that parsed with code 0 is stored, so an error reply is never written
            // to the cache.
            if (result.state) CacheHelper.saveCacheString(appCtx, cacheKey, string, 3600)
            return result
        }
    }

    /**
     * Reports true and touches no state.
     */
    fun refresh(): Boolean {
        return true

    }


    /**
     * Builds BoardTagInfo items for an image or text tag board. Positions count only entries that
     * are objects, so [obj, null, obj] gives positions 0 and 1. A null or empty array leaves the
     * board's existing cache entry untouched.
     */
    private fun loadTags(board: BoardInfo, tags: JSONArray?) {
        tags?.let { tArray ->
            if (tArray.length() > 0) {
                val infoList: MutableList<BoardTagInfo> = ArrayList()
                var index = 0
                for (ii in 0 until tArray.length()) {
                    val obj = tArray.optJSONObject(ii)
                    obj?.let { tObj ->
                        val info = BoardTagInfo()
                        info.id = JsonHelper.optInt(tObj, "id")
                        info.action = JsonHelper.optString(tObj, "tagUrl")
                        info.name = JsonHelper.optString(tObj, "tagName")
                        info.imageUrl = JsonHelper.optString(tObj, "tagImgUrl")
                        info.position = index++
                        infoList.add(info)
                    }
                }
                // Get-or-create followed by clear-and-fill replaces the entry's contents while
                // keeping the same list object under this id.
                var cache = cacheData[board.id]
                if (cache == null) {
                    cache = ArrayList()
                    cacheData.put(board.id, cache)
                }
                cache.clear()
                cache.addAll(infoList)
            }
        }
    }

    /**
     * Builds BoardSpecialInfo items. An item whose "id" reads as -1, because it is missing or
     * really -1, takes the board id, so with board id 42 and no id field the item id is 42.
     */
    private fun loadSpecials(board: BoardInfo, specials: JSONArray?) {
        specials?.let { sArray ->
            if (sArray.length() > 0) {
                val infoList: MutableList<BoardSpecialInfo> = ArrayList()
                for (ii in 0 until sArray.length()) {
                    val obj = sArray.optJSONObject(ii)
                    obj?.let { sObj ->
                        val info = BoardSpecialInfo()
                        info.action = JsonHelper.optString(sObj, "targetUrl")
                        info.describe = JsonHelper.optString(sObj, "text")
                        info.name = JsonHelper.optString(sObj, "name")
                        info.image = JsonHelper.optString(sObj, "img")
                        info.id = JsonHelper.optInt(sObj, "id", -1)
                        if (info.id == -1) {
                            info.id = board.id
                        }
                        infoList.add(info)
                    }
                }
                var cache = cacheData[board.id]
                if (cache == null) {
                    cache = ArrayList()
                    cacheData.put(board.id, cache)
                }
                cache.clear()
                cache.addAll(infoList)
            }
        }
    }

    /**
     * Builds one BoardBigHotInfo per object, each with its own capped book list from
     * loadBigHotBooks, and the whole result replaces the board's cacheData entry.
     */
    private fun loadBigHots(board: BoardInfo, bigHots: JSONArray?) {
        bigHots?.let { bArray ->
            if (bArray.length() > 0) {
                val infoList: MutableList<BoardBigHotInfo> = ArrayList()
                for (ii in 0 until bArray.length()) {
                    val obj = bArray.optJSONObject(ii)
                    obj?.let { bObj ->
                        val info = BoardBigHotInfo()
                        info.index = JsonHelper.optInt(bObj, "index")
                        info.id = JsonHelper.optInt(bObj, "id")
                        info.name = JsonHelper.optString(bObj, "name")
                        info.actionName = JsonHelper.optString(bObj, "actionName")
                        info.showCount = JsonHelper.optInt(bObj, "showCount")
                        info.action = JsonHelper.optString(bObj, "actionUrl")
                        // A hot list is enabled only when "show" is 0, the same rule
                        // parseBoardInfo uses for boards.
                        info.setEnable(JsonHelper.optInt(bObj, "show") == 0)
                        loadBigHotBooks(info, board, JsonHelper.optJSONArray(bObj, "list"))
                        infoList.add(info)
                    }
                }
                var cache = cacheData[board.id]
                if (cache == null) {
                    cache = ArrayList()
                    cacheData.put(board.id, cache)
                }
                cache.clear()
                cache.addAll(infoList)
            }
        }
    }

    /**
     * Builds BoardHotLabelInfo items, each carrying the tags parsed by loadLabelTags; a null or
     * empty array keeps the old entry.
     */
    private fun loadHotLabels(board: BoardInfo, labels: JSONArray?) {
        labels?.let { lArray ->
            if (lArray.length() > 0) {
                val infoList: MutableList<BoardHotLabelInfo> = ArrayList()
                for (ii in 0 until lArray.length()) {
                    val obj = lArray.optJSONObject(ii)
                    obj?.let { lObj ->
                        val info = BoardHotLabelInfo()
                        info.id = JsonHelper.optInt(lObj, "id")
                        loadLabelTags(info, JsonHelper.optJSONArray(lObj, "tags"))
                        infoList.add(info)
                    }
                }
                var cache = cacheData[board.id]
                if (cache == null) {
                    cache = ArrayList()
                    cacheData.put(board.id, cache)
                }
                cache.clear()
                cache.addAll(infoList)
            }
        }
    }

    /**
     * Turns a JSON book array into BoardBookInfo items stamped with the board's type, id and name.
     * Entries that parseBoardBookInfo rejects are dropped and take up no position. It serves both
     * typed boards and the single LIST_BOOK board built when tagType is not 1.
     */
    private fun loadBooks(board: BoardInfo, books: JSONArray?) {
        books?.let { bArray ->
            if (bArray.length() > 0) {
                val infoList: MutableList<BoardBookInfo> = ArrayList()
                var index = 0
                for (ii in 0 until bArray.length()) {
                    val obj = bArray.optJSONObject(ii)
                    val info = parseBoardBookInfo(obj)
                    info?.let {
                        it.boardType = board.type
                        it.boardId = board.id
                        it.position = index++
                        it.boardName = board.name
                        infoList.add(it)
                    }
                }
                var cache = cacheData[board.id]
                if (cache == null) {
                    cache = ArrayList()
                    cacheData.put(board.id, cache)
                }
                cache.clear()
                cache.addAll(infoList)
            }
        }
    }

    /**
     * Expands one THREE_PLUS_THREE container whose "list" holds sub-boards. Each sub-board becomes
     * its own THREE_PLUS_THREE_BOOK board, and its "list" books are cached under the sub-board id.
     * With refresh false the boards are appended. With refresh true each one replaces the equal
     * entry found by indexOf, and one with no match is not added, though its books are still
     * cached. The container itself never enters boards.
     */
    private fun loadThreePlusThree(obj: JSONObject?, refresh: Boolean) {
        obj ?: return
        val bArray = JsonHelper.optJSONArray(obj, "list")
        bArray?.let { bArray ->
            if (bArray.length() > 0) {
                for (ii in 0 until bArray.length()) {
                    val o = bArray.optJSONObject(ii)
                    o.let { board ->
                        val info = BoardInfo()
                        info.type = BoardType.THREE_PLUS_THREE_BOOK
                        info.id = JsonHelper.optInt(board, "id")
                        info.name = JsonHelper.optString(board, "name")
                        info.nameText = JsonHelper.optString(board, "nameText")
                        info.actionName = JsonHelper.optString(board, "actionName")
                        info.showCount = JsonHelper.optInt(board, "showCount")
                        info.action = JsonHelper.optString(board, "actionUrl")
                        // Sub-boards are always created disabled, whatever "show" field they
                        // carry.
                        info.setEnable(false)
                        if (refresh) {
                            val index = boards.indexOf(info)
                            if (index >= 0) {
                                boards.removeAt(index)
                                boards.add(index, info)
                            }
                        } else {
                            boards.add(info)
                        }
                        val books = JsonHelper.optJSONArray(board, "list")
                        books?.let { bArray ->
                            if (bArray.length() > 0) {
                                val infoList: MutableList<BoardBookInfo> = ArrayList()
                                var index = 0
                                for (ii in 0 until bArray.length()) {
                                    val obj = bArray.optJSONObject(ii)
                                    obj?.let { book ->
                                        val bi = parseBoardBookInfo(book)
                                        bi?.let {
                                            it.boardType = info.type
                                            it.boardId = info.id
                                            it.boardName = info.name
                                            it.position = index++
                                            infoList.add(it)
                                        }
                                    }
                                }
                                // Cached under the sub-board id, so updateList finds these books
                                // when it reaches that board.
                                var cache = cacheData[info.id]
                                if (cache == null) {
                                    cache = ArrayList()
                                    cacheData.put(info.id, cache)
                                }
                                cache.clear()
                                cache.addAll(infoList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds BoardBannerInfo items that carry the board's name and type as showType; positions
     * count only object entries.
     */
    private fun loadBanners(board: BoardInfo, banners: JSONArray?) {
        banners?.let { bArray ->
            if (bArray.length() > 0) {
                val infoList: MutableList<BoardBannerInfo> = ArrayList()
                var index = 0
                for (ii in 0 until bArray.length()) {
                    val obj = bArray.optJSONObject(ii)
                    obj?.let { banner ->
                        val info = BoardBannerInfo()
                        info.imageUrl = JsonHelper.optString(banner, "adImgUrl")
                        info.action = JsonHelper.optString(banner, "adUrl")
                        info.id = JsonHelper.optInt(banner, "id")
                        info.name = board.name
                        info.position = index++
                        info.showType = board.type
                        infoList.add(info)
                    }
                }
                var cache = cacheData[board.id]
                if (cache == null) {
                    cache = ArrayList()
                    cacheData.put(board.id, cache)
                }
                cache.clear()
                cache.addAll(infoList)
            }
        }
    }

    /**
     * Fills label.tags only when the array has entries, so an empty or null array leaves tags as
     * they were. Entries that are not objects, or that parseLabelInfo turns into null, are
     * skipped.
     */
    private fun loadLabelTags(label: BoardHotLabelInfo, tags: JSONArray?) {
        tags?.let { tArray ->
            if (tArray.length() > 0) {
                val tagList: MutableList<BoardHotLabelInfo.LabelInfo> = ArrayList()
                for (ii in 0 until tArray.length()) {
                    val t = tArray.optJSONObject(ii)?.let {
                        BoardHotLabelInfo.parseLabelInfo(it)
                    }
                    t?.let {
                        tagList.add(it)
                    }
                }
                label.tags = tagList
            }
        }
    }

    /**
     * Keeps at most showCount books: showCount 5 with 3 entries reads 3, and showCount 2 with 6
     * entries reads the first 2. A zero or negative showCount gives an empty list. Entries inside
     * that range that fail to parse are skipped rather than replaced, so the list can be shorter
     * than the cap.
     */
    private fun loadBigHotBooks(info: BoardBigHotInfo, board: BoardInfo, books: JSONArray?) {
        books?.let { bArray ->
            if (bArray.length() > 0) {
                val bookList: MutableList<BoardBookInfo> = ArrayList()
                var count = info.showCount
                if (count > bArray.length()) count = bArray.length()
                for (ii in 0 until count) {
                    val b = bArray.optJSONObject(ii)?.let {
                        parseBoardBookInfo(it)
                    }
                    b?.let {
                        it.boardType = board.type
                        it.boardName = board.name
                        it.boardId = board.id
                        // tagName records which hot list the book was read from.
                        it.tagName = info.name
                        bookList.add(it)
                    }
                }
                info.books = bookList
            }
        }
    }

    /**
     * Returns null when the object is null or its "bookid" is empty, and a BoardBookInfo
     * otherwise. A non-numeric bookid such as "x1" still yields a book, with id -1. Missing text
     * fields become "", except itemSetId, which is stored as read.
     */
    private fun parseBoardBookInfo(obj: JSONObject?): BoardBookInfo? {
        obj ?: return null
        val bid = JsonHelper.optString(obj, "bookid")
        return if (TextUtils.isEmpty(bid)) null else {
            val book = BoardBookInfo()
            book.id = runCatching { (bid ?: "").toInt() }.getOrDefault(-1)
            book.action = JsonHelper.optString(obj, "action") ?: ""
            book.title = JsonHelper.optString(obj, "newBookName") ?: ""
            book.cover_url = JsonHelper.optString(obj, "cover") ?: ""
            JsonHelper.optString(obj, "categoryColor")
            book.popularity = JsonHelper.optString(obj, "popularity") ?: ""
            book.itemSetId = JsonHelper.optString(obj, "itemSetId")
            book
        }
    }

    /**
     * Maps "flag" to a BoardType: 0 and 25 both give GRID_BOOK, 16 gives THREE_PLUS_THREE_BOOK,
     * and any flag not listed returns null so the caller skips the board. An exception while
     * filling the fields also returns null.
     */
    private fun parseBoardInfo(obj: JSONObject?): BoardInfo? {
        obj ?: return null
        val flag = JsonHelper.optInt(obj, "flag")
        val type: BoardType? = when (flag) {
            0, 25 -> BoardType.GRID_BOOK
            1 -> BoardType.LIST_BOOK
            5 -> BoardType.BIG_BANNER
            6 -> BoardType.SMALL_BANNER
            7 -> BoardType.SPECIAL
            8 -> BoardType.IMAGE_TAG
            9 -> BoardType.TXT_TAG
            10 -> BoardType.CAROUSEL_BANNER
            11 -> BoardType.SCROLL_BOOK
            15 -> BoardType.ONE_PLUS_FOUR_BOOK
            21 -> BoardType.TWO_TIMES_THREE_BOOK
            18 -> BoardType.BIG_HOT_LIST
            14 -> BoardType.EXCHANGE_BOOK
            23 -> BoardType.GUESS_U_LIKE
            22 -> BoardType.TOP_RECOMMENDED_BOOK
            24 -> BoardType.HOT_LABEL
            16 -> BoardType.THREE_PLUS_THREE_BOOK
            else -> null
        }
        type ?: return null
        try {
            val info = BoardInfo()
            info.type = type
            info.index = JsonHelper.optInt(obj, "index")
            info.id = JsonHelper.optInt(obj, "id")
            info.name = JsonHelper.optString(obj, "name")
            info.actionName = JsonHelper.optString(obj, "actionName")
            info.showCount = JsonHelper.optInt(obj, "showCount")
            if (type == BoardType.TXT_TAG) {
                // Text tag boards ignore "actionUrl" and get this fixed client action instead.
                info.action = "client://refresh_text_tag"
            } else {
                info.action = JsonHelper.optString(obj, "actionUrl")
            }
            // A board is enabled only when "show" is 0; any other value, such as 1, disables it.
            info.setEnable(JsonHelper.optInt(obj, "show") == 0)
            return info
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Parses a board-page reply. State is true only when the JSON parses and "code" is 0, and a
     * missing code reads as -1. On success boards and cacheData are rebuilt, so an empty "data"
     * array leaves no boards at all. Unparsable JSON or a non-zero code returns state false before
     * anything is cleared, leaving the previous boards in place.
     */
    private fun parseLoadData(json: String?): HomePageData {
        if (json != null && json.isNotEmpty()) {
            try {
                val jo = JSONObject(json)
                val code = JsonHelper.optInt(jo, "code", -1)
                if (code == 0) {
                    val t = JsonHelper.optLong(jo, "t", 0)

                    // Both are cleared before "data" is read, so nothing from an earlier page
                    // survives a successful parse.
                    boards.clear()
                    cacheData.clear()
                    val next = JsonHelper.optString(jo, "next") ?: ""
                    val list = JsonHelper.optJSONArray(jo, "data")
                    if (list != null && list.length() > 0) {
                        when (tagType) {
                            1 -> {
                                for (ii in 0 until list.length()) {
                                    val book: JSONObject = list.optJSONObject(ii)
                                    val board = parseBoardInfo(book)
                                    board?.let {
                                        // A container board is never added itself;
                                        // loadThreePlusThree adds its sub-boards at this point,
                                        // which keeps them in order with the boards around them.
                                        if (it.type == BoardType.THREE_PLUS_THREE_BOOK) {
                                            loadThreePlusThree(book, false)
                                        } else {
                                            boards.add(it)
                                            // Every other board is added before its items load,
                                            // and its code from boardTypeMap picks the load
                                            // helper. A code with no branch leaves the board
                                            // without a cacheData entry, so its bind receives null
                                            // and adds nothing.
                                            val cast = boardTypeMap[it.type.ordinal]
                                            cast.let { type ->
                                                when (type) {
                                                    1, 2, 3, 4, 5, 6, 7 -> {
                                                        loadBooks(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    8 -> {//热搜资源
                                                        // Set to -1 on a full load, while parseRefreshBD
                                                        // sets -2 for the same board type.
                                                        it.refresh = -1
                                                        loadBigHots(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    // Top-recommended boards load their books like other
                                                    // book boards; bindTopRecommended later shows a
                                                    // rotating subset of them.
                                                    9 -> {
                                                        loadBooks(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    10, 11, 12 -> {//横幅与轮播
                                                        loadBanners(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    13 -> {
                                                        loadSpecials(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    // Image tag boards (14) and text tag boards (15)
                                                    // both go through loadTags; bindTags tells them
                                                    // apart by type.
                                                    14 -> {
                                                        loadTags(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    15 -> {
                                                        loadTags(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }

                                                    16 -> {
                                                        loadHotLabels(
                                                            it, JsonHelper.optJSONArray(book, "list")
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                // With any tagType other than 1, the whole "data" array is read as
                                // the books of one LIST_BOOK board.
                                val info = BoardInfo()
                                info.type = BoardType.LIST_BOOK
                                boards.add(info)

                                loadBooks(info, list)
                            }
                        }
                    }
                    // t falls back to 0 and nextPath to "" when their fields are missing.
                    return HomePageData().apply {
                        state = true
                        this@apply.t = t
                        nextPath = next
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return HomePageData().apply {
            state = false
        }
    }

    /**
     * Drops all boards and items, so hasData reports false until the next successful parse.
     */
    fun clearData() {
        boards.clear()
        cacheData.clear()
    }

    /**
     * Refreshes single boards without clearing the rest: each parsed board replaces the equal
     * entry in boards found by indexOf, and a board with no match is dropped. Only book boards
     * (codes 1 to 7) and big hot lists reload their items; other types are swapped in boards but
     * keep their earlier cached items. Returns true for any JSON that parses, even with a non-zero
     * code, and false for an empty string or a JSON error.
     */
    fun parseRefreshBD(strJson: String?): Boolean {
        if (TextUtils.isEmpty(strJson)) return false
        try {
            val jo = JSONObject(strJson)
            val code = JsonHelper.optInt(jo, "code", -1)
            if (code == 0) {
                val list = JsonHelper.optJSONArray(jo, "data")
                if (list != null && list.length() > 0) {
                    for (ii in 0 until list.length()) {
                        val book = list.optJSONObject(ii)
                        val board = parseBoardInfo(book)
                        board?.let {
                            if (it.type == BoardType.THREE_PLUS_THREE_BOOK) {
                                loadThreePlusThree(book, true)
                            } else {
                                // A board counts as present according to BoardInfo's equality,
                                // since matching goes through indexOf.
                                val index = boards.indexOf(it)
                                if (index >= 0) {
                                    boards.removeAt(index)
                                    boards.add(index, it)
                                    when (boardTypeMap[it.type.ordinal]) {
                                        1, 2, 3, 4, 5, 6, 7 -> loadBooks(
                                            it,
                                            JsonHelper.optJSONArray(book, "list")
                                        )

                                        8 -> {
                                            it.refresh = -2
                                            loadBigHots(
                                                it, JsonHelper.optJSONArray(book, "list")
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    fun hasData(): Boolean {
        return boards.isNotEmpty()
    }

    /**
     * Walks boards in order and adds each one to the adapter through the bind helper for its type
     * code, passing that board's cached items. Code 17, used by three-plus-three sub-boards, goes
     * through bindBooks. The try covers the whole loop, so an exception in one bind stops every
     * later board from being added.
     */
    fun updateList(adapter: BoardAdapter) {
        try {
            for (data in boards) {
                when (boardTypeMap[data.type.ordinal]) {
                    1, 2, 3, 4, 5, 6, 7, 17 -> bindBooks(
                        adapter,
                        data,
                        cacheData[data.id]
                    )

                    8 -> bindHotList(adapter, data, cacheData[data.id])
                    9 -> bindTopRecommended(
                        adapter, data, cacheData[data.id]
                    )

                    10, 11, 12 -> bindBanners(
                        adapter,
                        data,
                        cacheData[data.id]
                    )

                    13 -> bindSpecials(adapter, cacheData[data.id])
                    14, 15 -> bindTags(adapter, data, cacheData[data.id])
                    16 -> bindHotLabels(adapter, data, cacheData[data.id])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows showCount books per bind as a rotating window over the cached list. With 5 books,
     * showCount 2 and recommendIndex 0, the first bind takes items 0 and 1, the next takes 2 and
     * 3, and the next takes 4 and then wraps to 0. When showCount is 0 or not below the list size,
     * all books show in order and recommendIndex does not move.
     */
    fun bindTopRecommended(adapter: BoardAdapter, info: BoardInfo?, data: List<Any>?) {
        info ?: return
        data ?: return
        if (data.isNotEmpty()) {
            val books: MutableList<BoardBookInfo> = ArrayList()
            if (info.showCount > 0 && info.showCount < data.size) {
                var index = 0
                var steps = 0
                // steps caps the loop at data.size rounds, so the loop still ends when the list
                // holds fewer BoardBookInfo items than showCount.
                while (books.size < info.showCount && steps++ < data.size) {
                    if (recommendIndex >= data.size) {
                        recommendIndex = 0
                    }
                    val o = data[recommendIndex]
                    // The position advances only on a BoardBookInfo; recommendIndex advances on
                    // every item.
                    if (o is BoardBookInfo) {
                        // Positions count only the books taken in this bind, so they run from 0 to
                        // showCount - 1 whatever recommendIndex is.
                        o.position = index
                        books.add(o)
                        index++
                    }
                    recommendIndex++
                }
            } else {
                var index = 0
                for (o in data) {
                    if (o is BoardBookInfo) {
                        o.position = index++
                        books.add(o)
                    }
                }
            }
            adapter.addTopRecommended(info, books)
        }
    }

    /**
     * Stamps each tag with its position, the board id as a string and the board name. A TXT_TAG
     * board sends the tags wrapped in BoardTextTags along with the board info; any other type
     * sends the bare list to addImageTags.
     */
    fun bindTags(adapter: BoardAdapter, info: BoardInfo?, data: List<Any>?) {
        info ?: return
        data ?: return
        if (data.isNotEmpty()) {
            val tags: MutableList<BoardTagInfo> = ArrayList()
            var index = 0
            for (o in data) {
                if (o is BoardTagInfo) {
                    o.position = index++
                    o.boardId = "" + info.id
                    o.boardName = info.name
                    tags.add(o)
                }
            }
            if (info.type == BoardType.TXT_TAG) {
                val bt = BoardTextTags()
                bt.boardId = info.id
                bt.tags = tags
                adapter.addTextTags(info, bt)
            } else {
                adapter.addImageTags(tags)
            }
        }
    }

    /**
     * Passes the board's BoardHotLabelInfo items to the adapter; other item types in the entry are
     * ignored, and a null or empty entry adds nothing.
     */
    fun bindHotLabels(adapter: BoardAdapter, info: BoardInfo?, data: List<Any>?) {
        info ?: return
        data ?: return
        if (data.isNotEmpty()) {
            val labels: MutableList<BoardHotLabelInfo> = ArrayList()
            for (o in data) {
                if (o is BoardHotLabelInfo) {
                    labels.add(o)
                }
            }
            adapter.addHotLabelList(info, labels)
        }
    }

    /**
     * Passes the board's BoardBigHotInfo items, each already holding its own capped book list, to
     * addHotList; a null or empty entry adds nothing.
     */
    fun bindHotList(adapter: BoardAdapter, info: BoardInfo?, data: List<Any>?) {
        info ?: return
        data ?: return
        if (data.isNotEmpty()) {
            val teas: MutableList<BoardBigHotInfo> = ArrayList()
            for (o in data) {
                if (o is BoardBigHotInfo) {
                    teas.add(o)
                }
            }
            adapter.addHotList(info, teas)
        }
    }

    /**
     * When showCount is positive and below the item count, picks showCount books at random without
     * repeats, numbered from 0 in pick order; otherwise takes all books in list order. For
     * example, 10 books with showCount 3 give 3 distinct random books at positions 0, 1 and 2. The
     * board type then picks the adapter method.
     */
    fun bindBooks(adapter: BoardAdapter, info: BoardInfo?, data: List<Any>?) {
        info ?: return
        data ?: return
        if (data.isNotEmpty()) {
            val books: MutableList<BoardBookInfo> = ArrayList()
            if (info.showCount > 0 && info.showCount < data.size) {
                //随机显示
                val copy: MutableList<Any?> = java.util.ArrayList()
                copy.addAll(data)
                var index = 0
                // Seeded with the current time, so the chosen subset changes from one bind to the
                // next.
                val random = Random(System.currentTimeMillis())
                while (books.size < info.showCount && copy.size > 0) {
                    // removeAt takes each pick out of the copy, so no item is chosen twice and the
                    // loop ends once the copy is empty. Non-book items are removed without
                    // counting toward showCount.
                    val bi = copy.removeAt(random.nextInt(copy.size))
                    if (bi is BoardBookInfo) {
                        bi.position = index++
                        books.add(bi)
                    }
                }
                copy.clear()
            } else {
                var index = 0
                for (o in data) {
                    if (o is BoardBookInfo) {
                        o.position = index++
                        books.add(o)
                    }
                }
            }
            if (info.type == BoardType.THREE_PLUS_THREE_BOOK) {
                adapter.addThreePlusThreeBooks(info, books)
            } else if (info.type == BoardType.TWO_TIMES_THREE_BOOK) {
                adapter.addTwoTimesThreeBooks(info, books)
            } else {
                adapter.addBooks(info, books)
            }
        }
    }

    /**
     * Specials bind without board info; only the BoardSpecialInfo items in the entry are passed
     * on.
     */
    fun bindSpecials(adapter: BoardAdapter, data: List<Any>?) {
        data ?: return
        if (data.isNotEmpty()) {
            val specials: MutableList<BoardSpecialInfo> = ArrayList()
            for (o in data) {
                if (o is BoardSpecialInfo) {
                    specials.add(o)
                }
            }
            adapter.addSpecials(specials)
        }
    }

    /**
     * Numbers banners from 0 and tags them with the board id and name. Carousel boards go to
     * addCarouselBanners, and big and small banner boards go to addBanners.
     */
    fun bindBanners(adapter: BoardAdapter, info: BoardInfo?, data: List<Any>?) {
        info ?: return
        data ?: return
        if (data.isNotEmpty()) {
            val banners: MutableList<BoardBannerInfo> = ArrayList()
            var position = 0
            for (o in data) {
                if (o is BoardBannerInfo) {
                    o.position = position++
                    o.boardIds = "" + info.id
                    o.boardName = info.name
                    banners.add(o)
                }
            }
            if (info.type == BoardType.CAROUSEL_BANNER) {
                adapter.addCarouselBanners(banners)
            } else {
                adapter.addBanners(banners)
            }
        }
    }

    /**
     * With a tagType other than 1, pages the flat list through nextPage and ignores the board
     * arguments. With tagType 1, a real boardId delegates to BoardViewModel.more, and the default
     * -1 returns a failed state.
     */
    fun loadMore(
        boardId: Int = -1, boardType: BoardType, boardName: String?, curPage: Int
    ): LoadMoreDataState<BoardBookInfo, BoardInfo> {
        if (tagType != 1) {
            return nextPage(curPage)
        } else {
            if (boardId != -1) {
                return BoardViewModel.more(
                    boardId, boardType, curPage, boardName
                )
            }
        }
        return LoadMoreDataState(false)
    }

    /**
     * Requests the page after curPage: curPage 2 sends "curpage" as "3". The request runs on the
     * calling thread, and its body is parsed as a LIST_BOOK board with id -1 and no name.
     */
    fun nextPage(curPage: Int): LoadMoreDataState<BoardBookInfo, BoardInfo> {
        var params: MutableMap<String, String> = mutableMapOf()
        params["tagId"] = "" + tagId
        params["curpage"] = "" + (curPage + 1)
        val reply = WvApiRepo.apiRepo.service.getNewBoardData(emptyMap(), HashMap<String?, Any?>(params)).execute().body()
        return parseNextpage(-1, BoardType.LIST_BOOK, reply, null, curPage + 1)
    }

    /**
     * Summary returned by parseLoadData: state tells whether the reply parsed with code 0,
     * nextPath comes from "next" and t from "t".
     */
    class HomePageData {
        var nextPath: String? = null
        var state: Boolean = false
        var t: Long = 0
    }
    /**
     * Parses one page of extra books without touching boards or cacheData. A GUESS_U_LIKE board,
     * or any tagType other than 1, reads books from "data" and numbers their positions. Every
     * other case reads "list", stamps the given name on each book and sets no positions. The next
     * page number comes from "pageNo". An empty string, a non-zero code, a missing or empty array,
     * or a JSON error all give LoadMoreDataState(false).
     */
    fun parseNextpage(
        bid: Int, boardType: BoardType, json: String?, name: String?, curpage: Int
    ): LoadMoreDataState<BoardBookInfo, BoardInfo> {
        return if (TextUtils.isEmpty(json)) LoadMoreDataState(
            false
        )
        else try {
            val jo = JSONObject(json)
            val code = JsonHelper.optInt(jo, "code")
            return if (code == 0) {
                val bookList: MutableList<BoardBookInfo> = java.util.ArrayList()
                if (boardType == BoardType.GUESS_U_LIKE || tagType != 1) {
                    val `as` = JsonHelper.optJSONArray(jo, "data")
                    if (`as` != null && `as`.length() > 0) {
                        val next = JsonHelper.optInt(jo, "pageNo")
                        // Books from "data" are gathered under a board with the given id and type.
                        if (boardType == BoardType.GUESS_U_LIKE || tagType != 1) {
                            val info = BoardInfo()
                            info.type = boardType
                            info.id = bid
                            var index = 0
                            for (ii in 0 until `as`.length()) {
                                val book = `as`.optJSONObject(ii)
                                val b = parseBoardBookInfo(book)
                                b?.let {
                                    it.boardType = info.type
                                    it.boardId = info.id
                                    it.position = index++
                                    it.boardName = info.name
                                    bookList.add(it)
                                }
                            }
                            return LoadMoreDataState(true, next, info, bookList)
                        }
                    }
                } else {
                    val `as` = JsonHelper.optJSONArray(jo, "list")
                    if (`as` != null && `as`.length() != 0) {
                        val info = BoardInfo()
                        info.type = boardType
                        info.id = bid
                        val next = JsonHelper.optInt(jo, "pageNo")
                        val cacheList: MutableList<BoardBookInfo> = java.util.ArrayList()
                        for (ii in 0 until `as`.length()) {
                            val book = `as`.optJSONObject(ii)
                            val b = parseBoardBookInfo(book)
                            b?.let {
                                it.boardType = boardType
                                it.boardId = bid
                                it.boardName = name
                                cacheList.add(it)
                            }
                        }
                        return LoadMoreDataState(true, next, info, cacheList)
                    }
                }

                LoadMoreDataState(false)
            } else {
                LoadMoreDataState(false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LoadMoreDataState(false)
        }
    }

    fun message6(bid: Int): BookListBean? {
        return null
    }

    /**
     * boardTypeMap turns a BoardType ordinal into the small code that the when blocks switch on;
     * any ordinal not assigned in init stays 0 and matches no branch.
     */
    companion object {
        //类型 1 list 2 grid 3 srcoll 4 exchange 5 onePlusFour 6 guess u like 7 2%3 8 big hot 9 top recommended 10 big banner 11 small banner 12 carousel banner 13 special 14 iamge Tag 15 text tag 16 hot labels 17 three plus three
        val boardTypeMap = IntArray(BoardType.values().size)

        init {
            // runCatching keeps a failure here from failing the companion's initialisation; codes
            // assigned before the failure are kept and the rest stay 0.
            runCatching {
                boardTypeMap[BoardType.LIST_BOOK.ordinal] = 1
                boardTypeMap[BoardType.GRID_BOOK.ordinal] = 2
                boardTypeMap[BoardType.SCROLL_BOOK.ordinal] = 3
                boardTypeMap[BoardType.EXCHANGE_BOOK.ordinal] = 4
                boardTypeMap[BoardType.ONE_PLUS_FOUR_BOOK.ordinal] = 5
                boardTypeMap[BoardType.GUESS_U_LIKE.ordinal] = 6
                boardTypeMap[BoardType.TWO_TIMES_THREE_BOOK.ordinal] = 7
                boardTypeMap[BoardType.BIG_HOT_LIST.ordinal] = 8
                boardTypeMap[BoardType.TOP_RECOMMENDED_BOOK.ordinal] = 9
                boardTypeMap[BoardType.BIG_BANNER.ordinal] = 10
                boardTypeMap[BoardType.SMALL_BANNER.ordinal] = 11
                boardTypeMap[BoardType.CAROUSEL_BANNER.ordinal] = 12
                boardTypeMap[BoardType.SPECIAL.ordinal] = 13
                boardTypeMap[BoardType.IMAGE_TAG.ordinal] = 14
                boardTypeMap[BoardType.TXT_TAG.ordinal] = 15
                boardTypeMap[BoardType.HOT_LABEL.ordinal] = 16
                boardTypeMap[BoardType.THREE_PLUS_THREE_BOOK.ordinal] = 17
            }
        }
    }
}
