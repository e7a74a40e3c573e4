package org.dalsano.shortdrama.ui.home.competitive.board.billboard

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel
import org.dalsano.shortdrama.ui.home.competitive.LoadMoreDataState
import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo

class BillBoardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Always returns a failed state with no data, whatever bid or page is passed.
     */
    fun loadData(bid: Int, pageIndex: Int): LoadMoreDataState<BillBoardAllInfo, Boolean> {
        return LoadMoreDataState(false)
    }

    // On the first page the top three books form one grouped entry, every other book its own entry
    fun policyBill(
        list: List<BillBoardBookInfo>, firstPage: Boolean
    ): List<BillBoardAllInfo> {
        val allInfoList = mutableListOf<BillBoardAllInfo>()
        if (firstPage) {
            val v = mutableListOf<BillBoardBookInfo>()
            // Books at index 0 to 2 gather into one type 1 entry, added once index 2 is reached;
            // if the first page holds fewer than three books, no entry is made for them.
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
