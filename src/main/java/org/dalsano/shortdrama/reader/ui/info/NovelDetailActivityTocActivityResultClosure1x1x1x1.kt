/*
 * Opens the reader screen at a chosen chapter of a novel, passing the novel id, chapter and index.
 */
package org.dalsano.shortdrama.reader.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.ui.ReadBookActivity

class NovelDetailActivityTocActivityResultClosure1x1x1x1(
    private val activity: NovelDetailActivity,
    private val novel: UNovel,
    private val chapter: UNovelChapter,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The "info" argument is passed with the novel id, chapter and index when building the
        // reader screen's intent.
        UriHelper.startActivitySafty(activity, ReadBookActivity.Instance(activity, novel.id, chapter, index, "info"))
    }
}
