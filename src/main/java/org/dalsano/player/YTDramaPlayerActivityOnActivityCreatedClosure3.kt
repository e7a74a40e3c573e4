/*
 * Predicate on a YTDramaVideoModel that accepts every model, always returning true.
 */
package org.dalsano.player

import org.dalsano.player.yt.YTDramaVideoModel

/**
 * drama player onActivityCreated
 */
object YTDramaPlayerActivityOnActivityCreatedClosure3 : (YTDramaVideoModel) -> Boolean {
    override fun invoke(dramaVideoModel: YTDramaVideoModel): Boolean {
        return true
    }
}
