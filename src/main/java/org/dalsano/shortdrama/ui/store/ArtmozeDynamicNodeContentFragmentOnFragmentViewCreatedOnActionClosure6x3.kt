/*
 * Shows the content view's error state when a request fails, whatever kind of error it was. The
 * checks pick out IOException, then NetErrorTimeoutException, then everything else.
 */
package org.dalsano.shortdrama.ui.store

import java.io.IOException
import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.extension.appStr

/**
 * 请求错误
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure6x3(
    val binding: AmozeDynamicNodesContentFragmentBinding
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Every branch shows the same app_neterror_timeout text, so the order of the type checks
        // does not change what the user sees.
        when {
            e is IOException -> {
                binding.contentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }
            e is NetErrorTimeoutException -> {
                binding.contentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }
            else -> {
                binding.contentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }
        }
    }
}
