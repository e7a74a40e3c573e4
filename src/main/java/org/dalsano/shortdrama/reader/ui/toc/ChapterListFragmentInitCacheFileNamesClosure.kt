/*
 * Loads data for the novel on the IO dispatcher, then passes the resulting list to a second
 * closure on the Main dispatcher, so the fragment is used only after loading has finished.
 */
package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 初始化缓存文件
 */
internal class ChapterListFragmentInitCacheFileNamesClosure(private val novel: UNovel, private val fragment: ChapterListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val list = withContext(Dispatchers.IO, ChapterListFragmentInitCacheFileNamesDataClosure1x1(novel))
        withContext(Dispatchers.Main, ChapterListFragmentInitCacheFileNamesClosure1x1(fragment, list))
    }
}
