/*
 * Passes a ready JSON string to the page's receiveUserState function, only while the web view is
 * held.
 */
package org.dalsano.core.web

import kotlin.Unit

internal class JSCoreJsUserStateClosure1x1x1(
    private val core: JSCore,
    private val jsonParams: String,
) : () -> Unit {
    override fun invoke() {
        core.wrWeb?.get()?.let { web ->
            web.evaluateJavascript("javascript:receiveUserState($jsonParams);", null)
        }
    }
}
