/*
 * A suspend callback over a coroutine scope that does nothing when invoked.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope

internal class MainActivityUpdateAppConfigClosure2 : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = Unit
}
