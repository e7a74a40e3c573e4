package org.dalsano.shortdrama.ui.home.competitive.board.billboard

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel
import com.google.gson.Gson
import org.jalbelia.module.novel.wv.WvApiRepo
import org.json.JSONObject
import org.dalsano.shortdrama.ui.home.competitive.LoadMoreDataState
import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.JsonHelper
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo

class BillBoardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One page of the board's books (the board book route): the first page groups its top three
     * books, see policyBill. opt tells whether another page may follow (this one brought books);
     * a failed or unreadable reply gives a failed state with no data.
     */
    fun loadData(bid: Int, pageIndex: Int): LoadMoreDataState<BillBoardAllInfo, Boolean> {
        val reply = WvApiRepo.apiRepo.service.morebdbooks(bid, pageIndex).execute().body()
        if (reply.isNullOrEmpty()) return LoadMoreDataState(false)
        val json = JSONObject(reply)
        if (JsonHelper.optInt(json, "code", -1) != 0) return LoadMoreDataState(false)
        val array = JsonHelper.optJSONArray(json, "list") ?: return LoadMoreDataState(true, pageIndex, false, emptyList())
        val books = Gson().fromJson(array.toString(), Array<BillBoardBookInfo>::class.java)?.toList() ?: emptyList()
        return LoadMoreDataState(true, pageIndex, books.isNotEmpty(), policyBill(books, pageIndex == 1))
    }

    // On the first page the top three books form one grouped entry, every other book its own entry
    fun policyBill(
        list: List<BillBoardBookInfo>, firstPage: Boolean
    ): List<BillBoardAllInfo> {
        val allInfoList = mutableListOf<BillBoardAllInfo>()
        if (firstPage) {
            val v = mutableListOf<BillBoardBookInfo>()
            // Books at index 0 to 2 gather into one type 1 entry, added once index 2 is reached;
            // if the first page holds fewer than three books, each becomes its own type 2 entry.
            list.forEachIndexed { index, billBoardBookInfo ->
                if (index < 3) {
                    v.add(billBoardBookInfo)
                    if (index == 2) {
                        setPolicyBillInfo(allInfoList, v, billBoardBookInfo, 1)
                    }
                } else {
                    // Type 2 entries carry no group list, only their single book.
                    setPolicyBillInfo(allInfoList, null, billBoardBookInfo, 2)
                }
            }
            if (list.size < 3) {
                v.forEach { setPolicyBillInfo(allInfoList, null, it, 2) }
            }
        } else {
            list.forEach {
                setPolicyBillInfo(allInfoList, null, it, 2)
            }
        }
        return allInfoList
    }

    private fun setPolicyBillInfo(
        allInfos: MutableList<BillBoardAllInfo>,
        bookInfos: List<BillBoardBookInfo>?,
        billBoardBookInfo: BillBoardBookInfo,
        type: Int
    ) {
        val info = BillBoardAllInfo().apply {
            setType(type)
            // For a type 1 entry, bookInfo is the third book, the same one that ends the group
            // list.
            setBookList(bookInfos)
            setBookInfo(billBoardBookInfo)
        }
        allInfos.add(info)
    }
}
