/*
 * Requests a new set of text tags for a board, by its id, from BoardViewModel, and returns a null
 * result to the caller unchanged.
 */
package org.dalsano.shortdrama.ui.home.competitive

import com.wellevel.wv.store.competitive.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTextTags

internal class HomeCompetitiveContentFragmentV2RefreshTagsJobClosure4(
    private val info: BoardInfo,
) : suspend (CoroutineScope) -> BoardTextTags? {
    override suspend fun invoke(scope: CoroutineScope): BoardTextTags? {
        return BoardViewModel.exChangeTags(info.id)
    }
}
