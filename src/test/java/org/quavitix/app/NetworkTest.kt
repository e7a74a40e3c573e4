package org.quavitix.app

import android.os.Bundle
import com.android.installreferrer.api.ReferrerDetails
import java.net.InetAddress
import java.net.ServerSocket
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.app.exception.NetAuthFailedException
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.SigErrorException
import org.dalsano.core.app.exception.UTCTimeErrorException
import org.dalsano.core.app.exception.User404Exception
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.AppConfigData
import org.dalsano.shortdrama.raldeRexApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ApiRepo against the backend stand-in: error statuses and reply codes, and what ApiHeaderInterceptor sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NetworkTest {
    private val backend get() = TestApp.backend

    private fun failureOf(call: () -> Any?): Throwable? = runCatching(call).exceptionOrNull()

    @Before
    fun started() = assertTrue(waitFor { raldeRexApp.isPostInited })

    @After
    fun serveAgain() = backend.clearRefusals()

    @Test
    fun aLoadedConfigIsCachedAndAFailedLoadKeepsTheCachedOne() {
        AppConfigData.saveCache(AppConfigData.defaults())
        assertNull(AppConfigData.loadCache().theaterHome1)
        AppConfigData.update(true)
        assertEquals("home1", AppConfigData.loadCache().theaterHome1?.Id)
        assertEquals(backend.baseUrl(), AppConfigData.loadCache().baseApiUrl)

        backend.refuse("/api/appconfigV5", 500)
        assertNull(AppConfigData.update())
        assertEquals("home1", AppConfigData.loadCache().theaterHome1?.Id)
    }

    @Test
    fun httpErrorStatusesBecomeTheMappedExceptions() {
        backend.refuse("/api/appconfigV5", 404)
        assertTrue(failureOf { ApiRepo.apiRepo.appConfig() } is Resource404Exception)
        backend.refuse("/api/appconfigV5", 403)
        assertTrue(failureOf { ApiRepo.apiRepo.appConfig() } is NetAuthFailedException)
        backend.refuse("/api/appconfigV5", 503)
        assertTrue(failureOf { ApiRepo.apiRepo.appConfig() } is NetErrorServerBusyException)
    }

    @Test
    fun replyCodesBecomeTheMappedExceptions() {
        // The stand-in knows no such user and answers 131 itself.
        assertTrue(failureOf { ApiRepo.apiRepo.userInfov4("no-such-user") } is User404Exception)

        backend.refuse("/api/appconfigV5", 200, 140)
        assertTrue(failureOf { ApiRepo.apiRepo.appConfig() } is Resource404Exception)
        backend.refuse("/api/appconfigV5", 200, 122)
        assertTrue(failureOf { ApiRepo.apiRepo.appConfig() } is SigErrorException)
        raldeRexApp.syncUtcTime = false
        backend.refuse("/api/appconfigV5", 200, 101)
        assertTrue(failureOf { ApiRepo.apiRepo.appConfig() } is UTCTimeErrorException)
        assertTrue(raldeRexApp.syncUtcTime)
    }

    @Test
    fun anUnreachableHostIsATimeout() {
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        raldeRexApp.appConfig.baseApiUrl = "http://127.0.0.1:$closedPort"
        assertTrue(failureOf { ApiRepo().appConfig() } is NetErrorTimeoutException)
    }

    @Test
    fun onlyMarkedCallsAreSignedAndNoMarkerHeaderIsSent() {
        ApiRepo.apiRepo.reportInstallReferrer(ReferrerDetails(Bundle().apply { putString("install_referrer", "utm_source=test") }))
        val unsigned = backend.requests().last { it.path == "/api/reportInstallReferrer" }
        assertNull(unsigned.header("sig"))
        assertNull(unsigned.header("t"))
        assertNull(unsigned.header("handler"))

        ApiRepo.apiRepo.appConfig()
        val signed = backend.requests().last { it.path == "/api/appconfigV5" }
        fun values(name: String) = signed.headers.filterKeys { it.equals(name, true) }.values.flatten()
        assertNull(signed.header("handler"))
        assertEquals(1, values("sig").size)
        assertEquals(listOf(AccountManagerService.CURRENT_USER()._id.toString()), values("guid"))
        assertEquals(UTDIDHelper.getDeviceID(), signed.header("did"))
        // t is UTC seconds times 1000 plus 100..998 in place of the milliseconds.
        val t = signed.header("t").toLong()
        assertTrue(t % 1000 in 100..998)
        assertTrue(Math.abs(t / 1000 - TimeUtil.getUTCTimeInSeconds()) < 60)
    }
}
