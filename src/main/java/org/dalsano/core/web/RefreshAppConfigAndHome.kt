/*
 * Reloads the app config on the IO dispatcher, then posts the home-UI update message on the main
 * dispatcher.
 */
package org.dalsano.core.web

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.APPMSG
import org.dalsano.shortdrama.raldeRexApp

/**
 * 刷新app参数配置和首页
 */
internal suspend fun refreshAppConfigAndHome() {
    withContext(Dispatchers.IO) {
        raldeRexApp.INSTANCE.updateAppConfig(true)
    }
    // This is reached only after updateAppConfig returns, because withContext suspends until its
    // block finishes.
    withContext(Dispatchers.Main) {
        LiveEventBus.get<Int>(APPMSG.MSG_UPDATE_HOME_UI.toString()).post(0)
    }
}
