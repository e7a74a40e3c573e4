package org.dalsano.shortdrama.db

import org.dalsano.core.extension.isYtVideo
import org.dalsano.quavitix.artmoze.mapper.UDramaData

/**
 * 判断是否是 Yt 视频: the same test as UNovel.isYtVideo, on the list item's id and its
 * source_drama_id.
 */
fun UDramaData.isYtVideo(): Boolean {
    return id.contains("apidrama__") && source_drama_id.isYtVideo()
}
