/*
 * Serializable holder for the native ad unit id that FeedTemplateAdView loads.
 */
package io.ralderex.ad.v2

import java.io.Serializable

class NativeAdDoc : Serializable {
    var adUnit: String = ""
}
