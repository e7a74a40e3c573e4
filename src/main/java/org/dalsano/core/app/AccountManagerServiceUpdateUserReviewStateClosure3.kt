/*
 * Sends the review-state list to the server through ApiRepo on the IO dispatcher, suspending the
 * caller until the request ends.
 */
package org.dalsano.core.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.api.ApiRepo

internal class AccountManagerServiceUpdateUserReviewStateClosure3(private val list: ArrayList<String>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Errors from the request are caught here and not passed on to the caller.
            runCatching {
                ApiRepo.apiRepo.updateUserReviewState(list)
            }
        }
    }
}
