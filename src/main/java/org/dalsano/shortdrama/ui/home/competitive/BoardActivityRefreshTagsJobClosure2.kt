/*
 * Fetches a new tag set for one board.
 */
package org.dalsano.shortdrama.ui.home.competitive

import com.wellevel.wv.store.competitive.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTextTags

/**
 * 更换标签
 */
internal class BoardActivityRefreshTagsJobClosure2(private val info: BoardInfo) :
    suspend (CoroutineScope) -> BoardTextTags? {
    /**
     * Only the board id is passed. The nullable BoardTextTags comes straight from
     * BoardViewModel.exChangeTags, with no handling here.
     */
    override suspend fun invoke(scope: CoroutineScope): BoardTextTags? =
        BoardViewModel.exChangeTags(info.id)
}
