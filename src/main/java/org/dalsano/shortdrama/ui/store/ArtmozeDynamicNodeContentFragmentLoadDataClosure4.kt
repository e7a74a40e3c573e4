/*
 * Suspend-function object that forwards the loaded DynamicNodeData, which may be null, to a
 * required callback; the coroutine scope is unused.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.api.bean.DynamicNodeData

/**
 * 数据加载成功处理器
 * 处理数据加载成功逻辑
 */
internal class ArtmozeDynamicNodeContentFragmentLoadDataClosure4(
    private val callback: (DynamicNodeData?) -> Unit
) : suspend (CoroutineScope, DynamicNodeData?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, data: DynamicNodeData?) {
        callback(data)
    }
}
