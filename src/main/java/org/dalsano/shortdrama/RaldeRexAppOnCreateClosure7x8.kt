/*
 * Loads recommended novels without null entries, and any exception comes back as a failed Result.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 加载推荐数据
 */
internal class RaldeRexAppOnCreateClosure7x8 : suspend (CoroutineScope) -> Result<List<UNovel>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<UNovel>> {
        return runCatching {
            RecommendHelper.loadRecommends().filterNotNull()
        }
    }
}
