/*
 * Serializable web resource record, where only versionCode is read-only and only assetPath may be
 * null.
 */
package org.dalsano.shortdrama.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WebResource(
    var url: String,
    val versionCode: Long,
    var mimeType: String,
    var encoding: String,
    var contentType: String,
    var assetPath: String? = ""
) : Serializable
