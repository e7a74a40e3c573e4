/*
 * Supplies the shared ApiDramaApiRepo.apiRepo instance each time it is invoked.
 */
package org.dalsano.core.app

import org.jalbelia.module.drama.ApiDramaApiRepo

internal object AccountManagerServiceResApiRepoClosure2 : () -> ApiDramaApiRepo {
    override fun invoke(): ApiDramaApiRepo {
        return ApiDramaApiRepo.apiRepo
    }
}
