/*
 * OkHttp interceptor that routes requests by their "module" and "action" headers: ModuleManager
 * supplies the handler for the module, the handler returns a new destination URL and headers, and
 * the routing headers are stripped before the request is sent.
 */
package org.jalbelia.module

import okhttp3.Interceptor
import okhttp3.Response
import org.dalsano.core.app.http.addHeaders

class ModuleHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()
        newBuilder.removeHeader("handler")
        val action = request.headers("action").firstOrNull() ?: ""
        val module = request.headers("module").firstOrNull() ?: ""
        val handler = ModuleManager.handler(module)
        // Requests with an unknown module or no action go on unchanged, except that all three
        // routing headers are stripped.
        if (handler == null || action.isEmpty()) {
            val originalReq =
                request.newBuilder().removeHeader("action").removeHeader("module").removeHeader("handler").build()
            return chain.proceed(originalReq)
        } else {
            // The handler gets the request with its routing headers still present.
            val res = handler.handle(request, action)
            val destUrl = res.destUrlBuilder
            val headers = res.headers
            val newRequestBuilder = newBuilder
                .url(destUrl.build())
                .removeHeader("action")
                .removeHeader("module")
            // Headers from the handler are added after the routing ones are removed.
            newRequestBuilder.addHeaders(headers)
            val response = chain.proceed(newRequestBuilder.build())
            // Any "handler" header is also stripped from the response.
            val resResponse = response.newBuilder()
                .removeHeader("handler")
            return resResponse.build()
        }
    }

    private fun processAutoEncodeResponse() {

    }
}
