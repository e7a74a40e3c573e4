/*
 * Supplies an AppService by calling the no-argument ApiRetrofitFactory.createService on each
 * invocation.
 */
package org.jalbelia.module.drama

import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.api.AppService

internal object ApiDramaApiRepoServiceClosure2 : () -> AppService {
    override fun invoke() = ApiRetrofitFactory.createService()
}
