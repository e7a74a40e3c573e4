/*
 * Runs one startup stage on a coroutine. It sets up the device identifiers, marks them ready and
 * upgrades the database. On a welcome-offer launch it also updates settings and installs a
 * launcher config read from assets. It ends by initialising the player config helper.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.app.ADIDHelper
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getGSON
import org.dalsano.player.DramaPlayerConfigHelper
import org.dalsano.player.LauncherConfig
import org.dalsano.shortdrama.cache.FileHelper

internal class RaldeRexAppOnCreateClosure7x1(
    private val app: raldeRexApp,
    private val verCode: Int,
    private val welcomeOffer: Boolean,
    private val recordFromVerCode: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ADIDHelper.Init(app)
        UTDIDHelper.getDeviceID()
        // Set only after both identifier helpers above have run.
        raldeRexApp.IDInited = true
        app.upgradeAppDatabase(verCode)
        if (welcomeOffer) {
            AppSettings.instance.welcomeOffer = true
            // fromVerCode is recorded only when both welcomeOffer and recordFromVerCode are true.
            if (recordFromVerCode) {
                AppSettings.instance.fromVerCode = verCode
            }
            // A failure while reading, decoding or parsing is printed in debug builds and becomes
            // null. An empty or null decoded string also gives null, so then no launch config is
            // installed.
            val launchConfig = runCatching {
                val json = Booster.dx1(FileHelper.readAssetsData(getAppCtx(), "app_launcher_config.cfg"))
                if (json.isNullOrEmpty()) {
                    null
                } else {
                    getGSON().fromJson(json, LauncherConfig::class.java)
                }
            }.onFailure {
                it.printStackTraceOnDebug()
            }.getOrNull()
            when (launchConfig) {
                null -> Unit
                else -> {
                    launchConfig.defaultOfferConfig?.id
                    launchConfig.offerConfig?.id
                    DramaPlayerConfigHelper.installLaunchConfig(launchConfig)
                }
            }
        }
        // Runs on every call, whether or not a launch config was installed above.
        DramaPlayerConfigHelper.Init()
    }
}
