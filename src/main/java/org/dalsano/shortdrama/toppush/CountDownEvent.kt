/*
 * Models a countdown promotion that is stored as a Room row in t_countdown_evt and can be passed
 * as a Parcelable or Serializable object. The image helpers look up the URL resource cache by the
 * MD5 of adImage to decide between a local file and the remote URL. The format helpers turn the
 * time left until endTime into one of several localized HTML strings. The companion Parceler
 * writes and reads every field in one fixed order.
 */
package org.dalsano.shortdrama.toppush

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XUtil
import org.dalsano.shortdrama.dbv1.getAppDbV1

@Parcelize
@Entity(tableName = "t_countdown_evt")
class CountDownEvent: Parcelable, Serializable {
    @PrimaryKey
    var id:String = ""
    var title:String=""
    var adImage:String?=""
    var adImageDim:String = ""
    /**
     * Measured in UTC seconds, because formatTimeStr subtracts TimeUtil.getUTCTimeInSeconds(). The
     * default makes an unset event fall into the "more time" bucket.
     */
    var endTime:Long=Long.MAX_VALUE
    var btnTxt:String = ""
    var uri : String = ""
	var groupId:String=""
    var lastTime=0L
    var filterType=0

    /**
     * Returns true only when adImage is non-empty and the cache entry keyed by its MD5 reports
     * that URL as cached. A missing entry yields false.
     */
    fun imageCached() : Boolean {
		return adImage?.isEmpty() == false && (
			getAppDbV1().getUrlResourceCacheDao().data(XUtil.md5(adImage!!))
				?.isCached(adImage!!) == true
		)
	}

    // Local cached file path when the image has been downloaded, otherwise the original URL
    fun cachedImagePath() : String {
        // A null image returns "" and an empty one returns itself, so callers never get null.
        if(adImage.isNullOrEmpty())
            return adImage ?: ""
        // Falls back to the original URL both when no cache entry exists and when the entry is not
        // cached.
        return getAppDbV1().getUrlResourceCacheDao().data(XUtil.md5(adImage!!))
            ?.let { if (it.isCached(adImage!!)) it.cachedPath else adImage }
            ?: adImage!!
    }

    fun formatTimeStr(): CharSequence {
        // Remaining seconds, checked against the upper bounds in order. For example, 600 seconds
        // left is over 300 but not over 900, so it shows the 15-minute text.
        var endTime=endTime-TimeUtil.getUTCTimeInSeconds()
        return if(endTime<=0){
            AndroidP.fromHtml(appStr(R.string.activity_ended))
        }else if(endTime <= 5*60){
            AndroidP.fromHtml(appStr(R.string.activity_less_than_x_minutes).format(5))
        }else if(endTime <= 5*3*60){
            AndroidP.fromHtml(appStr(R.string.activity_less_than_x_minutes).format(15))
        }else if(endTime <= 30*60){
            AndroidP.fromHtml(appStr(R.string.activity_less_than_x_minutes).format(30))
        }else if(endTime <= 60*60){
            AndroidP.fromHtml(appStr(R.string.activity_less_than_x_hour).format(1))
        }else if(endTime <= 2*60*60){
            AndroidP.fromHtml(appStr(R.string.activity_less_than_x_hour).format(2))
        }else if(endTime <= 4*60*60){
            AndroidP.fromHtml(appStr(R.string.activity_less_than_x_hour).format(4))
        }else
            AndroidP.fromHtml(appStr(R.string.activity_more_time))
    }

    fun formatTitleStr() : CharSequence = AndroidP.fromHtml(appStr(R.string.activity_prefix).format(title))

    companion object : Parceler<CountDownEvent> {
        // The write order must match create exactly, so any added or reordered field has to change
        // both methods.
        override fun CountDownEvent.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(adImage)
            parcel.writeString(adImageDim)
            parcel.writeLong(endTime)
            parcel.writeString(btnTxt)
            parcel.writeString(uri)
            parcel.writeString(groupId)
            parcel.writeLong(lastTime)
            parcel.writeInt(filterType)
        }

        override fun create(parcel: Parcel): CountDownEvent = CountDownEvent().apply {
            id = parcel.readString().orEmpty()
            title = parcel.readString().orEmpty()
            // adImage stays nullable here, while the other strings turn null into "".
            adImage = parcel.readString()
            adImageDim = parcel.readString().orEmpty()
            endTime = parcel.readLong()
            btnTxt = parcel.readString().orEmpty()
            uri = parcel.readString().orEmpty()
            groupId = parcel.readString().orEmpty()
            lastTime = parcel.readLong()
            filterType = parcel.readInt()
        }
    }
}
