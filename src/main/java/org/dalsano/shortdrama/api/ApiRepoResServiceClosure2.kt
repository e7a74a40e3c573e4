/*
 * Zero-argument factory returning ApiRetrofitFactory.createS3Service() on each invocation.
 */
package org.dalsano.shortdrama.api

internal object ApiRepoResServiceClosure2 : () -> ResService {

    override fun invoke(): ResService {
        return ApiRetrofitFactory.createS3Service()
    }
}
