/*
 * Fetches a replacement batch of books for one board from BoardViewModel, using the fragment's
 * current exchange index, and may return null.
 */
package org.dalsano.shortdrama.ui.home.competitive

import com.wellevel.wv.store.competitive.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo

internal class HomeCompetitiveContentFragmentV2RefreshTagsJobClosure(
    private val fragment: HomeCompetitiveContentFragmentV2,
    private val info: BoardInfo,
) : suspend (CoroutineScope) -> List<BoardBookInfo>? {
    override suspend fun invoke(scope: CoroutineScope): List<BoardBookInfo>? {
        // The index is read from the fragment when this runs, so the reset to 1 in the exchange
        // result handler changes which batch is asked for next.
        return BoardViewModel.exchangeBooks(
            info.id,
            fragment.exChangeBookIndex,
            info.name
        )
    }
}
