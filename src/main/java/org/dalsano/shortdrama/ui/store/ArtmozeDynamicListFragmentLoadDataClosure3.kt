/*
 * Handles a failure as a suspend step by printing the error through the debug stack-trace helper,
 * then passing it to an optional error callback.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.printStackTraceOnDebug

internal class ArtmozeDynamicListFragmentLoadDataClosure3(
  private val onError: ((Throwable) -> Unit)?,
) : suspend (CoroutineScope, Throwable) -> Unit {
  override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
    error.printStackTraceOnDebug()
    // The trace is printed even when no callback is given.
    onError?.invoke(error)
  }
}
