/*
 * Coroutine step that acts only while the activity's hasLanuchBilling flag is set: it closes the
 * dialogs, clears the flag, sets the shared reference to true, and shows a success toast and a
 * loading indicator.
 */
package org.dalsano.player

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr
import org.quavitix.app.R

internal class YTDramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x1(
	private val activity: YTDramaPlayerActivity,
	private val ref: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (activity.hasLanuchBilling) {
			// Any throwable is swallowed and the steps after it are skipped; if closeDialogs
			// throws, the flag stays set and ref is unchanged.
			try {
				activity.closeDialogs()
				activity.hasLanuchBilling  = false
				// The caller sharing this AtomicReference sees true only if this branch ran this
				// far.
				ref.set(true)
				ToastHelper.showToast(appStr(R.string.subs_success))
				activity.showLoading(appStr(R.string.update_account_info_tip))
			} catch (e: Throwable) {
			}
		}
	}
}
