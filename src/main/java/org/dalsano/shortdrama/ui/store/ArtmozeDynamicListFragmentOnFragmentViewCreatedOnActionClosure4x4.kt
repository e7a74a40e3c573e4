/*
 * No-argument callback that shows the operation-canceled message as an error view on the board
 * content view.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.extension.appStr

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedOnActionClosure4x4(private val binding: AmozeDynaicListFragmentBinding) : () -> Unit{
    override fun invoke() {
        binding.boardContentView.showErrorView(appStr(R.string.operation_canceled_tip))
    }
}
