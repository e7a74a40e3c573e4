/*
 * Builds, on each invoke, a new bookmark adapter for the given bookmark sub-page and context,
 * passing true as third argument.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.Context
import org.dalsano.shortdrama.reader.ui.toc.BookmarkAdapter

internal class ReadTocSlideMenuReadMenuBookmarkListSubPageViewAdapterClosure2(private val context: Context, private val view: ReadTocSlideMenu.ReadMenuBookmarkListSubPageView) : () -> BookmarkAdapter {
    override fun invoke(): BookmarkAdapter {
        return BookmarkAdapter(context, view, true)
    }
}
