/*
 * A deferred action that plays the given model of the novel on the activity, then preloads cache
 * for that model.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityOnActivityCreatedClosure17x1x1x1(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
    private val model: UDramaVideoModel
) : () -> Unit {
    override fun invoke() {
        activity.play(novel, model)
        activity.preloadCache(model)
    }
}
