/*
 * Ends the refresh spinner on the bound refresh layout and has no other effect.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x4(
  private val binding: AmozeDynaicListFragmentBinding,
) : () -> Unit {
  override fun invoke() {
    binding.boardRefreshLayout.finishRefresh()
  }
}
