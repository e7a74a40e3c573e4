/*
 * Runs deferred startup work in a fixed order: cache folders, splash rows, module load, cached
 * config items and their red-dot count, applying the config on the main thread, then account
 * setup. Steps in runCatching swallow their own failures, so only unwrapped steps can keep the
 * final flag from being set.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalbelia.module.ModuleManager
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.FileUtils
import org.dalsano.core.extension.getAdResourceCacheDir
import org.dalsano.core.extension.getPlayerCacheDir
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.dbv1.getAppDbV1

internal class RaldeRexAppOnCreateClosure7x3(
    private val savedVerCode: Int,
    private val app: raldeRexApp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // If creating the player cache folder throws, the ad folder is skipped too, since both
            // share one runCatching.
            FileUtils.createFolderIfNotExist(getPlayerCacheDir(app))
            FileUtils.createFolderIfNotExist(getAdResourceCacheDir(app))
        }

        // Splash rows are loaded only when the saved version code equals this value; other
        // versions skip them.
        if (savedVerCode == raldeRexApp.VERSION_CODE) {
            getAppDbV1().splashDao.allAvaliables(TimeUtil.getUTCTimeInSeconds())?.let {
                app.getSplashData().addAll(it)
            }
        }

        ModuleManager.load(true)
        runCatching {
            // A throw while loading or inserting ends this block, so the red-dot count and
            // setAppConfig are skipped.
            val configData = AppConfigData.loadCache()
            configData.infoUIAdItems.forEach {
                getAppDbV1().funcItemDao.insert(it)
            }

            // Count the info items that carry a red-dot marker
            getAppDbV1().funcItemDao.allAvaliables(TimeUtil.getUTCTimeInSeconds())
                .filter {
                    it.redDot.isNullOrEmpty().not()
                }
                .apply {
                    // For example, five available items with two non-empty redDot values store 2.
                    AppSettings.getInstance().infoHotDots = this.size
                }

            withContext(Dispatchers.Main) {
                raldeRexApp.setAppConfig(configData, false, isUIShow = false)
            }

        }

        runCatching {
            AccountManagerService.Init()

        }

        // Reached unless the splash query or ModuleManager.load throws, since those calls are not
        // wrapped.
        raldeRexApp.isPostInited = true
    }
}
