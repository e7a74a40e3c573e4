/*
 * Supplies DramaStar.AppService by passing its class to ApiRetrofitFactory.createService, unlike
 * the no-argument call used for AppService.
 */
package org.jalbelia.module.drama

import org.jalbelia.module.drama.hs.DramaStar
import org.dalsano.shortdrama.api.ApiRetrofitFactory

internal object DramaStarApiRepoServiceClosure2 : () -> DramaStar.AppService {
    override fun invoke() = ApiRetrofitFactory.createService(DramaStar.AppService::class.java)
}
