/*
 * Defines the contract that every novel source repository implements: keyword search with paging,
 * recommendations for a novel, detail lookup by id, the episode list, and the content of one
 * chapter. The @Throws lists declare the checked exceptions that implementations may raise, so
 * that Java callers have to handle them.
 */
package org.jalbelia.module.novel

import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.reader.exception.BookInfoException
import org.dalsano.shortdrama.reader.exception.ChapterContentErrorException
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException
import org.dalsano.shortdrama.reader.exception.NetErrorException
import java.io.IOException

abstract class BaseNovelApiRepo {

    @Throws(
        IOException::class,
        BookInfoException::class,
        ChapterContentErrorException::class,
        DirectoryNotFoundException::class,
        NetErrorException::class
    )
    /**
     * The page index holds the key-value parameters of the page to fetch. A null result means
     * nothing could be produced.
     */
    abstract fun search(
        keyword: String,
        page: ListDataHelper.ListDataPageIndex,
    ): ListDataHelper.ListResult?

    /**
     * 推荐
     */
    abstract fun recommends(novel: UNovel): List<UNovel>
    /**
     * Returns null when no novel can be built for the id.
     */
    abstract fun detail(novelID: String): UNovel?

    @Throws(
        IOException::class,
        Resource404Exception::class,
        BookInfoException::class,
        ChapterContentErrorException::class,
        DirectoryNotFoundException::class,
        NetErrorException::class
    )
    /**
     * Takes the whole UNovel rather than an id, so implementations can use any field already
     * loaded on it. The result is null when no episode data is available.
     */
    abstract fun episodes(novel: UNovel): UNovelEpisodeData?

    @Throws(
        IOException::class,
        Resource404Exception::class,
        BookInfoException::class,
        ChapterContentErrorException::class,
        DirectoryNotFoundException::class,
        NetErrorException::class
    )
    /**
     * Fetches the content of one chapter of novel; extra carries source-specific options, and
     * null means no content.
     */
    abstract fun data(
        novel: UNovel,
        chapter: UNovelChapter,
        extra: Map<String, String>
    ): ContentCache?


}
