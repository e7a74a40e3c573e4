/*
 * Suspend block started by ModuleManager.update that loads the config on the IO dispatcher, stops
 * on null, and hands config and string to the main dispatcher.
 */
package org.jalbelia.module

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalbelia.outsea.core.Booster

/**
 * The scope argument is not used.
 */
internal class ModuleManagerUpdateClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 在 IO 线程加载模块配置
        val config = withContext(Dispatchers.IO, ModuleManagerUpdate_moduleClosure1x1()) ?: return
        // 解码配置数据,失败时为空字符串
        val json = runCatching { Booster.d1(config.data) }.getOrDefault("")
        // 切换到主线程
        withContext(Dispatchers.Main, ModuleManagerUpdateClosure1x1x1(config, json))
    }
}
