/*
 * No-argument callback that switches the bound board content view to its progress display when
 * invoked.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure7(private val binding: AmozeDynaicListFragmentBinding): () -> Unit{
    override fun invoke() {
        binding.boardContentView.showProgressView()
    }

}
