/*
 * Fetches the replacement books for one board.
 */
package org.dalsano.shortdrama.ui.home.competitive

import com.wellevel.wv.store.competitive.BoardViewModel
import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo

/**
 * 更换书籍
 */
internal class BoardActivityRefreshTagsJobClosure(private val activity: BoardActivity, private val info: BoardInfo) :
    suspend (CoroutineScope) -> List<BoardBookInfo>? {
    /**
     * Passes the board's id and name along with exChangeBookIndex read at call time. After the
     * result handler resets the index to 1, the next fetch asks for index 1.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BoardBookInfo>? =
        BoardViewModel.exchangeBooks(info.id, activity.exChangeBookIndex, info.name)
}
