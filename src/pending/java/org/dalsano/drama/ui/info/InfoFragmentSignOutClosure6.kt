/*
 * Suspend function of a scope and a Throwable that ignores the throwable and returns Unit.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope

internal class InfoFragmentSignOutClosure6 : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) = Unit
}
