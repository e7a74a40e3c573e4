/*
 * Handles a failed load-more: it ends the load-more indicator, then shows the error message as a
 * toast, or the timeout string when that message is null or empty.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x3(
  private val binding: AmozeDynaicListFragmentBinding,
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    binding.boardRefreshLayout.finishLoadMore()
    ToastHelper.showToast(error.message.orEmpty().ifEmpty { appStr(R.string.app_neterror_timeout) })
  }
}
