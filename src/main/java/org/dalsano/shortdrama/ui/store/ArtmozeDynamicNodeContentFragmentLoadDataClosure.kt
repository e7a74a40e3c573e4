/*
 * Suspend-function object that loads one page of DynamicNodeData from a TheaterPage, using the
 * cache flag, data path and page index given at construction.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import org.dalsano.shortdrama.api.bean.TheaterPage

/**
 * 数据加载页面加载器
 * 处理页面加载逻辑
 */
internal class ArtmozeDynamicNodeContentFragmentLoadDataClosure(
    private val page: TheaterPage?,
    private val useCache: Boolean,
    private val dataPath: String,
    private val pageIdx: Int
) : suspend (CoroutineScope) -> DynamicNodeData? {

    override suspend fun invoke(scope: CoroutineScope): DynamicNodeData? {
        // A null page yields null without loading.
        return page?.load(useCache, dataPath, pageIdx)
    }
}
