/*
 * Prepares a reading session for a novel and drives chapter navigation, handing the reading
 * position and content loading to the shared ReadHelper object. initData picks a path: an empty id
 * resumes the book ReadHelper already holds, while any other id fetches book info on the IO
 * dispatcher and then chooses a starting chapter. Each start path resets ReadHelper, sets
 * isInitFinish, loads content and then loads the full directory, whose progress is posted to
 * dirLoadState. openChapter moves the position and reloads content, and removeFromBookshelf clears
 * the favourite flag and posts the book id on the event bus.
 */
package org.dalsano.shortdrama.reader.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.core.androidxlazyload.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.content.BookDirectoryHelper
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException
import org.dalsano.shortdrama.reader.service.aloud.BaseReadAloudService
import org.dalsano.shortdrama.reader.service.help.ReadAloud

class ReadBookViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Becomes true only after ReadHelper.resetData has run on one of the start paths.
     */
    var isInitFinish = false
    /**
     * Posted -1 when a resume is requested but ReadHelper holds no book.
     */
    var errorMsg = MutableLiveData<Any>()
    var searchContentQuery = ""

    /**
     * 目录加载状态：0 加载中，-1 加载失败
     */
    var dirLoadState = MutableLiveData<Int>()
    var bookmarkState = MutableLiveData<Any>()
    var bookInfo = MutableLiveData<UNovel>()

    /**
     * An empty u_novel_id means resume whatever ReadHelper already holds; bookName and bookAuthor
     * are used only by the fetch path's error handler.
     */
    fun initData(u_novel_id: String, toChapter: UNovelChapter?, offset: Int = 0, bookName: String? = "", bookAuthor: String? = "") {
        if (u_novel_id.isEmpty()) {
            if (!initReadAloud()) {
                errorMsg.postValue(-1)
            }
        } else {
            initBook(u_novel_id, toChapter, offset, bookName, bookAuthor)
        }
    }

    /**
     * Resume path; the negation of isSameBook is passed as loadContent's second argument, so
     * resuming the same book passes false.
     */
    private fun initBook(book: UNovel, toChapter: UNovelChapter?, offset: Int, isSameBook: Boolean) {
        bookInfo.postValue(book)
        val id = book.id
        // A volume entry is not treated as a readable chapter, so it falls through to the stored
        // list just as a null chapter does.
        if (toChapter != null && !toChapter.volume) {
            ReadHelper.resetData(book, toChapter, offset)
            isInitFinish = true
            ReadHelper.upMsg(null)
            ReadHelper.loadContent(toChapter, !isSameBook)
            loadRealChapterList(book)
        } else {
            // Picks the first non-volume chapter from the database, for example a stored list
            // [volume, ch1, ch2] yields ch1.
            execute<UNovelChapter> {
                val chapterList = arrayListOf<UNovelChapter>()
                val interChapterList = appDbV1.chapterDao.getChapterList(id)
                chapterList.addAll(interChapterList)
                val chapterList1 = chapterList.filter { !it.volume }
                val durChapter = if (chapterList1.isEmpty()) {
                    // 本地数据库中没有章节，重新下载一次
                    appDbV1.chapterDao.delByBook(id)
                    BookDirectoryHelper.loadFullDirectory(book, true).data.firstOrNull { !it.volume }
                } else {
                    chapterList1.first()
                }
                // If neither source yields a chapter, the exception routes the task to its error
                // handler, so onSuccess never receives null.
                durChapter ?: throw DirectoryNotFoundException("")
            }.onSuccess {
                ReadHelper.resetData(book, it, offset)
                isInitFinish = true
                ReadHelper.upMsg(null)
                ReadHelper.loadContent(it, !isSameBook)
                loadRealChapterList(book)
            }.onError(block = ReadBookViewModelInitBookClosure3())
                .onStart(block = ReadBookViewModelInitBookClosure4())
        }
    }

    /**
     * 初始化
     */
    private fun initBook(
        uNovelId: String,
        toChapter: UNovelChapter?,
        offset: Int,
        bookName: String?,
        bookAuthor: String?
    ) {
        // Fetch path; the pair's first value is the favourite flag and its second is the novel.
        loadBookInfo(uNovelId).onStart(block = ReadBookViewModelInitBookClosure5()).onSuccess {
            val isInFav = it.first
            val uNovel = it.second
            bookInfo.postValue(uNovel)
            if (toChapter != null && !toChapter.volume) {
                // The requested chapter, favourite flag and offset are written onto the novel
                // before resetData; the offset is widened to Long.
                uNovel.lastWatchEpisode = toChapter
                uNovel.favFlag = isInFav
                uNovel.lastWatchOffset = offset.toLong()
                ReadHelper.resetData(uNovel, toChapter, offset)
                isInitFinish = true
                ReadHelper.upMsg(null)
                // Always passes true here, unlike the resume path, which passes the negation of
                // isSameBook.
                ReadHelper.loadContent(toChapter, true)
                loadRealChapterList(uNovel)
            } else {
                execute(block = ReadBookViewModelInitBookClosure6x1(uNovel, uNovelId))
                    .onSuccess(block = ReadBookViewModelInitBookClosure6x2(offset, uNovel, this@ReadBookViewModel, isInFav))
                    .onError(block = ReadBookViewModelInitBookClosure6x3())
                    .onStart(block = ReadBookViewModelInitBookClosure6x4())
            }
        }.onError(block = ReadBookViewModelInitBookClosure7(bookName ?: "", bookAuthor ?: ""))
            .onCancel(block = ReadBookViewModelInitBookClosure8())
    }

    /**
     * The lookup runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared.
     */
    private fun loadBookInfo(uNovelId: String): Coroutine<Pair<Boolean, UNovel>> = Coroutine.async(
        viewModelScope,
        Dispatchers.IO,
        ReadBookViewModelLoadBookInfoClosure(uNovelId)
    )

    /**
     * Returns false with no side effects when ReadHelper has no book; otherwise it restarts that
     * book from its last episode and the current position, with isSameBook set to true.
     */
    private fun initReadAloud(): Boolean {
        val loc = ReadHelper.book ?: return false
        initBook(
            loc,
            loc.lastWatchEpisode,
            ReadHelper.durChapterPos,
            true,
        )
        return true
    }


    /**
     * 加载目录
     */
    internal fun loadRealChapterList(novel: UNovel) {
        // dirLoadState is set to 0 when the task starts, then to the task's result on success or
        // to -1 on failure.
        execute(block = ReadBookViewModelLoadRealChapterListClosure(novel)).onSuccess { changeState ->
            dirLoadState.postValue(changeState)
        }.onStart {
            dirLoadState.postValue(0)
        }.onError {
            dirLoadState.postValue(-1)
        }
    }

    fun stopReadAloud() {
        // Reading aloud is stopped only while the service reports that it is paused.
        if (BaseReadAloudService.pause) {
            ReadAloud.stop(appCtx)
        }
    }

    fun loadChapterList(
        book: UNovel,
        changeDruChapterIndex: ((chapters: List<UNovelChapter>) -> Unit)? = null
    ) {
        execute(block = ReadBookViewModelLoadChapterListClosure(book))
            .onSuccess(block = ReadBookViewModelLoadChapterListClosure2())
            .onError(block = ReadBookViewModelLoadChapterListClosure3())
    }

    /**
     * 打开章节
     */
    fun openChapter(chapter: UNovelChapter, durChapterPos: Int = 0, success: (() -> Unit)? = null) {
        // An order at or past chapterSize is ignored and success is never called; with 10
        // chapters, order 10 does nothing.
        if (chapter.order < ReadHelper.chapterSize) {
            // The old chapter text is cleared and the view is updated before the index moves.
            ReadHelper.clearTextChapter()
            ReadHelper.callBack?.upContent()
            if (chapter.order != ReadHelper.durChapterIndex) {
                ReadHelper.durChapterIndex = chapter.order
            }
            ReadHelper.durChapterPos = durChapterPos
            // The new position is saved before content loads; success is handed to the load's
            // completion closure.
            ReadHelper.saveRead()
            ReadHelper.loadContent(resetPageOffset = true, ReadBookViewModelOpenChapterClosure(success))
        }
    }

    /**
     * 加载章节
     */
    fun openChapter(index: Int, durChapterPos: Int = 0, success: (() -> Unit)? = null) {
        // Same flow as the chapter overload, but keyed by a plain index that is checked against
        // chapterSize.
        if (index < ReadHelper.chapterSize) {
            ReadHelper.clearTextChapter()
            ReadHelper.callBack?.upContent()
            if (index != ReadHelper.durChapterIndex) {
                ReadHelper.durChapterIndex = index
            }
            ReadHelper.durChapterPos = durChapterPos
            ReadHelper.saveRead()
            ReadHelper.loadContent(resetPageOffset = true, ReadBookViewModelOpenChapterClosure2(success))
        }
    }

    /**
     * 刷新数据
     */
    fun refreshContent(book: UNovel) {
        execute(block = ReadBookViewModelRefreshContentClosure(book))
    }

    fun removeFromBookshelf(success: (() -> Unit)?) {
        // When there is no current book, success still runs and nothing is posted.
        val uNovel = ReadHelper.book
        if (uNovel == null) {
            success?.invoke()
        } else {
            uNovel.favFlag = false
            success?.invoke()
            // Posted after the callback, on the channel keyed by the REMOVE_SHELF message's string
            // form.
            LiveEventBus.get<String>(APPMSG.REMOVE_SHELF.toString()).post(uNovel.id)
        }
    }

    fun replaceRuleChanged() {
        // Runs the work as a ViewModel task with no success or error handlers attached here.
        execute(block = ReadBookViewModelReplaceRuleChangedClosure())
    }
}
