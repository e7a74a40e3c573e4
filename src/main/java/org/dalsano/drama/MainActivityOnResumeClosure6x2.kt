/*
 * Decides which push dialog to show. A non-groupable item takes priority, and only the first such
 * item is shown.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.toppush.PushDetailHelper

class MainActivityOnResumeClosure6x2(
    private val activity: MainActivity
) : suspend (CoroutineScope, List<PushDataDetail>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, groups: List<PushDataDetail>) {
        val noGroupDisplayPush = groups.filter { !it.canGroupShow() }
        if (noGroupDisplayPush.isEmpty()) {
            // For example, three groupable items open one grouped dialog, one item opens a single
            // dialog, and an empty list shows nothing.
            if (groups.size > 1) {
                PushDetailHelper.showGroupPushDialogs(activity, groups)
            } else if (groups.size == 1) {
                PushDetailHelper.showPushDialog(activity, groups[0])
            }
        } else {
            PushDetailHelper.showPushDialog(activity, noGroupDisplayPush[0])
        }
    }
}
