/*
 * Forwards loaded node data, including null, to a required callback as a suspend step that takes a
 * coroutine scope and ignores it.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.api.bean.DynamicNodeData

internal class ArtmozeDynamicListFragmentLoadDataClosure4(
  private val onLoaded: (DynamicNodeData?) -> Unit,
) : suspend (CoroutineScope, DynamicNodeData?) -> Unit {
  override suspend fun invoke(scope: CoroutineScope, data: DynamicNodeData?) {
    onLoaded(data)
  }
}
