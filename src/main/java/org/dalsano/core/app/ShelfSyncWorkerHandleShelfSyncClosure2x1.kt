/*
 * Stores the current time in seconds as the cloud shelf sync time setting.
 */
package org.dalsano.core.app

import org.dalsano.core.util.TimeUtil

object ShelfSyncWorkerHandleShelfSyncClosure2x1 : () -> Unit {

    override fun invoke() {
        AppSettings.getInstance().cloudShelfSyncTime = TimeUtil.getTimeInSeconds()
    }
}
