/*
 * Runs another startup stage: it applies the theme, sets up player config, sends RxJava errors to
 * Crashlytics, turns on Firebase analytics and crash collection, and finally starts billing setup.
 */
package org.dalsano.shortdrama

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.theme.ThemeConfig
import org.dalsano.player.PlayerGlobalConfig

internal class RaldeRexAppOnCreateClosure7x2(
    private val defaultThemeEnabled: Boolean,
    private val nightModeEnabled: Boolean,
    private val app: raldeRexApp
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fixed default day theme is used only when the default theme is on and night mode is
        // off. In every other case the day/night theme is applied.
        if (defaultThemeEnabled && !nightModeEnabled) {
            ThemeConfig.applyConfig(app, ThemeConfig.defaultDayConfig, false)
        } else {
            ThemeConfig.applyDayNight(app, false)
        }
        // Each setup step has its own runCatching, so one failure does not stop the steps after
        // it.
        runCatching {
            PlayerGlobalConfig.init()
        }
        runCatching {
            RxJavaPlugins.setErrorHandler {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
        runCatching {
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
        }
        runCatching {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
        app.postInitBillingClient()
    }
}
