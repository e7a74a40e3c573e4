/*
 * Coroutine body that builds a UserInfo from the stored FirebaseUser with UserInfo.from and passes
 * it, with true as the second argument, to AccountManagerService.logIn.
 */
package org.dalsano.drama.ui.info

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.UserInfo

internal class InfoFragmentFirebaseAuthWithGoogleClosure1x1x1(
    private val user: FirebaseUser
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountManagerService.logIn(UserInfo.from(user), true)
    }
}
