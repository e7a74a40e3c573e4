/*
 * Broadcast receiver that brings the user back to the app's main task. On the matching action it
 * takes the first tracked activity that is still alive and whose manifest task affinity is the
 * main task. It relaunches that activity through launchActivityWithCloneIntent, using its class
 * and its current intent. If no such activity or intent exists, it starts MainActivity instead,
 * and every exception is swallowed.
 */
package org.dalsano.core.app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import java.lang.ref.WeakReference
import org.dalsano.drama.MainActivity

class JumpMainReceiver : BroadcastReceiver() {

    companion object {
        /**
         * onReceive ignores any broadcast whose action differs from this string.
         */
        val ACTION = "org.quavitix.core.app.ACTION_JUMP_BACK_MAIN_TASK"
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (ACTION != intent.action) {
            return
        }
        // A cleared weak reference maps to null and never equals the affinity. If getActivityInfo
        // throws, the outer catch ends onReceive silently.
        try {
            // First live activity whose task affinity is the main task
            val topActivity = ActivityHelp.activities
                .filter { reference: WeakReference<Activity> ->
                    reference.get()?.let { activity ->
                        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).taskAffinity
                    } == "org.cc.quavitix.shortdrama"
                }
                .firstOrNull()
                ?.get()
            val topIntent = topActivity?.intent
            if (topActivity == null || topIntent == null) {
                // No activity of the main task is alive; start MainActivity
                try {
                    context?.startActivity(MainActivity.Instance(context))
                } catch (t: Throwable) {
                }
                return
            }
            // With a null context nothing is relaunched and the broadcast is dropped.
            if (context != null) {
                launchActivityWithCloneIntent(context, topActivity.javaClass, topIntent)
            }
        } catch (t: Throwable) {
        }
    }
}
