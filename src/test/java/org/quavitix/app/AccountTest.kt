package org.quavitix.app

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.MainActivity
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.info.AuthUiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J15: the visitor account from the start, a token sign-in with its cloud shelf, logout, and the Google sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AccountTest {
    private val backend get() = TestApp.backend

    @Before
    fun start() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        // The start's autoAuth makes the device's visitor account on the server.
        assertTrue(waitFor { AccountManagerService.CURRENT_USER()._id > 0 })
    }

    private fun count(path: String) = backend.requests().count { it.path == path }

    @Test
    fun visitorAtStartThenATokenAccountUploadsAndDownloadsItsShelfThenLogsOut() {
        assertTrue(AccountManagerService.isVisitor())
        assertTrue(count("/api/authV2x") >= 1)

        val drama = UNovel().apply { id = "apidrama__2"; title = "Midnight Chef"; contentType = 0; favFlag = true }
        appDbV1.getNovelDao().insert(drama)
        // A visitor's shelf stays on the device.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UriHelper.openUri(main, "ralderex://app/bkshelf?flag=0", "test")
        waitFor(2) { false }
        assertEquals(0, count("/user/uploadShelfV3"))

        // First sign-in with a token registers the account and sends the local shelf up.
        val token = "token-0123456789abcdef"
        AccountManagerService.tokenLogin(token)
        assertFalse(AccountManagerService.isVisitor())
        assertTrue(waitFor { count("/user/uploadShelfV3") == 1 })
        val uploaded = backend.requests().last { it.path == "/user/uploadShelfV3" }.body
        assertTrue(uploaded, uploaded.contains("Midnight Chef"))

        // Signing in again on a cleared device brings the shelf back.
        appDbV1.getNovelDao().clearAllFavs()
        AccountManagerService.tokenLogin(token)
        assertTrue(waitFor { count("/user/downloadShelfV3") >= 1 && appDbV1.getNovelDao().getAllFavs().orEmpty().isNotEmpty() })
        assertEquals("Midnight Chef", appDbV1.getNovelDao().getAllFavs()!!.single().title)

        AccountManagerService.signOutAndDeivceLogin()
        assertTrue(AccountManagerService.isVisitor())
    }

    @Test
    fun googleSignInThatFindsNoAccountSaysSoAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = Robolectric.buildActivity(AuthUiActivity::class.java, AuthUiActivity.createIntent(main, -1, "test")).setup().get()
        val picker = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        waitFor(1) { false }
        assertEquals(auth.getString(R.string.signin_error), ShadowToast.getTextOfLatestToast())
        assertTrue(auth.isFinishing)
        assertTrue(AccountManagerService.isVisitor())
    }

    @Test
    fun googleSignInWhoseFirebaseSignInFailsSaysSoAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = Robolectric.buildActivity(AuthUiActivity::class.java, AuthUiActivity.createIntent(main, -1, "test")).setup().get()
        val picker = shadowOf(auth).nextStartedActivityForResult
        // The picker returns an account; the Firebase sign-in with it does not succeed.
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()))
        waitFor(1) { false }
        assertEquals(auth.getString(R.string.signin_error), ShadowToast.getTextOfLatestToast())
        assertTrue(auth.isFinishing)
    }
}
