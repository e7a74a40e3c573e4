/*
 * Calls the activity's updateFavView each time it is invoked.
 */
package org.dalsano.shortdrama.reader.ui.info

class NovelDetailActivityUpdateViewClosure2x1(private val activity: NovelDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.updateFavView()
    }
}
