/*
 * Filters the recommended novels, then either shows the recommendation dialog or calls onNone when
 * nothing remains.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.db.source_drama_id
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityShowRecommendDramaDialogClosure4(
    private val onNone: () -> Unit,
    private val activity: DramaPlayerActivity,
    private val title: String,
    private val tag: String
) : suspend (CoroutineScope, List<UNovel>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, novels: List<UNovel>) {
        // Open dialogs are closed first, and a failure while closing them is ignored.
        runCatching { activity.closeDialogs() }
        // Any novel matching the current drama on drama_id, source_drama_id or title is dropped;
        // with null dramaData, only novels whose own field is also null match.
        val recommendNovels = novels.filter { it.drama_id != activity.drama_id }
            .filter { it.source_drama_id != activity.dramaData?.source_drama_id }
            .filter { it.title != activity.dramaData?.title }
        if (recommendNovels.isEmpty()) {
            onNone()
        } else {
            activity.showURecommendDramaDialog(
                activity,
                recommendNovels,
                title,
                tag
            )
        }
    }
}
