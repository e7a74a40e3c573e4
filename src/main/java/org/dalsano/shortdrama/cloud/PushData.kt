/*
 * Carries a serializable push message: msg_type holds one of the MSG_TYPE codes and data holds its
 * payload.
 */
package org.dalsano.shortdrama.cloud

import java.io.Serializable

class PushData : Serializable {

    companion object {
        val MSG_TYPE_PUSH_AD_ID = 1
        val MSG_TYPE_URI = 2
        val MSG_TYPE_TEXT_ONLY = 3
        val MSG_TYPE_IMG_ONLY = 4
        val MSG_TYPE_TEXT_IMG = 5
        val MSG_TYPE_AUTO = -1
    }

    fun isADType(): Boolean {
        return msg_type == MSG_TYPE_PUSH_AD_ID
    }

    /**
     * Defaults to 0, which matches none of the MSG_TYPE constants.
     */
    var msg_type = 0
    var data: String? = null

}
