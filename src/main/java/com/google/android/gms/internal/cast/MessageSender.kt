package com.google.android.gms.internal.cast

import org.dalsano.core.extension.postEvent as postBusEvent

/**
 * Posts app messages (APPMSG ids) on the event bus; see also [a_2.y] and [postEvent].
 */
object MessageSender {

    @JvmStatic
    fun send(msg: Int, value: Int) {
        postBusEvent(msg, value)
    }
}

/**
 * Posts an app message (an APPMSG id) with its value on the event bus.
 */
fun postEvent(msg: Int, value: Int) {
    postBusEvent(msg, value)
}
