/*
 * Suspending poll that waits 3 s, then calls doUpdateUserInfoV2 up to four times, 5 s apart. It
 * returns the first non-null result, or null.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.UserInfo

internal class YTDramaPlayerActivitySubsPayMsgObserverOnChanged_loginResultClosure2x1x1x1x1 : suspend (CoroutineScope) -> UserInfo? {
	override suspend fun invoke(scope: CoroutineScope): UserInfo? {
		try {
			delay(3000)
		} catch (e: Throwable) {
		}
		// 0..3 is inclusive, so there are four tries. The 5 s wait also follows the last miss, so
		// a full miss takes about 3 + 4×5 = 23 s.
		for (i in 0..3) {
			val info = try {
				AccountManagerService.doUpdateUserInfoV2()
			} catch (e: Throwable) {
				// A thrown error counts as a miss, the same as a null result.
				null
			}
			if (info != null) {
				return info
			}
			try {
				delay(5000)
			} catch (e: Throwable) {
			}
		}
		return null
	}
}
