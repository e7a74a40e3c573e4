/*
 * No-argument callback that puts the bound board content view into its progress state when
 * invoked.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedOnActionClosure4x2(private val binding: AmozeDynaicListFragmentBinding) : () -> Unit{
    override fun invoke() {
        binding.boardContentView.showProgressView()
    }
}
