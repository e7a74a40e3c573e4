/*
 * Error callback for a failed load that shows an error view on the board content view.
 * IOException, NetErrorTimeoutException and any other throwable all end in the same timeout
 * message, so the branches differ only in the type they match.
 */
package org.dalsano.shortdrama.ui.store

import java.io.IOException
import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.extension.appStr

internal class ArtmozeDynamicListFragmentOnFragmentViewCreatedOnActionClosure4x3(private val binding: AmozeDynaicListFragmentBinding) : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        when {
            throwable is IOException -> {
                binding.boardContentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }

            throwable is NetErrorTimeoutException -> {
                binding.boardContentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }

            else -> {
                binding.boardContentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }
        }
    }
}
