package org.dalsano.core.app

import android.app.Activity
import org.dalsano.shortdrama.toppush.TopUIMsg

// Shows the top UI message only while this activity is the top one.
internal class LegdoBaseActivityOnCreateClosure3x1(private val activity: LegdoBaseActivity<*, *>, private val msg: TopUIMsg) : () -> Unit {

    override fun invoke() {
        // Compared by reference, so the message is dropped if another activity has come to the
        // front meanwhile.
        val topActivity: Activity? = ActivityHelp.getTopActivity(true)
        if (activity == topActivity) {
            activity.processTopUIMsg(msg)
        }
    }
}
