/*
 * Closes any open dialogs, ignoring failures, and then shows a loading indicator with the
 * redeeming text on the activity.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.showLoading

internal class RedeemsActivityOnActivityCreatedClosure4x1x1(
    val activity: RedeemsActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { activity.closeDialogs() }
        activity.showLoading(R.string.redeem_reward_ing)
    }
}
