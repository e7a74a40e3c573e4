/*
 * Suspend error handler that passes the throwable to printStackTraceOnDebug and then to an
 * optional callback.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.printStackTraceOnDebug

/**
 * 数据加载错误处理
 * 处理加载错误逻辑
 */
internal class ArtmozeDynamicNodeContentFragmentLoadDataClosure3(
    private val callback: ((Throwable) -> Unit)?
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        printStackTraceOnDebug(error)
        // With a null callback, only the stack-trace step runs.
        callback?.invoke(error)
    }
}
