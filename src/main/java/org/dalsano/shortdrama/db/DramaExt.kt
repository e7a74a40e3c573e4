/*
 * Reads optional values from the other field of novels and chapters, and builds a cached episode
 * entry from a chapter. toLocalEpisodeResource first decides whether the episode is unlocked. It
 * then takes the first non-empty address field and stores it as sig_url, or stores an empty
 * address when the episode is locked. isFullLoaded tells whether the stored episode data still
 * covers the novel.
 */
package org.dalsano.shortdrama.db

import org.jalbelia.outsea.core.Booster
import org.dalsano.quavitix.artmoze.optString
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.isYtVideo
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.raldeRexApp

/**
 * other may be null on chapters. A null other and a missing key both give an empty string, so
 * callers test for emptiness, never for null.
 */
val UNovelChapter.base64: String
    get() = this.other?.optString("base64", "") ?: ""

val UNovelChapter.base64V1: String
    get() = this.other?.optString("base64V1", "") ?: ""

val UNovelChapter.base64V2: String
    get() = this.other?.optString("base64V2", "") ?: ""

val UNovelChapter.mp4_link: String
    get() = this.other?.optString("mp4_link", "") ?: ""

/**
 * On UNovel, other is read without a null check, unlike the chapter getters.
 */
val UNovel.source_drama_id: String
    get() = this.other.optString("source_drama_id", "") ?: ""

val UNovel.yt_cover_url: String
    get() = this.other.optString("yt_cover_url", "") ?: ""

/**
 * 是否已经完整加载过全章节
 */
fun UNovelEpisodeData.isFullLoaded(novel: UNovel): Boolean {
    // Stored data may be keyed by either the novel's id or its source_drama_id. It counts as
    // loaded only if it is non-empty and not older than episodeUpdateTime: updateTime 100 against
    // episodeUpdateTime 120 gives false.
    return (this.novel_id == novel.id || this.novel_id == novel.source_drama_id)
            && this.data.isNotEmpty()
            && this.updateTime >= novel.episodeUpdateTime
}

/**
 * 判断是否是 Yt 视频
 */
fun UNovel.isYtVideo(): Boolean {
    // Both must hold: the id contains apidrama__, and source_drama_id passes the String check of
    // the same name.
    return id.contains("apidrama__") && source_drama_id.isYtVideo()
}

/**
 * 解析分集视频地址，按 mp4_link、base64V2、base64V1、base64 的顺序取第一个非空项
 */
fun UNovelChapter.toLocalEpisodeResource(adFree: Boolean):
        EpisodeContentCache? {
    // An episode is open when its order is within the novel's free count, the account is VIP,
    // adFree is set, or the chapter's vip is 0. For example, maxFree 10, order 12, vip 1, no VIP
    // and no adFree gives false, so the entry is still built but with an empty sig_url.
    val maxFree = raldeRexApp.appConfig.maxFreeChapterOrder(novel_id)
    //超出免费集数的付费集，非 VIP 且未免广告时加锁，视频地址置空
    val get: Boolean = order <= maxFree || AccountManagerService.isVIP || adFree || vip == 0
    // Fields are tried in the order mp4_link, base64V2, base64V1, base64. The first non-empty one
    // wins even if later ones are set, and with none set the result is null. The branches differ
    // only in how sig_url is produced.
    return when {
        !mp4_link.isNullOrEmpty() -> EpisodeContentCache().apply {
            enX = true
            novel_id = this@toLocalEpisodeResource.novel_id
            episodeId = episode_id
            contentType = this@toLocalEpisodeResource.contentType
            res_sig = null
            m3u8_url = null
            sig_url = if (get) mp4_link else ""
            updatedBy = TimeUtil.timeInSeconds
            t = TimeUtil.timeInSeconds
        }

        !base64V2.isNullOrEmpty() -> EpisodeContentCache().apply {
            enX = true
            novel_id = this@toLocalEpisodeResource.novel_id
            episodeId = episode_id
            contentType = this@toLocalEpisodeResource.contentType
            res_sig = null
            m3u8_url = null
            // A null result from the Booster call becomes an empty sig_url, the same as for a
            // locked episode.
            sig_url = if (get) Booster.dx1(base64V2) ?: "" else ""
            updatedBy = TimeUtil.timeInSeconds
            t = TimeUtil.timeInSeconds
        }

        !base64V1.isNullOrEmpty() -> EpisodeContentCache().apply {
            enX = true
            novel_id = this@toLocalEpisodeResource.novel_id
            episodeId = episode_id
            contentType = this@toLocalEpisodeResource.contentType
            res_sig = null
            m3u8_url = null
            sig_url = if (get) Booster.d1(base64V1) ?: "" else ""
            updatedBy = TimeUtil.timeInSeconds
            t = TimeUtil.timeInSeconds
        }

        !base64.isNullOrEmpty() -> EpisodeContentCache().apply {
            enX = true
            novel_id = this@toLocalEpisodeResource.novel_id
            episodeId = episode_id
            contentType = this@toLocalEpisodeResource.contentType
            res_sig = null
            m3u8_url = null
            sig_url = if (get) Booster.d0(base64) ?: "" else ""
            updatedBy = TimeUtil.timeInSeconds
            t = TimeUtil.timeInSeconds
        }

        else -> null
    }
}
