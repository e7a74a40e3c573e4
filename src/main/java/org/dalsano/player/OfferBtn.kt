/*
 * Describes one offer button whose visibility combines a click cap, a start time and a countdown
 * that only limits it after start().
 */
package org.dalsano.player

import android.graphics.Color
import java.io.Serializable
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.CountDownExpiredDateConfig
import org.dalsano.shortdrama.api.bean.I8String

class OfferBtn(
    var btnText: I8String,
    var uri: String,
    var btnTxtColor: String?,
    var btnBgColor: String?,
    var adTxt: I8String?=null,
    var clicked: Int=0 ,
    var maxClicked: Int=1 ,
    var startTime: Long ,
    var expired: CountDownExpiredDateConfig

) : Serializable {
    /**
     * Null or malformed color strings fall back to 0 instead of throwing.
     */
    val bgColor get() =   kotlin.runCatching { Color.parseColor(btnBgColor)  }.getOrElse { 0 }
    val txtColor get() =   kotlin.runCatching { Color.parseColor(btnTxtColor) }.getOrElse { 0 }
    val canShow get() = isNotExpired() && btnText.data().isNotEmpty() && uri.isNotEmpty()
    fun isNotExpired():Boolean {
        val utc = TimeUtil.getUTCTimeInSeconds() ;
        // With the defaults, one onClicked() makes clicked 1, which reaches maxClicked 1, so the
        // button hides; a countdown that was never started never expires it.
        return clicked<maxClicked && utc >= startTime &&  (!expired.isStarted() || utc < expired.expiredTime() )
    }
    fun onClicked() {
        clicked+=1;
    }

    fun start() {
        expired.start();
    }
}
