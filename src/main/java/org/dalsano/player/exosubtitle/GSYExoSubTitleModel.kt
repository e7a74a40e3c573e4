package org.dalsano.player.exosubtitle

import androidx.media3.common.Player
import com.shuyu.gsyvideoplayer.model.GSYModel
import java.io.File

/**
 * A GSY prepare that also carries the subtitle file of the video and the listener that draws its
 * cues (the player view).
 */
class GSYExoSubTitleModel(
    url: String?,
    val subTitle: String?,
    val textOutput: Player.Listener?,
    mapHeadData: Map<String, String>?,
    looping: Boolean,
    speed: Float,
    cache: Boolean,
    cachePath: File?,
    overrideExtension: String?,
) : GSYModel(url, mapHeadData, looping, speed, cache, cachePath, overrideExtension)
