package org.quavitix.app

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.dalsano.drama.MainActivity
import org.dalsano.drama.WelcomeActivity
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J1 (start) and J2 (config and bottom tabs), from the manifest's Application class on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StartTest {
    @Test
    fun welcomeShowsOnlyTheUpdateDialogWhileTheSignatureCheckFails() {
        assertFalse(raldeRexApp.checkSig)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(waitFor(3) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun mainBuildsItsTabsFromTheServedConfig() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertTrue(waitFor { tabs.isShown && tabs.menu.size() >= 3 })
        assertTrue(TestApp.backend.requests().any { it.path.startsWith("/api/appconfigV5") })
    }

}
