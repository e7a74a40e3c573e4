/*
 * Callback on a YTDramaVideoModel that does nothing when invoked.
 */
package org.dalsano.player

import org.dalsano.player.yt.YTDramaVideoModel

/**
 * 空操作回调
 */
object YTDramaPlayerActivityOnActivityCreatedClosure4 : (YTDramaVideoModel) -> Unit {
    override fun invoke(dramaVideoModel: YTDramaVideoModel) {
    }
}
