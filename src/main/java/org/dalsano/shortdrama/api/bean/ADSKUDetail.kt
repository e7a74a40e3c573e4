/*
 * Keeps a product's raw JSON with a subscription flag and parses it on demand into the matching
 * billing type with GSON.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

import org.dalsano.billing.InAppSKUItemInfo
import org.dalsano.billing.SubsSKUItemInfo
import org.dalsano.core.extension.GSON

class ADSKUDetail(
    var isSubs: Boolean, //是否订阅， 是订阅需要转成SubsSKUItemInfo,否则转成InAppSKUItemInfo
    var json: String
) : Serializable {

    /**
     * Returns null for subscriptions or when parsing fails, since runCatching turns any GSON
     * exception into null.
     */
    fun toInAppSKUDetails(): InAppSKUItemInfo? {
        return if (!isSubs) {
            runCatching { GSON.fromJson(json, InAppSKUItemInfo::class.java) }.getOrNull()
        } else {
            null
        }
    }

    fun toSubsSKUDetails(): SubsSKUItemInfo? {
        return if (isSubs) {
            runCatching { GSON.fromJson(json, SubsSKUItemInfo::class.java) }.getOrNull()
        } else {
            null
        }
    }
}
