/*
 * Reports a timeout by calling the error callback with a fresh NetErrorTimeoutException each time
 * it runs.
 */
package org.dalsano.core.app

import org.dalsano.core.app.exception.NetErrorTimeoutException

internal class AccountManagerServiceUploadShelfClosure2x1x2(private val callback: (Throwable) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(NetErrorTimeoutException())
    }

}
