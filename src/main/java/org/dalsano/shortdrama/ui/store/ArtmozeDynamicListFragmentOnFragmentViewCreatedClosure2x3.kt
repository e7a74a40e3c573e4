/*
 * Handles a failed refresh: it stops the refresh spinner, then shows the error message as a toast,
 * using the timeout string when the message is null or empty.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x3(
  private val binding: AmozeDynaicListFragmentBinding,
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    binding.boardRefreshLayout.finishRefresh()
    ToastHelper.showToast(error.message.orEmpty().ifEmpty { appStr(R.string.app_neterror_timeout) })
  }
}
