package org.quavitix.app

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.google.gson.JsonParser
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.web.JSCore
import org.dalsano.core.web.UriHelper
import org.dalsano.core.web.WebActivity
import org.dalsano.drama.MainActivity
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J24: the web page screen as the /inweb route opens it, and its JS bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WebTest {
    private lateinit var web: WebActivity
    private lateinit var webView: WebView
    private lateinit var jsCore: JSCore

    @Before
    fun open() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        assertTrue(waitFor { AccountManagerService.CURRENT_USER()._id > 0 })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = Uri.encode("https://help.example/faq\$XparamsUrl")
        assertTrue(UriHelper.openUri(main, "ralderex://app/inweb?url=$page", "test"))
        var intent: Intent? = null
        assertTrue(waitFor(3) { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WebActivity::class.java.name }?.also { intent = it } != null })
        web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        webView = web.findViewById(R.id.refresh_web_WebView)
        jsCore = shadowOf(webView).getJavascriptInterface(JSCore.NAME) as JSCore
    }

    @Test
    fun thePageLoadsWithTheUserAndTheBridgeAnswersUserState() {
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://help.example/faq?uid=${AccountManagerService.currentUserID}&channel=play"))
        jsCore.jsUserState()
        assertTrue(waitFor(2) { shadowOf(webView).lastEvaluatedJavascript?.contains("receiveUserState") == true })
        val js = shadowOf(webView).lastEvaluatedJavascript
        val state = JsonParser.parseString(js.substringAfter("receiveUserState(").substringBeforeLast(");")).asJsonObject
        assertEquals(AccountManagerService.currentUserID, state.get("uid").asString)
        assertTrue(state.get("isVisitor").asBoolean)
        assertFalse(state.get("isVip").asBoolean)
    }

    @Test
    fun jsOpenUriOpensTheRoutesScreen() {
        jsCore.jsOpenUri("ralderex://app/dramaDetail?dramaId=3", "web")
        var next: Intent? = null
        assertTrue(waitFor(3) { shadowOf(web).nextStartedActivity?.also { next = it } != null })
        assertEquals(DramaDetailActivity::class.java.name, next?.component?.className)
        assertEquals("3", next?.getStringExtra("drama_id"))
    }

    @Test
    fun jsQueryDetailsStaysOffWhileTheSignatureCheckFails() {
        assertFalse(raldeRexApp.checkSig)
        val before = shadowOf(webView).lastEvaluatedJavascript
        jsCore.jsQueryDetails("vip_week", false, "", "")
        waitFor(1) { false }
        assertEquals(before, shadowOf(webView).lastEvaluatedJavascript)
        assertNull(shadowOf(web).nextStartedActivity)
    }
}
