/*
 * Shows the activity's retry view when the wrapped block fails; retrying reloads the activity with
 * false passed to reloadAfterPay.
 */
package org.dalsano.player

internal class DramaPlayerActivityPlayVideoModelClosure11(private val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        runCatching { throw NullPointerException() }
            .onFailure { activity.showRetryView("") { activity.reloadAfterPay(false) } }
    }
}
