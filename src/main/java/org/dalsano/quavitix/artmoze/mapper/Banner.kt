/*
 * Banner and its frames; hasData is false for null or empty frames.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class Banner(var id: String, var data: List<BannerFrame>?,var dimensionRatio:String? = "H,2:1.2") : Serializable {
    fun hasData() = data.isNullOrEmpty().not()
}
