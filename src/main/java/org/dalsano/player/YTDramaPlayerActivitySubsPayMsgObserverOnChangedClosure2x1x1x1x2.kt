/*
 * Coroutine step that refreshes the account with the given user info when it is non-null, closes
 * the activity's dialogs, then calls reloadAfterPay.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.UserInfo

internal class YTDramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x2(
	private val info: UserInfo?,
	private val activity: YTDramaPlayerActivity
): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		info?.also {
			AccountManagerService.refreshUser(it)
		}
		// An error while closing dialogs is ignored, so reloadAfterPay still runs.
		try {
			activity.closeDialogs()
		} catch (e: Throwable) {
		}
		activity.reloadAfterPay()
	}
}
