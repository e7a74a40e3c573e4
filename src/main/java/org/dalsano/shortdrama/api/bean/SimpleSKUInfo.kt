/*
 * Holds one purchasable SKU's display texts, colors and countdown settings, and can turn them into
 * a countdown push event. Identity rests on skuId alone, so equality and hashing ignore every
 * other field. The color getters parse the stored color strings and fall back to 0 when parsing
 * fails. toCountDownData checks the countdown flag, the expiry config and VIP state, then starts
 * the countdown. It serializes this SKU and an optional linked SKU to JSON and packs them into a
 * deep link carried by the event.
 */
package org.dalsano.shortdrama.api.bean

import android.graphics.Color
import java.io.Serializable
import java.net.URLEncoder
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.toppush.CountDownEvent

class SimpleSKUInfo(
    var skuId: String,
    val isSubs: Int,
    val planId: String?,
    val planTag: String?,
    var titles: I8String,
    var rights: I8String,

    var btnTxtColor: String? = null,
    var btnBgColor: String? = null,
    var btnText: I8String? = null,
    var offRate: Int = 8000,
    var fullRights: I8String,
    var payInfo: I8String,

    var topCountDownFlag: Int = 1,
    var topCountDownAdTitle: I8String? = I8String("打折啦"), // 顶部倒计时标题
    var expired: CountDownExpiredDateConfig? = null, //倒计时的截止信息
    var adImage: I8String? = null, //广告位图片
    var adImageDim: String? = "0.16f", //adImage 的尺寸比例

    var clvLabel: I8String? = null,
    var strCornlabelTextBgColor: String = "",
    var strCornlabelTextTxtColor: String = "",

    ) : Serializable {
    /**
     * Two instances with the same skuId are equal even when their texts or colors differ; hashCode
     * below follows the same rule, so sets and maps treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimpleSKUInfo

        return skuId == other.skuId
    }

    override fun hashCode(): Int {
        return skuId.hashCode()
    }

    /**
     * Color.parseColor throws on a null or malformed string; the catch turns that into 0, which as
     * an ARGB int is fully transparent.
     */
    val btnTextBgColor: Int get() {
        return try {
            Color.parseColor(btnBgColor)
        } catch (t: Throwable) {
            0
        }
    }

    val btnTextTxtColor: Int get() {
        return try {
            Color.parseColor(btnTxtColor)
        } catch (t: Throwable) {
            0
        }
    }

    //角标颜色处理
    val cornlabelTextBgColor: Int get() {
        // An empty string returns 0 without parsing, and any other unparsable value also ends as 0
        // through the catch.
        return try {
            if (strCornlabelTextBgColor.isNotEmpty()) Color.parseColor(strCornlabelTextBgColor) else 0
        } catch (t: Throwable) {
            0
        }
    }

    val cornlabelTextTxtColor: Int get() {
        return try {
            if (strCornlabelTextTxtColor.isNotEmpty()) Color.parseColor(strCornlabelTextTxtColor) else 0
        } catch (t: Throwable) {
            0
        }
    }

    /**
     * True only while an expiry config exists and its isOffline(3) check reports false.
     */
    val showCountDownTimer: Boolean
        get() = this.expired != null && !this.expired!!.isOffline(3)

    /**
     * Returns null unless the flag is nonzero, the timer should show, the user is not final VIP,
     * the title is non-empty and expiredTime is positive; start() runs before the VIP and title
     * checks, so it is called even when null is returned.
     */
    fun toCountDownData(linked: SimpleSKUInfo? = null): CountDownEvent? {
        val countData = this.expired
        if (this.topCountDownFlag != 0 && countData != null && showCountDownTimer) {
            countData.start()
            val adTitle = topCountDownAdTitle?.data()
            val isVIP = AccountManagerService.isFinalVIP
            val endTime = countData.expiredTime
            if (!isVIP && adTitle != null && adTitle.isNotEmpty() && endTime > 0) {
                // The whole SKU goes into the link as JSON; an absent linked SKU becomes an empty
                // linked parameter.
                val strData = GSON.toJson(this)
                val strLinked = if (linked == null) "" else GSON.toJson(linked)
                // Both JSON strings are URL-encoded because braces, quotes and ampersands would
                // otherwise break the query string.
                val nowDeeplink = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/openSKUV1?data=${
                    URLEncoder.encode(strData)
                }&linked=${URLEncoder.encode(strLinked)}&tsource=countdownpush"

                val countDownData = CountDownEvent()
                // For example, skuId "p1" gives the id "ad_p1", so each SKU maps to one event id.
                countDownData.id = "ad_${this.skuId}"
                countDownData.title = adTitle
                countDownData.adImage = adImage?.data()
                countDownData.adImageDim = adImageDim ?: ""
                countDownData.endTime = endTime
                countDownData.btnTxt = appStr(R.string.ad_get_now)
                countDownData.uri = nowDeeplink
                countDownData.filterType = 2
                countDownData.lastTime = (0)

                return countDownData
            }

        }
        return null
    }
}
