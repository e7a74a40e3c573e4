/*
 * Zero-argument callback that calls updateBottom on the held WVPlayerActivity.
 */
package org.dalsano.shortdrama.reader.ui

internal class WVPlayerActivityInitViewClosure11x1(private val activity: WVPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.updateBottom()
    }
}
