/*
 * Handles a recommendation-load error by only printing its stack trace through
 * printStackTraceOnDebug; the user sees nothing.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.printStackTraceOnDebug

/**
 * 播放器-加载相关推荐出错
 */
internal class DramaPlayerActivityLoadRecommendsClosure3 : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        e.printStackTraceOnDebug()
    }
}
