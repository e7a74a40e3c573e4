/*
 * Applies the result of a book exchange for one board to the BoardActivity.
 */
package org.dalsano.shortdrama.ui.home.competitive

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo

internal class BoardActivityRefreshTagsClosure3(
    private val activity: BoardActivity,
    private val info: BoardInfo
) : suspend (CoroutineScope, List<BoardBookInfo>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, books: List<BoardBookInfo>?) {
        // Loading is dismissed first, on every result, so the indicator clears whether books came
        // back or not.
        activity.dismissLoading()
        // A null or empty list leaves the adapter untouched. Otherwise the adapter, if one is set,
        // receives the books under info.id; a null adapter drops them.
        if (books.isNullOrEmpty()) {
            // 重置换书索引
            activity.exChangeBookIndex = 1
        } else {
            activity.adapter?.exchangeBooks(info.id, books)
        }
    }
}
