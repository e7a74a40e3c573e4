/*
 * Zero-argument factory returning ApiRetrofitFactory.createService() on each invocation.
 */
package org.dalsano.shortdrama.api

internal object ApiRepoServiceClosure2 : () -> AppService {
    override fun invoke(): AppService {
        return ApiRetrofitFactory.createService()
    }
}
