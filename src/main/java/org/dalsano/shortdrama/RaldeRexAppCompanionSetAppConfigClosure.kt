/*
 * Applies a new configuration to the shared raldeRexApp state, rebuilds its scheme list and
 * preloads the bottom-navigation icons. It then posts change and recreate events on LiveEventBus,
 * as the two flags ask.
 */
package org.dalsano.shortdrama

import com.jeremyliao.liveeventbus.LiveEventBus
import org.quavitix.app.R
import org.dalsano.core.app.APPMSG
import org.dalsano.core.extension.getAppCtx
import org.dalsano.shortdrama.api.bean.AppConfigData

internal class RaldeRexAppCompanionSetAppConfigClosure(
    private val data: AppConfigData,
    private val configChanged: Boolean,
    private val recreate: Boolean
) : () -> Unit {
    override fun invoke() {
        raldeRexApp.appConfig = data
        // Clearing first stops repeated calls from piling up entries. The app's own scheme string
        // always comes first, ahead of the configured ones.
        raldeRexApp.appSchemaList.clear()
        raldeRexApp.appSchemaList.add(getAppCtx().getString(R.string.app_scheme))
        raldeRexApp.appSchemaList.addAll(data.appSchemaList)
        raldeRexApp.preloadBottomNavIcons(
            data.theaterHome1,
            data.theaterHome2,
            data.theaterHome3
        )
        // Events are posted only after the state above is updated, so listeners read the new
        // config.
        if (configChanged) {
            LiveEventBus.get<Any>(APPMSG.APP_CONFIG_CHANGED.toString()).post(0)
        }
        if (recreate) {
            LiveEventBus.get<Any>(APPMSG.RECREATE.toString()).post(0)
        }
    }
}
