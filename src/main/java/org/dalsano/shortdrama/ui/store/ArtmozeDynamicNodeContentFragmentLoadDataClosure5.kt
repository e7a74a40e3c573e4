/*
 * Suspend-function object that runs an optional no-argument callback and does nothing when it is
 * null; the scope is unused.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope

/**
 * 数据加载回调处理
 * 处理请求完成回调
 */
internal class ArtmozeDynamicNodeContentFragmentLoadDataClosure5(
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback?.invoke()
    }
}
