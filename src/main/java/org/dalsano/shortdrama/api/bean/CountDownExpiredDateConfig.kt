/*
 * Tracks an expiry moment in UTC seconds in one of two modes. Type 0 uses expiredDeta as the
 * absolute expiry second. Type 1 treats it as a duration counted from when start is called.
 * Nothing counts as started until start sets a positive expiredTime, and isOffline then reports
 * when expiry is near.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.util.TimeUtil

class CountDownExpiredDateConfig(

    var type: Int = 0, // 配置参数的类型 0 直接是部级秒 1 时间长度 只有在读取配置后才开始计时的情况
    var expiredDeta: Long = 0,
    var expiredTime: Long = 0,
) : Serializable {

    companion object {
        /**
         * Builds a type 1 config, so the countdown only begins when start is called.
         */
        fun createTimeDeta(detaTime: Long): CountDownExpiredDateConfig {
            return CountDownExpiredDateConfig(type = 1, expiredDeta = detaTime)
        }
    }

    /**
     * Both fields must be positive, so with expiredDeta at zero start never takes effect.
     */
    fun isStarted(): Boolean {
        return expiredDeta > 0 && expiredTime > 0
    }

    fun expiredTime(): Long {
        if (isStarted()) return expiredTime
        return 0L
    }

    /**
     * Does nothing once started, so repeated calls keep the first expiry; any type other than 0 or
     * 1 stays unstarted.
     */
    fun start() {
        if (isStarted()) return
        when (type) {
            0 -> {
                expiredTime = expiredDeta
            }

            // For example, now 1,000,000 with expiredDeta 3600 gives expiredTime 1,003,600.
            1 -> {
                expiredTime = TimeUtil.getUTCTimeInSeconds() + expiredDeta
            }
        }
    }

    /**
     * With expiredTime 1000 and the default margin of 15, this is true from 986 on; it is always
     * false while unstarted.
     */
    fun isOffline(minDetaInseconds: Long = 15L): Boolean {
        return isStarted() && (TimeUtil.getUTCTimeInSeconds() > (expiredTime - minDetaInseconds))
    }
}
