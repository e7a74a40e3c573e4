/*
 * Suspend callback that switches the theater home content view to its loading state by showing the
 * progress view.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.QuavitixTheaterHomeFragmentBinding

class TheaterHomeFragmentUpdateConfigClosure2(
    private val binding: QuavitixTheaterHomeFragmentBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.mainHomeContentView.showProgressView()
    }
}
