/*
 * Shows the book's info in the table-of-contents menu and keeps its bookmarks page in step with
 * the database. It collects the book's bookmark flow on the IO dispatcher and hands each emitted
 * list to the adapter.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

internal class ReadBookActivityOnActivityCreated2(
    private val binding: LabReadingActBookReadBinding,
    private val activity: ReadBookActivity
) : (UNovel) -> Unit {
    override fun invoke(it: UNovel) {
        binding.readTocMenu.setBookInfo(it)
        activity.launch(Dispatchers.IO) {
            // Each emitted list replaces the adapter's items, and setItems is moved to the UI
            // thread because collection runs on IO.
            appDbV1.bookmarkDao.flowAll(it.id).collect { list ->
                runOnUI { binding.readTocMenu.bookmarksPage.adapter.setItems(list) }
            }
        }
    }

}
