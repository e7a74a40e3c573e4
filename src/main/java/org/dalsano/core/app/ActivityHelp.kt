/*
 * Tracks the app's activities and whether it is in the foreground, as a singleton registered for
 * activity lifecycle callbacks. Creation and destruction keep a newest-first list of weak
 * references, which the lookup and finish helpers scan. Start and stop change a counter. When the
 * counter reaches zero, the code records a timestamp, may show a notification and turns a pending
 * ad click into a flag. On the next start, the elapsed seconds decide whether WelcomeActivity is
 * opened. Top messages posted while no suitable activity is listed are held until the next start.
 */
package org.dalsano.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference
import org.dalsano.core.extension.appCtx
import org.dalsano.core.util.TimeUtil
import org.dalsano.drama.WelcomeActivity
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.TopUIMsg

object ActivityHelp : Application.ActivityLifecycleCallbacks {
    /**
     * Index 0 is always the most recently created activity, because add inserts at the front.
     */
    val activities = mutableListOf<WeakReference<Activity>>()

    /**
     * Set by postTopMsgEvent and sent, then cleared, on the next onActivityStarted.
     */
    var delayTopMsg: TopUIMsg? = null

    /**
     * 从后台进入且app广告被点击，回到广告页进入前台时直接进入前台，并不进入启动页
     */
    var gobackWithAd: Boolean = false

    /**
     * 广告是否被点击过
     */
    var adClicked: Boolean = false


    /** 引用计数 */
    var count = 0

    /**
     * Seconds from TimeUtil when the last activity stopped. It is 0 before the first background
     * entry and -1 after any start.
     */
    private var backgroundTimeStamp: Long = 0

    private fun sendTopMsg(msg: TopUIMsg) {
        LiveEventBus.get<TopUIMsg>(APPMSG.MSG_TOP_UI_MSG.toString()).post(msg)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Called on every resume, so whatever showDetainNotification raised is stopped once an
        // activity is visible again.
        AppForegroundPushMessager.stopNotification(appCtx)
    }

    override fun onActivityDestroyed(activity: Activity) {
        remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        add(activity)
    }

    /**
     * 由已启动的 Activity 计数得出；setter 保存的值不会被读取。
     */
    var isInBackground: Boolean = false
        get() = count <= 0

    /**
     * Hot launch example: if the configured time is 10 it is raised to 15, so after stopping at
     * 1000 and starting at 1020, 20 >= 15 counts as hot. A first cold start never counts, because
     * the timestamp is still 0.
     */
    override fun onActivityStarted(activity: Activity) {
        var isHotLaunch = false
        if (count == 0) {
            if (backgroundTimeStamp > 0) {
                val hotLaunchTime = raldeRexApp.appConfig.appHotLauncheTime.coerceAtLeast(15)
                isHotLaunch = (TimeUtil.timeInSeconds - backgroundTimeStamp) >= hotLaunchTime
            }
        }
        // Reset on every start, so only the start that follows a full stop compares times.
        backgroundTimeStamp = -1

        count++

        if (isHotLaunch) {
            // After an ad-driven background entry, the welcome screen is skipped once and the flag
            // is consumed.
            if (gobackWithAd) {
                gobackWithAd = false
            } else if (activity !is WelcomeActivity && !raldeRexApp.INSTANCE.isMainLaunched) {
                raldeRexApp.INSTANCE.startActivity(WelcomeActivity.Instance(raldeRexApp.INSTANCE, null))
            }
        }

        delayTopMsg?.let {
            sendTopMsg(it)
        }
        delayTopMsg = null
    }

    override fun onActivityStopped(activity: Activity) {
        // Stops exceeding starts drive count negative, and <= 0 still treats that as background.
        count--
        if (count <= 0) {
            if (AppSettings.instance.detainNotification) {
                if (raldeRexApp.appConfig.enableDetainNotification) {
                    showDetainNotification()
                }
            }

            // adClicked is cleared on every background entry, so a click only affects the next
            // return.
            if (adClicked) {
                gobackWithAd = true
            }
            adClicked = false

            backgroundTimeStamp = TimeUtil.timeInSeconds
        }
    }

    private fun showDetainNotification() {
        AppForegroundPushMessager.showNotification(appCtx)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    fun postTopMsgEvent(msg: TopUIMsg) {
        // Returns null when the list is empty, holds only WelcomeActivity entries, or its first
        // other entry has been collected.
        if (getTopActivity(true) == null) {
            delayTopMsg = msg
        } else {
            sendTopMsg(msg)
        }
    }

    fun add(activity: Activity) {
        activities.add(0, WeakReference(activity))
    }

    fun remove(activity: Activity) {

        // The labelled return ends the loop right after the first matching entry is removed, so
        // iteration does not continue over the changed list.
        run unsafe@{
            activities.forEach { item ->
                if (item.get() === activity) {
                    activities.remove(item)
                    return@unsafe
                }
            }
        }
    }

    /**
     * Scans a copy because it removes from activities inside the loop. Every entry of exactly this
     * class is removed.
     */
    fun remove(activityClass: Class<*>) {
        (activities.toMutableList()).forEach { item ->
            if (item.get()?.javaClass === activityClass) {
                activities.remove(item)
            }
        }

    }


    /**
     * 关闭所有有这个类的activity
     *
     * @param activityClasses
     */
    fun finishActivity(vararg activityClasses: Class<*>) {

        // Matches are collected first and finished after the scan. The return@breaking keeps one
        // entry from being added twice when several classes match.
        val finishList: MutableList<WeakReference<Activity>> = mutableListOf()
        activities.forEach { item ->
            run breaking@{
                activityClasses.forEach { cz ->
                    if (item.get()?.javaClass == cz) {
                        finishList.add(item)
                        return@breaking
                    }
                }
            }
        }
        finishList.forEach { item ->
            item.get()?.finish()
        }

    }

    /**
     * The vararg parameter shadows the activities list, so only the passed instances are finished.
     */
    fun finishActivity(vararg activities: Activity) {
        activities.forEach { item ->
            item!!.finish()
        }
    }


    /**
     * Scans newest first and returns the first non-skipped entry's referent, which may be null if
     * it was collected.
     */
    fun getTopActivity(skipToWelcomeOrAdActivity: Boolean = true): Activity? {
        activities.forEach { item ->
            if (skipToWelcomeOrAdActivity) {
                val act = item.get()
                if (act != null && act.javaClass === WelcomeActivity::class.java) {
                    return@forEach
                }
            }
            return item.get()
        }
        return null
    }

    /**
     * Compares exact runtime classes, so subclasses do not match. The newest instance wins.
     */
    fun getTopInstance(activityClass: Class<*>): Activity? {
        activities.forEach { item ->
            if (item.get()?.javaClass == activityClass) {
                return item.get()
            }
        }
        return null
    }

    fun isExist(activityClass: Class<*>): Boolean {
        activities.forEach { item ->
            if (item.get()?.javaClass == activityClass) {
                return true
            }
        }
        return false
    }


    /**
     * Includes entries whose activities have already been collected.
     */
    fun size(): Int {
        return activities.size
    }

}
