package org.quavitix.app

import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.raldeRexApp
import org.jalbelia.outsea.core.Booster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The API config call through ApiRepo as the program makes it: served by the stand-in, signed by ApiHeaderInterceptor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ApiRepoTest {
    @Test
    fun configComesFromTheBackendOnASignedRequest() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val config = ApiRepo.apiRepo.appConfig()
        assertNotNull(config?.theaterHome1)

        val request = TestApp.backend.requests().last { it.path.startsWith("/api/appconfigV5") }
        val t = request.header("t").toLong()
        assertEquals(Booster.app_sig(request.path, "shortdrama", t), request.header("sig"))
        assertEquals("25051208", request.header("verCode"))
    }
}
