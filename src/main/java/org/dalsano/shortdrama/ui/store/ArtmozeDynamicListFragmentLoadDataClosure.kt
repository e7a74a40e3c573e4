/*
 * Adapts a page load into a suspend function taking a coroutine scope, passing the cache flag,
 * data path and page index straight through.
 */
package org.dalsano.shortdrama.ui.store

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import org.dalsano.shortdrama.api.bean.TheaterPage

internal class ArtmozeDynamicListFragmentLoadDataClosure(
  private val page: TheaterPage?,
  private val useCache: Boolean,
  private val dataPath: String?,
  private val pageIdx: Int,
) : suspend (CoroutineScope) -> DynamicNodeData? {
  /**
   * The scope is unused, and a null page returns null without loading anything.
   */
  override suspend fun invoke(scope: CoroutineScope): DynamicNodeData? = page?.load(
    useCache,
    dataPath,
    pageIdx,
  )
}
