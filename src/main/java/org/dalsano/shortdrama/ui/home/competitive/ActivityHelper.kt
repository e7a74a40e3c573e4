/*
 * Starts the player screen for a drama, passing its id as a string and the fixed tag "store".
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.db.DramaInfo

object ActivityHelper {
    fun gotoDetail(context: Context, bookDetail: DramaInfo?, name: String?) {
        // A null drama opens nothing.
        bookDetail?.let {
            // Any exception from building or starting the intent is discarded.
            kotlin.runCatching {
                context.startActivity(
                    DramaPlayerActivity.playVideo(context, it.id.toString(), "store")
                )
            }
        }
    }
}
