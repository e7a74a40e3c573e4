/*
 * Refreshes the app configuration, runs a second start-up step on the main thread, then reports
 * the install referrer.
 */
package org.dalsano.shortdrama

import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.shortdrama.api.ApiRepo

/**
 * 加载app配置并上报安装来源
 */
internal class RaldeRexAppOnCreateClosure7x5(private val app: raldeRexApp) : suspend (CoroutineScope) -> Result<Unit?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit?> {

        // A failed config refresh is ignored so the later steps still run.
        runCatching {    // 加载app基础配置
            app.updateAppConfig(true)
        }

        // This call sits outside runCatching, so an exception from it leaves invoke before the
        // referrer report.
        withContext(Dispatchers.Main, RaldeRexAppOnCreateClosure7x5x2(app))

        // Yields null when there is no referrer and Unit otherwise.
        return runCatching {  // 上报server投放渠道参数

            // 上报投放channel
            val referrer: ReferrerDetails? = app.INSTALL_REFERFER
            if (referrer != null) {
                val uid = AccountManagerService.CURRENT_USER()._id
                // Needs a user id above zero, and the flag is set even when the report call fails,
                // so the report is only tried while the flag is unset.
                if (uid > 0 && !AppSettings.getInstance().reportInstallReferer) {

                    runCatching { ApiRepo.apiRepo.reportInstallReferrer(referrer) }

                    AppSettings.getInstance().reportInstallReferer = true
                }
                Unit
            } else {
                null
            }
        }
    }
}
