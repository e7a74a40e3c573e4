/*
 * Builds the FengYun.AppService Retrofit interface through ApiRetrofitFactory each time this
 * function object is invoked.
 */
package org.jalbelia.module.drama

import org.jalbelia.module.drama.hs.FengYun
import org.dalsano.shortdrama.api.ApiRetrofitFactory

internal object FengYunApiRepoServiceClosure2 : () -> FengYun.AppService {
    override fun invoke(): FengYun.AppService {
        return ApiRetrofitFactory.createService(FengYun.AppService::class.java)
    }
}
