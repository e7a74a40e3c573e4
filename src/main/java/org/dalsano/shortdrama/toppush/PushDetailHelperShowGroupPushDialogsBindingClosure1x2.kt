/*
 * Serves as the group push detail widget's callback for one activity. Opening a push hands its uri
 * and source to UriHelper, calls onClicked, then stores the click count. Showing a push bumps its
 * show count and stores that. Each write is launched on the application scope and moved to the IO
 * dispatcher.
 */
package org.dalsano.shortdrama.toppush

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.GroupPushDetailShowWidget
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp

class PushDetailHelperShowGroupPushDialogsBindingClosure1x2(
    private val activity: LegdoBaseActivity<*, *>
) : GroupPushDetailShowWidget.CallBack {

    override fun open(context: Context, data: PushDataDetail) {

        val uri = data.uri ?: ""
        val from = data.from ?: ""

        UriHelper.openUri(activity, uri, from)

        // data.clicked is only read inside the coroutine, after this call, so the stored value is
        // whatever onClicked left in it.
        data.onClicked()

        raldeRexApp.applicationScope.async {
            withContext(Dispatchers.IO) {
                appDbV1.getPushDetailDao().updateClickTimes(data.dataid, data.clicked)
            }
        }
    }

    override fun show(context: Context, data: PushDataDetail) {
        // The count is bumped in memory before the write is launched, so a count of 3 becomes 4
        // and 4 is what gets stored.
        data.showTimes++
        raldeRexApp.applicationScope.async {
            withContext(Dispatchers.IO) {
                appDbV1.getPushDetailDao().updateShowTimes(data.dataid, data.showTimes)
            }
        }
    }

}
