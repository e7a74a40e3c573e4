/*
 * Runs FavStateLoader for the activity on the IO dispatcher, keeping the favourite lookup off the
 * calling thread.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用于同步短剧收藏状态的类
 *
 * 它使用了协程在IO调度器中异步执行收藏状态的加载，确保UI操作不会阻塞
 */
internal class DramaPlayerActivityObserveLiveBusClosure5x1(private val activity: DramaPlayerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The loader receives the IO context's scope, not the caller's.
            FavStateLoader(activity)(this)
        }
    }

}
