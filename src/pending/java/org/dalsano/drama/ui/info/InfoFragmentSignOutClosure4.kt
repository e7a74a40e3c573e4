/*
 * Coroutine body taking a scope that does nothing and returns Unit.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope

internal class InfoFragmentSignOutClosure4 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
