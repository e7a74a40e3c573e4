package org.dalsano.shortdrama.ui.home.competitive

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo

internal class BoardMoreActivityLoadDataJobClosure : suspend (CoroutineScope) -> List<BoardBookInfo> {
    /**
     * Always yields an empty list, so this loader never produces board items.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BoardBookInfo> {
        return emptyList()
    }
}
