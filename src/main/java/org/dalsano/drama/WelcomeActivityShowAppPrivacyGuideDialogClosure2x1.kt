/*
 * Suspend block that, when run, only shows the activity's default splash view.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope

internal class WelcomeActivityShowAppPrivacyGuideDialogClosure2x1(
    private val activity: WelcomeActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.initDefaultSplashView()
    }
}
