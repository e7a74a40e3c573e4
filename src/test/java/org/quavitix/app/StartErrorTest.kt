package org.quavitix.app

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.dalsano.core.extension.appStr
import org.dalsano.drama.MainActivity
import org.dalsano.shortdrama.raldeRexApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J2's error path: the config call fails, MainActivity shows its error view, and retry loads the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StartErrorTest {
    @After
    fun serveAgain() = TestApp.backend.clearRefusals()

    @Test
    fun mainShowsTheErrorViewWhileTheConfigFailsAndRetryLoadsTheTabs() {
        TestApp.backend.refuse("/api/appconfigV5", 500)
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

        assertTrue(waitFor { main.findViewById<View>(R.id.btn_error_retry)?.isShown == true })
        assertEquals(appStr(R.string.app_neterror_timeout), main.findViewById<TextView>(R.id.tv_error_message).text.toString())
        assertFalse(tabs.isShown)

        TestApp.backend.clearRefusals()
        main.findViewById<View>(R.id.btn_error_retry).performClick()
        assertTrue(waitFor { tabs.isShown && tabs.menu.size() >= 3 })
        assertFalse(main.findViewById<View>(R.id.btn_error_retry).isShown)
    }

    @Test
    fun mainBuildsItsTabsFromTheLoadedConfigWithoutAskingTheServerAgain() {
        assertTrue(waitFor { raldeRexApp.isPostInited && raldeRexApp.appConfig.theaterHome1 != null }) // the start's own load
        TestApp.backend.refuse("/api/appconfigV5", 500)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertTrue(waitFor { tabs.isShown && tabs.menu.size() >= 3 })
        assertNull(main.findViewById<View>(R.id.btn_error_retry))
    }
}
