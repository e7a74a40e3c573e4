package org.dalsano.shortdrama.ui.home.competitive

import com.wellevel.wv.store.competitive.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo

internal class BoardMoreActivityLoadDataJobClosure(
    private val activity: BoardMoreActivity,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> List<BoardBookInfo> {
    /**
     * Loads one page (pageSize books) of the board: the first page on a refresh, else the page
     * the activity stands at. A reply that does not parse gives no books.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BoardBookInfo> {
        val page = if (refresh) 1 else activity.pageNo
        val reply = WvApiRepo.apiRepo.service.moreBoard(activity.bdId, page, activity.pageSize).execute().body()
        return BoardViewModel.parserLoadMore(activity.bdId, BoardType.LIST_BOOK, activity.name ?: "", reply, page).data
            ?: emptyList()
    }
}
