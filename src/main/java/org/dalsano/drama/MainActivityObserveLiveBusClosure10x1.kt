/*
 * Callback that asks the main activity to check for an upgrade.
 */
package org.dalsano.drama

internal class MainActivityObserveLiveBusClosure10x1(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.checkUpgrade()
    }
}
