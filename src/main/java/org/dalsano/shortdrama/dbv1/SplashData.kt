/*
 * Holds one splash item for t_splashes and is also Parcelable. type picks the media kind, and only
 * kinds 0 and 1 expose res_url as the image to cache. The hand-written Parceler writes and reads
 * fields in one fixed order, so any new field must be added at the same position in both write and
 * create.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.dalsano.core.extension.imageUrlCached
import org.dalsano.core.extension.imageUrlcachedPath

@Parcelize
@Entity(tableName = "t_splashes")
class SplashData : Parcelable {
    // 0  图片， 1 视频， 2 网页
    var type = 0
    @PrimaryKey
    var dataid = 0L

    var uri : String? = null
    var res_url: String? = ""

    var img_dim: String = ""

    //标题
    var subject: String? = ""

    //副标题
    var subTitle: String? = ""

    //下边按钮的文字
    var btnText: String? = ""

    //发布时间
    var posttime = 0L

    //开始时间
    var begintime = 0L

    // 结束时间
    var endTime = Long.MAX_VALUE

    // 允许的最大展示次数
    var maxShowLimit = Long.MAX_VALUE

    /**
     * maxClickLimit defaults to 3. clicked and showTimes are the running counts checked against
     * the limits.
     */
    var maxClickLimit = 3
    var clicked = 0
    var showTimes = 0

    // 等待时间，hot start 时间
    @ColumnInfo(defaultValue = "15")
    var waitTime = 15L

    /**
     * Types 0 and 1 give res_url, with null turned into "". Every other type gives null, so
     * imageCached reports false for it.
     */
    fun imageUrl(): String? {
        return if (type == 0 || type == 1) (res_url ?: "") else null
    }

    fun imageCached(): Boolean {
        val url = imageUrl()
        return !url.isNullOrEmpty() && imageUrlCached(url)
    }

    fun cachedImagePath(): String {
        return imageUrlcachedPath(imageUrl())
    }

    /**
     * Replaces the generated Parcelize code. The order here is the parcel layout and must match
     * create line for line.
     */
    private companion object : Parceler<SplashData> {
        override fun SplashData.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeLong(dataid)
            parcel.writeString(uri)
            parcel.writeString(res_url)
            parcel.writeString(img_dim)
            parcel.writeString(subject)
            parcel.writeString(subTitle)
            parcel.writeString(btnText)
            parcel.writeLong(posttime)
            parcel.writeLong(begintime)
            parcel.writeLong(endTime)
            parcel.writeLong(maxShowLimit)
            parcel.writeInt(maxClickLimit)
            parcel.writeInt(clicked)
            parcel.writeInt(showTimes)
            parcel.writeLong(waitTime)
        }

        override fun create(parcel: Parcel): SplashData = SplashData().apply {
            type = parcel.readInt()
            dataid = parcel.readLong()
            uri = parcel.readString()
            res_url = parcel.readString()
            // A null string read back becomes "", since img_dim is non-null.
            img_dim = parcel.readString() ?: ""
            subject = parcel.readString()
            subTitle = parcel.readString()
            btnText = parcel.readString()
            posttime = parcel.readLong()
            begintime = parcel.readLong()
            endTime = parcel.readLong()
            maxShowLimit = parcel.readLong()
            maxClickLimit = parcel.readInt()
            clicked = parcel.readInt()
            showTimes = parcel.readInt()
            waitTime = parcel.readLong()
        }
    }
}
