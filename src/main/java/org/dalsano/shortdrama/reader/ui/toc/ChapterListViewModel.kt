/*
 * Backs the chapter list screen. initBook stores the book id, the current chapter and the result
 * flag, then loads the book in the background and posts it to bookData, or posts an error code to
 * errorData. loadChaptersData counts the stored chapters and fetches the directory first when
 * there are none. Search text is passed on to whichever list callbacks are registered.
 */
package org.dalsano.shortdrama.reader.ui.toc

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.app.core.androidxlazyload.BaseViewModel

import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.db.getNeedUpdatedDir
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.content.BookDirectoryHelper
import org.dalsano.shortdrama.reader.content.BookUtil
import org.dalsano.shortdrama.reader.exception.BookInfoException

/**
 * 目录页面viewModel
 */
class ChapterListViewModel(application: Application) : BaseViewModel(application) {
    var resultFlag = false
    var bookData = MutableLiveData<UNovel>()
    var errorData = MutableLiveData<Int>()
    var bookid = ""
    var readingChapter: UNovelChapter? = null
    /**
     * The fields are set before execute so that reloadBook can repeat this call with the same
     * arguments.
     */
    fun initBook(u_novel_id: String, readingChapter: UNovelChapter?, resultFlag: Boolean) {
        this.bookid = u_novel_id
        this.readingChapter = readingChapter
        this.resultFlag = resultFlag
        execute {
            // A null book becomes BookInfoException, so it reaches onError and posts code 1
            // instead of putting null into bookData.
            BookUtil.loadBookForRead(u_novel_id) ?: throw BookInfoException()
        }.onSuccess {
            bookData.postValue(it)
        }.onError {
            it.printStackTraceOnDebug()
            errorData.postValue(1)
        }
    }

    /**
     * 加载目录信息
     * 先读取本地章节数，若为空则加载完整目录后重新统计；目录加载失败时返回null
     */
    fun loadChaptersData(novel: UNovel): Coroutine<Int?> {
        val novelId= novel.id
        return execute {
            var chapterCount =
                appDbV1.chapterDao.getChapterCount(novelId) ?: 0
            if (chapterCount <= 0) {
                val updateChapter= getNeedUpdatedDir(novel)
                // Example: a new book with 0 rows loads its directory and then counts again. If
                // the second count still finds no rows, the result is 0, not null.
                BookDirectoryHelper.loadFullDirectory(
                    novel,
                    updateChapter
                )?.let {
                        chapterCount =
                        appDbV1.chapterDao.getChapterCount(novel.id) ?: 0
                        chapterCount
                }
            } else {
                chapterCount
            }
        }
    }

    fun reloadBook() {
        initBook(bookid, readingChapter, resultFlag)
    }

    /**
     * The list pages set these. While they are null, the two search methods below do nothing.
     */
    var chapterCallBack: ChapterListCallBack? = null
    var bookMarkCallBack: BookmarkCallBack? = null

    interface BookmarkCallBack {
        fun updateBookmark(newText: String?)
    }

    interface ChapterListCallBack {
        fun upChapterList(newText: String?)
    }

    fun startChapterListSearch(newText: String?) {
        chapterCallBack?.upChapterList(newText)
    }

    fun startBookmarkSearch(newText: String?) {
        bookMarkCallBack?.updateBookmark(newText)
    }
}
