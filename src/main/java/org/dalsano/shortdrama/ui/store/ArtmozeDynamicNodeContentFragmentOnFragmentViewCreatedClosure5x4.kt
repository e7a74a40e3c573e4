/*
 * Ends the refresh layout's load-more state and changes nothing else on screen, not the list and
 * not the content view.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding

/**
 * 结束加载更多 - LoadMore
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x4(
    val binding: AmozeDynamicNodesContentFragmentBinding
) : () -> Unit {
    override fun invoke() {
        binding.boardRefreshLayout.finishLoadMore()
    }
}
