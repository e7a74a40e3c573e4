/*
 * Runs the config update job and reports the outcome as a Boolean. It tries auto-auth, fetches the
 * config, records the update time, preloads images and stores the info ad items in the local
 * database. It then counts the red-dot items and applies the config on the main thread. It returns
 * false only when the fetch yields null.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.extension.imageUrlCached
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp

internal class MainActivityUpdateAppConfigJobClosure : suspend (CoroutineScope) -> Boolean {

  override suspend fun invoke(scope: CoroutineScope): Boolean {
    // Auth failures are ignored so the config fetch still runs.
    runCatching {
      if (AccountManagerService.needAuth) {
        AccountManagerService.autoAuth()
      }
    }

    // When the config is null, the job stops here before any setting or database write.
    val appConfig = AppConfigData.update(true) ?: return false
    AppSettings.instance.appConfigUpdateTime = TimeUtil.getTimeInSeconds()
    appConfig.preloadImages.forEach { it.imageUrlCached() }
    appConfig.infoUIAdItems.forEach { appDbV1.getFuncItemDao().insert(it) }
    // Counts only items still available at the current UTC time that have a non-empty red dot, so
    // three such items set infoHotDots to 3.
    val pushInfos = appDbV1.getFuncItemDao().allAvaliables(TimeUtil.getUTCTimeInSeconds())
      .filter { !it.redDot.isNullOrEmpty() }
    val infoHotDots = pushInfos.size
    AppSettings.instance.infoHotDots = infoHotDots
    // Set when there are red-dot items or either theater home has no hot dot.
    val clearBadge = infoHotDots > 0
      || appConfig.theaterHome1?.getHotDot().isNullOrEmpty()
      || appConfig.theaterHome2?.getHotDot().isNullOrEmpty()

    runCatching {
      // If applying the config on the main thread throws, the error is swallowed and true is still
      // returned.
      withContext(Dispatchers.Main) {
        raldeRexApp.setAppConfig(appConfig, false, clearBadge)
      }
    }
    return true
  }
}
