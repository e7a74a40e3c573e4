/*
 * Coroutine step that puts the subscription screen's content view into its progress state with the
 * fetching-SKU-details tip, ignoring the scope it receives.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSubscriptionCenterBinding
import org.dalsano.core.extension.appStr

internal class SubsMgrActivityLoadDataClosure2(
    private val binding: ActSubscriptionCenterBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.contentView.showProgressView(appStr(R.string.get_sku_details_tip))
    }
}
