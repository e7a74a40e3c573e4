package org.jalbelia.module.novel.wv.data

import java.io.Serializable

/**
 * Serializable cache entry pairing a volume list with the version fields that decide reuse.
 */
class VolumeCacheObj : Serializable {
    var list: List<_Volume>? = null
    var updateTime: Int = 0
    var oldVolume: Boolean = false
    var cdnVersion = 0
}
