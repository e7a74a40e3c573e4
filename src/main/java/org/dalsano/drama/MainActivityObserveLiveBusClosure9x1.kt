/*
 * Deferred callback that hands the captured push data to the main activity for processing.
 */
package org.dalsano.drama

import org.dalsano.shortdrama.cloud.PushData

internal class MainActivityObserveLiveBusClosure9x1(
    private val activity: MainActivity,
    private val data: PushData,
) : () -> Unit {
    override fun invoke() {
        activity.processPushData(data)
    }
}
