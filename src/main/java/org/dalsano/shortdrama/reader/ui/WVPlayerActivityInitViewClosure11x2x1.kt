/*
 * Each invocation makes the held WVPlayerActivity run updateBottom.
 */
package org.dalsano.shortdrama.reader.ui

internal class WVPlayerActivityInitViewClosure11x2x1(private val activity: WVPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.updateBottom()
    }
}
