/*
 * Loads one drama's detail for a screen and lets the user shelve or unshelve it. initData reads
 * the local database, falls back to the network, runs the result through UNovelCacheHelp and posts
 * it to bookData. delBook and addToBookshelf then change that same posted object and write it
 * back, so they only store anything after initData has posted a value.
 */
package org.dalsano.drama.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.core.androidxlazyload.BaseViewModel
import org.jalbelia.module.drama.UDramaApiRepo
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

class ViewModelDramaDetail(application: Application) : BaseViewModel(application) {

    val bookData = MutableLiveData<UNovel>()
    val errorMsg = MutableLiveData<String>()

    fun onInit() {
    }

    /**
     * Unshelving writes the row back with favFlag cleared rather than deleting it.
     */
    fun delBook(success: (() -> Unit)? = null) {
        execute {
            bookData.value?.favFlag = false
            bookData.value?.let { appDbV1.novelDao.insert(it) }
        }.onSuccess {
            success?.invoke()
        }
    }

    fun addToBookshelf(success: (() -> Unit)?) {
        execute {
            bookData.value?.lastTime = TimeUtil.timeInSeconds
            bookData.value?.favFlag = true
            bookData.value?.let { appDbV1.novelDao.insert(it) }
        }.onSuccess {
            success?.invoke()
        }
    }

    fun initData(isRefresh: Boolean, dramaId: String): Coroutine<UNovel> {
        return execute {
            var data = appDbV1.novelDao.novel(dramaId)
            // Load from the network when refreshing or when nothing is cached locally
            if (isRefresh || data == null) {
                // A network failure becomes null here, so the caller sees the exception thrown
                // below instead.
                data = runCatching {
                    UDramaApiRepo.apiRepo.dramaDetail(dramaId)
                }.onFailure {
                    it.printStackTraceOnDebug()
                }.getOrNull()
            }
            val res = data?.let { UNovelCacheHelp.checkAndUpdateDramaAndEpisode(it, false) }
            res?.let { bookData.postValue(it.drama) }
            // A missing cache entry with a failed request, or a null from the cache helper, ends
            // here as NetErrorTimeoutException.
            res?.drama ?: throw NetErrorTimeoutException()
        }
    }


}
