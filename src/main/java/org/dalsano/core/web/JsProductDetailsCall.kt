/*
 * Delivers serialized product details to the page's receiveProductDetails function if the web view
 * remains.
 */
package org.dalsano.core.web

import kotlin.Unit

internal class JsProductDetailsCall(
    private val core: JSCore,
    private val json: String,
) : () -> Unit {
    override fun invoke() {
        core.wrWeb?.get()?.let { web ->
            web.evaluateJavascript("javascript:receiveProductDetails($json);", null)
        }
    }
}
