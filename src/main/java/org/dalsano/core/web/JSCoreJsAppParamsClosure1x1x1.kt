/*
 * Passes a ready JSON string to the page's receiveAppParams function, only while the web view is
 * still reachable.
 */
package org.dalsano.core.web

import kotlin.Unit

internal class JSCoreJsAppParamsClosure1x1x1(
    private val core: JSCore,
    private val jsonParams: String,
) : () -> Unit {
    override fun invoke() {
        core.wrWeb?.get()?.let { web ->
            web.evaluateJavascript("javascript:receiveAppParams($jsonParams);", null)
        }
    }
}
