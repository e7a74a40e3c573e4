/*
 * Records one downloaded URL resource as a Room row in t_url_cache keyed by url_md5, with the
 * local file path and content metadata needed to serve it again. isCached requires both that the
 * row belongs to the requested URL and that its file still exists on disk. delete removes only the
 * local file and leaves the row for the DAO to remove. The companion Parceler copies every field
 * by hand in a fixed order that create must mirror.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**缓存资源*/
@Parcelize
@Entity(tableName = "t_url_cache")
class UrlResourceCache : Parcelable{
    var last_update:Long = 0// 本地更新时间
    var version:Long = 0// 版本时间
    /** http 资源对应的 md5 这个也是主键*/
    @PrimaryKey
    var url_md5:String  = ""
    /** 资源完整路径 */
    var url_full:String = ""
    /** 资源缓存路径、本地路径 */
    var cachedPath:String? = ""
    var mimeType:String? = ""
    var encoding:String? = ""
    var contentType:String? = ""

    /** 删除缓存文件*/
    fun delete(){
        // A null or empty path means nothing was stored, so there is no file to remove.
        val strPath:String = cachedPath ?: ""
        if(strPath.isNotEmpty()){
            // File access errors are swallowed, so delete never throws.
            runCatching {
                var file = File(cachedPath.orEmpty())
                if(file.exists()){
                    file.delete()
                }
            }
        }
    }

    /** 判断 url 是否缓存，暂无版本更新问题的处理*/
    fun isCached(url:String): Boolean {
        // Only exact string equality of url_full counts, so a URL with an extra query parameter
        // returns false.
        if(url_full == url &&
            !cachedPath.isNullOrEmpty() && File(cachedPath.toString()).exists()){
            // [版本更新] 需要处理版本更新问题
            return true
        }
        return false
    }

    companion object : Parceler<UrlResourceCache> {
        override fun UrlResourceCache.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(last_update)
            parcel.writeLong(version)
            parcel.writeString(url_md5)
            parcel.writeString(url_full)
            parcel.writeString(cachedPath)
            parcel.writeString(mimeType)
            parcel.writeString(encoding)
            parcel.writeString(contentType)
        }

        override fun create(parcel: Parcel): UrlResourceCache = UrlResourceCache().apply {
            last_update = parcel.readLong()
            version = parcel.readLong()
            url_md5 = parcel.readString().orEmpty()
            url_full = parcel.readString().orEmpty()
            cachedPath = parcel.readString()
            mimeType = parcel.readString()
            encoding = parcel.readString()
            contentType = parcel.readString()
        }
    }

}
