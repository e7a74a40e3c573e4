/*
 * Dialog close callback that closes the activity's dialogs, swallowing any Throwable from that,
 * and then shows the VIP dialog for the stored novel and model.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.UNovel

internal class ShowVipDialogAfterClose(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
    private val model: UDramaVideoModel,
) : () -> Unit {
    override fun invoke() {
        try {
            activity.closeDialogs()
        } catch (t: Throwable) {
        }
        activity.showPlayerVIPDialog(novel, model)
    }
}
