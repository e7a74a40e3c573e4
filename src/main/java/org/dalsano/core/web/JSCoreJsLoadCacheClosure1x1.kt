/*
 * Delivers the value stored for a cache key to the page's receiveCacheJson function, if the web
 * view is still held.
 */
package org.dalsano.core.web

import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit

import org.json.JSONObject

internal class JSCoreJsLoadCacheClosure1x1(
    private val json: AtomicReference<String?>,
    private val core: JSCore,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        // The stored text is quoted as well, so the page gets a JS string it must parse itself.
        val fmt = JSONObject.quote(json.get())
        core.wrWeb?.get()?.let { web ->
            // The key is passed as a quoted JS string literal
            web.evaluateJavascript("javascript:receiveCacheJson(${JSONObject.quote(key)}, $fmt);", null)
        }
    }
}
