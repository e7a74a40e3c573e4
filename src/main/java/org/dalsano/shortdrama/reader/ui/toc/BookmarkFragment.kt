package org.dalsano.shortdrama.reader.ui.toc

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.showDialogFragment
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.Bookmark
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingFragmentBookmarkBinding

/**
 * The bookmark page of [ChapterListActivity]: the book's bookmarks (or those matching the search);
 * a tap opens the marked place, a long press edits the bookmark.
 */
class BookmarkFragment : BaseFragment(R.layout.lab_reading_fragment_bookmark),
    BookmarkAdapter.Callback,
    ChapterListViewModel.BookmarkCallBack {

    val binding: LabReadingFragmentBookmarkBinding by viewBindingFragment(LabReadingFragmentBookmarkBinding::bind)
    val viewModel: ChapterListViewModel by ViewModelLazy(
        ChapterListViewModel::class,
        ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this),
        ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
    )
    private val adapter: BookmarkAdapter by lazy { BookmarkAdapter(requireContext(), this) }
    private var bookmarkJob: Job? = null

    override fun titleBar(): AppBarLayout? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.bookmarkRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.bookmarkRecyclerView.adapter = adapter
        viewModel.bookMarkCallBack = this
        updateBookmark(null)
    }

    /** Lists the book's bookmarks, or those whose text matches [newText]. */
    override fun updateBookmark(newText: String?) {
        val bookId = viewModel.bookid
        bookmarkJob?.cancel()
        bookmarkJob = launch {
            if (newText.isNullOrBlank()) {
                appDbV1.bookmarkDao.flowAll(bookId).collect { adapter.setItems(it) }
            } else {
                val list = withContext(Dispatchers.IO) { appDbV1.bookmarkDao.search(bookId, newText) }
                adapter.setItems(list)
            }
        }
    }

    override fun onClick(bookmark: Bookmark) {
        val activity = activity ?: return
        val book = viewModel.bookData.value ?: return
        val chapter = bookmark.getChapter()
        if (viewModel.resultFlag && chapter != null) {
            activity.setResult(Activity.RESULT_OK, TocActivityResult.createResultIntent(book, chapter, bookmark.readoffset))
            activity.finish()
        } else {
            UriHelper.startActivitySafty(
                activity,
                ReadBookActivity.Instance(activity, book.id, chapter, bookmark.readoffset, "bookmark")
            )
        }
    }

    override fun onLongClick(bookmark: Bookmark) {
        showDialogFragment(BookmarkDialog(bookmark, adapter.items.indexOf(bookmark)))
    }
}
