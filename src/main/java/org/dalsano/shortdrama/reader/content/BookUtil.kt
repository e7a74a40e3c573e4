/*
 * Loads a novel's metadata from the local database and refreshes it from the server when it is
 * absent or flagged by needUpdated, then writes the refreshed copy back. When a stored copy
 * exists, its reading progress, check count and favorite flag are carried onto the server copy, so
 * user state survives a refresh. The detail and read loaders share this flow. The read loader can
 * also force a refresh, and it reports a missing server copy with a different exception.
 */
package org.dalsano.shortdrama.reader.content

import org.jalbelia.module.novel.UNovelApiRepo
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.needUpdated
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.exception.BookInfoException
import org.dalsano.shortdrama.reader.exception.BookOffLineException
import org.dalsano.shortdrama.reader.exception.BookParamErrorException
import org.dalsano.shortdrama.reader.exception.FormatUnsupportedException
import org.dalsano.core.app.exception.NetErrorTimeoutException

object BookUtil {
    /**
     * Returns null when the server has no detail for the id, and callers turn that into an
     * exception.
     */
    private fun getServerBook(u_novel_id: String): UNovel? {
        //load book info from remote
        return UNovelApiRepo.apiRepo.novelDetail(u_novel_id)
    }

    @Throws(
        BookOffLineException::class,
        NetErrorTimeoutException::class,
        BookParamErrorException::class,
        FormatUnsupportedException::class
    )
    fun clearBookCache(srcBookId: String) {
        appDbV1.novelDao.deleteById(srcBookId)
    }

    private fun checkBookMetaValided(novel: UNovel): Boolean {
        return true
    }

    private fun mergeBookData(bookData: UNovel) {

    }

    /**
     * A null result makes both loaders fetch from the server.
     */
    fun getBookFromCache(srcBookId: String): UNovel? {
        return appDbV1.novelDao.novel(srcBookId)
    }

    @Throws(
        NetErrorTimeoutException::class,
        BookParamErrorException::class,
        FormatUnsupportedException::class,
        BookOffLineException::class
    )
    fun loadBookForDetail(u_novel_id: String): UNovel? {
        //if there is no cache, loaded form server;
        var book = getBookFromCache(u_novel_id)

        val currentTimes = TimeUtil.getTimeInSeconds()
        // needUpdated decides staleness, and a current stored copy is returned without any network
        // call.
        if (book == null || book.needUpdated  //because of expire or lack of complete meta info
            || !checkBookMetaValided(book)) { //because of not correct
            val remote = getServerBook(u_novel_id)
            if (remote == null || !checkBookMetaValided(remote)) {
                // The stored title goes into the exception, or an empty string when nothing was
                // stored.
                throw BookOffLineException(u_novel_id, book?.title ?: "")
            }

            // Stamps the refresh time, in seconds, on the copy that gets saved.
            remote.lastCheckTime = currentTimes

            // Only user-owned fields are copied from the stored row, and every other field comes
            // from the server.
            book?.let {
                //merge user data
                remote.lastWatchOffset = it.lastWatchOffset
                remote.lastWatchEpisode = it.lastWatchEpisode
                remote.lastTime = it.lastTime
                remote.lastCheckCount = it.lastCheckCount
                remote.favFlag = it.favFlag
            }

            mergeBookData(remote)

            // Written before returning so that later cache reads see the refreshed data along with
            // the kept user state.
            appDbV1.novelDao.insert(remote)

            book = remote
        } else {
            mergeBookData(book)
        }
        return book
    }

    @Throws(
        BookParamErrorException::class,
        FormatUnsupportedException::class,
        BookOffLineException::class,
        NetErrorTimeoutException::class
    )
    fun loadBookForRead(u_novel_id: String, forceUpdate: Boolean = false): UNovel? {
        //if there is no cache, loaded form server;
        var book = getBookFromCache(u_novel_id)


        TimeUtil.getTimeInSeconds()
        // forceUpdate bypasses the cache even when the stored copy is current.
        if (forceUpdate || book == null || book.needUpdated /*because of expire or lack of complete meta info*/
            || !checkBookMetaValided(book)
        ) {
            val remote = getServerBook(u_novel_id)
            if (remote == null || !checkBookMetaValided(remote)) {
                // Unlike loadBookForDetail, a missing server copy raises BookInfoException here.
                throw BookInfoException(u_novel_id, book?.title ?: "")
            }
            remote.lastCheckTime = TimeUtil.getTimeInSeconds()
            book?.let {
                //merge user data
                remote.lastWatchOffset = it.lastWatchOffset
                remote.lastWatchEpisode = it.lastWatchEpisode
                remote.lastTime = it.lastTime
                remote.lastCheckCount = it.lastCheckCount
                remote.favFlag = it.favFlag
            }
            mergeBookData(remote)
            appDbV1.novelDao.insert(remote)
            book = remote
        } else {
            mergeBookData(book)
        }
        return book
    }
}
