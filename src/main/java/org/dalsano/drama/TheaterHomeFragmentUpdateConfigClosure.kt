/*
 * Fetches fresh app configuration and stores its info ad items in the local database. It records
 * the count of items that carry a red dot, then gives the config to the app on the main thread.
 * Returns null when the update yields nothing. Otherwise it returns a Result that holds any
 * failure of that final call.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AppSettings
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp

class TheaterHomeFragmentUpdateConfigClosure : suspend (CoroutineScope) -> Result<Unit>? {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit>? {
        // Returning null here skips the timestamp, the database writes and the dot count.
        val appConfig = AppConfigData.update(true) ?: return null
        AppSettings.getInstance().appConfigUpdateTime = TimeUtil.getTimeInSeconds()
        val infoUIAdItems = appConfig.infoUIAdItems
        infoUIAdItems.forEach { p ->
            appDbV1.funcItemDao.insert(p)
        }
        val dot = appDbV1.funcItemDao
            .allAvaliables(TimeUtil.getUTCTimeInSeconds()).filter {
                !it.redDot.isNullOrEmpty()
            }.size
        AppSettings.getInstance().infoHotDots = dot
        // Shown when info items carry red dots or either theater home has no hot dot
        val isUIShow = dot > 0 ||
            appConfig.theaterHome1?.getHotDot().isNullOrEmpty() ||
            appConfig.theaterHome2?.getHotDot().isNullOrEmpty()
        // Only failures of the main-thread setAppConfig call are captured.
        return runCatching {
            withContext(Dispatchers.Main) {
                raldeRexApp.setAppConfig(
                    config = appConfig,
                    isConfigHasError = false,
                    isUIShow = isUIShow
                )
            }
        }
    }
}
