/*
 * Wraps a URI in a suspend function that runs UriHelperProcessAppUriClosure46x1 on the IO
 * dispatcher and returns its Result, ignoring the scope.
 */
package org.dalsano.core.web

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriHelperProcessAppUriClosure46(
    private val uri: Uri
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        withContext(Dispatchers.IO, UriHelperProcessAppUriClosure46x1(uri))
}
