/*
 * Runs preloadWebResourceJob for every entry of config.resourcesList at once, one coroutine each
 * in the given scope, with all of them appending to the same preloadCache list.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.dalsano.shortdrama.api.bean.WebPackConfig
import org.dalsano.shortdrama.dbv1.UrlResourceCache

internal class RaldeRexAppPreloadWebResourcesClosure2(
    private val config: WebPackConfig,
    private val app: raldeRexApp,
    private val preloadCache: ArrayList<UrlResourceCache>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val webResourcelist = config.resourcesList
        val jobs = ArrayList<Job>()
        for (r in webResourcelist) {
            val j = scope.launch {
                preloadWebResourceJob(r, app, preloadCache)
            }
            jobs.add(j)
        }

        // Joining the jobs one after another still waits for all of them, so invoke returns only
        // after every preload has ended.
        for (job in jobs) {
            job.join()
        }
    }
}
