/*
 * Serializable message with code, text, version and id; the id and version setters return this
 * instance for chaining.
 */
package org.dalsano.core.vo

import java.io.Serializable

open class BaseMsg() : Serializable {
    var code: Int = 0
    var msg: String? = null
    var ver: Long = 0
    var id: String? = null
    fun setId(value: String): BaseMsg {
        id = value
        return this@BaseMsg
    }

    fun setVer(value: Long): BaseMsg {
        ver = value
        return this@BaseMsg
    }
}
