package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.quavitix.app.databinding.ActRedeemsCenterBinding

/**
 * Runs a step on the main thread, loads the redeem result for [code] on IO,
 * then hands the result back on the main thread.
 */
internal class RedeemsActivityOnActivityCreatedClosure4x1(
    private val activity: RedeemsActivity,
    private val code: String,
    private val binding: ActRedeemsCenterBinding,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The three steps run in order; the IO load starts only after the main-thread step returns,
     * and the final step sees the loaded response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, RedeemsActivityOnActivityCreatedClosure4x1x1(activity))
        val response = withContext(Dispatchers.IO, RedeemsActivityOnActivityCreatedResultBeanClosure4x1x1(code))
        withContext(Dispatchers.Main, RedeemsActivityOnActivityCreatedClosure4x1x2(response, activity, binding))
    }
}
