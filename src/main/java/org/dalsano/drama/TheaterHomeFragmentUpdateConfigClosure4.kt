/*
 * Suspend failure handler that passes the throwable to printStackTraceOnDebug and then shows the
 * error state of the home content view.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixTheaterHomeFragmentBinding
import org.dalsano.core.app.exception.printStackTraceOnDebug

class TheaterHomeFragmentUpdateConfigClosure4(
    private val binding: QuavitixTheaterHomeFragmentBinding,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, react: Throwable) {
        react.printStackTraceOnDebug()
        // The timeout message is shown whatever kind of throwable arrives.
        binding.mainHomeContentView.showErrorView(R.string.app_neterror_timeout)
    }
}
