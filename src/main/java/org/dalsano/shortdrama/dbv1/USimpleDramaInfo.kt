/*
 * Describes one drama in a list as a mutable bean that can travel in Android bundles as either
 * Parcelable or Serializable. Every field is declared in the class body with a default, so the
 * no-arg constructor builds an instance and the companion Parceler writes and reads each field by
 * hand. The write and create sequences must keep the same order and types. After any mismatch,
 * every later field reads the wrong value.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class USimpleDramaInfo : Parcelable, Serializable {
    var follows: Int = 0// 观看人数（看剧关注人数）
    var total_views:Int = 0// 观看量（点赞人数）
    var id:String = ""// 服务器分配的主键
    var res_id:String = ""// 资源 id/剧 id
    var source_drama_id:String? = ""// 资源站的 id（资源 id/剧 id）
    var title:String = ""
    var cover_url:String? = ""// 封面图 url
    var introduction:String? = ""// 介绍
    var total_episodes: Int = -1// 集数
    var iscompleted: Int = -1// 是否完结标志位
    var tags:String? = ""// 标签，如：全部，逆袭，现言等[]
    var score:String = "9.3"

    // Parcelize writes only primary-constructor properties, so the body fields are written here.
    companion object : Parceler<USimpleDramaInfo> {
        /**
         * A new field needs a write here and a matching read in create at the same position.
         */
        override fun USimpleDramaInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(follows)
            parcel.writeInt(total_views)
            parcel.writeString(id)
            parcel.writeString(res_id)
            parcel.writeString(source_drama_id)
            parcel.writeString(title)
            parcel.writeString(cover_url)
            parcel.writeString(introduction)
            parcel.writeInt(total_episodes)
            parcel.writeInt(iscompleted)
            parcel.writeString(tags)
            parcel.writeString(score)
        }

        /**
         * Non-null String fields use orEmpty, so a null read back becomes an empty string, while
         * nullable fields keep null.
         */
        override fun create(parcel: Parcel): USimpleDramaInfo = USimpleDramaInfo().apply {
            follows = parcel.readInt()
            total_views = parcel.readInt()
            id = parcel.readString().orEmpty()
            res_id = parcel.readString().orEmpty()
            source_drama_id = parcel.readString()
            title = parcel.readString().orEmpty()
            cover_url = parcel.readString()
            introduction = parcel.readString()
            total_episodes = parcel.readInt()
            iscompleted = parcel.readInt()
            tags = parcel.readString()
            score = parcel.readString().orEmpty()
        }
    }
}
