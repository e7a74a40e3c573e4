/*
 * When fetching is canceled, shows the error view with the operation_canceled_tip text, replacing
 * whatever state the content view was in.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.extension.appStr

/**
 * 取消获取数据
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure7x4(
    val binding: AmozeDynamicNodesContentFragmentBinding
) : () -> Unit {
    override fun invoke() {
        binding.contentView.showErrorView(appStr(R.string.operation_canceled_tip))
    }
}
