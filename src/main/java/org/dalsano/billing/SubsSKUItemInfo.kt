/*
 * Holds one subscription plan's display data as a Serializable value. Each per-language map is
 * read through a getter that takes the entry for the current language code, then the map's first
 * value, then an empty string. Corner-label colours are kept as strings and parsed on every read.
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

data class SubsSKUItemInfo(
    var sku: String,
    var planId: String,
    var titles: Map<String, String>?,
    var order: Int,
    var sku_descriptions: Map<String, String>?,
    var ad_txts: Map<String, String>?,
    var iconUrl: String?,
    var tag: String? = null,
    var offRate: Int = 45000,
    var pay_info: Map<String, String>? = null) : Serializable {

  /**
   * Colour strings read by the getters below; any value Color.parseColor rejects falls back to a
   * resource colour.
   */
  var strCornlabelTextBgColor = ""
  var strCornlabelTextTxtColor = ""

  val cornlabelTextBgColor
    get() =
      try {
        Color.parseColor(strCornlabelTextBgColor)
      } catch (e: Throwable) {
        // Catching Throwable means any parse failure yields the resource colour.
        appCtx.color(R.color.colorPrimary01)
      }

  val cornlabelTextTxtColor
    get() =
      try {
        Color.parseColor(strCornlabelTextTxtColor)
      } catch (e: Throwable) {
        appCtx.color(R.color.white)
      }

  companion object {
    /**
     * "every-offer" fills tag by position; offRate stays 45000 and pay_info stays null.
     */
    fun default(): SubsSKUItemInfo {
      return SubsSKUItemInfo(
          DEAULT_SUBS_VIP_ITEM_ID,
          "goldvip-30-basic",
          null,
          0,
          null,
          null,
          "",
          "every-offer")
    }
  }

  val title: String
    get() =
        titles?.get(LanguageUtils.getLanguageCode())
            ?: titles?.values?.firstOrNull() ?: ""

  val description: Spanned?
    get() =
        let {
          val str =
              sku_descriptions?.get(LanguageUtils.getLanguageCode())
                  ?: sku_descriptions?.values?.firstOrNull() ?: ""
          // Unresolved text gives null rather than an empty Spanned.
          if (str.isEmpty()) null else AndroidP.fromHtml(str)
        }

  val payInfo: Spanned?
    get() =
      let {
        val str =
            pay_info?.get(LanguageUtils.getLanguageCode())
                ?: pay_info?.values?.firstOrNull() ?: ""
        if (str.isEmpty()) null else AndroidP.fromHtml(str)
      }

  /**
   * Unlike description, this stays plain text and is empty when unresolved.
   */
  val ad_txt
    get() =
        ad_txts?.get(LanguageUtils.getLanguageCode()) ?: ad_txts?.values?.firstOrNull() ?: ""
}
