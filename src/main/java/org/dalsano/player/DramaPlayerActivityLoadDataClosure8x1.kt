/*
 * Callback that asks the activity to load this novel again by id, passing no episode id.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.UNovel

class DramaPlayerActivityLoadDataClosure8x1(private val activity: DramaPlayerActivity,
                               private val novel: UNovel
) :()-> Unit{
    override fun invoke() {
        activity.loadData(novel.id, null)
    }
}
