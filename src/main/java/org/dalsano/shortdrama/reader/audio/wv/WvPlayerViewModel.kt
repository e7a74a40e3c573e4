/*
 * Backs an audio player screen, keeping the player's current book in step with the local novel
 * database and handing screen data to the UI through LiveData. Database and network work runs
 * inside execute, and the optional callbacks are attached with onSuccess. addToBookshelf and
 * delBook also change the shared WVAudioPlay.inBookshelf flag. initData reads the intent extras,
 * posts the current WVAudioPlay.book with its recommendations, and returns a not-found message
 * when no book id is available.
 */
package org.dalsano.shortdrama.reader.audio.wv

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.app.core.androidxlazyload.BaseViewModel
import org.quavitix.app.R
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.jalbelia.module.novel.UNovelApiRepo

class WvPlayerViewModel(application: Application) :
    BaseViewModel(application) {

    var wvBook = MutableLiveData<UNovel>() // 书籍信息
    var readOther = MutableLiveData<Pair<Any, Boolean>>()
    val errorMsg = MutableLiveData<String>()

    fun addToBookshelf(book: UNovel, success: (() -> Unit)?) {
        execute {
            // The stored row is looked up by id so that an existing record keeps its saved
            // lastWatchEpisode rather than taking the incoming book's value.
            val tmp = appDbV1.novelDao.novel(book.id)
            if (tmp != null) {
                book.lastWatchEpisode = tmp.lastWatchEpisode
                book.lastTime = TimeUtil.getTimeInSeconds()
                appDbV1.novelDao.update(book)
            } else {
                book.lastTime = TimeUtil.getTimeInSeconds()
                appDbV1.novelDao.insert(book)
            }
            // The shared flag is set only after the insert or update in the same block.
            WVAudioPlay.inBookshelf = true
        }.onSuccess {
            success?.invoke()
        }
    }

    fun delBook(success: (() -> Unit)? = null) {
        execute {
            // When no book is loaded, nothing is deleted and the flag is left unchanged.
            WVAudioPlay.book?.let {
                it.delete()
                WVAudioPlay.inBookshelf = false
            }
        }.onSuccess {
            success?.invoke()
        }
    }

    // 获取书籍信息
    @Throws(NetErrorTimeoutException::class)
    public fun loadBookInfo1(srcBookId: String, realListen: Boolean): Pair<UNovel, Any> {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["realListen"] = realListen
        throw NetErrorTimeoutException()
    }


    fun initData(intent: Intent): Coroutine<String?> {
        return execute {
            var srcBookId: String? = intent.getStringExtra("srcBookId") ?: ""
            var chapterId: String? = intent.getStringExtra("chapterId")
            var postion = intent.getIntExtra("offset", 0)
            val realListen = intent.getBooleanExtra("realListen", false)
            val flag = intent.getBooleanExtra("auto_play_flag", false)

            var book = WVAudioPlay.book
            val bookId = book?.id ?: ""

            WVAudioPlay.getReadingData()
            book?.let { wvBook.postValue(it) }
            // The books others read come with the book's other data, without starting playback.
            book?.let { readOther.postValue(UNovelApiRepo.apiRepo.recommends(it) to false) }
            // Example: a missing srcBookId extra becomes "", and with no current book bookId is
            // also "", so the not-found string is returned. If either id is non-empty, the result
            // is null.
            if (srcBookId?.isEmpty() == true && bookId.isEmpty()) {
                appStr(R.string.book_not_found)
            } else {
                null
            }
        }
    }
}
