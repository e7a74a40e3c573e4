/*
 * Response envelope without a payload: a status code, an optional message and a success check
 * against error_code.code_ok.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.shortdrama.api.error_code

open class BaseBean : Serializable {
    /**
     * Starts at the success code, so isSuccess returns true until code is set to something else.
     */
    var code = error_code.code_ok
    var msg: String? = null
    fun isSuccess(): Boolean = code == error_code.code_ok
}
