/*
 * Zero-argument factory that builds a new ApiRepo on each invocation.
 */
package org.dalsano.shortdrama.api

internal object ApiRepoCompanionApiRepoClosure2 : () -> ApiRepo {
    @Override
    override fun invoke(): ApiRepo {
        return ApiRepo()
    }
}
