/*
 * Turns home store page JSON into an ordered list of NewBoardBaseInfo sections held in
 * HomePageData, and loads that JSON from a bundled asset, a local cache or the network. doAnalyse
 * and doAnalyseForClubs both read code and t, then add a TOP_BANNER section, a TOP_IMAGE_TAG
 * section and one section per "bangdan" entry, in that order, skipping any section whose parsed
 * list is empty. Each bangdan entry gets its type from doAnalyseBoardTitle and is then routed by
 * that type to one of the list parsers, most of which build books through doAnalyseBook. loadData
 * tries the asset store_data.json first, then the cache unless refresh is set, then ApiRepo, and
 * caches only replies whose code is 0.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.app.core.androidxlazyload.BaseViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.cache.FileHelper
import org.dalsano.shortdrama.cache.PathUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBannerInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTopicData
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean
import org.dalsano.shortdrama.ui.home.competitive.bean.JsonHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.ReadBookTagInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRankInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRealListenInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardType
import splitties.init.appCtx

class ViewModel(
    application: Application,
) : BaseViewModel(application) {
    val state = MutableLiveData<Int>()

    val data = MutableLiveData<Pair<Int, HomePageData>>()

    val boardBaseInfoList: MutableList<NewBoardBaseInfo<Any>> = mutableListOf()

    /**
     * Result of one parse, built fresh on every call of doAnalyse or doAnalyseForClubs.
     */
    class HomePageData {
        // Stays -1 when the text cannot be turned into a JSON object; any value but 0 leaves t at
        // 0 and data empty.
        var code = -1
        var t: Long = 0
        // Sections appear in the order the parser added them; if parsing throws part way, the
        // sections added before the failure are kept.
        val data: MutableList<NewBoardBaseInfo<Any>> = mutableListOf()
    }

    /**
     * 获取Banner
     */
    private fun doAnalyseBanner(arry: JSONArray?): List<BoardBannerInfo>? {
        // Returns null, not an empty list, for a null or empty array, which is why callers check
        // both null and size.
        if (arry != null && arry.length() > 0) {
            val results = mutableListOf<BoardBannerInfo>()
            var count = arry.length()
            var pos = 0
            // No index is skipped here, unlike doAnalyseTag, so position is simply the running
            // index: three entries get positions 0, 1 and 2.
            for (i in 0 until count) {
                val obj = arry.optJSONObject(i)
                val bannerInfo = BoardBannerInfo().apply {
                    imageUrl = JsonHelper.optString(obj, "bannerImg")
                    action = JsonHelper.optString(obj, "bannerUrl")
                    id = JsonHelper.optInt(obj, "id")
                    name = JsonHelper.optString(obj, "bannerName")
                    position = pos
                }
                pos++
                results.add(bannerInfo)
            }
            return results
        }
        return null
    }

    /**
     * 解析标签
     */
    private fun doAnalyseTag(arry: JSONArray?): List<BoardTagInfo>? {
        // Also returns null for a null or empty array, matching doAnalyseBanner.
        if (arry != null && arry.length() > 0) {
            val results = mutableListOf<BoardTagInfo>()
            var count = arry.length()
            var pos = 0
            for (i in 0 until count) {
                val obj = arry.optJSONObject(i)
                // Entries that are not JSON objects are skipped without using up a position: for
                // [tag, 5, tag] the two tags get positions 0 and 1.
                if (obj != null) {
                    val tagInfo = BoardTagInfo().apply {
                        id = JsonHelper.optInt(obj, "id")
                        action = JsonHelper.optString(obj, "tagUrl")
                        name = JsonHelper.optString(obj, "tagName")
                        imageUrl = JsonHelper.optString(obj, "imgUrl")
                        position = pos
                    }
                    pos++
                    results.add(tagInfo)
                }
            }
            return results
        }
        return null
    }

    /**
     * 解析数据
     */
    private fun doAnalyseBook(obj: JSONObject?): BoardBookInfo? {
        // Returns null whenever the entry cannot form a book; every caller skips null results.
        if (obj == null) return null


        val bookid = JsonHelper.optString(obj, "bookid")
        // A missing or empty bookid drops the entry before any other field is read.
        if (TextUtils.isEmpty(bookid)) {
            return null
        }

        val info = BoardBookInfo()
        // The id must parse as an Int and be at least 0: "abc" falls back to -1 and "-3" stays
        // negative, so both drop the book, while "0" is kept.
        info.id = runCatching { (bookid ?: "").toInt() }.getOrDefault(-1)
        if (info.id < 0) {
            return null
        }
        // Author, title, popularity, grade, category name, action and moreAction become empty
        // strings when JsonHelper returns null, while cover, intro, itemSetId and rankInfo keep
        // whatever JsonHelper returns.
        info.author = JsonHelper.optString(obj, "authorName") ?: ""
        info.title = JsonHelper.optString(obj, "newBookName") ?: ""
        info.cover_url = JsonHelper.optString(obj, "cover")
        info.introduction = JsonHelper.optString(obj, "intro")
        info.iscompleted = JsonHelper.optInt(obj, "bookStatus")
        JsonHelper.optString(obj, "categoryColor")
        info.popularity = JsonHelper.optString(obj, "popularity") ?: ""
        info.grade = JsonHelper.optString(obj, "grade") ?: ""
        info.categoryName = JsonHelper.optString(obj, "categoryName") ?: ""
        info.itemSetId = JsonHelper.optString(obj, "itemSetId")
        info.rankInfo = JsonHelper.optString(obj, "rankInfo")
        info.action = JsonHelper.optString(obj, "action") ?: ""
        info.moreAction = JsonHelper.optString(obj, "moreAction") ?: ""
        // Tags come from the "tags" array of this same book object.
        info.bookTags = doAnalyseBookTags(obj)
        return info
    }

    /**
     * 解析数据标签
     */
    private fun doAnalyseBookTags(obj: JSONObject?): List<ReadBookTagInfo> {
        // Always returns a list, empty for a null object or a missing or empty tags array.
        val tags = mutableListOf<ReadBookTagInfo>()
        if (obj == null) {
            return tags
        }
        val arry = JsonHelper.optJSONArray(obj, "tags")
        if (arry != null && arry.length() > 0) {
            val count = arry.length()
            for (i in 0 until count) {
                try {
                    // getJSONObject throws for an entry that is not an object; the catch drops
                    // only that entry and the loop goes on with the next one.
                    val tagObj = arry.getJSONObject(i)
                    val tag = ReadBookTagInfo().apply {
                        id = JsonHelper.optInt(tagObj, "id")
                        name = JsonHelper.optString(tagObj, "name")
                        hot = JsonHelper.optInt(tagObj, "hot")
                    }
                    tags.add(tag)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        return tags
    }

    /**
     * 解析入榜书籍
     */
    private fun doAnalyseBooks(
        boardInfo: NewBoardBaseInfo<Any>,
        arry: JSONArray?
    ): MutableList<BoardBookInfo> {
        // Never returns null; an absent or empty array gives an empty list, which makes the page
        // parsers drop the section.
        val bookList = mutableListOf<BoardBookInfo>()
        if (arry != null && arry.length() > 0) {
            var pos = 0
            var count = arry.length()
            for (i in 0 until count) {
                val bookObj = arry.optJSONObject(i)

                val bookInfo = doAnalyseBook(bookObj)

                if (bookInfo != null) {
                    // Each kept book is stamped with the id and name of the section that contains
                    // it.
                    bookInfo.boardId = boardInfo.id
                    bookInfo.position = pos
                    bookInfo.boardName = boardInfo.name
                    // pos advances only for kept books, so [valid, bad bookid, valid] yields
                    // positions 0 and 1.
                    pos++
                    bookList.add(bookInfo)
                }
            }
        }
        return bookList
    }

    /**
     * 解析频道书籍
     */
    private fun parseBoardLableInfo(
        boardInfo: NewBoardBaseInfo<*>,
        arry: JSONArray?
    ): List<BoardLabelInfo> {
        // One BoardLabelInfo is added per entry, even when the entry fails to parse; in that case
        // its name and id stay null and its book list is empty.
        val mData: MutableList<BoardLabelInfo> = ArrayList()
        if (arry == null || arry.length() < 1) {
            return mData
        }
        var pos = 0
        var count = arry.length()
        for (i in 0 until count) {
            val boardLabelInfo = BoardLabelInfo()
            var list: MutableList<BoardBookInfo> = ArrayList()
            var dataList: JSONArray? = null
            var nameText: String? = null
            var id: String? = null
            // getString throws for a missing name, and because id and dataList are read after it,
            // they also stay null for that entry.
            try {
                val json = arry.getJSONObject(i)
                nameText = json.getString("name")
                id = json.optString("id")
                dataList = json.optJSONArray("dataList")
            } catch (e: Exception) {
            }

            if (dataList != null && dataList.length() > 0) {
                val cnt = dataList.length()
                for (j in 0 until cnt) {
                    try {
                        val jsonobj = dataList.optJSONObject(j)
                        val bookInfo = doAnalyseBook(jsonobj)
                        if (bookInfo != null) {
                            bookInfo.boardId = boardInfo.id
                            // pos runs across all labels of the section, so book positions keep
                            // growing from one label to the next instead of restarting at 0.
                            bookInfo.position = pos
                            bookInfo.boardName = boardInfo.name
                            ++pos
                            list.add(bookInfo)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            // The id must split on underscores into at least four parts: part 0 picks the display
            // name and parts 1 to 3 become pindaoId, pdName and pdActionUrl, so "2_15_name_url"
            // gives id 2, name 女生, pindaoId 15, pdName name and pdActionUrl url. With fewer parts
            // the indexing throws IndexOutOfBoundsException, which is not caught here, so parsing
            // of the whole page stops in the caller's catch.
            if (!TextUtils.isEmpty(id)) {
                val pdInfo = BoardLabelInfo.PdInfo()
                var pdIdList = id!!.split("_")
                var boardName = "男生"
                if (arry.length() > 0) {
                    // Part 0 equal to "1" gives 男生, "2" gives 女生 and any other non-empty value
                    // gives 出版; an empty part 0 keeps the default 男生 and leaves pdInfo.id unset.
                    if (!TextUtils.isEmpty(pdIdList[0])) {
                        when (pdIdList[0]) {
                            "1" -> {
                                boardName = "男生"
                            }
                            "2" -> {
                                boardName = "女生"
                            }
                            else -> {
                                boardName = "出版"
                            }
                        }
                        pdInfo.id = pdIdList[0]
                    }
                    pdInfo.pdBoardName = boardName
                    pdInfo.pindaoId = pdIdList[1]
                    pdInfo.pdName = pdIdList[2]
                    pdInfo.pdActionUrl = pdIdList[3]
                }
                boardLabelInfo.pdInfoList = pdInfo
            }
            boardLabelInfo.name = nameText
            boardLabelInfo.setId(id)
            boardLabelInfo.setBoardBookInfoList(list)
            mData.add(boardLabelInfo)
            // pos advances once more per label, after its books: a first label with two books uses
            // positions 0 and 1, and the second label's books start at 3.
            pos++
        }
        return mData
    }

    /**
     * 解析频道榜单书籍
     */
    private fun parseBoardRankInfo(
        boardInfo: NewBoardBaseInfo<*>,
        arry: JSONArray?
    ): List<BoardRankInfo> {
        // Unlike the label parser, an entry is added only when its dataList exists and is
        // non-empty; if every book in it is then dropped, the entry is still added with an empty
        // list.
        val mData: MutableList<BoardRankInfo> = ArrayList()
        if (arry != null && arry.length() > 0) {
            var pos = 0
            var count = arry.length()
            for (i in 0 until count) {
                val boardRankInfo = BoardRankInfo()
                var list: MutableList<BoardBookInfo>? = null
                var dataList: JSONArray? = null
                var nameText = ""
                var id = ""
                var pinDao = ""
                // name, id, pindao and dataList are read with throwing getters in that order, so
                // if any of them is missing the catch leaves dataList null and the entry is
                // dropped below.
                try {
                    val jsonObject = arry.getJSONObject(i)
                    nameText = jsonObject.getString("name")
                    id = jsonObject.getString("id")
                    pinDao = jsonObject.getString("pindao")
                    var action = jsonObject.optString("action")
                    if (action == null) action = ""
                    boardRankInfo.action = action
                    var actionName = jsonObject.optString("actionName")
                    if (actionName == null) actionName = ""
                    boardRankInfo.actionName = actionName
                    dataList = jsonObject.getJSONArray("dataList")
                } catch (e: Exception) {
                }

                if (dataList != null && dataList.length() > 0) {
                    list = mutableListOf()
                    val cnt = dataList.length()
                    for (j in 0 until cnt) {
                        try {
                            val jsonobj = dataList.optJSONObject(j)
                            val bookInfo = doAnalyseBook(jsonobj)
                            if (bookInfo != null) {
                                bookInfo.boardId = boardInfo.id
                                bookInfo.position = pos
                                bookInfo.boardName = boardInfo.name
                                ++pos
                                list.add(bookInfo)
                            }
                        } catch (e: Exception) {
                            continue
                        }
                    }
                    boardRankInfo.name = nameText
                    boardRankInfo.id = id
                    boardRankInfo.pindao = pinDao
                    boardRankInfo.setBoardBookInfoList(list)
                    mData.add(boardRankInfo)
                    // pos also advances once per added rank entry, which leaves a one-step gap
                    // between the book positions of consecutive entries.
                    ++pos
                }
            }
        }
        return mData
    }

    /**
     * 解析热门标签
     */
    private fun parseHotTagsInfo(arry: JSONArray?): List<BoardHotLabelInfo.LabelInfo> {
        // Each object entry goes to BoardHotLabelInfo.parseLabelInfo; entries that are not objects
        // are skipped.
        val list: MutableList<BoardHotLabelInfo.LabelInfo> = mutableListOf()
        if (arry != null && arry.length() > 0) {
            val count = arry.length()
            for (i in 0 until count) {
                val obj = arry.optJSONObject(i)
                if (obj != null) {
                    val info = BoardHotLabelInfo.parseLabelInfo(obj)
                    list.add(info)
                }
            }
        }
        return list
    }

    /**
     * 解析热门标签列表
     */
    private fun parseHotTagsListInfo(arry: JSONArray?): List<BoardHotLabelInfo> {
        // Each object becomes a group with its id and its own "tags" list from parseHotTagsInfo; a
        // group with no tags is still added.
        val list: MutableList<BoardHotLabelInfo> = mutableListOf()
        if (arry != null && arry.length() > 0) {
            val count = arry.length()
            for (i: Int in 0 until count) {
                val obj = arry.optJSONObject(i)
                if (obj != null) {
                    val info = BoardHotLabelInfo()
                    info.id = JsonHelper.optInt(obj, "id")
                    info.tags = parseHotTagsInfo(JsonHelper.optJSONArray(obj, "tags")).toMutableList()
                    list.add(info)
                }
            }
        }
        return list
    }

    /**
     * 解析听书列表
     */
    private fun parseRealListenListInfo(
        boardInfo: NewBoardBaseInfo<Any>,
        arry: JSONArray?
    ): List<BoardRealListenInfo> {
        // Maps each object entry to a BoardRealListenInfo; entries that are not objects are
        // skipped.
        val list: MutableList<BoardRealListenInfo> = mutableListOf()
        if (arry != null && arry.length() > 0) {
            val count = arry.length()
            for (i in 0 until count) {
                val obj = arry.optJSONObject(i)
                if (obj != null) {
                    val info = BoardRealListenInfo()
                    var action = JsonHelper.optString(obj, "action") ?: ""
                    info.action = action
                    info.setBookId(JsonHelper.optString(obj, "bookId"))
                    info.setIntroduction(JsonHelper.optString(obj, "introduction"))
                    info.setSecondCategoryId(JsonHelper.optInt(obj, "secondCategoryId"))
                    info.setFirstCategoryId(JsonHelper.optInt(obj, "firstCategoryId"))
                    info.setAudioStatus(JsonHelper.optInt(obj, "audioStatus"))
                    info.setTitle(JsonHelper.optString(obj, "title"))
                    info.setSecondCategoryName(JsonHelper.optString(obj, "secondCategoryName"))
                    info.setLecturer(JsonHelper.optString(obj, "lecturer"))
                    info.setCpName(JsonHelper.optString(obj, "cpName"))
                    info.setCpId(JsonHelper.optString(obj, "cpId"))
                    info.setAuthorName(JsonHelper.optString(obj, "authorName"))
                    info.setFirstCategoryName(JsonHelper.optString(obj, "firstCategoryName"))
                    info.setTotalChapter(JsonHelper.optInt(obj, "totalChapter"))
                    info.setGrade(JsonHelper.optString(obj, "grade"))
                    info.seteBookId(JsonHelper.optString(obj, "eBookId"))
                    info.setImgUrl(JsonHelper.optString(obj, "imgUrl"))
                    // The section's id, name and type are copied onto every item, which the book
                    // parsers do not do for type.
                    info.setBoardId(boardInfo.getId())
                    info.setBoardName(boardInfo.getName())
                    info.setBoardType(boardInfo.getType())
                    list.add(info)
                }
            }
        }
        return list
    }

    /**
     * 解析类型
     */
    private fun doAnalyseBoardTitle(obj: JSONObject?): NewBoardBaseInfo<Any>? {

        if (obj != null) {
            // The numeric flag picks the layout; any flag not listed below, such as 6 or 102,
            // leaves type null and the method returns null, so the caller drops that whole bangdan
            // entry.
            val boardType = JsonHelper.optInt(obj, "flag")

            var type: NewBoardType? = null

            when (boardType) {
                0 -> {
                    type = NewBoardType.BOARD_ONE_PLUS_THREE
                }

                1 -> {
                    type = NewBoardType.BOARD_TWO_MULTIPLY_THREE
                }

                2 -> {
                    type = NewBoardType.BOARD_RANK_TOP_ONE
                }

                3 -> {
                    type = NewBoardType.BOARD_RANK_SELECT
                }

                4 -> {
                    type = NewBoardType.BOARD_HOT_LABEL
                }

                5 -> {
                    type = NewBoardType.BOARD_LIST
                }

                7 -> {
                    type = NewBoardType.BOARD_HOT_TAGS
                }

                100 -> {
                    type = NewBoardType.BOARD_PLARY_ONE_MULTIPLY_THREE
                }

                101 -> {
                    type = NewBoardType.BOARD_PLARY_LIST
                }


                // Flags 1000 to 1007 and 1100 to 1101 select THROUGH_ variants, which the page
                // parsers route exactly like the matching base types.
                1000 -> {
                    type = NewBoardType.BOARD_THROUGH_ONE_PLUS_THREE
                }

                1001 -> {
                    type = NewBoardType.BOARD_THROUGH_TWO_MULTIPLY_THREE
                }

                1002 -> {
                    type = NewBoardType.BOARD_THROUGH_TWO_MULTIPLY_FOUR
                }

                1003 -> {
                    type = NewBoardType.BOARD_THROUGH_LIST
                }

                1004 -> {
                    type = NewBoardType.BOARD_THROUGH_RANK_TOP_ONE
                }

                1005 -> {
                    type = NewBoardType.BOARD_THROUGH_RANK_SELECT
                }

                1006 -> {
                    type = NewBoardType.BOARD_THROUGH_HOT_LABEL
                }

                1007 -> {
                    type = NewBoardType.BOARD_THROUGH_HOT_TAGS
                }

                1100 -> {
                    type = NewBoardType.BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE
                }

                1101 -> {
                    type = NewBoardType.BOARD_THROUGH_PLAY_LIST
                }
                9001 -> { // 俱乐部话题
                    type = NewBoardType.CLUBS_BOARD_TOPIC
                }
            }


            // 头部标题
            if (type != null) {
                try {
                    // When the keys are absent, randCount defaults to -1 and rand to false; the
                    // other fields take JsonHelper's own defaults.
                    val info = NewBoardBaseInfo<Any>()
                    info.type = type
                    info.id = JsonHelper.optInt(obj, "id")
                    info.name = JsonHelper.optString(obj, "name")
                    info.actionName = JsonHelper.optString(obj, "actionName")
                    info.showCount = JsonHelper.optInt(obj, "showCount")
                    info.randCount = JsonHelper.optInt(obj, "randCount", -1)
                    info.isRand = JsonHelper.optBoolean(obj, "rand", false)
                    info.action = JsonHelper.optString(obj, "actionUrl")
                    info.moreAction = JsonHelper.optString(obj, "moreAction") ?: ""
                    info.nameText = JsonHelper.optString(obj, "nameText")
                    info.setShow(JsonHelper.optInt(obj, "show"))
                    return info
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * 解析话题列表
     */
    private fun parseTopicListInfo(arry: JSONArray?): List<BoardTopicData> {
        // Keeps title, brief, cover and action, stored as uri, for each object entry and skips
        // entries that are not objects.
        val list: MutableList<BoardTopicData> = mutableListOf()
        if (arry != null && arry.length() > 0) {
            val count = arry.length()
            for (i in 0 until count) {
                val obj = arry.optJSONObject(i)
                if (obj != null) {
                    var data = BoardTopicData()
                    data.title = JsonHelper.optString(obj, "title")
                    data.brief = JsonHelper.optString(obj, "brief")
                    data.cover = JsonHelper.optString(obj, "cover")
                    data.uri = JsonHelper.optString(obj, "action")
                    // style falls back to 2 when the entry has none.
                    data.style = JsonHelper.optInt(obj, "style", 2)
                    list.add(data)
                }
            }
        }
        return list
    }

    /**
     * 解析
     */
    fun doAnalyse(str: String): HomePageData {
        // Never throws and never returns null: any Throwable, including bad JSON, is printed and
        // the partly filled result is returned, so a failure in the third section still keeps the
        // first two.
        val results = HomePageData()
        try {
            val obj = JSONObject(str)
            results.code = JsonHelper.optInt(obj, "code", -1)
            // Only code 0 fills t and data; any other code comes back with an empty section list
            // so that callers can test code.
            if (results.code == 0) {
                results.t = JsonHelper.optLong(obj, "t", 0)
                val datas = results.data
                // A missing data object leaves code 0 with no sections.
                val data = JsonHelper.optionJSONObject(obj, "data")
                if (data != null) {
                    val bannerArry = JsonHelper.optJSONArray(data, "banner")
                    if (bannerArry != null && bannerArry.length() > 0) {
                        // 列表内部的数据
                        // 插入到最后一个位置
                        var list = doAnalyseBanner(bannerArry)
                        if (list != null && list.size > 0) {
                            val info = NewBoardBaseInfo<Any>()
                            // The banner section takes the id of its first banner, and showCount
                            // is fixed at 1.
                            info.id = if (list[0] != null) list[0].id else 1
                            info.type = NewBoardType.TOP_BANNER
                            info.showCount = 1
                            info.data = list
                            info.moreAction = ""
                            datas.add(info)
                        }
                    }
                    val tagArry = JsonHelper.optJSONArray(data, "tags")
                    if (tagArry != null && tagArry.length() > 0) {
                        // 列表内部的数据
                        // 插入到最后一个位置
                        var list = doAnalyseTag(tagArry)
                        if (list != null && list.size > 0) {
                            val info = NewBoardBaseInfo<Any>()
                            // The tag section likewise takes the id of its first tag.
                            info.id = list[0].id
                            info.type = NewBoardType.TOP_IMAGE_TAG
                            info.showCount = 1
                            info.moreAction = ""
                            info.data = list
                            datas.add(info)
                        }
                    }
                    // Each bangdan entry becomes at most one section, kept in array order after
                    // the banner and tag sections.
                    val bangdan = JsonHelper.optJSONArray(data, "bangdan")
                    if (bangdan != null && bangdan.length() > 0) {
                        val count = bangdan.length()
                        for (i in 0 until count) {
                            val bangdanObj = bangdan.optJSONObject(i)
                            // 头部标题
                            val info = doAnalyseBoardTitle(bangdanObj)
                            // Entries with an unknown flag give null here and are skipped; the
                            // others are routed by type, and a section is added only when its
                            // parsed list is non-empty.
                            if (info != null) {
                                val ja = JsonHelper.optJSONArray(bangdanObj, "list")

                                // RANK_SELECT sections hold rank groups, HOT_LABEL sections hold
                                // label groups, HOT_TAGS sections hold tag groups and the
                                // PLARY/PLAY types hold listen items, while every other type,
                                // CLUBS_BOARD_TOPIC included in this method, falls to the plain
                                // book list.
                                if (info.type == NewBoardType.BOARD_RANK_SELECT ||
                                    info.type == NewBoardType.BOARD_THROUGH_RANK_SELECT
                                ) {
                                    val bookList = parseBoardRankInfo(info, ja)
                                    if (bookList.size > 0) {
                                        info.data = bookList
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.BOARD_HOT_LABEL ||
                                    info.type == NewBoardType.BOARD_THROUGH_HOT_LABEL
                                ) {
                                    val bookList = parseBoardLableInfo(info, ja)
                                    if (bookList.size > 0) {
                                        info.data = bookList
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.BOARD_HOT_TAGS ||
                                    info.type == NewBoardType.BOARD_THROUGH_HOT_TAGS
                                ) {
                                    val list = parseHotTagsListInfo(ja)
                                    if (list.size > 0) {
                                        info.data = list
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.BOARD_PLARY_ONE_MULTIPLY_THREE || info.type == NewBoardType.BOARD_PLARY_LIST ||
                                    info.type == NewBoardType.BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE || info.type == NewBoardType.BOARD_THROUGH_PLAY_LIST
                                ) {
                                    val list = parseRealListenListInfo(info, ja)
                                    if (list.size > 0) {
                                        info.data = list
                                        datas.add(info)
                                    }
                                } else {
                                    // 列表内部的数据
                                    val bookList = doAnalyseBooks(info, ja)
                                    if (bookList.size > 0) {
                                        info.data = bookList
                                        datas.add(info)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return results
    }


    /**
     * 解析
     */
    fun doAnalyseForClubs(str: String): HomePageData {
        // Same flow and failure handling as doAnalyse, except that CLUBS_BOARD_TOPIC sections are
        // parsed as topic lists instead of books; loadData uses only this variant, for the asset,
        // the cache and the network.
        val results = HomePageData()
        try {
            val obj = JSONObject(str)
            results.code = JsonHelper.optInt(obj, "code", -1)
            if (results.code == 0) {
                results.t = JsonHelper.optLong(obj, "t", 0)
                val datas = results.data
                val data = JsonHelper.optionJSONObject(obj, "data")
                if (data != null) {

                    // Banner
                    val bannerArry = JsonHelper.optJSONArray(data, "banner")
                    if (bannerArry != null && bannerArry.length() > 0) {
                        // 列表内部的数据
                        // 插入到最后一个位置
                        var list = doAnalyseBanner(bannerArry)
                        if (list != null && list.size > 0) {
                            val info = NewBoardBaseInfo<Any>()
                            info.id = if (list[0] != null) list[0].id else 1
                            info.type = NewBoardType.TOP_BANNER
                            info.showCount = 1
                            info.data = list
                            info.moreAction = ""
                            datas.add(info)
                        }
                    }

                    // Tag
                    val tagArry = JsonHelper.optJSONArray(data, "tags")
                    if (tagArry != null && tagArry.length() > 0) {
                        // 列表内部的数据
                        // 插入到最后一个位置
                        var list = doAnalyseTag(tagArry)
                        if (list != null && list.size > 0) {
                            val info = NewBoardBaseInfo<Any>()
                            info.id = list[0].id
                            info.type = NewBoardType.TOP_IMAGE_TAG
                            info.showCount = 1
                            info.moreAction = ""
                            info.data = list
                            datas.add(info)
                        }
                    }


                    val bangdan = JsonHelper.optJSONArray(data, "bangdan")
                    if (bangdan != null && bangdan.length() > 0) {
                        val count = bangdan.length()
                        for (i in 0 until count) {
                            val bangdanObj = bangdan.optJSONObject(i)
                            // 头部标题
                            val info = doAnalyseBoardTitle(bangdanObj)

                            if (info != null) {
                                val ja = JsonHelper.optJSONArray(bangdanObj, "list")

                                if (info.type == NewBoardType.BOARD_RANK_SELECT ||
                                    info.type == NewBoardType.BOARD_THROUGH_RANK_SELECT
                                ) {
                                    val bookList = parseBoardRankInfo(info, ja)
                                    if (bookList.size > 0) {
                                        info.data = bookList
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.BOARD_HOT_LABEL ||
                                    info.type == NewBoardType.BOARD_THROUGH_HOT_LABEL
                                ) {
                                    val bookList = parseBoardLableInfo(info, ja)
                                    if (bookList.size > 0) {
                                        info.data = bookList
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.BOARD_HOT_TAGS ||
                                    info.type == NewBoardType.BOARD_THROUGH_HOT_TAGS
                                ) {
                                    val list = parseHotTagsListInfo(ja)
                                    if (list.size > 0) {
                                        info.data = list
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.CLUBS_BOARD_TOPIC) {
                                    // This branch comes before the PLARY/PLAY and book branches,
                                    // so flag 9001 sections become BoardTopicData lists here.
                                    val list = parseTopicListInfo(ja)
                                    if (list.size > 0) {
                                        info.data = list
                                        datas.add(info)
                                    }
                                } else if (info.type == NewBoardType.BOARD_PLARY_ONE_MULTIPLY_THREE || info.type == NewBoardType.BOARD_PLARY_LIST ||
                                    info.type == NewBoardType.BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE || info.type == NewBoardType.BOARD_THROUGH_PLAY_LIST
                                ) {
                                    val list = parseRealListenListInfo(info, ja)
                                    if (list.size > 0) {
                                        info.data = list
                                        datas.add(info)
                                    }
                                } else {
                                    // 列表内部的数据
                                    val bookList = doAnalyseBooks(info, ja)
                                    if (bookList.size > 0) {
                                        info.data = bookList
                                        datas.add(info)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return results
    }


    fun loadData(
        curpage: Int,
        refresh: Boolean,
        dataDao: HomeCompetitiveTitleBean.DataDTO?,
    ): HomePageData {
        // When the bundled store_data.json reads as non-empty it is parsed and returned at once,
        // whatever its code, so the dataDao, cache and network steps below run only when the asset
        // is empty or reading it throws.
        runCatching {
            val strCa = FileHelper.readAssetsData(appCtx, "store_data.json")
            if (!strCa.isNullOrEmpty()) {
                var cacheData = doAnalyseForClubs(strCa)
                if (cacheData != null) {
                    return cacheData
                }
            }
        }



        // Without a DataDTO there is no path to load, so an empty result with code -1 is returned.
        if (dataDao == null) {
            return HomePageData()
        }

        val urlPath = dataDao.resPath

        // The cache key is built from resPath, so each resource path has its own entry; the same
        // key is used for the read below and the write at the end.
        val relativeFileDirectory = "home_data_" + PathUtil.formatStringForPath(urlPath)

        // refresh skips the cache and goes straight to the network; a cache read that throws is
        // printed and treated like a missing entry.
        if (!refresh) {
            val str = try {
                CacheHelper.loadCacheString(appCtx, relativeFileDirectory)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            runCatching {
                if (!str.isNullOrEmpty()) {
                    var cacheData = doAnalyseForClubs(str)
                    if (cacheData != null) {
                        // A cached string that parses is returned even when its code is not 0;
                        // only replies with code 0 are written to the cache, below.
                        return cacheData
                    }
                }
            }

        }

        // A null body from ApiRepo is reported as NetErrorTimeoutException, which this method does
        // not catch; a non-null body is parsed and returned even when its code is not 0.
        val string = ApiRepo().store(dataDao.resPath)
        if (string == null) {
            throw NetErrorTimeoutException()
        } else {

            // The raw response is parsed first and cached only when its code is 0. The lifetime
            // passed is 3600 * 24 = 86400, one day if the unit
            // is seconds.
            val result = doAnalyseForClubs(string)
            if (result.code == 0) {
                CacheHelper.saveCacheString(
                    appCtx,
                    relativeFileDirectory,
                    string,
                    3600 * 24
                )
            }
            return result
        }
    }
}
