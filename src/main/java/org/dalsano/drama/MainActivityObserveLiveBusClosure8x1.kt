/*
 * Deferred callback that shows the push dialog for the captured notification over the captured
 * main activity.
 */
package org.dalsano.drama

import org.dalsano.core.app.PushNoti
import org.dalsano.shortdrama.toppush.PushDetailHelper

internal class MainActivityObserveLiveBusClosure8x1(
    private val activity: MainActivity,
    private val noti: PushNoti,
) : () -> Unit {
    override fun invoke() {
        PushDetailHelper.showPushDialog(activity, noti)
    }
}
