/*
 * Coroutine error handler that switches the subscription screen's content view to its error state.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSubscriptionCenterBinding
import org.dalsano.core.extension.appStr

internal class SubsMgrActivityLoadDataClosure3(
    private val binding: ActSubscriptionCenterBinding,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        // A null or empty message falls back to the generic subscription-details-failed string.
        binding.contentView.showErrorView(
            e.message?.takeIf { it.isNotEmpty() }
                ?: appStr(R.string.get_subs_details_failed)
        )
    }
}
