/*
 * Handles the result of a book exchange for one board: it hides the loading dialog, then either
 * resets the exchange index or passes the new books to the adapter.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.widget.dialog.dismissLoading
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo

internal class HomeCompetitiveContentFragmentV2RefreshTagsJobClosure2(
    private val fragment: HomeCompetitiveContentFragmentV2,
    private val info: BoardInfo,
) : suspend (CoroutineScope, List<BoardBookInfo>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, bookList: List<BoardBookInfo>?) {
        (fragment.requireActivity() as? AppCompatActivity)?.dismissLoading()
        // A null list and an empty list both take the reset path.
        if (bookList.isNullOrEmpty()) {
            // No more books to exchange: start over from the first batch
            fragment.exChangeBookIndex = 1
        } else {
            // The board id tells the adapter whose books to swap.
            fragment.adapter?.exchangeBooks(info.id, bookList)
        }
    }
}
