/*
 * Holds the playback source of one drama episode, stored by Room under the episode and drama id
 * pair and passed between components as a Parcelable. videoUrl picks the stream address and
 * headers builds the Cookie header from res_sig; supportCacheWithPlay and toChapterContentCache
 * both build on them. The companion Parceler writes and reads fields in one fixed order.
 */
package org.dalsano.shortdrama.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import java.io.Serializable
import java.util.LinkedHashMap
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.dalsano.shortdrama.dbv1.EpisodeContentCache

/**
 * 短剧视频源剧集的资源信息
 */
@Parcelize
@Entity(tableName = "t_drama_resources",primaryKeys = ["episodeId","dramaId"])
class DramaResource:Serializable,Parcelable {
    /**
     * 视频地址, m3u8_url 为空时使用
     */
    var sig_url:String? = null
    /**
     * 剧集id
     */
    var episodeId:Int = 0
    var updatedBy:Long = 0L
    /**
     * 当前影片的主键
     */
    var dramaId:Int = 0
    /**
     * 作为 Cookie 请求头使用的鉴权值
     */
    var res_sig:String? = null
    var m3u8_url:String? = null

    /**
     * 是否 VIP 视频
     */
    var vip:Int = 0

    /**
     * Always true; no field of this object affects seeking.
     */
    fun seekOnSupported(): Boolean = true
    /**
     * 视频地址非空时支持边播边缓存
     */
    fun supportCacheWithPlay(): Boolean = !videoUrl().isNullOrEmpty()

    /**
     * Left out of both the table and the parcel, so it reads back as 0 after loading or
     * unparceling.
     */
    @Ignore
    @IgnoredOnParcel
    var t: Long = 0

    /**
     * m3u8_url wins whenever it is non-empty; otherwise sig_url, or "" when that is null. For
     * example, m3u8_url "" and sig_url "a" give "a".
     */
    fun videoUrl(): String {
        return if (!m3u8_url.isNullOrEmpty()) {
            // The elvis is needed because a mutable property cannot be smart-cast after the null
            // check.
            m3u8_url ?: ""
        } else sig_url ?: ""
    }

    /**
     * m3u8_url 与 res_sig 都非空时, 返回以 res_sig 作为 Cookie 的请求头
     */
    fun headers(): Map<String, String>? {
        // With m3u8_url set and res_sig "abc" the result is {Cookie=abc}; if either is missing it
        // returns null, not an empty map.
        return when {
            m3u8_url.isNullOrEmpty() -> null
            res_sig.isNullOrEmpty() -> null
            else -> {
                LinkedHashMap<String, String>().apply {
                    put("Cookie", res_sig ?: "")
                }
            }
        }
    }

    /**
     * Sets fixed defaults except for the ids and the three URL or signature values. With dramaId
     * 42 and episodeId 7, novel_id becomes "apidrama__42" and episodeId becomes "7".
     */
    fun toChapterContentCache(): EpisodeContentCache {
        return EpisodeContentCache().also {
            it.contentType = 0
            it.novel_id = "apidrama__$dramaId"
            it.episodeId = "$episodeId"
            it.name = ""
            it.contentMode = 0
            it.headers = headers()
            it.others = emptyMap<String, String>()
            it.cachedEnabled = true
            it.cacheInfo = ""
            it.enX = false
            it.contentEnX = ""
            it.res_sig = res_sig
            it.m3u8_url = m3u8_url
            it.sig_url = sig_url
        }
    }

    /**
     * Replaces the generated Parcelize code, so a new field must be added to write and to create
     * at the same position.
     */
    companion object : Parceler<DramaResource> {
        override fun DramaResource.write(parcel: Parcel, flags: Int) {
            parcel.writeString(sig_url)
            parcel.writeInt(episodeId)
            parcel.writeLong(updatedBy)
            parcel.writeInt(dramaId)
            parcel.writeString(res_sig)
            parcel.writeString(m3u8_url)
            parcel.writeInt(vip)
        }

        /**
         * Reads in the same order that write uses; any mismatch shifts every later field.
         */
        override fun create(parcel: Parcel): DramaResource = DramaResource().apply {
            sig_url = parcel.readString()
            episodeId = parcel.readInt()
            updatedBy = parcel.readLong()
            dramaId = parcel.readInt()
            res_sig = parcel.readString()
            m3u8_url = parcel.readString()
            vip = parcel.readInt()
        }
    }
}
