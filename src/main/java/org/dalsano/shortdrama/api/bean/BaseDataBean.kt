/*
 * Generic response envelope holding a status code, an optional message and a nullable payload of
 * type T, which each subclass fixes.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.shortdrama.api.error_code

open class BaseDataBean<T> : Serializable {

    var code = error_code.code_ok // just mark code ok
    var msg: String? = null
    var data: T? = null

    /**
     * data may still be null when this returns true, so callers must check it separately.
     */
    fun isSuccess(): Boolean = code == error_code.code_ok

}
