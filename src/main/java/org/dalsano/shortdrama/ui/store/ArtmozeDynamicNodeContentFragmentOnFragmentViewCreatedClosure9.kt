/*
 * Switches the content view to its progress state. It reads no data and changes no fragment
 * fields.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding

/**
 * 显示加载状态
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure9(
    val binding: AmozeDynamicNodesContentFragmentBinding
) : () -> Unit {
    override fun invoke() {
        binding.contentView.showProgressView()
    }
}
