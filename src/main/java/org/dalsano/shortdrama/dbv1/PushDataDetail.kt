/*
 * Holds one pushed message for t_pushdetail_v1: its display content, a time window, and show and
 * click limits with their running counts. onExposed and onClicked raise the counts only in memory;
 * storing them takes the DAO's update methods. isAvaliable rechecks the window and limits in
 * memory. toCountDownData turns an eligible message into a CountDownEvent keyed by
 * countDownEventId.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.imageUrlCached
import org.dalsano.core.extension.imageUrlcachedPath
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.I8String
import org.dalsano.shortdrama.toppush.CountDownEvent

@Entity(tableName = "t_pushdetail_v1")
@TypeConverters(Converters.I8StringConverters::class)
class PushDataDetail : Serializable {
    @PrimaryKey
    var dataid = ""
    var style = 1
    var uri: String? = null
    var adText: String? = null
    var okText: String? = null
    var adImage: I8String? = null
    var adImageDim = ""
    //发布时间
    var posttime: Long = 0

    var groupShow = 0
    //show 弹窗标题 按钮弹窗
    var dialogmode = 0

    //开始时间
    var begintime: Long = 0

    // 结束时间
    var endTime = Long.MAX_VALUE

    // 允许的最大展示次数
    var maxShowLimit = Long.MAX_VALUE

    // 点击上线
    var maxClickLimit = 3
    // 实际点击次数
    var clicked = 0
    // 实际展示次数
    var showTimes = 0

    //头条类消息类型
    var topShow = 0

    /**
     * This is a schema default, so rows that existed before this column was added read as 0.
     */
    @ColumnInfo(defaultValue = "0")
    var countDownFlag: Int = 0
    @ColumnInfo(defaultValue = "0")
    var countDownFilter: Int = 0

    // 单独渠道类型推送可用
    @ColumnInfo(name = "_from")
    var from = ""
    var group = "recommends"
    // 是否可用
    @Ignore
    var avaliable = false

    /**
     * Identity is dataid alone, so two copies of one message with different counts are equal in
     * sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as PushDataDetail

        return dataid == other.dataid
    }

    override fun hashCode(): Int {
        return dataid.hashCode()
    }

    /**
     * Needs a nonzero groupShow plus either style 1, or style 2 with no okText; for example, style
     * 2 with okText "OK" gives false.
     */
    fun canGroupShow() = groupShow != 0 && (style == 1 || (style == 2 && okText.isNullOrEmpty()) )

    /**
     * Mutates the entity first: a limit of 0 or less becomes Int.MAX_VALUE, effectively unlimited,
     * and a non-positive endTime is swapped for another non-positive value, so a later save keeps
     * these changes.
     */
    fun isAvaliable(): Boolean {
        if (maxShowLimit <= 0) maxShowLimit = Int.MAX_VALUE.toLong()
        if (maxClickLimit <= 0) maxClickLimit = Int.MAX_VALUE

        // 预处理结束事件处理
        if (endTime <= 0) endTime = -1172903296L

        // All three conditions must hold: the time check against UTC seconds, which a non-positive
        // (no end) endTime passes, shows below the limit, and clicks below the limit.
        return ((endTime <= 0 || endTime > TimeUtil.getUTCTimeInSeconds())
                && showTimes < maxShowLimit
                && clicked < maxClickLimit)
    }

    fun imageUrl(): String? {
        return adImage?.data()
    }

    fun imageCached(): Boolean {
        val url = imageUrl()
        return !url.isNullOrEmpty() && imageUrlCached(url)
    }

    fun cachedImagePath(): String {
        return imageUrlcachedPath(imageUrl())
    }

    /**
     * Changes only the in-memory count.
     */
    fun onExposed() {
        showTimes++
    }

    fun onClicked() {
        clicked++
    }

    fun countDownEventId() = "pushdetail_${dataid}"

    /**
     * Returns null unless countDownFlag is set, the account filter passes (2 blocks when
     * isFinalVIP is set, 1 when isVIP is set), endTime lies ahead and uri is non-empty. A
     * non-positive endTime is never ahead, so such rows get no countdown.
     */
    fun toCountDownData(): CountDownEvent ? {
        if (countDownFlag == 0) return null
        if (AccountManagerService.isFinalVIP &&  countDownFilter == 2) return null
        if (AccountManagerService.isVIP &&  countDownFilter == 1) return null
        if (TimeUtil.getUTCTimeInSeconds() >= endTime) return null
        val toUrl = uri ?: ""
        if (toUrl.isEmpty()) return null
        return CountDownEvent().apply {
            id = countDownEventId()
            title = this@PushDataDetail.adText ?: ""
            adImage = this@PushDataDetail.adImage?.data()
            adImageDim = this@PushDataDetail.adImageDim
            endTime = this@PushDataDetail.endTime
            btnTxt = appStr(R.string.ad_get_now)
            uri = toUrl
            filterType = this@PushDataDetail.countDownFilter
            lastTime = 0
        }
    }
}
