/*
 * Serializable user record with a numeric id, an optional uuid and an integer sex.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

class UserBean : Serializable {
    var id: Int = 0
    var uuid: String? = null
    var sex: Int = 0
}
