/*
 * Serializable settings for one floating ad: image, HTML title, optional countdown expiry,
 * animation choice, aspect ratio and rounding.
 */
package org.dalsano.core.app.widget

import java.io.Serializable
import org.dalsano.shortdrama.api.bean.CountDownExpiredDateConfig

class FloatAd : Serializable {
    var image: String = ""
    var title: String = ""
    var expired: CountDownExpiredDateConfig? = null
    var aniStyle: Int = 0
    var imgDim: Float = 1.0f
    var rounded: Boolean = true
}
