package org.dalsano.core.app

import android.content.Context

/**
 * The advertising id sent with the account calls. The Play services advertising-id client is not
 * part of this build, so no id is found and the backend gets "".
 */
object ADIDHelper {

    @Volatile
    private var adId: String = ""

    @JvmStatic
    fun Init(context: Context) {
        // No advertising-id provider is available; the id stays empty.
    }

    @JvmStatic
    fun getAdId(): String = adId
}
