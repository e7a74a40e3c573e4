/*
 * Switches the app's home-screen icon by enabling one alias component from componentNames and
 * disabling the rest, and keeps the chosen icon id in the appIcon preference. The object registers
 * itself as a preference listener when first used, so a change to appIcon re-resolves
 * currentLauncher; update() does the same on demand. currentLauncher is lateinit and set only
 * through update, so an update must run before currentLauncher() is read. componentNames starts
 * empty; while it is empty, supported() is false and changeIcon only re-enables WelcomeActivity.
 */
package org.quavitix

import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager

import org.dalsano.core.DEAULT
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.defaultSharedPreferences
import org.dalsano.core.extension.getPrefString
import org.dalsano.core.extension.putPrefString
import org.dalsano.drama.WelcomeActivity

object LauncherIconHelp : SharedPreferences.OnSharedPreferenceChangeListener {

    private lateinit var currentLauncher: Launcher
    private val packageManager: PackageManager = appCtx.packageManager
    internal val componentNames = ArrayList<Launcher>()

    init {
        try {
            // If registration throws, the error is only logged on debug builds, and later appIcon
            // changes will not refresh currentLauncher on their own.
            appCtx.defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }catch (ignore:Throwable) {
            ignore.printStackTraceOnDebug()
        }
    }

    fun changeIcon(icon: String?, updatePrefer: Boolean = true) {
        var nIcon = icon
        if (nIcon.isNullOrEmpty()) {
            // A null or empty icon falls back to ic_launcher; unless an alias has that id, no
            // alias matches and the WelcomeActivity entry is enabled.
            nIcon = "ic_launcher"
        }
        if (updatePrefer) {
            // Pass updatePrefer as false to switch components without changing the stored choice.
            appCtx.putPrefString("appIcon", nIcon)
        }
        var hasCustomIcon = false
        // Each alias is visited: any alias whose id matches is enabled and every other one is
        // disabled, and DONT_KILL_APP keeps the running process alive.
        componentNames.forEach {
            if (nIcon == it.id) {
                //启用改组件，就是使用这个桌面图标
                packageManager.setComponentEnabledSetting(
                    it.componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                hasCustomIcon = true
            } else {
                packageManager.setComponentEnabledSetting(
                    it.componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
        // The WelcomeActivity entry is turned off only when an alias took over, so one of the two
        // paths always leaves an entry enabled.
        if (hasCustomIcon) {
            //禁用自己的桌面图标逻辑和图标，就是不使用自己的桌面图标
            packageManager.setComponentEnabledSetting(
                ComponentName(appCtx, WelcomeActivity::class.java.name),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        } else {
            //启用默认的桌面图标逻辑和图标
            packageManager.setComponentEnabledSetting(
                ComponentName(appCtx, WelcomeActivity::class.java.name),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    fun currentLauncher(): Launcher {
        // Throws UninitializedPropertyAccessException if no update has assigned currentLauncher
        // yet.
        return currentLauncher
    }

    fun getComponentNames(): List<Launcher> {
        // Returns the backing list itself, so later additions to componentNames show through.
        return componentNames
    }

    fun hasIcon(icon: String?): Boolean {
        // ic_launcher is always accepted as the built-in icon, null and empty are never accepted,
        // and any other id must match an alias.
        return when (icon) {
            "ic_launcher" -> true
            null -> false
            "" -> false
            else -> {
                componentNames.find {
                    it.id == icon
                } != null
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "appIcon" && sharedPreferences != null) {
            // A null value becomes an empty string, and an id that no alias has resolves to
            // DEAULT.
            update(sharedPreferences.getString(key, "ic_launcher") ?: "")
        }
    }

    fun supported(): Boolean {
        return componentNames.isNotEmpty()
    }


    fun update() {
        update(appCtx.getPrefString("appIcon", "ic_launcher") ?: "")
    }



    private fun update(appIcon: String) {
        // Takes the first alias whose id equals appIcon, or DEAULT when none does, e.g. for the
        // stored ic_launcher when no alias carries that id.
        currentLauncher = componentNames.filter {
            it.id == appIcon
        }.getOrNull(0) ?: DEAULT
    }


}
