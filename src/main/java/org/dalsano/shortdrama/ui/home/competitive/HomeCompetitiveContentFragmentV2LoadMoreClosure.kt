/*
 * Fetches the next page of a board's books by passing the board's fields and the adapter's current
 * page number to the fragment's view model.
 */
package org.dalsano.shortdrama.ui.home.competitive

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo

internal class HomeCompetitiveContentFragmentV2LoadMoreClosure(
    private val fragment: HomeCompetitiveContentFragmentV2,
    private val info: BoardInfo,
) : suspend (CoroutineScope) -> LoadMoreDataState<BoardBookInfo, BoardInfo> {
    override suspend fun invoke(scope: CoroutineScope): LoadMoreDataState<BoardBookInfo, BoardInfo> {
        // The page number is read when this runs, and a null board name is sent as an empty
        // string.
        return fragment.viewModel.loadMore(
            info.id,
            info.type,
            info.name ?: "",
            fragment.adapter.mPageNo,
        )
    }
}
