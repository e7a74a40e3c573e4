/*
 * Handles a failed book-info load by posting a LiveEventBus event that carries the book's id and
 * key as a Pair, and in most cases by showing the get-book-info error on ReadHelper's message
 * line.
 */
package org.dalsano.shortdrama.reader.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.APPMSG
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.exception.BookOffLineException
import org.dalsano.shortdrama.reader.exception.BookParamErrorException
import org.dalsano.shortdrama.reader.exception.FormatUnsupportedException

internal class ReadBookViewModelInitBookClosure7(
    private val bookId: String,
    private val bookKey: String
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        // Every branch posts exactly one event. Only BookParamErrorException shows no message, and
        // only BookOffLineException posts the offline event instead of the load-failed one.
        when (e) {
            is FormatUnsupportedException -> {
                // Unsupported formats are reported the same way as other load failures.
                LiveEventBus.get<Any>(APPMSG.READING_LOAD_BOOK_INFO_FAILED.toString()).post(Pair(bookId, bookKey))
                ReadHelper.upMsg(appStr(R.string.error_get_book_info))
            }
            is BookOffLineException -> {
                LiveEventBus.get<Any>(APPMSG.READING_BOOK_OFFLINE_INFO.toString()).post(Pair(bookId, bookKey))
                ReadHelper.upMsg(appStr(R.string.error_get_book_info))
            }
            is BookParamErrorException ->
                LiveEventBus.get<Any>(APPMSG.READING_LOAD_BOOK_INFO_FAILED.toString()).post(Pair(bookId, bookKey))
            is IOException -> {
                LiveEventBus.get<Any>(APPMSG.READING_LOAD_BOOK_INFO_FAILED.toString()).post(Pair(bookId, bookKey))
                ReadHelper.upMsg(appStr(R.string.error_get_book_info))
            }
            else -> {
                // Any other throwable is handled like an IOException: a load-failed event plus the
                // error message.
                LiveEventBus.get<Any>(APPMSG.READING_LOAD_BOOK_INFO_FAILED.toString()).post(Pair(bookId, bookKey))
                ReadHelper.upMsg(appStr(R.string.error_get_book_info))
            }
        }
    }
}
