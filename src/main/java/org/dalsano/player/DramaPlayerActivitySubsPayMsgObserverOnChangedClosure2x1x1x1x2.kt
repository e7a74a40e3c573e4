/*
 * Coroutine body that refreshes the account with the given user, closes dialogs, then reloads the
 * player via reloadAfterPay(true).
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.UserInfo

// Refreshes the user after payment and reloads the player.
internal class DramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x2(
    private val userInfo: UserInfo?,
    private val activity: DramaPlayerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null user skips only the refresh, and the reload still runs.
        userInfo?.let { AccountManagerService.refreshUser(it) }
        runCatching { activity.closeDialogs() }
        activity.reloadAfterPay(true)
    }
}
