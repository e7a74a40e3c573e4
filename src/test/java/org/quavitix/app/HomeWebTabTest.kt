package org.quavitix.app

import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.dalsano.core.web.JSCore
import org.dalsano.drama.MainActivity
import org.dalsano.drama.TheaterWebFragment
import org.dalsano.shortdrama.raldeRexApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The served config has a second theater home that is a web page (TheaterHomeData.webUrl), from the app's start on. */
class WebHomeApp : TestApp() {
    override fun onCreate() {
        backend.setExtraTheaterHome("""{"Id": "web1", "version": 1, "titles": {"en": "Events"}, "webUrl": "/web/events.html", "pages": []}""")
        super.onCreate()
    }
}

/** J4: a theater home with a web URL becomes MainActivity's web tab: TheaterWebFragment loads it in XWebView with JSCore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebHomeApp::class)
class HomeWebTabTest {
    @After
    fun dropWebHome() = TestApp.backend.setExtraTheaterHome(null)

    @Test
    fun aWebHomeOpensItsPageWithTheJsBridge() {
        // raldeRexApp's static state may stay from an earlier test of this sandbox: wait for this start's config.
        assertTrue(waitFor { raldeRexApp.isPostInited && raldeRexApp.appConfig.theaterHome2?.webUrl?.isNotEmpty() == true })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertTrue(waitFor { tabs.menu.size() == 4 })
        tabs.selectedItemId = R.id.app_menu_hot
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is TheaterWebFragment && it.isResumed } })

        val web = main.supportFragmentManager.fragments.filterIsInstance<TheaterWebFragment>().first()
        val webView = web.requireView().findViewById<WebView>(R.id.refresh_web_WebView)
        assertEquals(TestApp.backend.baseUrl() + "/web/events.html", shadowOf(webView).lastLoadedUrl)
        assertNotNull(shadowOf(webView).getJavascriptInterface(JSCore.NAME))
        assertTrue(main.visibleTexts().contains("Events"))
    }
}
