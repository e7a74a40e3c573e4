/*
 * Suspending function object that fetches a fresh module config, caches and returns it if new
 * enough, else returns null, including on any thrown error.
 */
package org.jalbelia.module

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.raldeRexApp

internal class ModuleManagerUpdate_moduleClosure1x1 : suspend (CoroutineScope) -> ModuleConfig? {

    override suspend fun invoke(scope: CoroutineScope): ModuleConfig? {
        CacheHelper.clearCache(appCtx, "module.cfg")
        return try {
            val model = ApiRepo.apiRepo.updateModule()
            // Equal versions pass: a model of version 3 is kept and cached when moduleV is 3.
            if (model != null && model.version >= raldeRexApp.appConfig.moduleV) {
                CacheHelper.saveGsonCache(appCtx, "module.cfg", model, 25920000)
                model
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
