package org.dalsano.shortdrama.reader.ui.toc

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.UpLinearLayoutManager
import org.dalsano.core.extension.appStr
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingFragmentChapterListBinding

/**
 * The chapter list page of [ChapterListActivity]: all chapters (or those matching the search), the
 * one being read checked, cached ones tagged; a tap opens the chapter in the reader, or returns it
 * to the caller when the list was opened for a result.
 */
class ChapterListFragment : BaseFragment(R.layout.lab_reading_fragment_chapter_list),
    ChapterListAdapter.Callback,
    ChapterListViewModel.ChapterListCallBack {

    val binding: LabReadingFragmentChapterListBinding by viewBindingFragment(
        ChapterListFragmentSpecialInlinedViewBindingFragmentDefaultClosure()
    )
    val viewModel: ChapterListViewModel by ViewModelLazy(
        ChapterListViewModel::class,
        ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this),
        ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
    )
    val adapter: ChapterListAdapter by lazy { ChapterListAdapter(requireContext(), this) }
    lateinit var mLayoutManager: UpLinearLayoutManager
    private var book: UNovel? = null

    override fun titleBar(): AppBarLayout? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        mLayoutManager = UpLinearLayoutManager(requireContext())
        binding.chaptersRecyclerView.layoutManager = mLayoutManager
        binding.chaptersRecyclerView.adapter = adapter
        binding.ivChapterTop.setOnClickListener(ChapterListFragmentClickListener(this, 0))
        binding.ivChapterBottom.setOnClickListener(ChapterListFragmentClickListener(this, 1))
        binding.tvCurrentChapterInfo.setOnClickListener { scrollToReading() }
        viewModel.chapterCallBack = this
        viewModel.bookData.observe(viewLifecycleOwner) { loadData(it) }
    }

    /** Counts the book's chapters, loading its directory when none is stored. */
    fun loadData(novel: UNovel) {
        book = novel
        binding.chaptersContentView.showProgressView(appStr(R.string.loading))
        viewModel.loadChaptersData(novel)
            .onSuccess { ChapterListFragmentLoadDataClosure2(novel, this@ChapterListFragment).invoke(this, it ?: 0) }
            .onError(block = ChapterListFragmentLoadDataClosure3(novel, this))
    }

    /** Shows the [count] chapters of [novel] with [defaultChapter] as the one being read. */
    fun initBook(novel: UNovel, count: Int, defaultChapter: UNovelChapter?) {
        viewModel.readingChapter = defaultChapter ?: novel.lastWatchEpisode
        binding.tvCurrentChapterInfo.text = readingChapter()?.formatTitle() ?: ""
        upChapterList(null)
        launch(block = ChapterListFragmentInitCacheFileNamesClosure(novel, this))
    }

    override fun upChapterList(newText: String?) {
        launch(Dispatchers.IO, block = ChapterListFragmentUpChapterListClosure(newText, this))
    }

    override fun readingChapter(): UNovelChapter? = viewModel.readingChapter

    override fun openChapter(bookChapter: UNovelChapter) {
        val novel = book ?: return
        val activity = activity ?: return
        if (viewModel.resultFlag) {
            activity.setResult(Activity.RESULT_OK, TocActivityResult.createResultIntent(novel, bookChapter, 0))
            activity.finish()
        } else {
            UriHelper.startActivitySafty(activity, ReadBookActivity.Instance(activity, novel.id, bookChapter, 0, "toc"))
        }
    }

    private fun scrollToReading() {
        val chapter = readingChapter() ?: return
        mLayoutManager.scrollToPositionWithOffset(chapter.order, 0)
    }

    companion object {
        /** To the top of the list. */
        @JvmStatic
        fun onSelectAllClick(fragment: ChapterListFragment, view: View) {
            fragment.mLayoutManager.scrollToPositionWithOffset(0, 0)
        }

        /** To the end of the list. */
        @JvmStatic
        fun onReverseClick(fragment: ChapterListFragment, view: View) {
            val last = fragment.adapter.itemCount - 1
            if (last >= 0) fragment.mLayoutManager.scrollToPositionWithOffset(last, 0)
        }

        /** Loads the chapters again. */
        @JvmStatic
        fun onRetryClick(fragment: ChapterListFragment, view: View) {
            fragment.book?.let { fragment.loadData(it) }
        }

        @JvmStatic
        fun onBackClick(fragment: ChapterListFragment, view: View) {
            fragment.activity?.finish()
        }
    }
}
