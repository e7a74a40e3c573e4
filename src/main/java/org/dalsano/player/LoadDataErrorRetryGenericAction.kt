/*
 * Retry for generic load failures, reloading the same drama with the same episode id.
 */
package org.dalsano.player

class LoadDataErrorRetryGenericAction(
    private val activity: DramaPlayerActivity,
    private val dramaId: String,
    private val episodeId: String?
) : () -> Unit {
    override fun invoke() {
        return activity.loadData(dramaId, episodeId)
    }
}
