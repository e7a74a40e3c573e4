package org.quavitix.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.raldeRexApp
import org.quavitix.backend.BackendServer
import org.robolectric.Shadows.shadowOf
import splitties.init.injectAsAppCtx

/**
 * The program's own Application class, pointed at the backend stand-in before its onCreate runs: the setting is the
 * app config (cached under app_config_v6, which the start reads, and in memory), with the API and S3 hosts on loopback.
 * Tests run with @Config(application = TestApp::class).
 */
open class TestApp : raldeRexApp() {
    open val apiUrl: String get() = backend.baseUrl()

    override fun onCreate() {
        injectAsAppCtx()
        val config = AppConfigData.defaults().apply {
            baseApiUrl = apiUrl
            baseS3ApiUrl = apiUrl
        }
        AppConfigData.saveCache(config)
        // The steps before the cached config is read (the module config) already call the API.
        appConfig = config
        // A new process starts not yet post-inited: the flag is static and would carry over from the test before.
        isPostInited = false
        super.onCreate()
    }

    companion object {
        /** One backend stand-in per test class loader, serving stubs/data/sample.json on a free loopback port. */
        val backend: BackendServer by lazy { BackendServer.startSample() }
    }
}

/** Runs the main looper until [done] holds, for at most [seconds] (background work runs on real threads). */
fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The texts a user sees in [view]'s tree. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.visibleTexts(): List<String> = visibleTexts(window.decorView)
