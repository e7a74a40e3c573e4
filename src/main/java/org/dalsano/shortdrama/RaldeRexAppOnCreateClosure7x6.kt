/*
 * Initialises web view support and then the dynamic URL manager; a failure in the first is ignored
 * and only the second's outcome is returned.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import org.jalbelia.module.novel.wv.DynamicUrlManager
import org.jalbelia.module.novel.wv.WVUtils

/**
 * 初始化WebView和动态URL管理
 */
internal class RaldeRexAppOnCreateClosure7x6 : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {

        runCatching { WVUtils.Init() }

        return runCatching {
            DynamicUrlManager.initDynamicUrlManager()
        }
    }
}
