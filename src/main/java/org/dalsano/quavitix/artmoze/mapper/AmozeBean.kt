/*
 * Builds a shared color palette and turns banner JSON into Banner objects. dramaTopsColors is
 * computed once on first access from app color resources. parseBanner keeps only frames with a
 * cover URL and reads each frame's optional countdown through
 * parseBannerCountDownExpiredDateConfig; any exception while parsing makes it return null instead
 * of throwing.
 */
package org.dalsano.quavitix.artmoze.mapper

import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.shortdrama.api.bean.CountDownExpiredDateConfig
import splitties.init.appCtx
import splitties.resources.color

/**
 * Two gradient runs, each requested with 10 steps: primary to colorPrimary02, then colorPrimary03
 * to colorPrimary01, returned as a read-only list.
 */
val dramaTopsColors: List<Int> by lazy {
    val list = mutableListOf<Int>()
    list.addAll(
        ColorUtils.generateGradientColors(
            appCtx.color(R.color.primary),
            appCtx.color(R.color.colorPrimary02),
            10
        )
    )
    list.addAll(
        ColorUtils.generateGradientColors(
            appCtx.color(R.color.colorPrimary03),
            appCtx.color(R.color.colorPrimary01),
            10
        )
    )
    list.toList()
}

fun parseBanner(jsonObject: JSONObject): Banner?=runCatching {
    val id = jsonObject.optString("id", "")?:""
    val title = jsonObject.optString("title")
    val data = ArrayList<BannerFrame>()
    jsonObject.optJSONArray("data")?.let { frames ->
        for (i in 0 until frames.length()) {
            frames.getJSONObject(i)?.let { frame ->
                val dataId = frame.optString("id", "")?:""
                val dataTitle = frame.optString("title", "")?:""
                val coverUrl = frame.optString("cover_url", "")
                val uri = frame.optString("uri", "")?:""
                val countDown = parseBannerCountDownExpiredDateConfig(frame.optJSONObject("countDown"))
                if (!coverUrl.isNullOrEmpty())
                    data.add(BannerFrame(dataId, dataTitle, coverUrl, uri, countDown))
            }
        }
    }
    // A banner with no usable frame yields null, not an empty Banner.
    if (data.isNotEmpty()) Banner(id, data) else null
}.getOrNull()

/**
 * Only type 0 with a positive expiredDeta passes; type 1, expiredDeta 0 or a null object gives
 * null.
 */
fun parseBannerCountDownExpiredDateConfig(jsonObject: JSONObject?):CountDownExpiredDateConfig?{
    val type = jsonObject?.optInt("type", -1)?:-1
    val expiredDeta: Long = jsonObject?.optLong("expiredDeta", 0L)?:0L
    return if (type==0&&expiredDeta > 0)
        CountDownExpiredDateConfig(type, expiredDeta, 0L)
    else
        null
}
/**
 * Unlike the banner variant, any type of 0 or more passes, so type 2 with expiredDeta 5 builds a
 * config.
 */
fun parseCountDownExpiredDateConfig(jsonObject: JSONObject?):CountDownExpiredDateConfig?{
    val type = jsonObject?.optInt("type", -1)?:-1
    val expiredDeta: Long = jsonObject?.optLong("expiredDeta", 0L)?:0L
    return if (type >= 0&&expiredDeta > 0)
        CountDownExpiredDateConfig(type, expiredDeta, 0L)
    else
        null
}
