/*
 * Closure that removes one SKU entry from the activity's skus list, then calls
 * notifyDataSetChanged on the adapter, both inside a runOnUI block.
 */
package org.dalsano.billing

import org.dalsano.core.extension.runOnUI

internal class SubsMgrActivitySKUAdapterViewHolderBindClosure3(
    private val activity: SubsMgrActivity,
    private val data: SubsMgrActivity.SKUData,
    private val adapter: SubsMgrActivity.SKUAdapter,
) : () -> Unit {
    override fun invoke() {
        runOnUI {
            activity.skus.remove(data)
            adapter.notifyDataSetChanged()
        }
    }
}
