/*
 * Sets up this app's default launcher entry and a second entry keyed "aic1", and switches to that
 * entry when the value passed to processAcid is "aic1". The default is built lazily and read
 * through DEAULT.
 */
package org.dalsano.core

import android.content.ComponentName
import android.content.Context
import org.quavitix.InstallReferHelper
import org.quavitix.Launcher
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.extension.appCtx
import org.dalsano.drama.Launcher1
import org.dalsano.drama.WelcomeActivity

/**
 * Built on the first read of DEAULT, so appCtx must already be set at that point; later reads get
 * the same instance.
 */
private val DEFAULT_LAUNCHER by lazy {
    Launcher(
        "ic_launcher",
        R.string.app_name,
        R.mipmap.ic_launcher,
        R.drawable.ic_round_logo,
        R.drawable.ic_notification,
        ComponentName(
            appCtx, WelcomeActivity::class.java.name,
        ),
    )
}

val LauncherIconHelp.DEAULT: Launcher
    get() = DEFAULT_LAUNCHER

/**
 * Registers the "aic1" entry, which differs from the default in its key, notification icon and
 * target component, then calls update().
 */
fun LauncherIconHelp.initialize(context: Context) {
    componentNames.add(
        Launcher(
            "aic1",
            R.string.app_name,
            R.mipmap.ic_launcher,
            R.drawable.ic_round_logo,
            R.drawable.ic_notification_2,
            ComponentName(
                context, Launcher1::class.java.name
            ),
        )
    )

    update()
}

fun InstallReferHelper.processAcid(activity: LegdoBaseActivity<*, *>, acid: String?) {
    // Null or empty values do nothing, and any string other than "aic1", the key registered in
    // initialize, is ignored.
    if (!acid.isNullOrEmpty()) {
        when (acid) {
            "aic1" -> LauncherIconHelp.changeIcon(acid)
        }
    }
}
