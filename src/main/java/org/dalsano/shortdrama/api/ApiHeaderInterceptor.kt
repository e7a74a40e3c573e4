/*
 * OkHttp interceptor that strips the handler and sig marker headers from every request. When sig
 * was true, it first adds identity and signing headers, then passes the request on.
 */
package org.dalsano.shortdrama.api

import okhttp3.Interceptor
import okhttp3.Response
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.util.TimeUtil
import kotlin.random.Random

class ApiHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()
        // headers() returns every sig value, so any one of them equal to true turns signing on.
        val need_check_sign = original.headers("sig").contains("true")

        val request = original.newBuilder()

        request.removeHeader("handler")
        request.removeHeader("sig")

        if (need_check_sign) {
            var path = chain.request().url.encodedPath
            // A bare root path is signed as an empty string.
            if (path.isNullOrEmpty() || path == "/") {
                path = ""
            }
            // Milliseconds built from the UTC seconds plus a random 100 to 998 offset, e.g. 1700 s
            // gives 1700000 + 437. The same value is signed and also sent as t, so the two must
            // stay in step.
            val unixtime = TimeUtil.getUTCTimeInSeconds() * 1000 + Random(System.currentTimeMillis()).nextInt(100, 999)
            val appsig = Booster.app_sig(path, "shortdrama", unixtime)

            request.addHeader("uid", AccountManagerService.currentUserID)
            kotlin.runCatching {
                request.removeHeader("guid")
            }
            request.addHeader("guid", AccountManagerService.CURRENT_USER()._id.toString())
            request.addHeader("did", UTDIDHelper.getDeviceID())
            request.addHeader("verCode", "25051208")
            request.addHeader("verName", "3.0.25051208")
            request.addHeader("sig", appsig!!)
            request.addHeader("pkg", "org.example.shortdrama")
            request.addHeader("appId", "shortdrama")
            request.addHeader("channel", "play")
            request.addHeader("t", unixtime.toString())
        }

        return chain.proceed(request.build())
    }

}
