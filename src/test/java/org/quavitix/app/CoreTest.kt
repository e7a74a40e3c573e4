package org.quavitix.app

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import io.ralderex.ad.v2.BannerConfigDoc
import io.ralderex.ad.v2.XFBannerV2
import java.time.Duration
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.api.bean.TheaterHomeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules of the core layer that the screens rest on: the quick-click guard, the app language, the night mode switch, the ad banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class CoreTest {
    @Test
    fun quickClickGuardDropsRepeatedTapsWithinHalfASecond() {
        var clicks = 0
        val button = View(appCtx).apply { onClickQuickSafely { clicks++ } }
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun aBannerSetUpAgainStaysInItsSlotWithOneAd() {
        val slot = FrameLayout(appCtx)
        val banner = XFBannerV2(appCtx).also { slot.addView(it) }
        banner.initAD(BannerConfigDoc())
        banner.initAD(BannerConfigDoc())
        assertEquals(slot to 1, banner.parent to banner.childCount)
    }

    @Test
    fun theaterTitlesFollowTheAppLanguage() {
        val home = TheaterHomeData().apply { titles = mapOf("en" to "Theater", "zh" to "剧场", "zh-tw" to "劇場") }
        fun titleIn(qualifiers: String): String {
            RuntimeEnvironment.setQualifiers(qualifiers)
            return home.title()
        }
        assertEquals("劇場", titleIn("zh-rTW"))
        assertEquals("剧场", titleIn("zh-rCN"))
        assertEquals("Theater", titleIn("en-rUS"))
        // Hong Kong is read as "zh-hk", which this home has no title for: the first one stands in.
        assertEquals("Theater", titleIn("zh-rHK"))
    }

    @Test
    fun textsAreShownInTraditionalCharactersOnlyInTraditionalChinese() {
        RuntimeEnvironment.setQualifiers("zh-rTW")
        assertEquals("劇場", XMViewUtil.localeString("剧场"))
        RuntimeEnvironment.setQualifiers("zh-rCN")
        assertEquals("剧场", XMViewUtil.localeString("剧场"))
        assertEquals("", XMViewUtil.localeString(null))
    }

    @Test
    fun nightModeSwitchIsStoredAndApplied() {
        assertFalse(AppConfigHelper.isNightTheme())
        AppConfigHelper.triggleNightMode()
        assertTrue(AppConfigHelper.isNightTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppConfigHelper.triggleNightMode()
        assertFalse(AppConfigHelper.isNightTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
