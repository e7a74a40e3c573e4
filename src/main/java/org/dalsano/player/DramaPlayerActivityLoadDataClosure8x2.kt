/*
 * On invoke, reloads the novel by id through the activity, with a null episode id.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.UNovel

class DramaPlayerActivityLoadDataClosure8x2(private val activity: DramaPlayerActivity,
                                      private val novel: UNovel
) :()-> Unit{
    override fun invoke() {
        activity.loadData(novel.id, null)
    }

}
