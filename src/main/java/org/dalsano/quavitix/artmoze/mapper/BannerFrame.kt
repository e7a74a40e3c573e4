/*
 * Serializable data holder for one banner item's id, title, cover URL, URI and an optional
 * countdown configuration.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable
import org.dalsano.shortdrama.api.bean.CountDownExpiredDateConfig

data class BannerFrame(
    var id: String,
    var title: String,
    var cover_url: String,
    var uri: String,
    var countDownConfig: CountDownExpiredDateConfig? = null
) : Serializable
