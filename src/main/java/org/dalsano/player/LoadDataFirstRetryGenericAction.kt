/*
 * Generic-error retry that reloads the drama with no episode id.
 */
package org.dalsano.player

class LoadDataFirstRetryGenericAction(
    private val activity: DramaPlayerActivity,
    private val dramaId: String,
) : () -> Unit {
    override fun invoke() {
        return activity.loadData(dramaId, null)
    }
}
