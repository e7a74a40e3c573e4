/*
 * Passes the code to redeemPoints and returns the response. A thrown exception goes to
 * printStackTraceOnDebug and becomes null, so callers receive null on failure.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.TipDialogConfig
import org.dalsano.shortdrama.api.bean.BaseDataBean

internal class RedeemsActivityOnActivityCreatedResultBeanClosure4x1x1(
    val code: String
) : suspend (CoroutineScope) -> BaseDataBean<TipDialogConfig>? {

    override suspend fun invoke(scope: CoroutineScope): BaseDataBean<TipDialogConfig>? {
        return runCatching { ApiRepo.apiRepo.redeemPoints(code) }
            .onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }
}
