/*
 * Models one in-app purchase item: its SKU, days, coins and per-language text maps. Each localized
 * getter tries LanguageUtils.languageCode, then the map's first value, then an empty string.
 */
package org.dalsano.billing

import android.graphics.Color
import android.text.Spanned
import java.io.Serializable
import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.util.locale.LanguageUtils
import splitties.init.appCtx
import splitties.resources.color

data class InAppSKUItemInfo(
    var sku: String,
    var days: Int,
    var coins: Int,
    var giftCoins: Int,
    var order: Int = 0,
    var titles: Map<String, String>?,
    var sku_descriptions: Map<String, String>?,
    var ad_txts: Map<String, String>?,
    var iconUrl: String?,
    var offRate: Int = 8000,
    var pay_info: Map<String, String>? = null,
) : Serializable {
    companion object {
        /**
         * A placeholder under the default in-app VIP id, with zero days and coins, no text maps,
         * and an offRate of 6500 rather than the constructor's 8000.
         */
        fun default() = InAppSKUItemInfo(
            DEAULT_INAPP_VIP_ITEM_ID, 0, 0, 0,
            0, null, null, null, null, 6500, null
        )
    }

    // Text for the current language, falling back to the first available one
    val ad_txt: String
        get() {
            return ad_txts?.get(LanguageUtils.languageCode) ?: ad_txts?.values?.firstOrNull() ?: ""
        }

    /**
     * These are declared in the body, so they are left out of the data class's equals, hashCode,
     * copy and toString.
     */
    var strCornlabelTextBgColor: String = ""
    var strCornlabelTextTxtColor: String = ""

    /**
     * If Color.parseColor throws for any reason, the resource color is used instead.
     */
    val cornlabelTextBgColor get() =
        runCatching { Color.parseColor(strCornlabelTextBgColor) }
            .getOrElse { appCtx.color(R.color.colorPrimary01) }

    val cornlabelTextTxtColor get() =
        runCatching { Color.parseColor(strCornlabelTextTxtColor) }
            .getOrElse { appCtx.color(R.color.white) }

    val description: Spanned?
        get() {
            val str = sku_descriptions?.get(LanguageUtils.languageCode) ?: sku_descriptions?.values?.firstOrNull()
            ?: ""
            // Returns null rather than an empty Spanned when no text is found.
            return if (str.isEmpty()) null else AndroidP.fromHtml(str)
        }

    val payInfo: Spanned?
        get() {
            val str = pay_info?.get(LanguageUtils.languageCode) ?: pay_info?.values?.firstOrNull() ?: ""
            return if (str.isEmpty()) null else AndroidP.fromHtml(str)
        }

    val title: String
        get() = titles?.get(LanguageUtils.languageCode) ?: titles?.values?.firstOrNull() ?: ""
}
