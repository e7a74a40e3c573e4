/*
 * Supplies a ResService by calling ApiRetrofitFactory.createS3Service on each invocation.
 */
package org.jalbelia.module.drama

import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.api.ResService

internal object ApiDramaApiRepoResServiceClosure2 : () -> ResService {
    override fun invoke() = ApiRetrofitFactory.createS3Service()
}
