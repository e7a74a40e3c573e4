/*
 * Builds the app settings screen from an XML preference resource, then hides or shows rows and
 * seeds switch states from the app's settings objects. Taps on rows are routed by key to web
 * pages, the about screen or the subscription page. While the fragment is resumed, it listens for
 * stored preference changes and applies side effects such as changing the icon, restarting the app
 * or recreating screens. A login-out message on the event bus hides the account row.
 */
package org.dalsano.shortdrama.ui.info

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.billing.PLAY_STORE_SUBSCRIPTION_URL
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.prefs.IconListPreference
import org.dalsano.core.app.widget.prefs.PreferenceCategory
import org.dalsano.core.app.widget.prefs.SwitchPreference
import org.dalsano.core.app.widget.prefs.UserStatePreference
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatDrawable
import org.dalsano.core.extension.getPrefBoolean
import org.dalsano.core.extension.getPrefString
import org.dalsano.core.extension.postEvent
import org.dalsano.core.extension.restart
import org.dalsano.core.web.Urls
import org.dalsano.core.web.WebActivity
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.AboutActivity

class AppConfigFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The resource must be inflated first; otherwise every findPreference below returns null
        // and its ?.apply block is skipped.
        addPreferencesFromResource(R.xml.pref_app_config)
        findPreference<IconListPreference>("appIcon")?.apply {
            isVisible = false
        }
        findPreference<UserStatePreference>("app_prefer_ui_account")?.apply {
            // Visitors never see the account row; signed-in users see it until a login-out message
            // arrives.
            isVisible = !AccountManagerService.isVisitor()
        }
        findPreference<SwitchPreference>("recommendsWhenExitPlayer")?.apply {
            isChecked = AppSettings.instance.showRecommendsWhenExitPlayer
            // The listener ignores newValue and flips the stored flag instead, so the switch and
            // the setting agree only if they started equal, which the line above sets up.
            setOnPreferenceChangeListener { _, _ ->
                val cfg = AppSettings.instance
                cfg.showRecommendsWhenExitPlayer = !cfg.showRecommendsWhenExitPlayer
                true
            }
        }
        findPreference<SwitchPreference>("nightMode")?.apply {
            isChecked = AppConfigHelper.isNightTheme
            // Returning true lets the switch commit its new checked state before the posted block
            // reads it.
            setOnPreferenceChangeListener { _, _ ->
                // apply after the switch has updated its checked state
                this@AppConfigFragment.view?.post {
                    // If the fragment has no view, nothing is posted and night mode is not
                    // changed, even though the switch still flips.
                    AppConfigHelper.triggleNightMode(isChecked)
                }
                true
            }
        }
        findPreference<PreferenceCategory>("notification_settings")?.apply {
            isVisible = raldeRexApp.appConfig.enableDetainNotification
            if(isVisible) {
                this@AppConfigFragment.findPreference<SwitchPreference>("detainNotification")?.apply {
                    // The icon comes from whichever launcher configuration is current, and it is
                    // only set when the notification category is visible.
                    icon = this@AppConfigFragment.getCompatDrawable(LauncherIconHelp.currentLauncher().app_notification_res)
                }
            }
        }
    }

    override fun onPause() {
        // Pairs with the registration in onResume, so stored preference changes are only handled
        // while this screen is in the foreground.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    /**
     * Shows the new value as the summary. For a ListPreference with values ["a","b"] and newValue
     * "b", the index is 1 and entries[1] becomes the summary; an unknown value gives -1 and clears
     * it. A null newValue on other types shows "null".
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val stringValue = newValue.toString()

        if (preference is ListPreference) {
            val index = preference.findIndexOfValue(stringValue)
            preference.setSummary(if (index >= 0) preference.entries[index] else null)
        } else
            preference.setSummary(stringValue)

        return true
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Keys not listed here fall through to the superclass handling only.
        when (preference.key) {
            "billing_consume_history" -> startActivity(WebActivity.InstanceForBilling(appCtx,true, "appSettings"))
            "billing_charge_history" -> startActivity(WebActivity.InstanceForBilling(appCtx,false, "appSettings"))

            "userPrivacy" -> {
                startActivity(Intent(requireContext(), WebActivity::class.java).apply {
                    putExtra("url", Urls.userPrivayUrl)
                })
            }

            "billing_subs_manager" -> {
                // startActivity throws if no app can open the link; the catch turns that into a
                // toast instead of a crash.
                try {
                    Intent(Intent.ACTION_VIEW).run {
                        data = Uri.parse(PLAY_STORE_SUBSCRIPTION_URL)
                        startActivity(this)
                    }
                } catch (e: Throwable) {
                    ToastHelper.showToast(appStr(R.string.open_subs_manager_failed))
                }
            }

            "help" -> {
                startActivity(Intent(requireContext(), WebActivity::class.java).apply {
                    putExtra("url", Urls.serviceTermUrl)
                })
            }

            "about" -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }

            "deleteUser" -> {
                startActivity(Intent(requireContext(), WebActivity::class.java).apply {
                    putExtra("url", Urls.deleteUserUrl)
                })
            }
        }

        // The superclass result is returned even when a key above was handled.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when(key) {
            "appIcon" -> LauncherIconHelp.changeIcon(getPrefString(key), false)
            "language" -> listView.postDelayed({ restartApp() }, 500)
            "bigFontMode" -> postEvent(APPMSG.RECREATE, 0)
            "detainNotification" -> AppSettings.instance.detainNotification = appCtx.getPrefBoolean("detainNotification", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ATH.applyEdgeEffectColor(listView)
        arrayOf(APPMSG.MSG_UI_LOGIN_OUT.toString()).let {
            // The observer is tied to this fragment's lifecycle, so it stops when the fragment is
            // destroyed.
            LiveEventBus.get(it[0], Int::class.javaObjectType).observe(this) {
                updateAccountUI()
            }
        }
    }

    private fun updateAccountUI() {
        // Any login-out message hides the row, whatever integer it carries.
        findPreference<UserStatePreference>("app_prefer_ui_account")?.apply {
            isVisible = false
        }
    }

    companion object {
        /** The "recommends when leaving the player" switch: flips the setting, keeps the change. */
        @JvmStatic
        fun toggleRecommendsOnExit(preference: Preference, newValue: Any?): Boolean {
            // Flips the flag the same way as the listener on the recommendsWhenExitPlayer switch
            // and always accepts the change.
            val cfg = AppSettings.instance
            cfg.showRecommendsWhenExitPlayer = !cfg.showRecommendsWhenExitPlayer
            return true
        }

        private fun restartApp() {
            appCtx.restart()
        }
    }

}
