package io.ralderex.ad.v2

import java.io.Serializable

class BannerConfigDoc : Serializable {
  var adUnit: String = ""

  var collapsible: String = ""

  /**
   * Serializable banner settings; isCollapsible is true only for "bottom" or "top".
   */
  val isCollapsible: Boolean
    get() = collapsible == "bottom" || collapsible == "top"
}
