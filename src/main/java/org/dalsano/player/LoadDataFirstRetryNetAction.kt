/*
 * Network-error retry that reloads the drama by id, passing a null episode id.
 */
package org.dalsano.player

class LoadDataFirstRetryNetAction(
    private val activity: DramaPlayerActivity,
    private val dramaId: String,
) : () -> Unit {
        override fun invoke() {
            return activity.loadData(dramaId, null)
        }
    }
