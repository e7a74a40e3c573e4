/*
 * Calls updateFavView on the given activity each time this function is invoked.
 */
package org.dalsano.drama.info

internal class DramaDetailActivityUpdateViewClosure1x1(private val activity: DramaDetailActivity) : () -> Unit {
    override fun invoke() {
        this@DramaDetailActivityUpdateViewClosure1x1.activity.updateFavView()
    }
}
