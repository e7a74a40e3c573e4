package org.dalsano.player.exosubtitle

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.model.GSYModel
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * The ExoPlayer engine with a side-loaded subtitle track: the model's subtitle file is added to the
 * media item, and the views that draw the cues are listeners of the ExoPlayer (text outputs).
 */
class GSYExoSubTitlePlayerManager : Exo2PlayerManager() {

    private var subTitle: String? = null
    private var cacheManager: ICacheManager? = null
    private val textOutputs = LinkedHashSet<Player.Listener>()

    override fun initVideoPlayer(context: Context, model: GSYModel, cacheManager: ICacheManager?, events: IPlayerManager.Events) {
        this.cacheManager = cacheManager
        subTitle = (model as? GSYExoSubTitleModel)?.subTitle
        super.initVideoPlayer(context, model, cacheManager, events)
        (model as? GSYExoSubTitleModel)?.textOutput?.let { addTextOutputPlaying(it) }
    }

    override fun buildMediaItem(model: GSYModel): MediaItem {
        val item = super.buildMediaItem(model)
        val url = subTitle
        if (url.isNullOrEmpty()) return item
        val subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
            .setMimeType(subtitleMimeType(url))
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        return item.buildUpon().setSubtitleConfigurations(listOf(subtitle)).build()
    }

    private fun subtitleMimeType(url: String): String {
        val path = Uri.parse(url).path?.lowercase() ?: url.lowercase()
        return when {
            path.endsWith(".vtt") -> MimeTypes.TEXT_VTT
            path.endsWith(".ssa") || path.endsWith(".ass") -> MimeTypes.TEXT_SSA
            path.endsWith(".ttml") || path.endsWith(".xml") -> MimeTypes.APPLICATION_TTML
            else -> MimeTypes.APPLICATION_SUBRIP
        }
    }

    /** The listener gets the cues of the playing video from now on. */
    fun addTextOutputPlaying(textOutput: Player.Listener?) {
        textOutput ?: return
        if (textOutputs.add(textOutput)) {
            exoPlayer?.addListener(textOutput)
        }
    }

    fun removeTextOutput(textOutput: Player.Listener?) {
        textOutput ?: return
        textOutputs.remove(textOutput)
        exoPlayer?.removeListener(textOutput)
    }

    /**
     * Plays on with another subtitle file (null: none): the media is prepared again with it at the
     * current position, keeping play/pause.
     */
    fun switchSubTitle(subTitle: String?) {
        if (this.subTitle == subTitle) return
        this.subTitle = subTitle
        val player = exoPlayer ?: return
        val current = model ?: return
        val position = player.currentPosition
        player.setMediaSource(buildMediaSource(current, cacheManager), position)
        player.prepare()
    }

    override fun release() {
        exoPlayer?.let { player -> textOutputs.forEach { player.removeListener(it) } }
        textOutputs.clear()
        super.release()
    }
}
