/*
 * Serializable SKU record whose planId and planTag default to empty strings.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class SKUInfo(
    var skuId: String,
    var isSubs: Int,
    var planId: String? = "",
    var planTag: String? = ""
) : Serializable
