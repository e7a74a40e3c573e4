/*
 * Holds one novel for a detail screen in bookData and changes it. initData loads the novel and
 * posts it. The shelf and cache actions then work on whatever bookData holds, so they skip their
 * database or cache step until a load has set it.
 */
package org.dalsano.shortdrama.reader.ui.info

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.app.core.androidxlazyload.BaseViewModel

import org.quavitix.app.R
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.toastOnUi
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.reader.content.BookUtil

class ViewModelNovelDetail(application: Application) : BaseViewModel(application) {

    val bookData = MutableLiveData<UNovel>()
    val errorMsg = MutableLiveData<String>()

    fun initData(
        isRefresh: Boolean,
        novelId: String,
        bookName: String?,
        other: Map<String, Any>?
    ): Coroutine<UNovel> {
        return execute {
            // A refresh clears the cached data for this id before the load.
            if (isRefresh) {
                BookUtil.clearBookCache(novelId)
            }
            val book = BookUtil.loadBookForDetail(novelId)
                ?: throw NetErrorTimeoutException()
            // postValue may be called from any thread.
            bookData.postValue(book)
            book
        }
    }

    fun delBook(success: (() -> Unit)? = null) {
        execute {
            bookData.value?.let {
                // Removing only clears favFlag and rewrites the row, so the record stays in the
                // database.
                it.favFlag = false
                getAppDbV1().novelDao.insert(it)
            }
        }.onSuccess {
            success?.invoke()
        }
    }

    /**
     * 加入书架
     */
    fun addToBookshelf(success: (() -> Unit)?) {
        execute {
            bookData.value?.let {
                // Adding stamps lastTime in seconds and sets favFlag.
                it.lastTime = TimeUtil.getTimeInSeconds()
                it.favFlag = true
                getAppDbV1().novelDao.insert(it)
            }
        }.onSuccess {
            success?.invoke()
        }
    }

    fun clearCache() {
        execute {
            bookData.value?.let {
                UNovelCacheHelp.clearAllCache(it)
            }
        }.onSuccess {
            getAppCtx().toastOnUi(R.string.clear_cache_success)
        }.onError {
            getAppCtx().toastOnUi(R.string.clear_cache_failed)
        }
    }
}
