/*
 * Common base for node beans: it reads shared fields from optional JSON at construction,
 * defaulting to zero. Subclasses parse their own content in init, bind a holder in convert and
 * report readiness in isOk. Equality uses only type, id and order.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.ArtmozeManger
import org.dalsano.quavitix.artmoze.BaseViewHolder

abstract class BaseArtmozeBean(type: Int, jsonObject: JSONObject? = null) : Serializable {

    var type: Int = type//类型，不可为空

    var id: Int = jsonObject?.optInt("id") ?: 0

    var layoutRes: Int = 0

    /**
     * A missing key or null JSON falls back to the manager's current version, so isSupported then
     * returns true.
     */
    var version: Int = jsonObject?.optInt("version", ArtmozeManger.version) ?: ArtmozeManger.version

    var style_item_bg: Int = jsonObject?.optInt("style_item_bg") ?: 0

    var style_bg: Int = jsonObject?.optInt("style_bg") ?: 0

    var order: Int = jsonObject?.optInt("order") ?: 0

    var dateId: Long = jsonObject?.optLong("dateId") ?: 0L

    abstract fun convert(holder: BaseViewHolder)

    @Throws(JSONException::class)
    abstract fun init(jsonObject: JSONObject?)

    abstract fun isOk(): Boolean

    fun isSupported(): Boolean = ArtmozeManger.version >= version

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so beans of different subclasses are never equal, even
        // with matching type, id and order.
        if (javaClass != other?.javaClass) return false

        other as BaseArtmozeBean

        if (type != other.type) return false
        if (id != other.id) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + id
        result = 31 * result + order
        return result
    }
}
