/*
 * Suspend function of a scope and a Throwable that prints the throwable's stack trace to standard
 * error.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope

internal class InfoFragmentFirebaseAuthWithGoogleClosure1x1x4 : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) = it.printStackTrace()
}
