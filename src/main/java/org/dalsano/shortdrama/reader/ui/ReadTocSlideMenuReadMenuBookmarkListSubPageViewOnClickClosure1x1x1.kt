/*
 * Jumps reading to a bookmark: sets the chapter position to its offset, signals the page change,
 * then saves reading state.
 */
package org.dalsano.shortdrama.reader.ui

import org.dalsano.shortdrama.dbv1.Bookmark
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadTocSlideMenuReadMenuBookmarkListSubPageViewOnClickClosure1x1x1(private val bookmark: Bookmark) : () -> Unit {
    override fun invoke() {
        ReadHelper.durChapterPos = bookmark.readoffset
        ReadHelper.curPageChanged()
        ReadHelper.saveRead()
    }
}
