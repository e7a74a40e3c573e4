/*
 * Serializable record of a productId and an iconUrl, both mutable non-null Strings.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

data class InAppSKUItemInfo(
    var productId: String,
    var iconUrl: String,
) : Serializable {
}
