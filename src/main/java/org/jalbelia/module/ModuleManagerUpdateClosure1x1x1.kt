/*
 * Suspending function object that, when invoked, initialises ModuleManager with the held config's
 * version and JSON.
 */
package org.jalbelia.module

import kotlinx.coroutines.CoroutineScope

internal class ModuleManagerUpdateClosure1x1x1(
    private val config: ModuleConfig,
    private val json: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ModuleManager.init(config.version, json)
    }
}
