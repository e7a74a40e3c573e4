/*
 * Callback that hides the fragment's recently-playing view, removing it from layout, when invoked.
 */
package org.dalsano.shortdrama.ui.home

import org.dalsano.core.extension.gone

internal class FollowsChildContentFragmentInitAdViewClosure2x2(private val fragment: FollowsChildContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.recentlyPlaying.gone()
    }
}
