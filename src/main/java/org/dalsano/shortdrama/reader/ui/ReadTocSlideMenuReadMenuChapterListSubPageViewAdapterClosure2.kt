/*
 * Builds, on each invoke, a new chapter list adapter for the given chapter sub-page and context,
 * passing true as third argument.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.Context
import org.dalsano.shortdrama.reader.ui.toc.ChapterListAdapter

internal class ReadTocSlideMenuReadMenuChapterListSubPageViewAdapterClosure2(private val context: Context, private val view: ReadTocSlideMenu.ReadMenuChapterListSubPageView) : () -> ChapterListAdapter {
    override fun invoke(): ChapterListAdapter {
        return ChapterListAdapter(context, view, true)
    }
}
