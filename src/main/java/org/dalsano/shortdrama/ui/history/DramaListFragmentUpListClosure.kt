package org.dalsano.shortdrama.ui.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.dbv1.getAppDbV1

// Loads the history for a content type, filtered by keyword when one is given,
// and shows it in the fragment's list on the main thread.
internal class DramaListFragmentUpListClosure(
    private val keyword: String?,
    private val contentType: Int,
    private val fragment: DramaListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = try {
            // A null, empty or whitespace-only keyword loads the full history for the content
            // type.
            if (keyword?.isNotBlank() != true) {
                getAppDbV1().novelDao.historyWithContentType(contentType)
            } else {
                getAppDbV1().novelDao.searchHistoryWithContentType(contentType, keyword)
            }
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            emptyList()
        }
        // The list and adapter are touched only on the main thread, after the query has finished.
        withContext(Dispatchers.Main) {
            fragment.binding.novelsContentView.showContentView()
            // Replaces the old items in full, so results from an earlier keyword never stay in the
            // list.
            fragment.mListItems.clear()
            fragment.mListItems.addAll(list)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
