/*
 * Handles a failed load-more request. It ends the refresh layout's load-more state, then shows a
 * toast with the error message.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/**
 * 请求失败之后 - LoadMore
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x3(
    val binding: AmozeDynamicNodesContentFragmentBinding
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        binding.boardRefreshLayout.finishLoadMore()
        // If the message is null or empty, the toast falls back to the app_neterror_timeout
        // string.
        ToastHelper.showToast(e.message.orEmpty().ifEmpty { appStr(R.string.app_neterror_timeout) })
    }
}
