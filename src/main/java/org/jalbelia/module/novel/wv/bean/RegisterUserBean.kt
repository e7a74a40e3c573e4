/*
 * Serializable holder for a user, a mutable list of hot words and an interval time.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

class RegisterUserBean : Serializable{
    var user:UserBean? = null
    var hotWords = mutableListOf<String>()
    var intervalTime = 0
}
