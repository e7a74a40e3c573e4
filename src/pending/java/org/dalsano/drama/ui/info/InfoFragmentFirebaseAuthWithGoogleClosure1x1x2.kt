/*
 * Coroutine body taking only a scope; it does nothing and returns Unit.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope

internal class InfoFragmentFirebaseAuthWithGoogleClosure1x1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
