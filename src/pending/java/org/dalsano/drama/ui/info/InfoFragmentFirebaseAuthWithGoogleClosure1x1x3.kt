/*
 * Suspend function of a scope and a Unit result that returns Unit without reading either.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope

internal class InfoFragmentFirebaseAuthWithGoogleClosure1x1x3 : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) = Unit
}
