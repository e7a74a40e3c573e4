/*
 * Serializable record of t, sku, from and count, compared by identity.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class openSelectVIP(
    var t: Long,
    var sku: String,
    var from: String,
    var count: Int = 0
) : Serializable {

}
