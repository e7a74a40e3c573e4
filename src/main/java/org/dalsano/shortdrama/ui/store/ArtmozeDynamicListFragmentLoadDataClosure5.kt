/*
 * Runs an optional plain callback as a suspend step that takes a coroutine scope.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope

internal class ArtmozeDynamicListFragmentLoadDataClosure5(
  private val action: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null action makes this a no-op.
    action?.invoke()
  }
}
