/*
 * Turns content records or ids into intents for the matching screen: content type 1 opens novel
 * details, type 0 opens the YouTube or regular drama player, and other types yield null. Callers
 * start the returned intents themselves; login instead starts its screen directly.
 */
package org.dalsano.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.contentType
import org.dalsano.core.extension.isYtVideo
import org.dalsano.shortdrama.db.isYtVideo
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.ui.info.NovelDetailActivity
import org.dalsano.shortdrama.ui.AboutActivity
import org.dalsano.shortdrama.ui.history.DramaHistoryActivity
import org.dalsano.shortdrama.ui.info.AuthUiActivity

object OpenDataUtil {

    fun login(activity: Activity) {
        // Starting a screen from a destroyed activity is skipped.
        if (!AndroidP.isActivityDestroyed(activity)) {
            AuthUiActivity.createIntent(activity.applicationContext, -1, "uri").let {
              activity.startActivity( it)
            }
        }
    }
    fun openAbout( context: Context):Intent = AboutActivity.Instance( context );
    fun openHistory( context: Context):Intent = DramaHistoryActivity.InstanceForHistory( context );
    /**
     * Any contentType other than 0 or 1 returns null, so callers must handle a missing intent.
     */
    fun playVideo(context: Context, drama: UNovel,  from:String ): Intent? {
        return when (drama.contentType) {
            1 -> {
                NovelDetailActivity.Instance( context,  drama.id, drama.title, drama.other, from);
            }
            0 -> {
                if( drama.isYtVideo() ){
                    YTDramaPlayerActivity.playVideo( context,  drama, from);
                }else
                    DramaPlayerActivity.playVideo( context,  drama, from);
            }
            else -> null
        }
    }
    /**
     * Same dispatch as the UNovel overload, for mapped UDramaData.
     */
    fun playVideo(context: Context, drama: UDramaData,  from:String ): Intent? {
        return when (drama.contentType) {
            1 -> {
                NovelDetailActivity.Instance( context,  drama.id, drama.title, drama.other, from);
            }
            0 -> {
                if( drama.isYtVideo() ){
                    YTDramaPlayerActivity.playVideo( context,  drama, from);
                }else
                    DramaPlayerActivity.playVideo( context,  drama, from);
            }
            else -> null
        }
    }

    fun playVideo(context: Context, id:String, episode_id: String? = null, query: Map<String, Any?>?,  from:String ): Intent? {
        val contentType = id.contentType() ;
        // A missing key yields an empty string, but a null query makes this the text "null"; the
        // YouTube check below reads this value, not the id.
        val other =       query?.getOrDefault("source_drama_id", "").toString();
        return when (contentType) {
            1 -> {
                // Null query values are dropped so the map fits a non-null value type; the title
                // is left empty.
                NovelDetailActivity.Instance( context,  id, "", query?.filterValues { it != null } as Map<String, Any>?, from);
            }
            0 -> {
                if( other.isYtVideo() ){
                    YTDramaPlayerActivity.playVideo( context, id,  from );
                }else
                    DramaPlayerActivity.playVideo( context,  id, episode_id?:"", from);
            }
            else -> null
        }
    }
}
