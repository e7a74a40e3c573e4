/*
 * Serializable holder for the book, chapter and position returned by the chapter list.
 */
package org.dalsano.shortdrama.reader.ui.toc

import java.io.Serializable

import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

data class TocActivityResultData(
    var novel: UNovel,
    var chapter: UNovelChapter,
    var chapterPos: Int
) : Serializable
